/*
 * Gives typed access to the required child views of the fragment_login_and_subscribe layout: three
 * GeneralButtons, two GeneralEditTexts, three Guidelines, two images, several containers and a set
 * of text views. inflate creates the view tree and passes it to bind, which searches for each of
 * the twenty-three IDs under the root in declaration order. The first ID that is not found ends
 * the search with a NullPointerException naming it. Otherwise bind builds the binding through the
 * private constructor, so every public field refers to a view that existed at bind time.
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
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.GeneralEditText;

public final class FragmentLoginAndSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are typed as GeneralButton; bind casts each lookup result to that type, so a
   * standard Button under one of these IDs throws ClassCastException instead of a missing-view
   * error.
   */
  @NonNull
  public final GeneralButton btnGetCode;

  @NonNull
  public final GeneralButton btnLogin;

  @NonNull
  public final GeneralButton btnRegisterAndSubscribe;

  /**
   * Found by a child lookup, so this is a ConstraintLayout nested below the root and never the
   * root itself, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Both edit fields are typed GeneralEditText, and the same cast-at-assignment rule applies to
   * them.
   */
  @NonNull
  public final GeneralEditText etAccount;

  @NonNull
  public final GeneralEditText etPassword;

  /**
   * Guideline is a View subclass, so the three guidelines are fetched and required like any other
   * view; a layout that drops one fails in bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final Guideline guidelineVerticalLeft;

  @NonNull
  public final Guideline guidelineVerticalRight;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as a plain View, so any widget class carrying the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout pinLoginContainer;

  @NonNull
  public final LinearLayout qrCodeContainer;

  @NonNull
  public final TextView tvExpiryQrcodeMsg;

  @NonNull
  public final TextView tvIncorrectAccount;

  @NonNull
  public final TextView tvIncorrectPassword;

  @NonNull
  public final TextView tvLoginMethod1;

  @NonNull
  public final TextView tvLoginMethod1Message;

  @NonNull
  public final TextView tvLoginMethod2;

  @NonNull
  public final TextView tvLoginMethod2Message;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the parameter order must match the argument list in bind exactly, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentLoginAndSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton btnGetCode, @NonNull GeneralButton btnLogin,
      @NonNull GeneralButton btnRegisterAndSubscribe, @NonNull ConstraintLayout clContainer,
      @NonNull GeneralEditText etAccount, @NonNull GeneralEditText etPassword,
      @NonNull Guideline guidelineVertical, @NonNull Guideline guidelineVerticalLeft,
      @NonNull Guideline guidelineVerticalRight, @NonNull ImageView ivLogo,
      @NonNull ImageView ivQrCode, @NonNull View line, @NonNull LinearLayout pinLoginContainer,
      @NonNull LinearLayout qrCodeContainer, @NonNull TextView tvExpiryQrcodeMsg,
      @NonNull TextView tvIncorrectAccount, @NonNull TextView tvIncorrectPassword,
      @NonNull TextView tvLoginMethod1, @NonNull TextView tvLoginMethod1Message,
      @NonNull TextView tvLoginMethod2, @NonNull TextView tvLoginMethod2Message,
      @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnLogin = btnLogin;
    this.btnRegisterAndSubscribe = btnRegisterAndSubscribe;
    this.clContainer = clContainer;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.guidelineVertical = guidelineVertical;
    this.guidelineVerticalLeft = guidelineVerticalLeft;
    this.guidelineVerticalRight = guidelineVerticalRight;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.line = line;
    this.pinLoginContainer = pinLoginContainer;
    this.qrCodeContainer = qrCodeContainer;
    this.tvExpiryQrcodeMsg = tvExpiryQrcodeMsg;
    this.tvIncorrectAccount = tvIncorrectAccount;
    this.tvIncorrectPassword = tvIncorrectPassword;
    this.tvLoginMethod1 = tvLoginMethod1;
    this.tvLoginMethod1Message = tvLoginMethod1Message;
    this.tvLoginMethod2 = tvLoginMethod2;
    this.tvLoginMethod2Message = tvLoginMethod2Message;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top view given to bind, not clContainer.
    return rootView;
  }

  @NonNull
  public static FragmentLoginAndSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its XML size attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAndSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment is done by hand so that bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_login_and_subscribe, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAndSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run top to bottom. If et_password is absent, the three buttons, cl_container and
    // et_account are found, id holds R.id.et_password at the break, and the guidelines and every
    // later view are never searched.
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

      id = R.id.btn_register_and_subscribe;
      GeneralButton btnRegisterAndSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterAndSubscribe == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.et_account;
      GeneralEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      GeneralEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      // The lookup result is cast to Guideline on assignment, so another view class under this ID
      // throws ClassCastException.
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_left;
      Guideline guidelineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_right;
      Guideline guidelineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalRight == null) {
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

      id = R.id.line;
      // Any view class is accepted here because the variable is a plain View.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pin_login_container;
      LinearLayout pinLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (pinLoginContainer == null) {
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

      id = R.id.tv_incorrect_account;
      TextView tvIncorrectAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectAccount == null) {
        break missingId;
      }

      id = R.id.tv_incorrect_password;
      TextView tvIncorrectPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvIncorrectPassword == null) {
        break missingId;
      }

      // The four login-method texts are each required separately; dropping a message view fails
      // bind even if its matching title remains.
      id = R.id.tv_login_method_1;
      TextView tvLoginMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod1 == null) {
        break missingId;
      }

      id = R.id.tv_login_method_1_message;
      TextView tvLoginMethod1Message = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod1Message == null) {
        break missingId;
      }

      id = R.id.tv_login_method_2;
      TextView tvLoginMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod2 == null) {
        break missingId;
      }

      id = R.id.tv_login_method_2_message;
      TextView tvLoginMethod2Message = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod2Message == null) {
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

      // Reached only after all twenty-three lookups succeed; the cast then throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentLoginAndSubscribeBinding((ConstraintLayout) rootView, btnGetCode, btnLogin,
          btnRegisterAndSubscribe, clContainer, etAccount, etPassword, guidelineVertical,
          guidelineVerticalLeft, guidelineVerticalRight, ivLogo, ivQrCode, line, pinLoginContainer,
          qrCodeContainer, tvExpiryQrcodeMsg, tvIncorrectAccount, tvIncorrectPassword, tvLoginMethod1,
          tvLoginMethod1Message, tvLoginMethod2, tvLoginMethod2Message, tvTimer, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example com.cydara.mytvsuper.atv:id/btn_get_code, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
