/*
 * Binds the item_epg_recycleview_left layout to typed fields. Both inflate overloads build the
 * view tree and pass it to bind. bind looks up each required child by id and stores them in final
 * fields, together with the ConstraintLayout root. A missing child, or a root of another type,
 * stops binding with an exception.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemEpgRecycleviewLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelNoTv;

  @NonNull
  public final TextView epgRecycleLeft;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root, so
   * callers can reach the root either here or through getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemEpgRecycleviewLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelNoTv, @NonNull TextView epgRecycleLeft,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.channelNoTv = channelNoTv;
    this.epgRecycleLeft = epgRecycleLeft;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgRecycleviewLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgRecycleviewLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies layout params;
    // the view is added by hand on the next lines, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_epg_recycleview_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgRecycleviewLeftBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.channel_no_tv;
      TextView channelNoTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNoTv == null) {
        break missingId;
      }

      id = R.id.epg_recycle_left;
      TextView epgRecycleLeft = ViewBindings.findChildViewById(rootView, id);
      if (epgRecycleLeft == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child lookup does not search rootView
      // itself; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEpgRecycleviewLeftBinding((ConstraintLayout) rootView, channelNoTv,
          epgRecycleLeft, root);
    }
    // id still holds the last id tried: if channel_no_tv is found but epg_recycle_left is not, the
    // message names epg_recycle_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
