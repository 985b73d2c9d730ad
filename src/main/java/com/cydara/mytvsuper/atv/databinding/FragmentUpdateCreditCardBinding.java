/*
 * Binds the fragment_update_credit_card layout so callers can reach its QR image, get-code layout,
 * expiry message and timer text as typed fields. The inflate overloads create the tree and call
 * bind. bind resolves the four children in order and throws a NullPointerException that names the
 * first absent id. A returned binding therefore never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentUpdateCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvTimer;

  private FragmentUpdateCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llGetCode,
      @NonNull TextView tvExpiryQrcodeMsg, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llGetCode = llGetCode;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied here with addView, not by the inflater, so a true flag needs a
   * non-null parent. The parent also supplies the root's layout params.
   */
  @NonNull
  public static FragmentUpdateCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run iv_qr_code, ll_get_code, tv_expiry_qrcode_msg, tv_timer. When one is
    // missing, the block is left with id set to that view's id, and later views are not checked. A
    // missing tv_timer with the other three present yields a message naming tv_timer.
    missingId: {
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

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // ClassCastException results here if the root is not a ConstraintLayout.
      return new FragmentUpdateCreditCardBinding((ConstraintLayout) rootView, ivQrCode, llGetCode,
          tvExpiryQrcodeMsg, tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
