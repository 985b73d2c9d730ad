/*
 * Wraps a layout whose root is a ConstraintLayout holding one required FrameLayout child,
 * fragmentPlayer, and gives typed access to both. Callers either use an inflate overload, which
 * inflates the view tree and hands it to bind, or call bind directly with a root that is already
 * inflated. bind checks that the child exists before the private constructor stores the
 * references.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityVodPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentPlayer;

  private ActivityVodPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentPlayer) {
    this.rootView = rootView;
    this.fragmentPlayer = fragmentPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVodPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps bind working on the new root,
    // because LayoutInflater returns the parent instead of the new view when asked to attach. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_vod_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVodPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_player;
      FrameLayout fragmentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayer == null) {
        break missingId;
      }

      return new ActivityVodPlayerBinding((ConstraintLayout) rootView, fragmentPlayer);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
