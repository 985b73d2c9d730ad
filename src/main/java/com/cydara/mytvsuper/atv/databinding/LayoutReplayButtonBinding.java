/*
 * Gives typed access to the views of the replay button layout, whose root is a LinearLayout. Both
 * inflate overloads load the layout on its own and pass the new root to bind. bind looks up each
 * required child by id, reuses the cast root for llButton, and builds the binding, and it can also
 * be called directly on a view inflated elsewhere. A missing child makes bind throw rather than
 * return a partly filled binding, so every field of a built instance is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class LayoutReplayButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPatrol;

  @NonNull
  public final ImageView ivReplay;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast root instead of an
   * id lookup.
   */
  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llPatrol;

  @NonNull
  public final LinearLayout llReplay;

  @NonNull
  public final TextView tvPatrol;

  @NonNull
  public final TextView tvReplay;

  private LayoutReplayButtonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPatrol,
      @NonNull ImageView ivReplay, @NonNull LinearLayout llButton, @NonNull LinearLayout llPatrol,
      @NonNull LinearLayout llReplay, @NonNull TextView tvPatrol, @NonNull TextView tvReplay) {
    this.rootView = rootView;
    this.ivPatrol = ivPatrol;
    this.ivReplay = ivReplay;
    this.llButton = llButton;
    this.llPatrol = llPatrol;
    this.llReplay = llReplay;
    this.tvPatrol = tvPatrol;
    this.tvReplay = tvReplay;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no layout params supplied by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so root is the layout's own
    // root and never the parent, which is what bind expects. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_replay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplayButtonBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_patrol;
      ImageView ivPatrol = ViewBindings.findChildViewById(rootView, id);
      if (ivPatrol == null) {
        break missingId;
      }

      id = R.id.iv_replay;
      ImageView ivReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivReplay == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view that is not a LinearLayout, but only
      // after both image lookups have passed.
      LinearLayout llButton = (LinearLayout) rootView;

      id = R.id.ll_patrol;
      LinearLayout llPatrol = ViewBindings.findChildViewById(rootView, id);
      if (llPatrol == null) {
        break missingId;
      }

      id = R.id.ll_replay;
      LinearLayout llReplay = ViewBindings.findChildViewById(rootView, id);
      if (llReplay == null) {
        break missingId;
      }

      id = R.id.tv_patrol;
      TextView tvPatrol = ViewBindings.findChildViewById(rootView, id);
      if (tvPatrol == null) {
        break missingId;
      }

      id = R.id.tv_replay;
      TextView tvReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvReplay == null) {
        break missingId;
      }

      return new LayoutReplayButtonBinding((LinearLayout) rootView, ivPatrol, ivReplay, llButton,
          llPatrol, llReplay, tvPatrol, tvReplay);
    }
    // id still holds the lookup that failed, so a missing iv_replay gives a message naming
    // iv_replay in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
