/*
 * Gives typed access to the item_video_details_footer layout: a recommendation RecyclerView and
 * its TextView under a ConstraintLayout root. inflate builds the tree and hands its root to bind.
 * bind casts the root, then finds the two children in order, and throws a NullPointerException
 * naming the first id it cannot find. Nothing beyond the view references is kept.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemVideoDetailsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; it comes from the cast in bind, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvRecommendation;

  @NonNull
  public final TextView tvRecommendation;

  private ItemVideoDetailsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull RecyclerView rvRecommendation,
      @NonNull TextView tvRecommendation) {
    this.rootView = rootView;
    this.root = root;
    this.rvRecommendation = rvRecommendation;
    this.tvRecommendation = tvRecommendation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout params. Attaching is done by hand so
    // bind gets the inflated root. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_video_details_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDetailsFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist. id is still unassigned here, which is allowed because no
      // break can happen before the first lookup sets it.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_recommendation;
      RecyclerView rvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      return new ItemVideoDetailsFooterBinding((ConstraintLayout) rootView, root, rvRecommendation,
          tvRecommendation);
    }
    // For example, if rv_recommendation is missing, the method stops there, so tv_recommendation
    // is never checked and only rv_recommendation is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
