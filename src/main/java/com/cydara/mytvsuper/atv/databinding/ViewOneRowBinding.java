/*
 * Wraps the view_one_row layout in a ViewBinding so callers get typed access to it; the layout's
 * root is itself a CustomHorizontalGridView. Callers either inflate the layout, optionally adding
 * it to a parent, or bind a root that is already inflated. Both paths end in bind, which casts the
 * root once and exposes it as both getRoot and rowContent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.CustomHorizontalGridView;

public final class ViewOneRowBinding implements ViewBinding {
  @NonNull
  private final CustomHorizontalGridView rootView;

  @NonNull
  public final CustomHorizontalGridView rowContent;

  private ViewOneRowBinding(@NonNull CustomHorizontalGridView rootView,
      @NonNull CustomHorizontalGridView rowContent) {
    this.rootView = rootView;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public CustomHorizontalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOneRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so it can supply layout params; attaching is done by hand below, so
    // parent must be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_one_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneRowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no child views to look up, so the root itself is the row content; a root of
    // any other type throws ClassCastException here.
    CustomHorizontalGridView rowContent = (CustomHorizontalGridView) rootView;

    return new ViewOneRowBinding((CustomHorizontalGridView) rootView, rowContent);
  }
}
