/*
 * Exposes the programme-listing fragment's ConstraintLayout root, a header TextView and the
 * leanback VerticalGridView inside it. inflate builds the layout and passes it to bind, which
 * resolves tv_header and then vg_programme_list, throwing with the first missing id's name.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentProgrammeListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is public while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final VerticalGridView vgProgrammeList;

  private FragmentProgrammeListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvHeader,
      @NonNull VerticalGridView vgProgrammeList) {
    this.rootView = rootView;
    this.root = root;
    this.tvHeader = tvHeader;
    this.vgProgrammeList = vgProgrammeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgrammeListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgrammeListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation so the returned view is the layout root; attaching, if
    // asked, is done with addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_programme_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgrammeListingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by cast, not lookup, because findChildViewById only searches children and would not
      // match the root; this step cannot break out, but throws ClassCastException for a root that
      // is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vg_programme_list;
      VerticalGridView vgProgrammeList = ViewBindings.findChildViewById(rootView, id);
      if (vgProgrammeList == null) {
        break missingId;
      }

      return new FragmentProgrammeListingBinding((ConstraintLayout) rootView, root, tvHeader,
          vgProgrammeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
