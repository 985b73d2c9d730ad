/*
 * Wraps the fragment_forget_password_by_phone layout: two buttons, three GeneralEditText fields,
 * four text views and a plain View, all under a ConstraintLayout root. inflate creates the tree
 * and hands the root to bind. bind checks each of the ten ids in turn and builds the holder only
 * when all are found. Otherwise it reports the first missing id through a NullPointerException.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.GeneralEditText;

@SuppressWarnings("ALL")
public final class FragmentForgetPasswordByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralButton buttonBack;

  @NonNull
  public final GeneralButton buttonNext;

  @NonNull
  public final GeneralEditText etPhoneNo;

  /**
   * Declared as a plain View, so whatever widget class carries the space id is accepted; no cast
   * narrower than View applies.
   */
  @NonNull
  public final View space;

  /**
   * Although it has a tv prefix, this field is typed and looked up as a GeneralEditText, so bind
   * requires the view at tv_customer_id to be that class. The same holds for tvMobileNo.
   */
  @NonNull
  public final GeneralEditText tvCustomerId;

  @NonNull
  public final TextView tvErrorPhoneNo;

  @NonNull
  public final GeneralEditText tvMobileNo;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText5;

  /**
   * Only bind calls this private constructor, and only with ten views that were all found, so none
   * of these fields is ever null.
   */
  private FragmentForgetPasswordByPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton buttonBack, @NonNull GeneralButton buttonNext,
      @NonNull GeneralEditText etPhoneNo, @NonNull View space,
      @NonNull GeneralEditText tvCustomerId, @NonNull TextView tvErrorPhoneNo,
      @NonNull GeneralEditText tvMobileNo, @NonNull TextView tvText1, @NonNull TextView tvText3,
      @NonNull TextView tvText5) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.etPhoneNo = etPhoneNo;
    this.space = space;
    this.tvCustomerId = tvCustomerId;
    this.tvErrorPhoneNo = tvErrorPhoneNo;
    this.tvMobileNo = tvMobileNo;
    this.tvText1 = tvText1;
    this.tvText3 = tvText3;
    this.tvText5 = tvText5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can generate LayoutParams for the root.
    // attachToRoot stays false here regardless of attachToParent.
    View root = inflater.inflate(R.layout.fragment_forget_password_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordByPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups run in field order. With none missing, the block ends in a return, so the
    // code after it is reached only through a break.
    missingId: {
      id = R.id.buttonBack;
      GeneralButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      GeneralButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      GeneralEditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_customer_id;
      GeneralEditText tvCustomerId = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerId == null) {
        break missingId;
      }

      id = R.id.tv_error_phone_no;
      TextView tvErrorPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_mobile_no;
      GeneralEditText tvMobileNo = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNo == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tv_text_5;
      TextView tvText5 = ViewBindings.findChildViewById(rootView, id);
      if (tvText5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // lookups have passed.
      return new FragmentForgetPasswordByPhoneBinding((ConstraintLayout) rootView, buttonBack,
          buttonNext, etPhoneNo, space, tvCustomerId, tvErrorPhoneNo, tvMobileNo, tvText1, tvText3,
          tvText5);
    }
    // For a missing et_phone_no, id still equals R.id.et_phone_no here, and the exception message
    // ends with ":id/et_phone_no".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
