/*
 * Binds the home user icon layout, a ConstraintLayout root containing two CardViews, an ImageView
 * and a TextView for the thumbnail. inflate builds R.layout.view_home_user_icon and hands it to
 * bind. bind exposes the root twice, as rootView and cvLayout, and resolves the four children in
 * order, throwing with the first missing ID's name.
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

public final class ViewHomeUserIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView. bind takes it from the root rather than a child lookup, so it can
   * never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout cvLayout;

  @NonNull
  public final CardView cvThumbnailBg;

  @NonNull
  public final CardView cvThumbnailBorder;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvThumbnail;

  private ViewHomeUserIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvLayout, @NonNull CardView cvThumbnailBg,
      @NonNull CardView cvThumbnailBorder, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvThumbnail) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.cvThumbnailBg = cvThumbnailBg;
    this.cvThumbnailBorder = cvThumbnailBorder;
    this.ivThumbnail = ivThumbnail;
    this.tvThumbnail = tvThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the new root to parent after inflation, so it requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_home_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeUserIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast happens before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException first, ahead of any missing-child report.
      ConstraintLayout cvLayout = (ConstraintLayout) rootView;

      // Lookup order is cv_thumbnail_bg, cv_thumbnail_border, iv_thumbnail, tv_thumbnail; if the
      // last two are missing, the message names iv_thumbnail.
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

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so every field is non-null.
      return new ViewHomeUserIconBinding((ConstraintLayout) rootView, cvLayout, cvThumbnailBg,
          cvThumbnailBorder, ivThumbnail, tvThumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
