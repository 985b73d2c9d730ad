/*
 * Inflates the fragment_campaign_details layout and holds typed references to its root
 * ConstraintLayout and eleven children. The children include the project view types GeneralButton
 * and GeneralEditText and a Guideline. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and either builds the object or throws, naming the first id it could not find.
 * The object does not change after construction, so callers read the fields directly and need no
 * null checks.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCampaignDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountIncorrectPw;

  @NonNull
  public final TextView accountNumber;

  @NonNull
  public final TextView accountPassword;

  @NonNull
  public final TextView accountPasswordHint;

  /**
   * Typed as the project's GeneralButton class, so the view carrying this id in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final GeneralButton btnConfirm;

  @NonNull
  public final GeneralButton btnConfirmLink;

  @NonNull
  public final GeneralButton btnForgetPassword;

  @NonNull
  public final GeneralEditText etPassword;

  /**
   * The guideline is bound like any other child, so removing it from the layout makes bind fail
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final LinearLayout infoAccountContainer;

  @NonNull
  public final View line;

  /**
   * The argument order must match the call in bind exactly; several parameters share a type, so
   * swapping two of them still compiles and silently binds the wrong view.
   */
  private FragmentCampaignDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountIncorrectPw, @NonNull TextView accountNumber,
      @NonNull TextView accountPassword, @NonNull TextView accountPasswordHint,
      @NonNull GeneralButton btnConfirm, @NonNull GeneralButton btnConfirmLink,
      @NonNull GeneralButton btnForgetPassword, @NonNull GeneralEditText etPassword,
      @NonNull Guideline guidelineVertical, @NonNull LinearLayout infoAccountContainer,
      @NonNull View line) {
    this.rootView = rootView;
    this.accountIncorrectPw = accountIncorrectPw;
    this.accountNumber = accountNumber;
    this.accountPassword = accountPassword;
    this.accountPasswordHint = accountPasswordHint;
    this.btnConfirm = btnConfirm;
    this.btnConfirmLink = btnConfirmLink;
    this.btnForgetPassword = btnForgetPassword;
    this.etPassword = etPassword;
    this.guidelineVertical = guidelineVertical;
    this.infoAccountContainer = infoAccountContainer;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params from the root's layout_ attributes
   * without attaching it; attachToParent alone then decides whether the root is added.
   */
  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated root; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_campaign_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that the code after the labeled block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.account_incorrect_pw;
      TextView accountIncorrectPw = ViewBindings.findChildViewById(rootView, id);
      if (accountIncorrectPw == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_password;
      TextView accountPassword = ViewBindings.findChildViewById(rootView, id);
      if (accountPassword == null) {
        break missingId;
      }

      id = R.id.account_password_hint;
      TextView accountPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (accountPasswordHint == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // The generic lookup casts to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than breaking out.
      GeneralButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_confirm_link;
      GeneralButton btnConfirmLink = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLink == null) {
        break missingId;
      }

      id = R.id.btn_forget_password;
      GeneralButton btnForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      // The same typed-assignment rule applies to GeneralEditText: only presence is tested by the
      // null check, and the class is enforced by the cast.
      GeneralEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.info_account_container;
      LinearLayout infoAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoAccountContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root cast requires a
      // ConstraintLayout root.
      return new FragmentCampaignDetailsBinding((ConstraintLayout) rootView, accountIncorrectPw,
          accountNumber, accountPassword, accountPasswordHint, btnConfirm, btnConfirmLink,
          btnForgetPassword, etPassword, guidelineVertical, infoAccountContainer, line);
    }
    // Worked example: if account_number is absent, the block exits after the second lookup, id
    // still holds R.id.account_number, and the message ends with its resource name; nothing after
    // it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
