/*
 * Collects the purchase fragment's views: its ConstraintLayout root, also exposed as clPurchase, a
 * FragmentContainerView, a background ImageView, four Space views and a Group. The inflate methods
 * build the layout and hand its root to bind, which resolves the seven child ids in order and
 * builds the holder only when all exist, throwing with the first missing id's name otherwise.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken by cast in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout clPurchase;

  @NonNull
  public final FragmentContainerView container;

  /**
   * A ConstraintLayout Group is a view in the hierarchy, so it is found by id like the others and
   * a missing group_space makes bind throw.
   */
  @NonNull
  public final Group groupSpace;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceLeft;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Space spaceTop;

  private FragmentPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPurchase, @NonNull FragmentContainerView container,
      @NonNull Group groupSpace, @NonNull ImageView ivBackground, @NonNull Space spaceBottom,
      @NonNull Space spaceLeft, @NonNull Space spaceRight, @NonNull Space spaceTop) {
    this.rootView = rootView;
    this.clPurchase = clPurchase;
    this.container = container;
    this.groupSpace = groupSpace;
    this.ivBackground = ivBackground;
    this.spaceBottom = spaceBottom;
    this.spaceLeft = spaceLeft;
    this.spaceRight = spaceRight;
    this.spaceTop = spaceTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned view is the layout root; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById skips rootView itself, so the root is used directly; a root that is not
      // a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clPurchase = (ConstraintLayout) rootView;

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.group_space;
      Group groupSpace = ViewBindings.findChildViewById(rootView, id);
      if (groupSpace == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      // The four Space lookups run bottom, left, right, top; if space_left and space_top are both
      // missing, the message names space_left.
      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.space_left;
      Space spaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (spaceLeft == null) {
        break missingId;
      }

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      return new FragmentPurchaseBinding((ConstraintLayout) rootView, clPurchase, container,
          groupSpace, ivBackground, spaceBottom, spaceLeft, spaceRight, spaceTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
