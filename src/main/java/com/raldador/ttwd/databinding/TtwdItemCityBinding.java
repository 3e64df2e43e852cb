/*
 * Holds typed references to the views of the city item layout, whose root is a LinearLayout. Both
 * inflate overloads inflate without attaching, add the root to the parent only when asked, then
 * call bind. bind finds each required child by id and builds the holder, or throws naming the
 * first id it could not find.
 */
package com.raldador.ttwd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.ttwd.R;

/**
 * A city of the city list: its name, marked current or offered to set.
 */
public final class TtwdItemCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cvCurrent;

  @NonNull
  public final View cvSet;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvCityName;

  private TtwdItemCityBinding(@NonNull LinearLayout rootView,
      @NonNull View cvCurrent,
      @NonNull View cvSet,
      @NonNull RelativeLayout rl,
      @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.cvCurrent = cvCurrent;
    this.cvSet = cvSet;
    this.rl = rl;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TtwdItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TtwdItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies parent's layout params to the root. It also
    // returns the item itself rather than the parent.
    View root = inflater.inflate(R.layout.ttwd_item_city, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TtwdItemCityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing id. For example, if
    // cv_set is absent, cv_current was already found and the message names cv_set.
    missingId: {
      id = R.id.cv_current;
      View cvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrent == null) {
        break missingId;
      }

      id = R.id.cv_set;
      View cvSet = ViewBindings.findChildViewById(rootView, id);
      if (cvSet == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      return new TtwdItemCityBinding((LinearLayout) rootView, cvCurrent, cvSet, rl, tvCityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
