/*
 * Binds a layout whose RelativeLayout root is exposed twice: as the private rootView returned by
 * getRoot, and as the public rlRoot. The layout must contain a child with id v_focus. inflate
 * creates the tree and leaves the casts and the lookup to bind.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class AdviewBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final View vFocus;

  private AdviewBannerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull View vFocus) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new AdviewBannerBinding((RelativeLayout) rootView, rlRoot, vFocus);
    }
    // Reached only when no view with id v_focus is found under the root, so the message always
    // names v_focus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
