/*
 * Holds typed references to the views of the fragment_my_profile layout so callers can reach them
 * without doing their own lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind finds all 23 child views by ID, fails on the first one that is absent, and only then
 * calls the private constructor. Every reference is final, so a binding always matches the one
 * view tree it was built from; a different tree needs a fresh bind call, and getRoot gives back
 * that tree's top LinearLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentMyProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to LinearLayout, so a layout with
   * another root type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etBillingCycle;

  @NonNull
  public final TextView etDebitMethod;

  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etMobile;

  @NonNull
  public final TextView etNameChi;

  @NonNull
  public final TextView etNameEn;

  @NonNull
  public final LinearLayout llBillingCycle;

  @NonNull
  public final LinearLayout llDebitMethod;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llNameChi;

  @NonNull
  public final LinearLayout llNameEn;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final Space space3;

  @NonNull
  public final TextView tvBillingCycle;

  @NonNull
  public final TextView tvBossId;

  @NonNull
  public final TextView tvDebitMethod;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvNameChi;

  @NonNull
  public final TextView tvNameEn;

  /**
   * Private so that only bind can create a binding, which means every argument has already been
   * checked non-null before it is stored.
   */
  private FragmentMyProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView etBillingCycle,
      @NonNull TextView etDebitMethod, @NonNull TextView etEmail, @NonNull TextView etMobile,
      @NonNull TextView etNameChi, @NonNull TextView etNameEn, @NonNull LinearLayout llBillingCycle,
      @NonNull LinearLayout llDebitMethod, @NonNull LinearLayout llEmail,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llNameChi,
      @NonNull LinearLayout llNameEn, @NonNull Space space1, @NonNull Space space2,
      @NonNull Space space3, @NonNull TextView tvBillingCycle, @NonNull TextView tvBossId,
      @NonNull TextView tvDebitMethod, @NonNull TextView tvEmail, @NonNull TextView tvHeader,
      @NonNull TextView tvMobile, @NonNull TextView tvNameChi, @NonNull TextView tvNameEn) {
    this.rootView = rootView;
    this.etBillingCycle = etBillingCycle;
    this.etDebitMethod = etDebitMethod;
    this.etEmail = etEmail;
    this.etMobile = etMobile;
    this.etNameChi = etNameChi;
    this.etNameEn = etNameEn;
    this.llBillingCycle = llBillingCycle;
    this.llDebitMethod = llDebitMethod;
    this.llEmail = llEmail;
    this.llMobile = llMobile;
    this.llNameChi = llNameChi;
    this.llNameEn = llNameEn;
    this.space1 = space1;
    this.space2 = space2;
    this.space3 = space3;
    this.tvBillingCycle = tvBillingCycle;
    this.tvBossId = tvBossId;
    this.tvDebitMethod = tvDebitMethod;
    this.tvEmail = tvEmail;
    this.tvHeader = tvHeader;
    this.tvMobile = tvMobile;
    this.tvNameChi = tvNameChi;
    this.tvNameEn = tvNameEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and adds the view by hand below, so the returned root is the inflated
    // layout itself rather than the parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    // When attachToParent is true, parent must be non-null despite the @Nullable mark, or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still names the view that was not
    // found, which the code after the block reports.
    int id;
    // Each null check breaks out of this labeled block, so later IDs are never searched once one
    // is missing. Reaching the end of the block means all 23 views were found.
    missingId: {
      // Example: if et_billing_cycle is found but et_debit_method is not, the break at the second
      // check leaves id set to R.id.et_debit_method, and the exception message carries that
      // resource's name.
      id = R.id.et_billing_cycle;
      TextView etBillingCycle = ViewBindings.findChildViewById(rootView, id);
      if (etBillingCycle == null) {
        break missingId;
      }

      id = R.id.et_debit_method;
      TextView etDebitMethod = ViewBindings.findChildViewById(rootView, id);
      if (etDebitMethod == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextView etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      TextView etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name_chi;
      TextView etNameChi = ViewBindings.findChildViewById(rootView, id);
      if (etNameChi == null) {
        break missingId;
      }

      id = R.id.et_name_en;
      TextView etNameEn = ViewBindings.findChildViewById(rootView, id);
      if (etNameEn == null) {
        break missingId;
      }

      id = R.id.ll_billing_cycle;
      LinearLayout llBillingCycle = ViewBindings.findChildViewById(rootView, id);
      if (llBillingCycle == null) {
        break missingId;
      }

      id = R.id.ll_debit_method;
      LinearLayout llDebitMethod = ViewBindings.findChildViewById(rootView, id);
      if (llDebitMethod == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_mobile;
      LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_name_chi;
      LinearLayout llNameChi = ViewBindings.findChildViewById(rootView, id);
      if (llNameChi == null) {
        break missingId;
      }

      id = R.id.ll_name_en;
      LinearLayout llNameEn = ViewBindings.findChildViewById(rootView, id);
      if (llNameEn == null) {
        break missingId;
      }

      id = R.id.space_1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space_2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.space_3;
      Space space3 = ViewBindings.findChildViewById(rootView, id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.tv_billing_cycle;
      TextView tvBillingCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingCycle == null) {
        break missingId;
      }

      id = R.id.tv_boss_id;
      TextView tvBossId = ViewBindings.findChildViewById(rootView, id);
      if (tvBossId == null) {
        break missingId;
      }

      id = R.id.tv_debit_method;
      TextView tvDebitMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvDebitMethod == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name_chi;
      TextView tvNameChi = ViewBindings.findChildViewById(rootView, id);
      if (tvNameChi == null) {
        break missingId;
      }

      id = R.id.tv_name_en;
      TextView tvNameEn = ViewBindings.findChildViewById(rootView, id);
      if (tvNameEn == null) {
        break missingId;
      }

      // rootView's type is only checked here; if it is not a LinearLayout this throws
      // ClassCastException even though every lookup succeeded.
      return new FragmentMyProfileBinding((LinearLayout) rootView, etBillingCycle, etDebitMethod,
          etEmail, etMobile, etNameChi, etNameEn, llBillingCycle, llDebitMethod, llEmail, llMobile,
          llNameChi, llNameEn, space1, space2, space3, tvBillingCycle, tvBossId, tvDebitMethod,
          tvEmail, tvHeader, tvMobile, tvNameChi, tvNameEn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the error names
    // the view as declared in resources rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above. Nothing is returned on this path, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
