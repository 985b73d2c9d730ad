/*
 * Holds typed references to a form layout under a LinearLayout root, twenty-three children in all:
 * four GeneralCheckBox views, three GeneralEditText views, and the TextView and LinearLayout views
 * around them. The inflate overloads build the tree from fragment_create_profile_step_1 and pass
 * its root to bind. bind finds every child by ID and builds the binding only when none is missing.
 * Code using the form reads and writes these fields directly; the binding keeps no other state,
 * and the references never change after construction.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralCheckBox;
import com.cydara.mytvsuper.atv.view.GeneralEditText;

public final class FragmentCreateProfileStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four GeneralCheckBox fields are independent views. Nothing in this binding links them into
   * groups or makes one choice exclude another.
   */
  @NonNull
  public final GeneralCheckBox cbFemale;

  @NonNull
  public final GeneralCheckBox cbKidsModeDisable;

  @NonNull
  public final GeneralCheckBox cbKidsModeEnable;

  @NonNull
  public final GeneralCheckBox cbMale;

  @NonNull
  public final GeneralEditText etBirthMonth;

  @NonNull
  public final GeneralEditText etBirthYear;

  /**
   * Unlike the other et-prefixed fields, this one is typed as a plain TextView, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final GeneralEditText etUsername;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llKidsMode;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthHint;

  /**
   * tvErrorBirth and tvErrorName are bound like any other view, and the binding does not set their
   * text or visibility.
   */
  @NonNull
  public final TextView tvErrorBirth;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvKidsMode;

  @NonNull
  public final TextView tvKidsModeDesc;

  @NonNull
  public final TextView tvKidsModeNote;

  @NonNull
  public final TextView tvManageUser;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameHint;

  /**
   * Takes the already-found views in the same order in which bind looks them up. Because it is
   * private, it can be reached only through bind.
   */
  private FragmentCreateProfileStep1Binding(@NonNull LinearLayout rootView,
      @NonNull GeneralCheckBox cbFemale, @NonNull GeneralCheckBox cbKidsModeDisable,
      @NonNull GeneralCheckBox cbKidsModeEnable, @NonNull GeneralCheckBox cbMale,
      @NonNull GeneralEditText etBirthMonth, @NonNull GeneralEditText etBirthYear,
      @NonNull TextView etBirthday, @NonNull GeneralEditText etUsername,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llKidsMode, @NonNull LinearLayout llUsername, @NonNull TextView tvBirth,
      @NonNull TextView tvBirthHint, @NonNull TextView tvErrorBirth, @NonNull TextView tvErrorName,
      @NonNull TextView tvGender, @NonNull TextView tvKidsMode, @NonNull TextView tvKidsModeDesc,
      @NonNull TextView tvKidsModeNote, @NonNull TextView tvManageUser,
      @NonNull TextView tvUsername, @NonNull TextView tvUsernameHint) {
    this.rootView = rootView;
    this.cbFemale = cbFemale;
    this.cbKidsModeDisable = cbKidsModeDisable;
    this.cbKidsModeEnable = cbKidsModeEnable;
    this.cbMale = cbMale;
    this.etBirthMonth = etBirthMonth;
    this.etBirthYear = etBirthYear;
    this.etBirthday = etBirthday;
    this.etUsername = etUsername;
    this.llBirth = llBirth;
    this.llGender = llGender;
    this.llKidsMode = llKidsMode;
    this.llUsername = llUsername;
    this.tvBirth = tvBirth;
    this.tvBirthHint = tvBirthHint;
    this.tvErrorBirth = tvErrorBirth;
    this.tvErrorName = tvErrorName;
    this.tvGender = tvGender;
    this.tvKidsMode = tvKidsMode;
    this.tvKidsModeDesc = tvKidsModeDesc;
    this.tvKidsModeNote = tvKidsModeNote;
    this.tvManageUser = tvManageUser;
    this.tvUsername = tvUsername;
    this.tvUsernameHint = tvUsernameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, which the caller must add to a hierarchy through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always declined here so that parent only supplies layout params. When
    // attachToParent is true, the root is added by hand afterwards, and bind then sees the same
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_create_profile_step_1, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProfileStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so at a break it holds the ID of the first absent
    // view. If the first seven views are found but et_username is not, the message names
    // et_username and the fifteen later views are not searched. Views found before the break are
    // simply dropped.
    missingId: {
      id = R.id.cb_female;
      // findChildViewById searches the views under rootView rather than matching rootView itself,
      // so the root's own ID is never one of these lookups.
      GeneralCheckBox cbFemale = ViewBindings.findChildViewById(rootView, id);
      if (cbFemale == null) {
        break missingId;
      }

      id = R.id.cb_kids_mode_disable;
      GeneralCheckBox cbKidsModeDisable = ViewBindings.findChildViewById(rootView, id);
      if (cbKidsModeDisable == null) {
        break missingId;
      }

      id = R.id.cb_kids_mode_enable;
      GeneralCheckBox cbKidsModeEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbKidsModeEnable == null) {
        break missingId;
      }

      id = R.id.cb_male;
      GeneralCheckBox cbMale = ViewBindings.findChildViewById(rootView, id);
      if (cbMale == null) {
        break missingId;
      }

      id = R.id.et_birth_month;
      GeneralEditText etBirthMonth = ViewBindings.findChildViewById(rootView, id);
      if (etBirthMonth == null) {
        break missingId;
      }

      id = R.id.et_birth_year;
      GeneralEditText etBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (etBirthYear == null) {
        break missingId;
      }

      id = R.id.et_birthday;
      TextView etBirthday = ViewBindings.findChildViewById(rootView, id);
      if (etBirthday == null) {
        break missingId;
      }

      id = R.id.et_username;
      GeneralEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.ll_birth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_kids_mode;
      LinearLayout llKidsMode = ViewBindings.findChildViewById(rootView, id);
      if (llKidsMode == null) {
        break missingId;
      }

      id = R.id.ll_username;
      LinearLayout llUsername = ViewBindings.findChildViewById(rootView, id);
      if (llUsername == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.tv_birth_hint;
      TextView tvBirthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthHint == null) {
        break missingId;
      }

      id = R.id.tv_error_birth;
      TextView tvErrorBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBirth == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_kids_mode;
      TextView tvKidsMode = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsMode == null) {
        break missingId;
      }

      id = R.id.tv_kids_mode_desc;
      TextView tvKidsModeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_kids_mode_note;
      TextView tvKidsModeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsModeNote == null) {
        break missingId;
      }

      id = R.id.tv_manage_user;
      TextView tvManageUser = ViewBindings.findChildViewById(rootView, id);
      if (tvManageUser == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_hint;
      TextView tvUsernameHint = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameHint == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all twenty-three
      // lookups have already succeeded.
      return new FragmentCreateProfileStep1Binding((LinearLayout) rootView, cbFemale,
          cbKidsModeDisable, cbKidsModeEnable, cbMale, etBirthMonth, etBirthYear, etBirthday,
          etUsername, llBirth, llGender, llKidsMode, llUsername, tvBirth, tvBirthHint, tvErrorBirth,
          tvErrorName, tvGender, tvKidsMode, tvKidsModeDesc, tvKidsModeNote, tvManageUser,
          tvUsername, tvUsernameHint);
    }
    // This is reached only through a break, and the message carries the resource name of the
    // missing ID rather than its number. The exception type is NullPointerException, so callers
    // catching other types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
