/*
 * Gives typed access to the activity_profile_icon_picker layout: a ConstraintLayout root with two
 * guidelines, a logo, a content container, a header text and the RecyclerView for the picker.
 * Construction runs one way, from inflate to bind to the private constructor, so every instance
 * holds six non-null views from a single tree. A missing id stops construction with a
 * NullPointerException that names that id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityProfileIconPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Nothing in this class sets an adapter or layout manager on the list, so the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView rvPicker;

  @NonNull
  public final TextView tvHeader;

  private ActivityProfileIconPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineTop, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvPicker, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineTop = guidelineTop;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.rvPicker = rvPicker;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the layout root are not applied as layout
   * params and the result is not attached anywhere.
   */
  @NonNull
  public static ActivityProfileIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. Attaching is done separately so the
    // view passed to bind stays the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_profile_icon_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileIconPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run guideline, guideline_top, iv_logo, ll_content, rv_picker, then tv_header. If
    // both iv_logo and tv_header are absent, the error names iv_logo.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_picker;
      RecyclerView rvPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvPicker == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ActivityProfileIconPickerBinding((ConstraintLayout) rootView, guideline,
          guidelineTop, ivLogo, llContent, rvPicker, tvHeader);
    }
    // Only the break statements reach this point, so id always holds a real lookup id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
