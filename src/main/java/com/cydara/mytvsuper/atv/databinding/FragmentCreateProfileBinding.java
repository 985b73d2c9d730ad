/*
 * Holds typed references to the views of one screen layout: a root ConstraintLayout, three
 * GeneralButton instances, three Guideline views, a LinearLayout and a FragmentContainerView.
 * Either inflate overload builds the view tree and hands its root to bind. bind looks up each
 * required child by ID and calls the private constructor only when all eight are found. Callers
 * then use the public final fields and getRoot, and none of these references change after
 * construction.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class FragmentCreateProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralButton btnCancel;

  @NonNull
  public final GeneralButton btnConfirm;

  @NonNull
  public final GeneralButton btnRemove;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout llConfirmAndCancel;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private FragmentCreateProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton btnCancel, @NonNull GeneralButton btnConfirm,
      @NonNull GeneralButton btnRemove, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull LinearLayout llConfirmAndCancel, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnRemove = btnRemove;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.llConfirmAndCancel = llConfirmAndCancel;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // used to build the root's layout params, and the next lines do the attaching so that bind
    // runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_create_profile, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves the block, id names
    // the first missing view. For example, if btn_cancel is found but btn_confirm is not, the
    // error names btn_confirm and the later six IDs are never searched.
    missingId: {
      id = R.id.btn_cancel;
      GeneralButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      GeneralButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      GeneralButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ll_confirmAndCancel;
      LinearLayout llConfirmAndCancel = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmAndCancel == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout. Any other root type raises
      // ClassCastException here even when all children exist.
      return new FragmentCreateProfileBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnRemove, guidelineBottom, guidelineLeft, guidelineRight, llConfirmAndCancel,
          navHostFragment);
    }
    // This is reached only after a break, and getResourceName turns the numeric ID into its
    // resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
