/*
 * Gives typed access to the views of one episode item, whose root is a ConstraintLayout. inflate
 * loads the layout detached, adds it to the parent only when asked, and passes the root to bind.
 * bind looks up fifteen children by id in a fixed order, casts the root partway through the
 * sequence, and builds an instance in which every field is non-null. The root field and getRoot
 * both return the same ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.LabellingView;

public final class NewItemEpsiodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodeProgressLayout;

  @NonNull
  public final ConstraintLayout clLockLayout;

  @NonNull
  public final CardView cvThumbnailArea;

  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivThumbnail;

  /**
   * Requires the view with this id to be a LabellingView or a subclass, since the lookup result is
   * cast to that type on assignment.
   */
  @NonNull
  public final LabellingView labellingView;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView reminderDate;

  @NonNull
  public final ImageView reminderImg;

  /**
   * Refers to the same object as rootView, because bind assigns it by casting the root, not by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvEpisodeInfo;

  @NonNull
  public final TextView tvEpisodeName;

  @NonNull
  public final TextView tvEpisodeNo;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View vEpisodeProgress;

  private NewItemEpsiodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEpisodeProgressLayout, @NonNull ConstraintLayout clLockLayout,
      @NonNull CardView cvThumbnailArea, @NonNull LinearLayout descriptionContainer,
      @NonNull ImageView ivLock, @NonNull ImageView ivThumbnail,
      @NonNull LabellingView labellingView, @NonNull LinearLayout reminderContainer,
      @NonNull TextView reminderDate, @NonNull ImageView reminderImg,
      @NonNull ConstraintLayout root, @NonNull TextView tvDuration,
      @NonNull TextView tvEpisodeInfo, @NonNull TextView tvEpisodeName,
      @NonNull TextView tvEpisodeNo, @NonNull View vEpisodeProgress) {
    this.rootView = rootView;
    this.clEpisodeProgressLayout = clEpisodeProgressLayout;
    this.clLockLayout = clLockLayout;
    this.cvThumbnailArea = cvThumbnailArea;
    this.descriptionContainer = descriptionContainer;
    this.ivLock = ivLock;
    this.ivThumbnail = ivThumbnail;
    this.labellingView = labellingView;
    this.reminderContainer = reminderContainer;
    this.reminderDate = reminderDate;
    this.reminderImg = reminderImg;
    this.root = root;
    this.tvDuration = tvDuration;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvEpisodeName = tvEpisodeName;
    this.tvEpisodeNo = tvEpisodeNo;
    this.vEpisodeProgress = vEpisodeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemEpsiodeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemEpsiodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps root as the item's own
    // ConstraintLayout, which the casts in bind depend on. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.new_item_epsiode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemEpsiodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The first null breaks out with id still set to that view, so a missing reminder_date stops
    // the run before reminder_img is checked, and the exception names reminder_date.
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
      CardView cvThumbnailArea = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailArea == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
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

      id = R.id.labelling_view;
      LabellingView labellingView = ViewBindings.findChildViewById(rootView, id);
      if (labellingView == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_date;
      TextView reminderDate = ViewBindings.findChildViewById(rootView, id);
      if (reminderDate == null) {
        break missingId;
      }

      id = R.id.reminder_img;
      ImageView reminderImg = ViewBindings.findChildViewById(rootView, id);
      if (reminderImg == null) {
        break missingId;
      }

      // The cast sits after the first ten lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here only if those ten views were all found; otherwise the missing-view
      // exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_episode_info;
      TextView tvEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_episode_name;
      TextView tvEpisodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeName == null) {
        break missingId;
      }

      id = R.id.tv_episode_no;
      TextView tvEpisodeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNo == null) {
        break missingId;
      }

      id = R.id.v_episode_progress;
      View vEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (vEpisodeProgress == null) {
        break missingId;
      }

      // Repeats the root cast for rootView, so rootView and root end up pointing at one object.
      return new NewItemEpsiodeBinding((ConstraintLayout) rootView, clEpisodeProgressLayout,
          clLockLayout, cvThumbnailArea, descriptionContainer, ivLock, ivThumbnail, labellingView,
          reminderContainer, reminderDate, reminderImg, root, tvDuration, tvEpisodeInfo,
          tvEpisodeName, tvEpisodeNo, vEpisodeProgress);
    }
    // The exception message is built from the resource name of whichever id failed last, such as
    // package:id/tv_episode_no when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
