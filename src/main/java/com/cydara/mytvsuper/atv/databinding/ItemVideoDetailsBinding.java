/*
 * Gives typed access to the item_video_details layout: a programme HorizontalGridView, a label
 * ImageView and TextView, an inner LinearLayout and the root LinearLayout. Both inflate overloads
 * create the view tree and pass its root to bind. bind looks up each child in a fixed order and
 * stops at the first one that is absent. The resulting object stores only view references and
 * keeps no other state.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalGridView hgProgramme;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final LinearLayout llItem;

  /**
   * Holds the same LinearLayout object as rootView; bind casts rootView into both fields.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvLabel;

  private ItemVideoDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalGridView hgProgramme, @NonNull ImageView ivLabel,
      @NonNull LinearLayout llItem, @NonNull LinearLayout root, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.hgProgramme = hgProgramme;
    this.ivLabel = ivLabel;
    this.llItem = llItem;
    this.root = root;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent still supplies layout params. The explicit addView keeps the
    // value passed to bind equal to the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.hg_programme;
      HorizontalGridView hgProgramme = ViewBindings.findChildViewById(rootView, id);
      if (hgProgramme == null) {
        break missingId;
      }

      id = R.id.iv_label;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ll_item;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      // No lookup happens for root, so id still names ll_item at this point. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view exception.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemVideoDetailsBinding((LinearLayout) rootView, hgProgramme, ivLabel, llItem,
          root, tvLabel);
    }
    // id holds the first lookup that failed, and later views are never checked. For example, if
    // both iv_label and tv_label are absent, only the resource name of iv_label appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
