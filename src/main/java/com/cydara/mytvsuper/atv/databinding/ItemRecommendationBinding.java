/*
 * Binds the item_recommendation layout to typed fields: a CardView thumbnail area, the ImageView
 * ivThumbnail, a LabellingView and the TextViews tvProgrammeName and tvProgrammeInfo. bind
 * resolves five children in a fixed order and aborts on the first one it cannot find, so a layout
 * missing several views reports only the earliest. The root ConstraintLayout appears both as
 * rootView, through getRoot, and as the public field root.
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
import com.cydara.mytvsuper.atv.view.LabellingView;

public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumbnailArea;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LabellingView labellingView;

  /**
   * Same object as rootView, exposed publicly; no separate view is inflated for it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvProgrammeInfo;

  @NonNull
  public final TextView tvProgrammeName;

  private ItemRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvThumbnailArea, @NonNull ImageView ivThumbnail,
      @NonNull LabellingView labellingView, @NonNull ConstraintLayout root,
      @NonNull TextView tvProgrammeInfo, @NonNull TextView tvProgrammeName) {
    this.rootView = rootView;
    this.cvThumbnailArea = cvThumbnailArea;
    this.ivThumbnail = ivThumbnail;
    this.labellingView = labellingView;
    this.root = root;
    this.tvProgrammeInfo = tvProgrammeInfo;
    this.tvProgrammeName = tvProgrammeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only provides layout params; the attach step below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      // Lookup order is cv_thumbnail_area, iv_thumbnail, labelling_view, tv_programme_info, then
      // tv_programme_name. For example, if both labelling_view and tv_programme_name are absent,
      // the message names labelling_view.
      id = R.id.cv_thumbnail_area;
      CardView cvThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailArea == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.labelling_view;
      LabellingView labellingView = ViewBindings.findChildViewById(rootView, id);
      if (labellingView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup skips rootView itself.
      // This cast sits between lookups and cannot break out; a wrong root type throws
      // ClassCastException instead.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_programme_info;
      TextView tvProgrammeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeInfo == null) {
        break missingId;
      }

      id = R.id.tv_programme_name;
      TextView tvProgrammeName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeName == null) {
        break missingId;
      }

      return new ItemRecommendationBinding((ConstraintLayout) rootView, cvThumbnailArea,
          ivThumbnail, labellingView, root, tvProgrammeInfo, tvProgrammeName);
    }
    // id still holds the value set just before the failed lookup, which is why each step reassigns
    // it first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
