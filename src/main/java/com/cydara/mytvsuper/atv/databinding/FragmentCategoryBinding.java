/*
 * Inflates the fragment_category layout and binds its root ConstraintLayout plus two children, a
 * ProgressBar and a FocusVerticalGridView. It works in the same inflate-then-bind way as the other
 * bindings. bind checks progress first, then vg_category, and throws NullPointerException naming
 * the first id that is absent.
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

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both fields are final and set once by the constructor; the object does not follow later
   * changes to the view tree.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FocusVerticalGridView vgCategory;

  private FragmentCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull FocusVerticalGridView vgCategory) {
    this.rootView = rootView;
    this.progress = progress;
    this.vgCategory = vgCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root even when attaching, since attaching is done
    // by addView below.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.vg_category;
      // The typed assignment casts the found view to FocusVerticalGridView, so an id on a view of
      // another class throws ClassCastException instead of the missing-view error.
      FocusVerticalGridView vgCategory = ViewBindings.findChildViewById(rootView, id);
      if (vgCategory == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast expects a ConstraintLayout.
      return new FragmentCategoryBinding((ConstraintLayout) rootView, progress, vgCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
