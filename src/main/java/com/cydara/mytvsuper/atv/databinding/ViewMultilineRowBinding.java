/*
 * Wraps a layout whose root is itself a CustomVerticalGridView, so the holder has no children to
 * look up. inflate builds R.layout.view_multiline_row, and bind only checks and casts the root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.CustomVerticalGridView;

import java.util.Objects;

public final class ViewMultilineRowBinding implements ViewBinding {
  @NonNull
  private final CustomVerticalGridView rootView;

  /**
   * Refers to the same object as rootView, both coming from the root passed to bind.
   */
  @NonNull
  public final CustomVerticalGridView rowContent;

  private ViewMultilineRowBinding(@NonNull CustomVerticalGridView rootView,
      @NonNull CustomVerticalGridView rowContent) {
    this.rootView = rootView;
    this.rowContent = rowContent;
  }

  @Override
  @NonNull
  public CustomVerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultilineRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultilineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_multiline_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultilineRowBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID error; a null root fails here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a CustomVerticalGridView throws ClassCastException here.
    CustomVerticalGridView rowContent = (CustomVerticalGridView) rootView;

    return new ViewMultilineRowBinding((CustomVerticalGridView) rootView, rowContent);
  }
}
