/*
 * Wraps the activity_login layout, keeping its ConstraintLayout root and five child views (two
 * guidelines, two images and a fragment container) as public typed fields. inflate builds the tree
 * and delegates to bind. bind resolves each child by id in declaration order and, on the first one
 * missing, throws NullPointerException naming that id instead of returning a partial binding.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Guideline guideline;

  public final Guideline guidelineTop;

  public final ImageView ivLogo;

  public final FragmentContainerView navHostFragment;

  public final ImageView upsellBackImage;

  private ActivityLoginBinding(ConstraintLayout rootView, Guideline guideline,
      Guideline guidelineTop, ImageView ivLogo,
      FragmentContainerView navHostFragment, ImageView upsellBackImage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.ivLogo = ivLogo;
    this.navHostFragment = navHostFragment;
    this.upsellBackImage = upsellBackImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // Inflates standalone: no parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is done by the addView below, so attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginBinding bind(View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      // A view that exists with this id but is not a FragmentContainerView throws
      // ClassCastException from the generic cast rather than the missing-view error.
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.upsell_back_image;
      ImageView upsellBackImage = ViewBindings.findChildViewById(rootView, id);
      if (upsellBackImage == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here even though all five children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, guideline, guidelineTop, ivLogo,
          navHostFragment, upsellBackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
