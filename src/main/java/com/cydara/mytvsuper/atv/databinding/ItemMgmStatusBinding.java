/*
 * Binds the item_mgm_status layout, a LinearLayout with one image view and three text views.
 * inflate creates the tree and hands it to bind. bind looks up the four children in a fixed order
 * and keeps them in final fields. The first missing child ends binding with a NullPointerException
 * that names its resource id.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemMgmStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvDebug;

  @NonNull
  public final TextView tvReferrerId;

  @NonNull
  public final TextView tvStatus;

  private ItemMgmStatusBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvDebug, @NonNull TextView tvReferrerId, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvDebug = tvDebug;
    this.tvReferrerId = tvReferrerId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMgmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMgmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; the view is attached explicitly below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mgm_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMgmStatusBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in the order iv_logo, tv_debug, tv_referrer_id, tv_status, and id is
      // reassigned before each one so that a failure points to the exact view.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_debug;
      TextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tv_referrer_id;
      TextView tvReferrerId = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrerId == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException, not with the missing-view message.
      return new ItemMgmStatusBinding((LinearLayout) rootView, ivLogo, tvDebug, tvReferrerId,
          tvStatus);
    }
    // id names the first child not found: with iv_logo and tv_debug present but tv_referrer_id
    // absent, the message names tv_referrer_id even if tv_status is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
