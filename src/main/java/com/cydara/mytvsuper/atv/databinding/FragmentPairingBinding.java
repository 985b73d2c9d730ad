/*
 * Binds the fragment_pairing layout, a ConstraintLayout root with two Guidelines, an ImageView,
 * two plain Views, a LinearLayout and five TextViews, to typed final fields. inflate creates the
 * hierarchy detached, optionally adds it to a parent, and hands it to bind. bind resolves the
 * eleven children by ID in a fixed order and throws, naming the first ID it cannot find, before
 * any instance is created.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentPairingBinding implements ViewBinding {
  /**
   * Unlike the other fields, the root is not looked up by ID. The return in bind casts rootView to
   * ConstraintLayout, so a root of any other class fails there, and only after all eleven lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llGetCode;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvLoginHeader;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which ensures every argument is non-null; the
   * constructor just stores them.
   */
  private FragmentPairingBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView ivQrCode, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout llGetCode, @NonNull TextView tvCode,
      @NonNull TextView tvExpiryQrcodeMsg, @NonNull TextView tvLoginHeader, @NonNull TextView tvOr,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivQrCode = ivQrCode;
    this.line1 = line1;
    this.line2 = line2;
    this.llGetCode = llGetCode;
    this.tvCode = tvCode;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvLoginHeader = tvLoginHeader;
    this.tvOr = tvOr;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. With false,
   * the parent may be null and only supplies LayoutParams.
   */
  @NonNull
  public static FragmentPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root instead of parent, and that root is
    // what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // A break leaves this block with id holding the failed lookup's ID, and the statements after
    // the block turn that into the error. For instance, if tv_or is absent, the nine earlier
    // lookups pass, id becomes R.id.tv_or, and tv_timer is never checked.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_get_code;
      LinearLayout llGetCode = ViewBindings.findChildViewById(rootView, id);
      if (llGetCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_expiry_qrcode_msg;
      TextView tvExpiryQrcodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryQrcodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_login_header;
      TextView tvLoginHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginHeader == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      return new FragmentPairingBinding((ConstraintLayout) rootView, guideline, guideline2,
          ivQrCode, line1, line2, llGetCode, tvCode, tvExpiryQrcodeMsg, tvLoginHeader, tvOr,
          tvTimer);
    }
    // getResourceName expands the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
