/*
 * Wraps the activity_horse_video_player layout, holding its ConstraintLayout root and one
 * FrameLayout child, fragmentPlayer. Inflating hands the new tree to bind, which finds that child
 * by id and throws if it is absent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityHorseVideoPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout fragmentPlayer;

  private ActivityHorseVideoPlayerBinding(ConstraintLayout rootView,
      FrameLayout fragmentPlayer) {
    this.rootView = rootView;
    this.fragmentPlayer = fragmentPlayer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityHorseVideoPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityHorseVideoPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; the explicit addView below does
    // the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_horse_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityHorseVideoPlayerBinding bind(View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_player;
      // The generic lookup casts to FrameLayout, so a view with this id but of another type throws
      // ClassCastException rather than breaking out.
      FrameLayout fragmentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayer == null) {
        break missingId;
      }

      return new ActivityHorseVideoPlayerBinding((ConstraintLayout) rootView, fragmentPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
