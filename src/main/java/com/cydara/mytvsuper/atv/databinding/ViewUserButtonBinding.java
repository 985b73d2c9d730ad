/*
 * Binds the view_user_button layout to typed fields: a ConstraintLayout root with two card views,
 * two image views and two text views. inflate creates the layout and passes it to bind. bind
 * searches for the six children in a fixed order and stops at the first one that is absent,
 * reporting its resource name. The root is exposed twice, as getRoot and as cvLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ViewUserButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cvLayout is the same object as the root view, not a separate child; bind casts rootView to
   * fill both fields.
   */
  @NonNull
  public final ConstraintLayout cvLayout;

  @NonNull
  public final CardView cvThumbnailBg;

  @NonNull
  public final CardView cvThumbnailBorder;

  @NonNull
  public final ImageView ivBottomRight;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvThumbnail;

  private ViewUserButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvLayout, @NonNull CardView cvThumbnailBg,
      @NonNull CardView cvThumbnailBorder, @NonNull ImageView ivBottomRight,
      @NonNull ImageView ivThumbnail, @NonNull TextView label, @NonNull TextView tvThumbnail) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.cvThumbnailBg = cvThumbnailBg;
    this.cvThumbnailBorder = cvThumbnailBorder;
    this.ivBottomRight = ivBottomRight;
    this.ivThumbnail = ivThumbnail;
    this.label = label;
    this.tvThumbnail = tvThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id set to that view's ID, so
    // only one missing view is ever reported even when several are absent.
    missingId: {
      // The root needs no lookup; this cast throws ClassCastException if the inflated root is not
      // a ConstraintLayout, before any child is searched.
      ConstraintLayout cvLayout = (ConstraintLayout) rootView;

      id = R.id.cv_thumbnail_bg;
      CardView cvThumbnailBg = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailBg == null) {
        break missingId;
      }

      id = R.id.cv_thumbnail_border;
      CardView cvThumbnailBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailBorder == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right;
      ImageView ivBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomRight == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      return new ViewUserButtonBinding((ConstraintLayout) rootView, cvLayout, cvThumbnailBg,
          cvThumbnailBorder, ivBottomRight, ivThumbnail, label, tvThumbnail);
    }
    // Resolving the ID to its resource name makes the message name the missing view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
