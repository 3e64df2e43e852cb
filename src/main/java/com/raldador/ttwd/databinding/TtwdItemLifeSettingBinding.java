/*
 * Holds the icon, tick image, inner RelativeLayout and title of the life settings item layout
 * under its LinearLayout root. Both inflate overloads inflate detached and then go through bind.
 * bind either returns the holder with every field set or throws, so a caller never sees a null
 * view field.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.ttwd.R;

/**
 * A life card of the life settings: its icon, title and tick.
 */
public final class TtwdItemLifeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTitle;

  private TtwdItemLifeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iv,
      @NonNull ImageView ivSelect,
      @NonNull RelativeLayout rl,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivSelect = ivSelect;
    this.rl = rl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtwdItemLifeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtwdItemLifeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done below only when attachToParent is set,
    // so the returned root is the item itself.
    View root = inflater.inflate(R.layout.ttwd_item_life_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtwdItemLifeSettingBinding bind(@NonNull View rootView) {
    // The labeled block is an early exit: each null lookup breaks out with id naming that child,
    // skipping the constructor.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded. The root is cast to LinearLayout and is not
      // searched by id.
      return new TtwdItemLifeSettingBinding((LinearLayout) rootView, iv, ivSelect, rl, tvTitle);
    }
    // Worked case: if iv_select is missing, iv was found, id is R.id.iv_select, and the thrown
    // message names iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
