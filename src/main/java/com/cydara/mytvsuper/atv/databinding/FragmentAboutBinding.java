/*
 * Inflates the fragment_about layout and keeps typed, final references to its root
 * ConstraintLayout and thirteen child views, so callers skip repeated id lookups. Both inflate
 * overloads end in bind, the one place where views are looked up and the instance is built. bind
 * can also be called directly on a view that was inflated elsewhere. Once built, the object holds
 * no changing state. Every public field is non-null, because bind refuses to construct the object
 * when any required id is absent.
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

/**
 * Instances come only from bind, since the constructor is private, and each view reference stays
 * fixed for the life of the object.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The layout root is exposed through getRoot rather than as a public field; it is the same view
   * that bind received and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAboutUs;

  @NonNull
  public final LinearLayout clChannelBackToHomepage;

  @NonNull
  public final LinearLayout llOffBorder;

  @NonNull
  public final LinearLayout llOnBorder;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionTitle;

  @NonNull
  public final View vOffLine;

  @NonNull
  public final View vOnLine;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * contract rests entirely on bind having checked each one first.
   */
  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAboutUs, @NonNull LinearLayout clChannelBackToHomepage,
      @NonNull LinearLayout llOffBorder, @NonNull LinearLayout llOnBorder,
      @NonNull TextView tvModel, @NonNull TextView tvModelTitle, @NonNull TextView tvOff,
      @NonNull TextView tvOn, @NonNull TextView tvTitle, @NonNull TextView tvVersion,
      @NonNull TextView tvVersionTitle, @NonNull View vOffLine, @NonNull View vOnLine) {
    this.rootView = rootView;
    this.clAboutUs = clAboutUs;
    this.clChannelBackToHomepage = clChannelBackToHomepage;
    this.llOffBorder = llOffBorder;
    this.llOnBorder = llOnBorder;
    this.tvModel = tvModel;
    this.tvModelTitle = tvModelTitle;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.tvVersionTitle = tvVersionTitle;
    this.vOffLine = vOffLine;
    this.vOnLine = vOnLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_ attributes are not turned into
   * layout params until the caller adds it to a container.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout that holds every id below, otherwise either
   * the missing-view exception or a ClassCastException from the root cast results.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // The labeled block is the single exit for every failed lookup; the code after it runs only
    // through a break, because a complete run returns inside.
    missingId: {
      id = R.id.cl_about_us;
      ConstraintLayout clAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (clAboutUs == null) {
        break missingId;
      }

      id = R.id.cl_channel_back_to_homepage;
      LinearLayout clChannelBackToHomepage = ViewBindings.findChildViewById(rootView, id);
      if (clChannelBackToHomepage == null) {
        break missingId;
      }

      id = R.id.ll_off_border;
      LinearLayout llOffBorder = ViewBindings.findChildViewById(rootView, id);
      if (llOffBorder == null) {
        break missingId;
      }

      id = R.id.ll_on_border;
      LinearLayout llOnBorder = ViewBindings.findChildViewById(rootView, id);
      if (llOnBorder == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_model_title;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_title;
      TextView tvVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionTitle == null) {
        break missingId;
      }

      id = R.id.v_off_line;
      View vOffLine = ViewBindings.findChildViewById(rootView, id);
      if (vOffLine == null) {
        break missingId;
      }

      id = R.id.v_on_line;
      View vOnLine = ViewBindings.findChildViewById(rootView, id);
      if (vOnLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, in the same order as the constructor's
      // parameters.
      return new FragmentAboutBinding((ConstraintLayout) rootView, clAboutUs,
          clChannelBackToHomepage, llOffBorder, llOnBorder, tvModel, tvModelTitle, tvOff, tvOn,
          tvTitle, tvVersion, tvVersionTitle, vOffLine, vOnLine);
    }
    // Checks run in field order and stop at the first miss, so if both tv_model and tv_title are
    // absent only tv_model is reported; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
