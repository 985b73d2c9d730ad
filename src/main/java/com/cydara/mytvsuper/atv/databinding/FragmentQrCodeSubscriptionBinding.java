/*
 * Holds typed references to the views of the fragment_qr_code_subscription layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind finds each of the
 * eleven required children by id and calls the private constructor only when all of them are
 * present; otherwise it throws, naming the first missing id. The root must be a ConstraintLayout,
 * and every reference is fixed once the object is built.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

/**
 * Implementing ViewBinding lets code that handles any binding get the top-level view through
 * getRoot.
 */
public final class FragmentQrCodeSubscriptionBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned only by the constructor. Only bind calls the constructor, after
   * checking every view for null, so none of these fields is ever null.
   */
  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final GeneralButton btnGetCode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final View line;

  /**
   * Declared as ConstraintLayout here, so the view under qr_code_container must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout qrCodeContainer;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvQrCodeTips;

  @NonNull
  public final TextView tvTimer;

  /**
   * Private, so instances come only from bind, which passes in views it has already found and
   * checked.
   */
  private FragmentQrCodeSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountNumber, @NonNull GeneralButton btnGetCode,
      @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guidelineVertical, @NonNull ImageView ivQrCode, @NonNull View line,
      @NonNull ConstraintLayout qrCodeContainer, @NonNull TextView tvExpiryQrcodeMsg,
      @NonNull TextView tvQrCodeTips, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.accountNumber = accountNumber;
    this.btnGetCode = btnGetCode;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guidelineVertical = guidelineVertical;
    this.ivQrCode = ivQrCode;
    this.line = line;
    this.qrCodeContainer = qrCodeContainer;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvQrCodeTips = tvQrCodeTips;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater has nothing to build the root's layout params from, and
    // the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, but the parent is still passed so layout params are built for
    // it; attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_qr_code_subscription, parent, false);
    if (attachToParent) {
      // A caller that passes true must also pass a parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeSubscriptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still holding that
    // view's id. For example, if account_number and btn_get_code are found but guideline is not,
    // id is R.id.guideline when the block is left.
    missingId: {
      id = R.id.account_number;
      // The generic result of findChildViewById is cast to the declared type, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      GeneralButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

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

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      ConstraintLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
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

      // Reached only when all eleven lookups succeed; this cast requires the inflated root itself
      // to be a ConstraintLayout.
      return new FragmentQrCodeSubscriptionBinding((ConstraintLayout) rootView, accountNumber,
          btnGetCode, guideline, guideline2, guidelineVertical, ivQrCode, line, qrCodeContainer,
          tvExpiryQrcodeMsg, tvQrCodeTips, tvTimer);
    }
    // getResourceName turns the numeric id into its full resource name, so in the example above
    // the message ends with id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
