/*
 * Wraps an inflated layout whose root is a LinearLayout and keeps a direct reference to its one
 * required TextView. Both inflate overloads inflate the layout without attaching it, optionally
 * add it to the parent, and hand the root to bind. bind looks up the TextView by id and builds the
 * instance, or throws if the view is absent.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.ttwd.R;

public final class ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextTlxdyf;

  private ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextTlxdyf) {
    this.rootView = rootView;
    this.tvTextTlxdyf = tvTextTlxdyf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView means the parent's layout params still apply, while
    // root stays the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.zjk_com_raldador_ttwd_zjk_zdiujd3_activity_tqltzc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the error path with id still set, so the
    // message names the exact missing view.
    missingId: {
      id = R.id.tv_text_tlxdyf;
      TextView tvTextTlxdyf = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTlxdyf == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ZjkComRaldadorTtwdZjkZdiujd3ActivityTqltzc2Binding((LinearLayout) rootView,
          tvTextTlxdyf);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
