/*
 * Provides typed access to the activity_video_details layout: a ConstraintLayout root with a dark
 * overlay view, three FrameLayout hosts for details, player and purchase content, and two poster
 * images. inflate builds the view tree and passes the root to bind, which looks up the six
 * children by id in a fixed order and then constructs the binding. The root is held twice, as
 * rootView behind getRoot and as the public root field. Any absent id ends construction with a
 * NullPointerException that names it.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View darkLayer;

  @NonNull
  public final FrameLayout fragmentDetails;

  @NonNull
  public final FrameLayout fragmentPlayer;

  @NonNull
  public final FrameLayout fragmentPurchase;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivSecondPoster;

  /**
   * The same object as rootView, because bind fills it by casting the root rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, because only bind calls it, after every lookup has returned a view.
   */
  private ActivityVideoDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull View darkLayer,
      @NonNull FrameLayout fragmentDetails, @NonNull FrameLayout fragmentPlayer,
      @NonNull FrameLayout fragmentPurchase, @NonNull ImageView ivPreview,
      @NonNull ImageView ivSecondPoster, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.fragmentDetails = fragmentDetails;
    this.fragmentPlayer = fragmentPlayer;
    this.fragmentPurchase = fragmentPurchase;
    this.ivPreview = ivPreview;
    this.ivSecondPoster = ivSecondPoster;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the inflater from returning the parent, which bind would otherwise try to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Order is dark_layer, fragment_details, fragment_player, fragment_purchase, iv_preview, then
    // iv_second_poster. A layout lacking both fragment_player and iv_preview reports
    // fragment_player.
    missingId: {
      id = R.id.dark_layer;
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.fragment_details;
      FrameLayout fragmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetails == null) {
        break missingId;
      }

      id = R.id.fragment_player;
      FrameLayout fragmentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_purchase;
      FrameLayout fragmentPurchase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPurchase == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_second_poster;
      ImageView ivSecondPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondPoster == null) {
        break missingId;
      }

      // The root is not searched for among the children. The root view itself fills this field, so
      // root and getRoot() return the same view.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ActivityVideoDetailsBinding((ConstraintLayout) rootView, darkLayer, fragmentDetails,
          fragmentPlayer, fragmentPurchase, ivPreview, ivSecondPoster, root);
    }
    // id holds the failed lookup, and getResourceName turns it into the readable package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
