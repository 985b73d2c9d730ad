/*
 * Wraps the root of the cardview_programme_multiline_four_slot layout in a typed holder. Both
 * inflate overloads inflate that layout and hand the root to bind, which only casts it. No child
 * view is looked up, so rlRoot and getRoot() return the same RelativeLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;

public final class CardviewProgrammeMultilineFourSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private CardviewProgrammeMultilineFourSlotBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewProgrammeMultilineFourSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProgrammeMultilineFourSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. When
    // attachToParent is true, the addView below attaches the view, and the root is returned in
    // either case.
    View root = inflater.inflate(R.layout.cardview_programme_multiline_four_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProgrammeMultilineFourSlotBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rlRoot is the root itself, so there is nothing to look up. A root that is not a
    // RelativeLayout fails here with ClassCastException.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new CardviewProgrammeMultilineFourSlotBinding((RelativeLayout) rootView, rlRoot);
  }
}
