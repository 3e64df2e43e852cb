/*
 * Binds activity_hongbao_room the same way. bind looks up the ad container, the back button and
 * the list by id, then passes them with the root LinearLayout to the private constructor. It
 * throws naming the first id that is absent.
 */
package com.raldador.youzi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldador.youzi.R;

/**
 * Binds activity_hongbao_room: the red-envelope room's list, its back button and the ad below.
 */
public final class ActivityHongbaoRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainerHonBaoRoom;

  @NonNull
  public final TextView btBack;

  @NonNull
  public final RecyclerView recycleViewHongBao;

  private ActivityHongbaoRoomBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainerHonBaoRoom,
      @NonNull TextView btBack,
      @NonNull RecyclerView recycleViewHongBao) {
    this.rootView = rootView;
    this.adContainerHonBaoRoom = adContainerHonBaoRoom;
    this.btBack = btBack;
    this.recycleViewHongBao = recycleViewHongBao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added by hand below rather than by inflate, so this method always returns the
    // binding of the inflated root.
    View root = inflater.inflate(R.layout.activity_hongbao_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHongbaoRoomBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the throw below can name whichever view was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      id = R.id.adContainerHonBaoRoom;
      FrameLayout adContainerHonBaoRoom = ViewBindings.findChildViewById(rootView, id);
      if (adContainerHonBaoRoom == null) {
        break missingId;
      }

      id = R.id.btBack;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.recycleViewHongBao;
      RecyclerView recycleViewHongBao = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewHongBao == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHongbaoRoomBinding((LinearLayout) rootView, adContainerHonBaoRoom, btBack, recycleViewHongBao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
