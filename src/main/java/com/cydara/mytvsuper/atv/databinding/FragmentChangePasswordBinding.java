/*
 * Inflates the fragment_change_password layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout. It binds twenty child views, among them two ConstraintLayout containers
 * (cl_form and cl_success), three GeneralEditText inputs and two GeneralButton views. Either
 * inflate overload hands the inflated root to bind, which checks the ids in field order and either
 * constructs the object or throws NullPointerException naming the first missing id. Because
 * getRoot returns NestedScrollView, callers get that type without a cast. Every field is final and
 * non-null once the object is built, and the object keeps no other state.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.GeneralEditText;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView so getRoot can return the root with its real type; the cast in bind
   * guarantees the match.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final GeneralButton btnFinish;

  @NonNull
  public final GeneralButton btnSubmit;

  @NonNull
  public final ConstraintLayout clForm;

  /**
   * Bound alongside clForm, so bind requires both containers to be present in the layout at once,
   * whatever their visibility, because a lookup by id also finds views that are not shown.
   */
  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final GeneralEditText etConfirmNewPassword;

  @NonNull
  public final GeneralEditText etNewPassword;

  @NonNull
  public final GeneralEditText etOldPassword;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * space1 and space2 are typed as plain View, so any view class carrying these ids satisfies
   * bind; only their presence is checked.
   */
  @NonNull
  public final View space1;

  @NonNull
  public final View space2;

  @NonNull
  public final TextView tvConfirmNewPassword;

  @NonNull
  public final TextView tvConfirmNewPasswordRequired;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvNewPasswordDesc;

  @NonNull
  public final TextView tvNewPasswordRequired;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvOldPasswordRequired;

  @NonNull
  public final TextView tvSuccessMsg;

  /**
   * Twenty-one parameters, most of them TextView or GeneralEditText, so a positional mistake still
   * type-checks; the order must stay aligned with both the field list and the call in bind.
   */
  private FragmentChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull GeneralButton btnFinish, @NonNull GeneralButton btnSubmit,
      @NonNull ConstraintLayout clForm, @NonNull ConstraintLayout clSuccess,
      @NonNull GeneralEditText etConfirmNewPassword, @NonNull GeneralEditText etNewPassword,
      @NonNull GeneralEditText etOldPassword, @NonNull ImageView ivSuccess, @NonNull View space1,
      @NonNull View space2, @NonNull TextView tvConfirmNewPassword,
      @NonNull TextView tvConfirmNewPasswordRequired, @NonNull TextView tvError,
      @NonNull TextView tvHeader, @NonNull TextView tvNewPassword,
      @NonNull TextView tvNewPasswordDesc, @NonNull TextView tvNewPasswordRequired,
      @NonNull TextView tvOldPassword, @NonNull TextView tvOldPasswordRequired,
      @NonNull TextView tvSuccessMsg) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.btnSubmit = btnSubmit;
    this.clForm = clForm;
    this.clSuccess = clSuccess;
    this.etConfirmNewPassword = etConfirmNewPassword;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.ivSuccess = ivSuccess;
    this.space1 = space1;
    this.space2 = space2;
    this.tvConfirmNewPassword = tvConfirmNewPassword;
    this.tvConfirmNewPasswordRequired = tvConfirmNewPasswordRequired;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvNewPassword = tvNewPassword;
    this.tvNewPasswordDesc = tvNewPasswordDesc;
    this.tvNewPasswordRequired = tvNewPasswordRequired;
    this.tvOldPassword = tvOldPassword;
    this.tvOldPasswordRequired = tvOldPasswordRequired;
    this.tvSuccessMsg = tvSuccessMsg;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, which Java allows as a covariant
   * return.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, because with true it returns the parent; bind
    // would then look for these ids under the parent and cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true makes this call throw
      // NullPointerException, so the two arguments must agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // The block gathers every failed lookup into one exit; the code after it runs only through a
    // break.
    missingId: {
      id = R.id.btn_finish;
      GeneralButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      GeneralButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_form;
      ConstraintLayout clForm = ViewBindings.findChildViewById(rootView, id);
      if (clForm == null) {
        break missingId;
      }

      id = R.id.cl_success;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      // Each of the three GeneralEditText lookups is cast on assignment, so an id that points at
      // another view class throws ClassCastException instead of the missing-view error.
      id = R.id.et_confirm_new_password;
      GeneralEditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      GeneralEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.et_old_password;
      GeneralEditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      // Because space1 and space2 only need to be some View, these are the loosest checks in the
      // sequence.
      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      View space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm_new_password;
      TextView tvConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_confirm_new_password_required;
      TextView tvConfirmNewPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmNewPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_new_password_desc;
      TextView tvNewPasswordDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordDesc == null) {
        break missingId;
      }

      id = R.id.tv_new_password_required;
      TextView tvNewPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password_required;
      TextView tvOldPasswordRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPasswordRequired == null) {
        break missingId;
      }

      id = R.id.tv_success_msg;
      TextView tvSuccessMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessMsg == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed; the root passed to bind must be a
      // NestedScrollView, so binding a view inflated from another layout fails here with
      // ClassCastException.
      return new FragmentChangePasswordBinding((NestedScrollView) rootView, btnFinish, btnSubmit,
          clForm, clSuccess, etConfirmNewPassword, etNewPassword, etOldPassword, ivSuccess, space1,
          space2, tvConfirmNewPassword, tvConfirmNewPasswordRequired, tvError, tvHeader,
          tvNewPassword, tvNewPasswordDesc, tvNewPasswordRequired, tvOldPassword,
          tvOldPasswordRequired, tvSuccessMsg);
    }
    // Worked example: if et_new_password and tv_error are both absent, the sequence stops at
    // et_new_password, the sixth check, so id holds that id and the message names only it;
    // tv_error is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
