/*
 * Turns the fragment_subcat layout into an object whose typed fields hold its tag grid, its
 * programme grid and a nested binding for the no-programme section. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child in a fixed order and
 * throws as soon as one is absent, so a returned instance always has every field set.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentSubcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FocusHorizontalGridView hgSubcatTag;

  /**
   * Holds the binding that LayoutNoProgrammeBinding.bind builds from the no_programme child, not
   * the raw view, so that section's own views are reached through it.
   */
  @NonNull
  public final LayoutNoProgrammeBinding noProgramme;

  @NonNull
  public final FocusVerticalGridView vgProgramme;

  private FragmentSubcatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FocusHorizontalGridView hgSubcatTag, @NonNull LayoutNoProgrammeBinding noProgramme,
      @NonNull FocusVerticalGridView vgProgramme) {
    this.rootView = rootView;
    this.hgSubcatTag = hgSubcatTag;
    this.noProgramme = noProgramme;
    this.vgProgramme = vgProgramme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only handed to the inflater so the root gets layout params that suit it. Adding
   * the root is left to the attachToParent branch, so passing true needs a non-null parent.
   */
  @NonNull
  public static FragmentSubcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubcatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup jumps past the return to the lines below, with id still naming that view.
    // For example, if hg_subcat_tag is found but no_programme is not, the message ends with the
    // package:id/no_programme name.
    missingId: {
      id = R.id.hg_subcat_tag;
      FocusHorizontalGridView hgSubcatTag = ViewBindings.findChildViewById(rootView, id);
      if (hgSubcatTag == null) {
        break missingId;
      }

      id = R.id.no_programme;
      View noProgramme = ViewBindings.findChildViewById(rootView, id);
      if (noProgramme == null) {
        break missingId;
      }
      LayoutNoProgrammeBinding binding_noProgramme = LayoutNoProgrammeBinding.bind(noProgramme);

      id = R.id.vg_programme;
      FocusVerticalGridView vgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (vgProgramme == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentSubcatBinding((ConstraintLayout) rootView, hgSubcatTag,
          binding_noProgramme, vgProgramme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
