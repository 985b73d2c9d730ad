/*
 * Binds R.layout.cardview_fav_his_programme, the richest of these cards, exposing fourteen child
 * views and the root as public final fields. Besides image, title and focus, it holds a delete
 * icon, a duration group, an overlay, a LabellingView and a group of off-shelf views. inflate
 * creates the tree and passes it to bind, which checks each id in order and throws
 * NullPointerException on the first missing one. The root is cast to RelativeLayout and stored as
 * both rootView and cvLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.LabellingView;

public final class CardviewFavHisProgrammeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clDuration;

  @NonNull
  public final LinearLayout contentView;

  /**
   * Not a child lookup: bind assigns the root view here, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final CardView cvPost;

  @NonNull
  public final FrameLayout flOffshelf;

  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivOffshelf;

  /**
   * Typed as the app's own LabellingView. The view under R.id.labelling_view must be that class or
   * a subclass.
   */
  @NonNull
  public final LabellingView labellingView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOffshelf;

  @NonNull
  public final View vDuration;

  @NonNull
  public final View vFocus;

  @NonNull
  public final View vOverlay;

  /**
   * Private, so every instance comes from bind with all fourteen child views non-null.
   */
  private CardviewFavHisProgrammeBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clDuration, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout cvLayout, @NonNull CardView cvPost,
      @NonNull FrameLayout flOffshelf, @NonNull RelativeLayout infoField,
      @NonNull ImageView ivDelete, @NonNull ImageView ivOffshelf,
      @NonNull LabellingView labellingView, @NonNull ImageView mainImage, @NonNull TextView title,
      @NonNull TextView tvOffshelf, @NonNull View vDuration, @NonNull View vFocus,
      @NonNull View vOverlay) {
    this.rootView = rootView;
    this.clDuration = clDuration;
    this.contentView = contentView;
    this.cvLayout = cvLayout;
    this.cvPost = cvPost;
    this.flOffshelf = flOffshelf;
    this.infoField = infoField;
    this.ivDelete = ivDelete;
    this.ivOffshelf = ivOffshelf;
    this.labellingView = labellingView;
    this.mainImage = mainImage;
    this.title = title;
    this.tvOffshelf = tvOffshelf;
    this.vDuration = vDuration;
    this.vFocus = vFocus;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFavHisProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFavHisProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind works on the card root itself. When attachToParent is
    // true, addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_fav_his_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFavHisProgrammeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks here with id set to the failing id. Success returns inside the
    // block, so the exception path below runs only on failure.
    missingId: {
      // In this card, cl_duration is checked before content_view, so a layout missing both reports
      // cl_duration.
      id = R.id.cl_duration;
      ConstraintLayout clDuration = ViewBindings.findChildViewById(rootView, id);
      if (clDuration == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root cast comes after the cl_duration and content_view lookups. A non-RelativeLayout
      // root throws ClassCastException only once both are found.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      id = R.id.cv_post;
      CardView cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.fl_offshelf;
      FrameLayout flOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (flOffshelf == null) {
        break missingId;
      }

      id = R.id.info_field;
      RelativeLayout infoField = ViewBindings.findChildViewById(rootView, id);
      if (infoField == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_offshelf;
      ImageView ivOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (ivOffshelf == null) {
        break missingId;
      }

      id = R.id.labelling_view;
      LabellingView labellingView = ViewBindings.findChildViewById(rootView, id);
      if (labellingView == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_offshelf;
      TextView tvOffshelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffshelf == null) {
        break missingId;
      }

      id = R.id.v_duration;
      View vDuration = ViewBindings.findChildViewById(rootView, id);
      if (vDuration == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      id = R.id.v_overlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // The root appears twice in this argument list, first as rootView and then as cvLayout.
      return new CardviewFavHisProgrammeBinding((RelativeLayout) rootView, clDuration, contentView,
          cvLayout, cvPost, flOffshelf, infoField, ivDelete, ivOffshelf, labellingView, mainImage,
          title, tvOffshelf, vDuration, vFocus, vOverlay);
    }
    // getResourceName maps the int id to its package:type/name string, making the thrown message
    // identify which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
