/*
 * Wraps the cardview_programme_history layout, binding only its RelativeLayout root, which is
 * returned by getRoot and also held as rlRoot. inflate inflates, optionally attaches and then
 * calls bind. bind checks the root for null and casts it, with no child lookups to fail.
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

public final class CardviewProgrammeHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  private CardviewProgrammeHistoryBinding(@NonNull RelativeLayout rootView,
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
  public static CardviewProgrammeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProgrammeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params of the returned root. A true
    // attachToParent adds it through addView and so needs parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_programme_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProgrammeHistoryBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with rootView as the exception message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast makes rlRoot the root itself, so the layout root must be a RelativeLayout.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    return new CardviewProgrammeHistoryBinding((RelativeLayout) rootView, rlRoot);
  }
}
