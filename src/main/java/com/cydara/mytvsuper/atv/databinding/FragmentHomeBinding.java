/*
 * Wraps the fragment_home layout, exposing a ProgressBar and a FocusVerticalGridView found under a
 * ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind returns
 * the holder only when both ids resolve, and otherwise throws with the missing id's name.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

@SuppressWarnings("ALL")
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FocusVerticalGridView verticalGridView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
      @NonNull FocusVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.progress = progress;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * progress is checked before vertical_grid_view, so if both are missing the message names
   * progress.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vertical_grid_view;
      // The expected class comes from this declaration, so a view of a different class under
      // vertical_grid_view causes a ClassCastException at this assignment.
      FocusVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Reached only when both views exist. The root must also be a ConstraintLayout, or the cast
      // fails.
      return new FragmentHomeBinding((ConstraintLayout) rootView, progress, verticalGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
