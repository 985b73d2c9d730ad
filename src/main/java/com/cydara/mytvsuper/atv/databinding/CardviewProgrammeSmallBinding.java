/*
 * Holds the inflated root of the cardview_programme_small layout. inflate delegates to bind, which
 * checks for null, casts the root and exposes it twice: once as rlRoot and once through getRoot().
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

public final class CardviewProgrammeSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private CardviewProgrammeSmallBinding(@NonNull RelativeLayout rootView,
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
  public static CardviewProgrammeSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProgrammeSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent can lend its layout params. Attaching is done
    // only by the explicit addView that follows.
    View root = inflater.inflate(R.layout.cardview_programme_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProgrammeSmallBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object is stored in both fields. A root of another type throws ClassCastException
    // here instead of producing a binding.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new CardviewProgrammeSmallBinding((RelativeLayout) rootView, rlRoot);
  }
}
