/*
 * Holds the image and two RelativeLayouts of the icon item layout under its LinearLayout root.
 * inflate produces the view detached, adds it to the parent only when asked, and always finishes
 * in bind. bind looks up iv, rl and rl_select in that order and throws naming the first one
 * missing.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.ttwd.R;

/**
 * An event icon to choose, with its select frame.
 */
public final class TtwdItemSelectBookIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlSelect;

  private TtwdItemSelectBookIconBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv,
      @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlSelect) {
    this.rootView = rootView;
    this.iv = iv;
    this.rl = rl;
    this.rlSelect = rlSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtwdItemSelectBookIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout params from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtwdItemSelectBookIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ttwd_item_select_book_icon, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtwdItemSelectBookIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_select;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      // Reaching here means iv and rl were found. A null rlSelect leaves id as R.id.rl_select for
      // the message.
      if (rlSelect == null) {
        break missingId;
      }

      // Casting rootView assumes a LinearLayout root; any other type throws ClassCastException.
      return new TtwdItemSelectBookIconBinding((LinearLayout) rootView, iv, rl, rlSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
