/*
 * Holds the views of the item_profile_icon_cell layout: the root LinearLayout and its ImageView
 * ivIcon. Both inflate overloads end in bind, which requires iv_icon inside the root and otherwise
 * throws a NullPointerException carrying the resource name.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemProfileIconCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Refers to the same LinearLayout as rootView, so a change made through either one affects the
   * one view.
   */
  @NonNull
  public final LinearLayout llIcon;

  private ItemProfileIconCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llIcon = llIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileIconCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileIconCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because it is dereferenced just below.
    View root = inflater.inflate(R.layout.item_profile_icon_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileIconCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up by id, because findChildViewById skips the view
      // it is given and searches only below it; a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llIcon = (LinearLayout) rootView;

      return new ItemProfileIconCellBinding((LinearLayout) rootView, ivIcon, llIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
