/*
 * Holds typed references to the twenty-one check boxes, edit fields, labels and inner linear
 * layouts of layout_create_profile_step_1, whose root is a LinearLayout. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and then call bind. bind can also be
 * used on a view that is already inflated. bind looks up every required view by id in a fixed
 * order. It either returns a fully populated, immutable binding or throws for the first view that
 * is absent.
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

public final class LayoutCreateProfileStep1Binding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to it, so getRoot can return it without a
   * cast by the caller.
   */
  @NonNull
  private final LinearLayout rootView;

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
   * Declared as a plain TextView, unlike the GeneralEditText fields beside it, so the lookup
   * accepts any TextView carrying this id.
   */
  @NonNull
  public final TextView etBirthday;

  @NonNull
  public final GeneralEditText etUsername;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final LinearLayout llKidsMode;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final TextView tvBirth;

  @NonNull
  public final TextView tvBirthHint;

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
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameHint;

  /**
   * The constructor is private, so instances come only from bind after every view has been found.
   * It just stores the references.
   */
  private LayoutCreateProfileStep1Binding(@NonNull LinearLayout rootView,
      @NonNull GeneralCheckBox cbFemale, @NonNull GeneralCheckBox cbKidsModeDisable,
      @NonNull GeneralCheckBox cbKidsModeEnable, @NonNull GeneralCheckBox cbMale,
      @NonNull GeneralEditText etBirthMonth, @NonNull GeneralEditText etBirthYear,
      @NonNull TextView etBirthday, @NonNull GeneralEditText etUsername,
      @NonNull LinearLayout llBirth, @NonNull LinearLayout llKidsMode,
      @NonNull LinearLayout llUsername, @NonNull TextView tvBirth, @NonNull TextView tvBirthHint,
      @NonNull TextView tvErrorBirth, @NonNull TextView tvErrorName, @NonNull TextView tvGender,
      @NonNull TextView tvKidsMode, @NonNull TextView tvKidsModeDesc,
      @NonNull TextView tvKidsModeNote, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameHint) {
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
    this.tvUsername = tvUsername;
    this.tvUsernameHint = tvUsernameHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives a detached binding with no parent; the caller adds getRoot to a container later.
   */
  @NonNull
  public static LayoutCreateProfileStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false still lets the inflater build layout params for the
   * root from parent. attachToParent true needs a non-null parent, because addView is then called
   * on it.
   */
  @NonNull
  public static LayoutCreateProfileStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root. With true it would return parent instead,
    // which bind would then cast to LinearLayout and search as the root.
    View root = inflater.inflate(R.layout.layout_create_profile_step_1, parent, false);
    if (attachToParent) {
      // Adds the root as parent's last child, keeping the layout params made during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but a binding is built only if rootView is a LinearLayout. The cast at the
   * end throws ClassCastException otherwise, and only after every lookup has succeeded. Example: a
   * tree holding every id except tv_gender breaks at that step and the error names tv_gender,
   * although tv_kids_mode and the ids after it were never checked.
   */
  @NonNull
  public static LayoutCreateProfileStep1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    // After a break, id still holds the value set just before the failing lookup, which is what
    // the error reports.
    missingId: {
      id = R.id.cb_female;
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

      // Every local is non-null here; the cast of rootView is the last check that can fail.
      return new LayoutCreateProfileStep1Binding((LinearLayout) rootView, cbFemale,
          cbKidsModeDisable, cbKidsModeEnable, cbMale, etBirthMonth, etBirthYear, etBirthday,
          etUsername, llBirth, llKidsMode, llUsername, tvBirth, tvBirthHint, tvErrorBirth,
          tvErrorName, tvGender, tvKidsMode, tvKidsModeDesc, tvKidsModeNote, tvUsername,
          tvUsernameHint);
    }
    // Converts the failing numeric id into its package:id/entry name for the message; an id
    // unknown to the resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return, so a partly found set of views never escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
