/*
 * Holds the background view, image and inner LinearLayout of the background item layout. Each
 * inflate overload inflates detached, attaches to the parent only when asked, and calls bind. bind
 * finds all three children by id, or throws a NullPointerException naming the first one missing.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.ttwd.R;

/**
 * A background of the widgets tab: its colour and its select mark.
 */
public final class TtwdItemTab2BgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout ll;

  private TtwdItemTab2BgBinding(@NonNull LinearLayout rootView,
      @NonNull View bgView,
      @NonNull ImageView iv,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.iv = iv;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtwdItemTab2BgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtwdItemTab2BgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, so bind receives the item
    // rather than parent.
    View root = inflater.inflate(R.layout.ttwd_item_tab2_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtwdItemTab2BgBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being looked up, so any break leaves the message pointing at that child.
    missingId: {
      id = R.id.bg_view;
      // Typed as plain View, so any view class with this id is accepted.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast expects a LinearLayout.
      return new TtwdItemTab2BgBinding((LinearLayout) rootView, bgView, iv, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
