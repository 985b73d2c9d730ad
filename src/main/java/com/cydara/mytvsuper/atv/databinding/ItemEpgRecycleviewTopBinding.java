/*
 * Wraps the item_epg_recycleview_top layout, a RelativeLayout holding two text views and an image,
 * in a holder with final fields. inflate creates the tree and hands it to bind. bind checks the
 * children in a fixed order and throws on the first one missing, so a successful result always has
 * every field set.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemEpgRecycleviewTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  /**
   * This field holds the same object as rootView, because bind fills both from a single cast of
   * the root view.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView triangle;

  @NonNull
  public final TextView weekday;

  private ItemEpgRecycleviewTopBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull RelativeLayout root, @NonNull ImageView triangle, @NonNull TextView weekday) {
    this.rootView = rootView;
    this.date = date;
    this.root = root;
    this.triangle = triangle;
    this.weekday = weekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgRecycleviewTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgRecycleviewTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view;
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_epg_recycleview_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgRecycleviewTopBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The cast sits after the date lookup, so a root that lacks date reports that id before any
      // type check; a root of the wrong type that has date throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.weekday;
      TextView weekday = ViewBindings.findChildViewById(rootView, id);
      if (weekday == null) {
        break missingId;
      }

      return new ItemEpgRecycleviewTopBinding((RelativeLayout) rootView, date, root, triangle,
          weekday);
    }
    // Because id is overwritten before each lookup, it names the first view that failed; with date
    // and triangle present but weekday absent, the message names weekday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
