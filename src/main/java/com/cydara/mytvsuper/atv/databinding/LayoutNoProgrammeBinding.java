/*
 * Wraps layout_no_programme, whose LinearLayout root has no child views referenced here, so the
 * binding holds only that root. The inflate overloads inflate the layout detached, optionally
 * attach it to a parent, and hand the root to bind.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;

public final class LayoutNoProgrammeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoProgrammeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_no_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoProgrammeBinding bind(@NonNull View rootView) {
    // This explicit check is the only null guard, since there are no child lookups that would fail
    // first. The message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutNoProgrammeBinding((LinearLayout) rootView);
  }
}
