/*
 * Holds references for a layout whose ConstraintLayout root contains a FocusVerticalGridView and
 * an included block wrapped in its own LayoutNoProgrammeBinding. bind finds both by ID, binds the
 * included view through that nested class, and builds this binding only when both are present.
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
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentEditorialDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNoProgrammeBinding noProgramme;

  @NonNull
  public final FocusVerticalGridView vgProgramme;

  private FragmentEditorialDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoProgrammeBinding noProgramme,
      @NonNull FocusVerticalGridView vgProgramme) {
    this.rootView = rootView;
    this.noProgramme = noProgramme;
    this.vgProgramme = vgProgramme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditorialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditorialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_editorial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditorialDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.no_programme;
      // This view is typed as a plain View because only the nested binding needs its contents. If
      // no_programme is missing, the code breaks out with id still set to it.
      View noProgramme = ViewBindings.findChildViewById(rootView, id);
      if (noProgramme == null) {
        break missingId;
      }
      // The included view is bound before vg_programme is looked up. Anything
      // LayoutNoProgrammeBinding.bind raises surfaces first, and a missing vg_programme is
      // reported only when that nested bind returns normally.
      LayoutNoProgrammeBinding binding_noProgramme = LayoutNoProgrammeBinding.bind(noProgramme);

      id = R.id.vg_programme;
      FocusVerticalGridView vgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (vgProgramme == null) {
        break missingId;
      }

      return new FragmentEditorialDetailBinding((ConstraintLayout) rootView, binding_noProgramme,
          vgProgramme);
    }
    // The message gives the resource name of whichever of the two IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
