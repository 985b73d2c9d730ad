/*
 * Binds five views of R.layout.fragment_mgm_redeem under a LinearLayout root: an ImageView, a
 * nested LinearLayout and three TextViews. inflate inflates the layout and passes its root to
 * bind. bind looks up iv_qr_code, ll_get_code, tv_expiry_qrcode_msg, tv_qr_code_tips and tv_timer
 * in that order and stops at the first one that is not found. The constructor is reached only with
 * all five views non-null.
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

public final class FragmentMgmRedeemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * A LinearLayout found below the root, and a different object from rootView even though both
   * share the type; getRoot returns the outer one.
   */
  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvQrCodeTips;

  @NonNull
  public final TextView tvTimer;

  private FragmentMgmRedeemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llGetCode, @NonNull TextView tvExpiryQrcodeMsg,
      @NonNull TextView tvQrCodeTips, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llGetCode = llGetCode;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvQrCodeTips = tvQrCodeTips;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgmRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens in the addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_mgm_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgmRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The same ID is used in fragment_mgm_offer_details, but the lookup searches only below this
      // rootView, so it finds this layout's view.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.tv_expiry_qrcode_msg;
      TextView tvExpiryQrcodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryQrcodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_qr_code_tips;
      TextView tvQrCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The arguments follow the constructor's
      // order, and three of them are TextViews that could be swapped without a compile error.
      return new FragmentMgmRedeemBinding((LinearLayout) rootView, ivQrCode, llGetCode,
          tvExpiryQrcodeMsg, tvQrCodeTips, tvTimer);
    }
    // For example, a layout without tv_timer yields "Missing required view with ID:
    // com.cydara.mytvsuper.atv:id/tv_timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
