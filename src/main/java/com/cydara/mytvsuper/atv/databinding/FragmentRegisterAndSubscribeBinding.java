/*
 * Gives typed access to the fragment_register_and_subscribe layout: two GeneralButtons, two
 * ImageViews, a LinearLayout container and four TextViews. inflate builds the view tree and passes
 * the root to bind. bind looks up these nine children in a fixed order and constructs the object
 * only if all are found. Otherwise it throws, naming the first missing id. Callers get the
 * ConstraintLayout root through getRoot and reach the children through the final public fields.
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
import com.cydara.mytvsuper.atv.view.GeneralButton;

/**
 * Being a ViewBinding, the root view is available through getRoot without knowing this layout's
 * structure.
 */
public final class FragmentRegisterAndSubscribeBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; the cast there means this layout's top view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both button fields are typed as GeneralButton, so btn_get_code and btn_login must be that
   * class in this layout or bind fails with ClassCastException.
   */
  @NonNull
  public final GeneralButton btnGetCode;

  @NonNull
  public final GeneralButton btnLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Declared as LinearLayout for this layout, so the qr_code_container view here must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs this, so each argument has already passed a null check.
   */
  private FragmentRegisterAndSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton btnGetCode, @NonNull GeneralButton btnLogin,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout qrCodeContainer, @NonNull TextView tvExpiryQrcodeMsg,
      @NonNull TextView tvMessage, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.qrCodeContainer = qrCodeContainer;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvMessage = tvMessage;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterAndSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterAndSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false and attaching is done manually, while the parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_register_and_subscribe, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterAndSubscribeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The lookups stop at the first null with id naming that view. For example, if btn_get_code
    // and btn_login resolve but iv_logo does not, id is R.id.iv_logo and the six remaining lookups
    // are skipped.
    missingId: {
      id = R.id.btn_get_code;
      GeneralButton btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_login;
      GeneralButton btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.qr_code_container;
      LinearLayout qrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeContainer == null) {
        break missingId;
      }

      id = R.id.tv_expiry_qrcode_msg;
      TextView tvExpiryQrcodeMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryQrcodeMsg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once all nine children are found; the root cast is the last type check made.
      return new FragmentRegisterAndSubscribeBinding((ConstraintLayout) rootView, btnGetCode,
          btnLogin, ivLogo, ivQrCode, qrCodeContainer, tvExpiryQrcodeMsg, tvMessage, tvTimer,
          tvTitle);
    }
    // The id left by the failed lookup becomes its resource name, so the message in the example
    // above ends with id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
