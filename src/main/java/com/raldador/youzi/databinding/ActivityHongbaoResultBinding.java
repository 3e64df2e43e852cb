/*
 * Binds the activity_hongbao_result layout. inflate builds the view tree, and bind looks up each
 * of nine child views by id and hands them with the root to the private constructor, so callers
 * reach the views as final fields. bind checks the ids in a fixed order and stops at the first one
 * absent, throwing with that id's resource name. A root that is not a LinearLayout fails at the
 * cast instead.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

/**
 * Binds activity_hongbao_result: the amount, the user, the lucky users, the list and the buttons.
 */
public final class ActivityHongbaoResultBinding implements ViewBinding {
  /**
   * This is the layout's root, returned by getRoot; bind fills it by casting the given view to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerHonBaoResult;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final Button btToHongBaoRoom;

  @NonNull
  public final Button btToWelfare;

  @NonNull
  public final TextView hongbaoResult;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ViewFlipper todayLuckyUserFlipper;

  @NonNull
  public final ImageView userHeadImg;

  @NonNull
  public final TextView userName;

  private ActivityHongbaoResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerHonBaoResult,
      @NonNull TextView btBack,
      @NonNull Button btToHongBaoRoom,
      @NonNull Button btToWelfare,
      @NonNull TextView hongbaoResult,
      @NonNull RecyclerView resultList,
      @NonNull ViewFlipper todayLuckyUserFlipper,
      @NonNull ImageView userHeadImg,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.adContainerHonBaoResult = adContainerHonBaoResult;
    this.btBack = btBack;
    this.btToHongBaoRoom = btToHongBaoRoom;
    this.btToWelfare = btToWelfare;
    this.hongbaoResult = hongbaoResult;
    this.resultList = resultList;
    this.todayLuckyUserFlipper = todayLuckyUserFlipper;
    this.userHeadImg = userHeadImg;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout params from the XML are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards. The parent's layout
    // params still apply, and the returned binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_hongbao_result, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoResultBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // exception below.
    missingId: {
      id = R.id.adContainerHonBaoResult;
      FrameLayout adContainerHonBaoResult = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHonBaoResult == null) {
        break missingId;
      }

      id = R.id.btBack;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btToHongBaoRoom;
      Button btToHongBaoRoom = ViewBindings.findChildViewById(rootView, id);
      if (btToHongBaoRoom == null) {
        break missingId;
      }

      id = R.id.btToWelfare;
      Button btToWelfare = ViewBindings.findChildViewById(rootView, id);
      if (btToWelfare == null) {
        break missingId;
      }

      id = R.id.hongbaoResult;
      TextView hongbaoResult = ViewBindings.findChildViewById(rootView, id);
      if (hongbaoResult == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.todayLuckyUserFlipper;
      ViewFlipper todayLuckyUserFlipper = ViewBindings.findChildViewById(rootView, id);
      if (todayLuckyUserFlipper == null) {
        break missingId;
      }

      id = R.id.userHeadImg;
      ImageView userHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImg == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all nine lookups found their views.
      return new ActivityHongbaoResultBinding((LinearLayout) rootView, adContainerHonBaoResult, btBack, btToHongBaoRoom, btToWelfare, hongbaoResult, resultList, todayLuckyUserFlipper, userHeadImg, userName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
