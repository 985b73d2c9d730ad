/*
 * Binds the activity_new_video_details layout, a FrameLayout root holding a fragment container and
 * two preview images, into typed fields. inflate creates the view tree and passes its root to
 * bind. bind looks up the three children by id and then either builds the binding through the
 * private constructor or throws an error naming the missing id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityNewVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewBlur;

  private ActivityNewVideoDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container, @NonNull ImageView ivPreview,
      @NonNull ImageView ivPreviewBlur) {
    this.rootView = rootView;
    this.container = container;
    this.ivPreview = ivPreview;
    this.ivPreviewBlur = ivPreviewBlur;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled here rather than by the inflater, so bind gets the layout root and not
    // the parent. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_new_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is container, iv_preview, then iv_preview_blur, and the first absent one decides
   * the error. rootView must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityNewVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_blur;
      ImageView ivPreviewBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBlur == null) {
        break missingId;
      }

      return new ActivityNewVideoDetailsBinding((FrameLayout) rootView, container, ivPreview,
          ivPreviewBlur);
    }
    // id still holds the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
