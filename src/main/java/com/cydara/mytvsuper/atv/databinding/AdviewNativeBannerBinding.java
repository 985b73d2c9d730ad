/*
 * Binds a native-ad layout whose root is a NativeAdView. The root must contain an app icon, body
 * and headline text views, a ConstraintLayout, two images and a v_focus view. The inflate
 * overloads build the tree and hand it to bind, which looks up the children one at a time; at the
 * first absent child it jumps past the constructor and throws. The constructor only stores the
 * views that were found. The root can be reached both through getRoot and through the public
 * rlRoot field, which hold the same object.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.cydara.mytvsuper.atv.R;

public final class AdviewNativeBannerBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ConstraintLayout adxLayout;

  @NonNull
  public final ImageView ivAdx;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final NativeAdView rlRoot;

  @NonNull
  public final View vFocus;

  private AdviewNativeBannerBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull ConstraintLayout adxLayout, @NonNull ImageView ivAdx, @NonNull ImageView ivPreview,
      @NonNull NativeAdView rlRoot, @NonNull View vFocus) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adxLayout = adxLayout;
    this.ivAdx = ivAdx;
    this.ivPreview = ivPreview;
    this.rlRoot = rlRoot;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdviewNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdviewNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the value handed to bind is the NativeAdView
    // root itself. If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.adview_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdviewNativeBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and id always holds the one being tried. So if both
      // ad_body and v_focus are absent, the exception names ad_body.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.adx_layout;
      ConstraintLayout adxLayout = ViewBindings.findChildViewById(rootView, id);
      if (adxLayout == null) {
        break missingId;
      }

      id = R.id.iv_adx;
      ImageView ivAdx = ViewBindings.findChildViewById(rootView, id);
      if (ivAdx == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a NativeAdView therefore throws
      // ClassCastException only after the first six children were found, and a missing one among
      // those six is reported first.
      NativeAdView rlRoot = (NativeAdView) rootView;

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new AdviewNativeBannerBinding((NativeAdView) rootView, adAppIcon, adBody, adHeadline,
          adxLayout, ivAdx, ivPreview, rlRoot, vFocus);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
