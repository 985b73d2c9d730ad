/*
 * Binds the fragment_normal_subscription layout, a ConstraintLayout root holding a
 * FragmentContainerView and a TextView, to typed fields. inflate builds the hierarchy and hands it
 * to bind, which resolves the two children by ID and throws, naming the first one missing.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentNormalSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills it by casting rootView, so background and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final TextView tvHeader;

  private FragmentNormalSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull FragmentContainerView container,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for LayoutParams. Attaching, when requested, is done with addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_normal_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Any break skips the return and reaches the throw with id set to the failing lookup. For
    // example, with container present and tv_header absent, the message names tv_header.
    missingId: {
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentNormalSubscriptionBinding((ConstraintLayout) rootView, background,
          container, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
