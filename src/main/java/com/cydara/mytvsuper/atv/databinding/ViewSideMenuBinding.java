/*
 * Binds the view_side_menu layout to typed fields: a FrameLayout root holding a Lottie animation
 * view and an image view. inflate creates the layout and hands it to bind. bind looks up each
 * required child by ID and either builds the binding or throws an exception naming the first ID it
 * could not find.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cydara.mytvsuper.atv.R;

public final class ViewSideMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationMenu;

  @NonNull
  public final ImageView imageMenu;

  private ViewSideMenuBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationMenu, @NonNull ImageView imageMenu) {
    this.rootView = rootView;
    this.animationMenu = animationMenu;
    this.imageMenu = imageMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSideMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with id still
    // holding the ID of the missing view; for example, if animationMenu is found but imageMenu is
    // not, id is R.id.imageMenu when the exception is built.
    missingId: {
      id = R.id.animationMenu;
      LottieAnimationView animationMenu = ViewBindings.findChildViewById(rootView, id);
      if (animationMenu == null) {
        break missingId;
      }

      id = R.id.imageMenu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      return new ViewSideMenuBinding((FrameLayout) rootView, animationMenu, imageMenu);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
