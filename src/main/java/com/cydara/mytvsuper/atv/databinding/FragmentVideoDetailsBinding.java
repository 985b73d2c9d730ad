/*
 * Binds the fragment_video_details layout to typed fields, so callers reach its ImageView,
 * LinearLayout, three RecyclerViews and twelve TextViews without their own id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up every required child in
 * a fixed order, stops with an exception at the first one not found, and only then calls the
 * private constructor. getRoot and the public root field both return the same ConstraintLayout
 * object, the top of the inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

/**
 * bind is the only way to create an instance, so every public field holds a non-null view found
 * under rootView.
 */
public final class FragmentVideoDetailsBinding implements ViewBinding {
  /**
   * The top of the tree, returned by getRoot; bind stores this same object in root as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llEpisode;

  /**
   * The same object as rootView, exposed as a public field; it is cast rather than looked up by
   * id, so it can never be the view named in the missing-view error.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvBtn;

  @NonNull
  public final RecyclerView rvEpisode;

  @NonNull
  public final RecyclerView rvEpisodeGroup;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvDirectors;

  @NonNull
  public final TextView tvEpisodeCount;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Private and called only from bind after every lookup has succeeded, so the arguments are
   * stored without further checks.
   */
  private FragmentVideoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llEpisode, @NonNull ConstraintLayout root, @NonNull RecyclerView rvBtn,
      @NonNull RecyclerView rvEpisode, @NonNull RecyclerView rvEpisodeGroup,
      @NonNull TextView tvArtist, @NonNull TextView tvArtists, @NonNull TextView tvDesc,
      @NonNull TextView tvDirector, @NonNull TextView tvDirectors, @NonNull TextView tvEpisodeCount,
      @NonNull TextView tvEpisodeTitle, @NonNull TextView tvExpiry, @NonNull TextView tvGenre,
      @NonNull TextView tvTags, @NonNull TextView tvTitle, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.llEpisode = llEpisode;
    this.root = root;
    this.rvBtn = rvBtn;
    this.rvEpisode = rvEpisode;
    this.rvEpisodeGroup = rvEpisodeGroup;
    this.tvArtist = tvArtist;
    this.tvArtists = tvArtists;
    this.tvDesc = tvDesc;
    this.tvDirector = tvDirector;
    this.tvDirectors = tvDirectors;
    this.tvEpisodeCount = tvEpisodeCount;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvExpiry = tvExpiry;
    this.tvGenre = tvGenre;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches below with addView; passing parent
    // still lets the inflater build layout params that match that parent's type. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required id is found under rootView; rootView must be a
   * ConstraintLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static FragmentVideoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because the lookups run in the order written, the reported id is the earliest one absent: if
    // tv_desc and tv_year are both missing, the checks stop at tv_desc and tv_year is never looked
    // up.
    missingId: {
      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_episode;
      LinearLayout llEpisode = ViewBindings.findChildViewById(rootView, id);
      if (llEpisode == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root of another type fails with ClassCastException
      // after iv_label and ll_episode are found but before rv_btn is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_btn;
      RecyclerView rvBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvBtn == null) {
        break missingId;
      }

      id = R.id.rv_episode;
      RecyclerView rvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisode == null) {
        break missingId;
      }

      id = R.id.rv_episode_group;
      RecyclerView rvEpisodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeGroup == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_artists;
      TextView tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tv_directors;
      TextView tvDirectors = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectors == null) {
        break missingId;
      }

      id = R.id.tv_episode_count;
      TextView tvEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeCount == null) {
        break missingId;
      }

      id = R.id.tv_episode_title;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // rootView is cast again here, so this argument and root refer to the same object.
      return new FragmentVideoDetailsBinding((ConstraintLayout) rootView, ivLabel, llEpisode, root,
          rvBtn, rvEpisode, rvEpisodeGroup, tvArtist, tvArtists, tvDesc, tvDirector, tvDirectors,
          tvEpisodeCount, tvEpisodeTitle, tvExpiry, tvGenre, tvTags, tvTitle, tvYear);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException that names the absent id at bind time, rather than a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
