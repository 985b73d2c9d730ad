/*
 * Gives typed access to the item_video_details_header layout. Its views are three ConstraintLayout
 * containers, two RecyclerViews for episode groups and episodes or clips, two TextViews, a
 * progress View and the ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind checks eight child ids in a fixed order, casts the root between the third and fourth
 * lookups, and either returns a fully populated binding or throws for the first id it cannot find.
 * Every field is final and set only in the private constructor, so a binding never holds a partial
 * set of views.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemVideoDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ConstraintLayout clEpisodeProgressLayout;

  @NonNull
  public final ConstraintLayout clNext;

  /**
   * Holds the same ConstraintLayout as rootView; bind fills both from one cast.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvEpisodeGroup;

  @NonNull
  public final RecyclerView rvEpisodeOrClip;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNext;

  /**
   * Typed as a plain View, so only base View methods are available on it without a further cast.
   */
  @NonNull
  public final View vEpisodeProgress;

  private ItemVideoDetailsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinue, @NonNull ConstraintLayout clEpisodeProgressLayout,
      @NonNull ConstraintLayout clNext, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvEpisodeGroup, @NonNull RecyclerView rvEpisodeOrClip,
      @NonNull TextView tvContinue, @NonNull TextView tvNext, @NonNull View vEpisodeProgress) {
    this.rootView = rootView;
    this.clContinue = clContinue;
    this.clEpisodeProgressLayout = clEpisodeProgressLayout;
    this.clNext = clNext;
    this.root = root;
    this.rvEpisodeGroup = rvEpisodeGroup;
    this.rvEpisodeOrClip = rvEpisodeOrClip;
    this.tvContinue = tvContinue;
    this.tvNext = tvNext;
    this.vEpisodeProgress = vEpisodeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The explicit addView keeps the
    // inflated root as the value bound below. A true attachToParent needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.item_video_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The lookups run in declaration order, cl_continue first and v_episode_progress last.
    // Reordering them changes which id gets reported when several are absent.
    missingId: {
      id = R.id.cl_continue;
      ConstraintLayout clContinue = ViewBindings.findChildViewById(rootView, id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.cl_episode_progress_layout;
      ConstraintLayout clEpisodeProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodeProgressLayout == null) {
        break missingId;
      }

      id = R.id.cl_next;
      ConstraintLayout clNext = ViewBindings.findChildViewById(rootView, id);
      if (clNext == null) {
        break missingId;
      }

      // No lookup is done here, so id still names cl_next. A root that is not a ConstraintLayout
      // throws ClassCastException at this cast, not the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_episode_group;
      RecyclerView rvEpisodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeGroup == null) {
        break missingId;
      }

      id = R.id.rv_episode_or_clip;
      RecyclerView rvEpisodeOrClip = ViewBindings.findChildViewById(rootView, id);
      if (rvEpisodeOrClip == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_episode_progress;
      View vEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (vEpisodeProgress == null) {
        break missingId;
      }

      return new ItemVideoDetailsHeaderBinding((ConstraintLayout) rootView, clContinue,
          clEpisodeProgressLayout, clNext, root, rvEpisodeGroup, rvEpisodeOrClip, tvContinue,
          tvNext, vEpisodeProgress);
    }
    // Only the first failure is reported. For example, with both cl_continue and tv_next absent,
    // the loop breaks at cl_continue and the message carries only that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
