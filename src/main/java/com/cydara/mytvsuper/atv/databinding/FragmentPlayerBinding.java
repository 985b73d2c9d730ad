/*
 * Gives typed access to the two containers in the player fragment's layout, whose root is a
 * FrameLayout. The inflate methods build the layout and pass its root to bind, which looks up both
 * ids and either returns the holder or throws naming the first absent id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adQrContainer;

  @NonNull
  public final LinearLayout layoutVideoContainer;

  private FragmentPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adQrContainer, @NonNull LinearLayout layoutVideoContainer) {
    this.rootView = rootView;
    this.adQrContainer = adQrContainer;
    this.layoutVideoContainer = layoutVideoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the call returns the layout root that bind expects;
    // parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both containers are missing the message names adQrContainer only.
      id = R.id.adQrContainer;
      FrameLayout adQrContainer = ViewBindings.findChildViewById(rootView, id);
      if (adQrContainer == null) {
        break missingId;
      }

      id = R.id.layout_video_container;
      LinearLayout layoutVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentPlayerBinding((FrameLayout) rootView, adQrContainer, layoutVideoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
