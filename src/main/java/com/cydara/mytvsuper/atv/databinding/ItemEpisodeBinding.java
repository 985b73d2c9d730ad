/*
 * Binds the item_episode layout, whose root is a FrameLayout, to typed fields. inflate creates the
 * views and calls bind. bind casts the root, then looks up four children in order and stores all
 * of them in final fields. The first missing child ends binding with a NullPointerException naming
 * its resource id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemEpisodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the root itself, not a child: bind assigns it from the same cast as rootView, so it
   * and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout flEpisodeNo;

  @NonNull
  public final View lineSelected;

  @NonNull
  public final TextView tvEpisodeNo;

  /**
   * The field is typed as a plain View, so callers can use only View methods on it without
   * casting.
   */
  @NonNull
  public final View tvEpisodeProgress;

  @NonNull
  public final ConstraintLayout tvEpisodeProgressLayout;

  private ItemEpisodeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flEpisodeNo,
      @NonNull View lineSelected, @NonNull TextView tvEpisodeNo, @NonNull View tvEpisodeProgress,
      @NonNull ConstraintLayout tvEpisodeProgressLayout) {
    this.rootView = rootView;
    this.flEpisodeNo = flEpisodeNo;
    this.lineSelected = lineSelected;
    this.tvEpisodeNo = tvEpisodeNo;
    this.tvEpisodeProgress = tvEpisodeProgress;
    this.tvEpisodeProgressLayout = tvEpisodeProgressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below and
    // dereferences parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException before any id is checked.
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

      id = R.id.tv_episode_progress;
      View tvEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.tv_episode_progress_layout;
      // findChildViewById takes its return type from the variable it is assigned to, so a view
      // with this id that is not a ConstraintLayout would fail the cast at this assignment.
      ConstraintLayout tvEpisodeProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeProgressLayout == null) {
        break missingId;
      }

      return new ItemEpisodeBinding((FrameLayout) rootView, flEpisodeNo, lineSelected, tvEpisodeNo,
          tvEpisodeProgress, tvEpisodeProgressLayout);
    }
    // id holds the id that failed: with the first three children present and
    // tv_episode_progress_layout absent, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
