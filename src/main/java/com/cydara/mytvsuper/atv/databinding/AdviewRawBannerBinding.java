/*
 * Binds a layout made of a single AdManagerAdView with no required children. The root is the only
 * view exposed, both through getRoot and through the adManagerAdView field. inflate creates the
 * view, and bind only casts it.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.cydara.mytvsuper.atv.R;

public final class AdviewRawBannerBinding implements ViewBinding {
  @NonNull
  private final AdManagerAdView rootView;

  @NonNull
  public final AdManagerAdView adManagerAdView;

  private AdviewRawBannerBinding(@NonNull AdManagerAdView rootView,
      @NonNull AdManagerAdView adManagerAdView) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
  }

  @Override
  @NonNull
  public AdManagerAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewRawBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewRawBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adview_raw_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewRawBannerBinding bind(@NonNull View rootView) {
    // bind does no id lookup, so it can fail in only two ways. A null root is reported as a
    // NullPointerException with the message rootView, and a root of another type fails the cast
    // with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AdManagerAdView adManagerAdView = (AdManagerAdView) rootView;

    return new AdviewRawBannerBinding((AdManagerAdView) rootView, adManagerAdView);
  }
}
