/*
 * Wraps a layout whose root is itself a ProgramGuideItemView and which has no child views to bind.
 * inflate loads it detached, adds it to the parent when asked, and passes it to bind, which only
 * checks for null and casts.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideItemView;

public final class ProgramguideItemProgramContainerBinding implements ViewBinding {
  @NonNull
  private final ProgramGuideItemView rootView;

  private ProgramguideItemProgramContainerBinding(@NonNull ProgramGuideItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgramGuideItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramguideItemProgramContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideItemProgramContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.programguide_item_program_container, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideItemProgramContainerBinding bind(@NonNull View rootView) {
    // bind has no id lookups, so this explicit check is the only guard against null, and it fails
    // with the name "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ProgramGuideItemView.
    return new ProgramguideItemProgramContainerBinding((ProgramGuideItemView) rootView);
  }
}
