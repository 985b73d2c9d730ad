/*
 * Binds the fragment_live_player layout: a text view, two images and a ConstraintLayout found
 * under the root, plus the root itself exposed a second time through the root field. bind checks
 * each child ID in turn and throws on the first missing one; only when all four are present does
 * it build the binding.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentLivePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivBackgroundBlur;

  @NonNull
  public final ConstraintLayout llChannelPurchase;

  /**
   * Always the same object as rootView, because bind passes the cast rootView for both, so
   * binding.root and getRoot() are interchangeable.
   */
  @NonNull
  public final ConstraintLayout root;

  private FragmentLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelTitle, @NonNull ImageView ivBackground,
      @NonNull ImageView ivBackgroundBlur, @NonNull ConstraintLayout llChannelPurchase,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.channelTitle = channelTitle;
    this.ivBackground = ivBackground;
    this.ivBackgroundBlur = ivBackgroundBlur;
    this.llChannelPurchase = llChannelPurchase;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for LayoutParams; attaching happens below, and true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.channel_title;
      TextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_background_blur;
      ImageView ivBackgroundBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundBlur == null) {
        break missingId;
      }

      id = R.id.ll_channel_purchase;
      ConstraintLayout llChannelPurchase = ViewBindings.findChildViewById(rootView, id);
      if (llChannelPurchase == null) {
        break missingId;
      }

      // Taken from the top view itself rather than from a child lookup, so no ID check applies to
      // it; a top view that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FragmentLivePlayerBinding((ConstraintLayout) rootView, channelTitle, ivBackground,
          ivBackgroundBlur, llChannelPurchase, root);
    }
    // id still names the first lookup that returned null; for example, a missing
    // iv_background_blur stops the search before ll_channel_purchase is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
