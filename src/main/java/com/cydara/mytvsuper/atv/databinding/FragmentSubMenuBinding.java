/*
 * Binds the sub menu layout, exposing a header LinearLayout, a header TextView and a
 * CustomVerticalGridView as final fields next to the ConstraintLayout root. inflate builds
 * R.layout.fragment_sub_menu and ends in bind, which callers may also use on an existing tree.
 * bind checks the three ids in order and throws a NullPointerException naming the first absent
 * one.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.CustomVerticalGridView;

public final class FragmentSubMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvHeader;

  /**
   * The field and its id share the camelCase name verticalGridView, unlike the snake_case ids of
   * the other two views.
   */
  @NonNull
  public final CustomVerticalGridView verticalGridView;

  private FragmentSubMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHeader, @NonNull TextView tvHeader,
      @NonNull CustomVerticalGridView verticalGridView) {
    this.rootView = rootView;
    this.llHeader = llHeader;
    this.tvHeader = tvHeader;
    this.verticalGridView = verticalGridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; the addView below attaches it when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is ll_header, tv_header, verticalGridView. With only tv_header missing, id ends
    // as R.id.tv_header.
    missingId: {
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.verticalGridView;
      CustomVerticalGridView verticalGridView = ViewBindings.findChildViewById(rootView, id);
      if (verticalGridView == null) {
        break missingId;
      }

      // Reached when all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentSubMenuBinding((ConstraintLayout) rootView, llHeader, tvHeader,
          verticalGridView);
    }
    // Runs only after a break, so id is the failing id, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
