/*
 * Binds a color checkbox layout: a ConstraintLayout root with a tick ImageView, a LinearLayout and
 * a color label TextView. inflate builds R.layout.view_color_checkbox, and bind looks up the three
 * children in a fixed order, throwing with the first missing ID's name, so a returned binding has
 * all three.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ViewColorCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final TextView tvColor;

  private ViewColorCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTick,
      @NonNull LinearLayout llTick, @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.llTick = llTick;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root instead of parent depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.view_color_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is iv_tick, ll_tick, tv_color. If only tv_color is missing, the first two lookups
      // succeed and the message names tv_color.
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ll_tick;
      // The generic lookup infers LinearLayout from this variable, so a different view class under
      // ll_tick throws ClassCastException here rather than returning null.
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      return new ViewColorCheckboxBinding((ConstraintLayout) rootView, ivTick, llTick, tvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
