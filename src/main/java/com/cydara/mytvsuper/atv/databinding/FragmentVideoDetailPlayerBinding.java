/*
 * Binds the fragment_video_detail_player layout by keeping only its root ConstraintLayout, with no
 * child fields. inflate builds the tree and calls bind, which just checks and casts that root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;

public final class FragmentVideoDetailPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentVideoDetailPlayerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_detail_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailPlayerBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException named "rootView" rather than letting the cast pass a null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type throws ClassCastException here.
    return new FragmentVideoDetailPlayerBinding((ConstraintLayout) rootView);
  }
}
