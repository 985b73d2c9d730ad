/*
 * Binds the item_episode_group layout to typed fields. Its FrameLayout root, a selection line view
 * and an episode number text view are stored in final fields. inflate builds the tree and calls
 * bind, which checks the two children in order and throws on the first one missing.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemEpisodeGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the root view itself; bind sets it and rootView from the same cast.
   */
  @NonNull
  public final FrameLayout flEpisodeNo;

  @NonNull
  public final View lineSelected;

  @NonNull
  public final TextView tvEpisodeNo;

  private ItemEpisodeGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEpisodeNo, @NonNull View lineSelected,
      @NonNull TextView tvEpisodeNo) {
    this.rootView = rootView;
    this.flEpisodeNo = flEpisodeNo;
    this.lineSelected = lineSelected;
    this.tvEpisodeNo = tvEpisodeNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this point; adding to it happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_episode_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeGroupBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root is cast before the lookups, so a root of the wrong type fails first, with
      // ClassCastException rather than the missing-view message.
      FrameLayout flEpisodeNo = (FrameLayout) rootView;

      id = R.id.line_selected;
      View lineSelected = ViewBindings.findChildViewById(rootView, id);
      if (lineSelected == null) {
        break missingId;
      }

      id = R.id.tv_episode_no;
      TextView tvEpisodeNo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeNo == null) {
        break missingId;
      }

      return new ItemEpisodeGroupBinding((FrameLayout) rootView, flEpisodeNo, lineSelected,
          tvEpisodeNo);
    }
    // If line_selected is found and tv_episode_no is not, id was last set to tv_episode_no, so the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
