/*
 * Builds a typed holder for the views of R.layout.fragment_mgm_offer_details. inflate creates the
 * view tree and passes its root to bind, which looks up thirty-one child views by ID and hands
 * them, with the root, to the private constructor. The lookups run in a fixed order, and the first
 * one that finds nothing stops binding with a NullPointerException naming that ID, so a returned
 * instance never holds a null view. The instance keeps no other state: callers read its public
 * final fields or call getRoot.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.TncScrollView;

public final class FragmentMgmOfferDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to FrameLayout in bind; that cast runs only after every
   * child lookup has succeeded, so a root of another type fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnTnc;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final LinearLayout dividerStep1;

  @NonNull
  public final LinearLayout dividerStep2;

  @NonNull
  public final LinearLayout dividerTnc;

  /**
   * A ConstraintLayout Group takes no space itself; setting its visibility applies to every view
   * it references, so callers can show or hide a set of views through this one field.
   */
  @NonNull
  public final Group effectiveRootGroup;

  @NonNull
  public final Group effectiveSvOfferGroup;

  /**
   * Guidelines are invisible anchors that other views in the ConstraintLayout are constrained to,
   * so moving one moves the views attached to it.
   */
  @NonNull
  public final Guideline guidelineHorizontalMiddle;

  @NonNull
  public final Guideline guidelineStep1;

  @NonNull
  public final Guideline guidelineStep2;

  @NonNull
  public final Guideline guidelineTnc;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final ScrollView svOffer;

  /**
   * Declared as TncScrollView, so the view at sv_tnc must be of that class; a plain ScrollView
   * there fails with ClassCastException in bind.
   */
  @NonNull
  public final TncScrollView svTnc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReferrerId;

  @NonNull
  public final TextView tvScanQr;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Desc;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep2Desc;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep3Desc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTnc;

  @NonNull
  public final TextView tvTutTitle;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after confirming
   * that each view is non-null.
   */
  private FragmentMgmOfferDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView btnTnc,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout divider,
      @NonNull LinearLayout dividerStep1, @NonNull LinearLayout dividerStep2,
      @NonNull LinearLayout dividerTnc, @NonNull Group effectiveRootGroup,
      @NonNull Group effectiveSvOfferGroup, @NonNull Guideline guidelineHorizontalMiddle,
      @NonNull Guideline guidelineStep1, @NonNull Guideline guidelineStep2,
      @NonNull Guideline guidelineTnc, @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull ScrollView svOffer, @NonNull TncScrollView svTnc, @NonNull TextView tvDesc,
      @NonNull TextView tvReferrerId, @NonNull TextView tvScanQr, @NonNull TextView tvStep1,
      @NonNull TextView tvStep1Desc, @NonNull TextView tvStep2, @NonNull TextView tvStep2Desc,
      @NonNull TextView tvStep3, @NonNull TextView tvStep3Desc, @NonNull TextView tvTitle,
      @NonNull TextView tvTnc, @NonNull TextView tvTutTitle) {
    this.rootView = rootView;
    this.btnTnc = btnTnc;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.dividerStep1 = dividerStep1;
    this.dividerStep2 = dividerStep2;
    this.dividerTnc = dividerTnc;
    this.effectiveRootGroup = effectiveRootGroup;
    this.effectiveSvOfferGroup = effectiveSvOfferGroup;
    this.guidelineHorizontalMiddle = guidelineHorizontalMiddle;
    this.guidelineStep1 = guidelineStep1;
    this.guidelineStep2 = guidelineStep2;
    this.guidelineTnc = guidelineTnc;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.svOffer = svOffer;
    this.svTnc = svTnc;
    this.tvDesc = tvDesc;
    this.tvReferrerId = tvReferrerId;
    this.tvScanQr = tvScanQr;
    this.tvStep1 = tvStep1;
    this.tvStep1Desc = tvStep1Desc;
    this.tvStep2 = tvStep2;
    this.tvStep2Desc = tvStep2Desc;
    this.tvStep3 = tvStep3;
    this.tvStep3Desc = tvStep3Desc;
    this.tvTitle = tvTitle;
    this.tvTnc = tvTnc;
    this.tvTutTitle = tvTutTitle;
  }

  /**
   * Returns the root given to bind, the same object on every call, typed as FrameLayout instead of
   * View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentMgmOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attachToRoot: the parent only supplies LayoutParams for
    // the root, and inflate then returns the new root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_mgm_offer_details, parent, false);
    // Attaching is a separate step; with attachToParent true, a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one made by inflate, and builds the binding only if
   * every required child is found.
   */
  @NonNull
  public static FragmentMgmOfferDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.btn_tnc;
      // findChildViewById returns null when no view below rootView has this ID; the result is
      // assigned without an explicit cast, so a view of another type under the ID throws
      // ClassCastException here instead of breaking out.
      TextView btnTnc = ViewBindings.findChildViewById(rootView, id);
      if (btnTnc == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_step1;
      LinearLayout dividerStep1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep1 == null) {
        break missingId;
      }

      id = R.id.divider_step2;
      LinearLayout dividerStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerStep2 == null) {
        break missingId;
      }

      id = R.id.divider_tnc;
      LinearLayout dividerTnc = ViewBindings.findChildViewById(rootView, id);
      if (dividerTnc == null) {
        break missingId;
      }

      id = R.id.effective_root_group;
      Group effectiveRootGroup = ViewBindings.findChildViewById(rootView, id);
      if (effectiveRootGroup == null) {
        break missingId;
      }

      id = R.id.effective_sv_offer_group;
      Group effectiveSvOfferGroup = ViewBindings.findChildViewById(rootView, id);
      if (effectiveSvOfferGroup == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_middle;
      Guideline guidelineHorizontalMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_step1;
      Guideline guidelineStep1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStep1 == null) {
        break missingId;
      }

      id = R.id.guideline_step2;
      Guideline guidelineStep2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStep2 == null) {
        break missingId;
      }

      id = R.id.guideline_tnc;
      Guideline guidelineTnc = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTnc == null) {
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

      id = R.id.iv_step1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.sv_offer;
      ScrollView svOffer = ViewBindings.findChildViewById(rootView, id);
      if (svOffer == null) {
        break missingId;
      }

      // Example: if sv_tnc is absent, the eighteen lookups before it succeed, id holds
      // R.id.sv_tnc, and the break skips the remaining IDs, which are never checked.
      id = R.id.sv_tnc;
      TncScrollView svTnc = ViewBindings.findChildViewById(rootView, id);
      if (svTnc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_referrer_id;
      TextView tvReferrerId = ViewBindings.findChildViewById(rootView, id);
      if (tvReferrerId == null) {
        break missingId;
      }

      id = R.id.tv_scan_qr;
      TextView tvScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQr == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step1_desc;
      TextView tvStep1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Desc == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step2_desc;
      TextView tvStep2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2Desc == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step3_desc;
      TextView tvStep3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Desc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tnc;
      TextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      id = R.id.tv_tut_title;
      TextView tvTutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutTitle == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. The arguments must follow the
      // constructor's parameter order; many share a type, so a swap would still compile.
      return new FragmentMgmOfferDetailsBinding((FrameLayout) rootView, btnTnc, constraintLayout,
          divider, dividerStep1, dividerStep2, dividerTnc, effectiveRootGroup, effectiveSvOfferGroup,
          guidelineHorizontalMiddle, guidelineStep1, guidelineStep2, guidelineTnc, ivLogo, ivQrCode,
          ivStep1, ivStep2, ivStep3, svOffer, svTnc, tvDesc, tvReferrerId, tvScanQr, tvStep1,
          tvStep1Desc, tvStep2, tvStep2Desc, tvStep3, tvStep3Desc, tvTitle, tvTnc, tvTutTitle);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.cydara.mytvsuper.atv:id/btn_tnc for the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate get either a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
