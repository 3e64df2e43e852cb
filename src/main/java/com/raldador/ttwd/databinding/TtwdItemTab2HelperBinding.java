/*
 * Holds the two images and the inner LinearLayout of the helper item layout. inflate creates the
 * view detached, adds it to the parent only on request, and hands it to bind. bind looks up iv,
 * iv_helper and ll in that order and throws naming the first missing id.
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
 * A helper of the widgets tab: its image and its select mark.
 */
public final class TtwdItemTab2HelperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivHelper;

  @NonNull
  public final LinearLayout ll;

  private TtwdItemTab2HelperBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv,
      @NonNull ImageView ivHelper,
      @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivHelper = ivHelper;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtwdItemTab2HelperBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout's root layout params are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtwdItemTab2HelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ttwd_item_tab2_helper, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtwdItemTab2HelperBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if iv_helper is absent, iv was found and the block breaks with id equal to
    // R.id.iv_helper. The exception then names that id.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_helper;
      ImageView ivHelper = ViewBindings.findChildViewById(rootView, id);
      if (ivHelper == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; any other root type throws ClassCastException.
      return new TtwdItemTab2HelperBinding((LinearLayout) rootView, iv, ivHelper, ll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
