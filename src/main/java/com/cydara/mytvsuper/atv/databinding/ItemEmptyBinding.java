/*
 * Binds the item_empty layout to typed fields: a CardView, an ImageView, a plain View and a
 * TextView under a ConstraintLayout root. inflate produces the tree and calls bind. bind checks
 * the four children in order and throws a NullPointerException naming the first absent one.
 * Otherwise it builds the binding through the private constructor, storing the root both as
 * rootView and as root.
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

public final class ItemEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvThumbnailArea;

  @NonNull
  public final ImageView ivNoVideo;

  /**
   * Typed as View, not ImageView, so any view class under iv_thumbnail is accepted, and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View ivThumbnail;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvNoVideo;

  /**
   * Only bind calls this, after every child has been found.
   */
  private ItemEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvThumbnailArea,
      @NonNull ImageView ivNoVideo, @NonNull View ivThumbnail, @NonNull ConstraintLayout root,
      @NonNull TextView tvNoVideo) {
    this.rootView = rootView;
    this.cvThumbnailArea = cvThumbnailArea;
    this.ivNoVideo = ivNoVideo;
    this.ivThumbnail = ivThumbnail;
    this.root = root;
    this.tvNoVideo = tvNoVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields layout params for that parent; the addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With iv_no_video absent, the checks stop there, so iv_thumbnail and tv_no_video are never
    // looked up and only iv_no_video is named.
    missingId: {
      id = R.id.cv_thumbnail_area;
      CardView cvThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailArea == null) {
        break missingId;
      }

      id = R.id.iv_no_video;
      ImageView ivNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideo == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      View ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Cast after three lookups, so a root of another type surfaces as ClassCastException only if
      // those three children exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_no_video;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      return new ItemEmptyBinding((ConstraintLayout) rootView, cvThumbnailArea, ivNoVideo,
          ivThumbnail, root, tvNoVideo);
    }
    // The numeric id left by the break is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
