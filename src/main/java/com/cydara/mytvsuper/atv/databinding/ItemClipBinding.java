/*
 * Binds the item_clip layout to typed fields: two ConstraintLayout containers, a CardView, two
 * ImageViews and three TextViews under a ConstraintLayout root. The inflate overloads build the
 * tree and defer to bind. bind finds the eight required children one at a time and stops at the
 * first absent one with a NullPointerException that names it. When all eight are found, it hands
 * them to the private constructor, and rootView and root end up as the same object.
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

public final class ItemClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodeProgressLayout;

  @NonNull
  public final ConstraintLayout clLockLayout;

  @NonNull
  public final CardView cvThumbnailArea;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClipInfo;

  @NonNull
  public final TextView tvClipName;

  @NonNull
  public final TextView tvDuration;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private ItemClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeProgressLayout, @NonNull ConstraintLayout clLockLayout,
      @NonNull CardView cvThumbnailArea, @NonNull ImageView ivLock, @NonNull ImageView ivThumbnail,
      @NonNull ConstraintLayout root, @NonNull TextView tvClipInfo, @NonNull TextView tvClipName,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.clEpisodeProgressLayout = clEpisodeProgressLayout;
    this.clLockLayout = clLockLayout;
    this.cvThumbnailArea = cvThumbnailArea;
    this.ivLock = ivLock;
    this.ivThumbnail = ivThumbnail;
    this.root = root;
    this.tvClipInfo = tvClipInfo;
    this.tvClipName = tvClipName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root receives no parent-specific layout params and is returned
   * detached.
   */
  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done by the explicit addView
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The ids are checked in the order written, so the earlier of several missing ids wins: with
    // cv_thumbnail_area and tv_duration both absent, only cv_thumbnail_area is reported.
    missingId: {
      id = R.id.cl_episode_progress_layout;
      ConstraintLayout clEpisodeProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeProgressLayout == null) {
        break missingId;
      }

      id = R.id.cl_lock_layout;
      ConstraintLayout clLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLockLayout == null) {
        break missingId;
      }

      id = R.id.cv_thumbnail_area;
      // The result is assigned to a CardView variable, so a view of another class under this id
      // fails with ClassCastException instead of the missing-view error.
      CardView cvThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailArea == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // This cast comes after five lookups, so a root that is not a ConstraintLayout is detected
      // only once those five children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_clip_info;
      TextView tvClipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClipInfo == null) {
        break missingId;
      }

      id = R.id.tv_clip_name;
      TextView tvClipName = ViewBindings.findChildViewById(rootView, id);
      if (tvClipName == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new ItemClipBinding((ConstraintLayout) rootView, clEpisodeProgressLayout, clLockLayout,
          cvThumbnailArea, ivLock, ivThumbnail, root, tvClipInfo, tvClipName, tvDuration);
    }
    // Only a break reaches this line; the resource name gives the message a readable id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
