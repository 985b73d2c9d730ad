/*
 * Gives typed access to the item_video_episodes layout, a LinearLayout root holding a
 * HorizontalGridView of episode groups. inflate creates the tree and passes its root to bind. bind
 * finds the grid or throws a NullPointerException naming its id. No state is held beyond the grid
 * and the root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemVideoEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView hgEpisodeGroups;

  /**
   * Holds the same LinearLayout as rootView; bind assigns both from the same cast.
   */
  @NonNull
  public final LinearLayout root;

  private ItemVideoEpisodesBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView hgEpisodeGroups, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.hgEpisodeGroups = hgEpisodeGroups;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets layout params. Attachment happens below so bind
    // receives the inflated root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoEpisodesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.hg_episode_groups;
      HorizontalGridView hgEpisodeGroups = ViewBindings.findChildViewById(rootView, id);
      if (hgEpisodeGroups == null) {
        break missingId;
      }

      // The cast comes after the grid lookup, so a missing grid is reported before a wrong root
      // type would raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      return new ItemVideoEpisodesBinding((LinearLayout) rootView, hgEpisodeGroups, root);
    }
    // The grid is the only lookup, so id here always names hg_episode_groups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
