/*
 * Holds the views of the search result layout. inflate builds R.layout.fragment_search_result and
 * hands the root to bind; a caller with an already inflated tree can call bind directly. bind
 * checks eight child ids in a fixed alphabetical order and keeps each found view in a final public
 * field. The first missing id aborts the whole bind with a NullPointerException naming it. The
 * root must be a ConstraintLayout for the cast at the end to succeed.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

/**
 * Instances come only from bind through the private constructor, so every public field is non-null
 * once a caller holds one.
 */
public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FocusHorizontalGridView hgTab;

  @NonNull
  public final ImageView ivNoVideo;

  @NonNull
  public final ImageView ivNoVideoWhite;

  @NonNull
  public final LinearLayout noProgramme;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvNoVideo;

  @NonNull
  public final TextView tvProgramme;

  @NonNull
  public final FocusVerticalGridView vgProgramme;

  private FragmentSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FocusHorizontalGridView hgTab, @NonNull ImageView ivNoVideo,
      @NonNull ImageView ivNoVideoWhite, @NonNull LinearLayout noProgramme,
      @NonNull ProgressBar progress, @NonNull TextView tvNoVideo, @NonNull TextView tvProgramme,
      @NonNull FocusVerticalGridView vgProgramme) {
    this.rootView = rootView;
    this.hgTab = hgTab;
    this.ivNoVideo = ivNoVideo;
    this.ivNoVideoWhite = ivNoVideoWhite;
    this.noProgramme = noProgramme;
    this.progress = progress;
    this.tvNoVideo = tvNoVideo;
    this.tvProgramme = tvProgramme;
    this.vgProgramme = vgProgramme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the addView below, so the root
    // is never added twice.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup in progress. If tab lookups pass but iv_no_video is absent, id is left
    // at R.id.iv_no_video, and that name reaches the exception.
    missingId: {
      id = R.id.hg_tab;
      FocusHorizontalGridView hgTab = ViewBindings.findChildViewById(rootView, id);
      if (hgTab == null) {
        break missingId;
      }

      id = R.id.iv_no_video;
      ImageView ivNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideo == null) {
        break missingId;
      }

      id = R.id.iv_no_video_white;
      ImageView ivNoVideoWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideoWhite == null) {
        break missingId;
      }

      id = R.id.no_programme;
      LinearLayout noProgramme = ViewBindings.findChildViewById(rootView, id);
      if (noProgramme == null) {
        break missingId;
      }

      // The same R.id.progress constant is looked up by FragmentSearchBinding, but each binding
      // searches only under the root it is given.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_no_video;
      TextView tvNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVideo == null) {
        break missingId;
      }

      id = R.id.tv_programme;
      TextView tvProgramme = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramme == null) {
        break missingId;
      }

      id = R.id.vg_programme;
      FocusVerticalGridView vgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (vgProgramme == null) {
        break missingId;
      }

      // Runs only after all eight children were found. A root of another type throws
      // ClassCastException here, even though every lookup passed.
      return new FragmentSearchResultBinding((ConstraintLayout) rootView, hgTab, ivNoVideo,
          ivNoVideoWhite, noProgramme, progress, tvNoVideo, tvProgramme, vgProgramme);
    }
    // Converts the id to its resource name for the message. This line runs only after a break, so
    // id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
