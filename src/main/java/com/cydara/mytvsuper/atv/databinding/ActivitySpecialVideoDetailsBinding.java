/*
 * Binds the activity_special_video_details layout: a FrameLayout root holding a plain FrameLayout
 * for purchase content and a fragment container. inflate builds the view tree, and bind finds both
 * children by id and constructs the binding, or throws an error naming the first absent id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ActivitySpecialVideoDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A plain FrameLayout rather than a FragmentContainerView, unlike navHostFragment.
   */
  @NonNull
  public final FrameLayout fragmentPurchase;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivitySpecialVideoDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentPurchase, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.fragmentPurchase = fragmentPurchase;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root by hand keeps the returned view the
    // layout root. Asking for attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_special_video_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // fragment_purchase is checked before nav_host_fragment, so if both are absent the message
    // names fragment_purchase.
    missingId: {
      id = R.id.fragment_purchase;
      FrameLayout fragmentPurchase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPurchase == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivitySpecialVideoDetailsBinding((FrameLayout) rootView, fragmentPurchase,
          navHostFragment);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
