/*
 * Wraps the activity_create_profile layout so its root and four child views are held as typed
 * fields. Either inflate builds the view tree and passes it to bind, or bind is called on a tree
 * that already exists. bind looks up each child by id and throws if one is absent, so a returned
 * binding never holds a null view.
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

public final class ActivityCreateProfileBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentEditProfile;

  public final Guideline guideline;

  public final Guideline guidelineTop;

  public final ImageView ivLogo;

  private ActivityCreateProfileBinding(ConstraintLayout rootView,
      FragmentContainerView fragmentEditProfile, Guideline guideline,
      Guideline guidelineTop, ImageView ivLogo) {
    this.rootView = rootView;
    this.fragmentEditProfile = fragmentEditProfile;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.ivLogo = ivLogo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateProfileBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityCreateProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; attaching is done by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateProfileBinding bind(View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fragment_edit_profile;
      FragmentContainerView fragmentEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditProfile == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCreateProfileBinding((ConstraintLayout) rootView, fragmentEditProfile,
          guideline, guidelineTop, ivLogo);
    }
    // If guideline_top is absent, the two earlier lookups succeed, id holds R.id.guideline_top at
    // the break, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
