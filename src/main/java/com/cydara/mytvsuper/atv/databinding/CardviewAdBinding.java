/*
 * Binds a layout made of a single RelativeLayout with no required children. The root is exposed
 * through getRoot and through the rlRoot field, which refer to the same object. inflate builds it
 * and optionally adds it to a parent, and bind only casts it.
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

public final class CardviewAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private CardviewAdBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cardview_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewAdBinding bind(@NonNull View rootView) {
    // With no children to look up, bind fails only on a null root, reported with the message
    // rootView, or on a root that is not a RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new CardviewAdBinding((RelativeLayout) rootView, rlRoot);
  }
}
