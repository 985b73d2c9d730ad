/*
 * Binds the views of the fragment_new_video_details layout, whose root is a MotionLayout, to typed
 * final fields. Callers either pass a LayoutInflater to inflate, which builds the hierarchy and
 * hands it to bind, or pass an already inflated root straight to bind. bind looks up thirty-four
 * child views by ID in a fixed order. It stops at the first one it cannot find and throws with
 * that ID's resource name; otherwise it passes every view, plus the root itself, to the private
 * constructor. All fields are final, so an instance's references never change after construction.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.LabellingView;
import com.cydara.mytvsuper.atv.view.TopFadingRecyclerView;

public final class FragmentNewVideoDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same MotionLayout object that the
   * public root field holds, because bind casts the one rootView for both.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ConstraintLayout clBtnArea;

  @NonNull
  public final ConstraintLayout clDarkLayerTop;

  @NonNull
  public final ConstraintLayout clLeftArea;

  @NonNull
  public final ConstraintLayout clRedeem;

  @NonNull
  public final ConstraintLayout clRightArea;

  @NonNull
  public final View darkLayerLower;

  @NonNull
  public final View darkLayerUpper;

  @NonNull
  public final View dummy;

  @NonNull
  public final View dummy2;

  @NonNull
  public final Guideline guidelineH;

  @NonNull
  public final Guideline guidelineH2;

  @NonNull
  public final Guideline guidelineV1;

  @NonNull
  public final Guideline guidelineV2;

  @NonNull
  public final Guideline guidelineV3;

  @NonNull
  public final Guideline guidelineV4;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivArrowUp;

  @NonNull
  public final LabellingView programmeLabelView1;

  @NonNull
  public final LabellingView programmeLabelView2;

  /**
   * Public alias of the layout root that is not found by ID lookup: bind fills it by casting
   * rootView itself, so root and getRoot() are the same object for every instance.
   */
  @NonNull
  public final MotionLayout root;

  @NonNull
  public final RecyclerView rvArtistTags;

  @NonNull
  public final RecyclerView rvTypeTags;

  /**
   * Declared with the TopFadingRecyclerView type rather than plain RecyclerView, so the view under
   * rv_video_details must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final TopFadingRecyclerView rvVideoDetails;

  @NonNull
  public final TextView tvArtistTitle;

  @NonNull
  public final TextView tvEpisodeInfo;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLastValidDate;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvProgrammeDescription;

  @NonNull
  public final TextView tvProgrammeTitle;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRedeem;

  @NonNull
  public final TextView tvRemainTicket;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private, so bind is the one way to build an instance. It only stores the references it
   * receives, in the order bind passes them, and does no checking of its own.
   */
  private FragmentNewVideoDetailsBinding(@NonNull MotionLayout rootView,
      @NonNull ConstraintLayout clBtnArea, @NonNull ConstraintLayout clDarkLayerTop,
      @NonNull ConstraintLayout clLeftArea, @NonNull ConstraintLayout clRedeem,
      @NonNull ConstraintLayout clRightArea, @NonNull View darkLayerLower,
      @NonNull View darkLayerUpper, @NonNull View dummy, @NonNull View dummy2,
      @NonNull Guideline guidelineH, @NonNull Guideline guidelineH2, @NonNull Guideline guidelineV1,
      @NonNull Guideline guidelineV2, @NonNull Guideline guidelineV3, @NonNull Guideline guidelineV4,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivArrowUp,
      @NonNull LabellingView programmeLabelView1, @NonNull LabellingView programmeLabelView2,
      @NonNull MotionLayout root, @NonNull RecyclerView rvArtistTags,
      @NonNull RecyclerView rvTypeTags, @NonNull TopFadingRecyclerView rvVideoDetails,
      @NonNull TextView tvArtistTitle, @NonNull TextView tvEpisodeInfo, @NonNull TextView tvExpiry,
      @NonNull TextView tvFavorite, @NonNull TextView tvLastValidDate, @NonNull TextView tvLogin,
      @NonNull TextView tvProgrammeDescription, @NonNull TextView tvProgrammeTitle,
      @NonNull TextView tvPurchase, @NonNull TextView tvRedeem, @NonNull TextView tvRemainTicket,
      @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clBtnArea = clBtnArea;
    this.clDarkLayerTop = clDarkLayerTop;
    this.clLeftArea = clLeftArea;
    this.clRedeem = clRedeem;
    this.clRightArea = clRightArea;
    this.darkLayerLower = darkLayerLower;
    this.darkLayerUpper = darkLayerUpper;
    this.dummy = dummy;
    this.dummy2 = dummy2;
    this.guidelineH = guidelineH;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.guidelineV2 = guidelineV2;
    this.guidelineV3 = guidelineV3;
    this.guidelineV4 = guidelineV4;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowUp = ivArrowUp;
    this.programmeLabelView1 = programmeLabelView1;
    this.programmeLabelView2 = programmeLabelView2;
    this.root = root;
    this.rvArtistTags = rvArtistTags;
    this.rvTypeTags = rvTypeTags;
    this.rvVideoDetails = rvVideoDetails;
    this.tvArtistTitle = tvArtistTitle;
    this.tvEpisodeInfo = tvEpisodeInfo;
    this.tvExpiry = tvExpiry;
    this.tvFavorite = tvFavorite;
    this.tvLastValidDate = tvLastValidDate;
    this.tvLogin = tvLogin;
    this.tvProgrammeDescription = tvProgrammeDescription;
    this.tvProgrammeTitle = tvProgrammeTitle;
    this.tvPurchase = tvPurchase;
    this.tvRedeem = tvRedeem;
    this.tvRemainTicket = tvRemainTicket;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * Returns the stored root typed as MotionLayout rather than View, so callers can work with its
   * transitions without casting.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: the hierarchy gets no parent-derived LayoutParams
   * and is left detached, so the caller attaches getRoot() where needed.
   */
  @NonNull
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because the view is added to it with addView. When false, parent may be null and only affects
   * layout parameters.
   */
  @NonNull
  public static FragmentNewVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but attaching is forced off. The inflater then uses parent only to
    // build matching LayoutParams for the root, and it returns the new root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_new_video_details, parent, false);
    // Attaching happens by hand after inflation, so the root still carries the LayoutParams made
    // from parent and is appended as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child of an already inflated root. rootView must be a MotionLayout or
   * the casts throw ClassCastException, and each child must exist under its ID with a compatible
   * class. A missing view is reported as a NullPointerException naming the first absent ID in
   * lookup order, so later IDs are never checked.
   */
  @NonNull
  public static FragmentNewVideoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the first missing view can be reported.
    int id;
    // Labeled block whose only normal exit is the return at its end. Any break skips that return
    // and falls to the throw below, with id still holding the ID that failed. Example: if
    // cl_btn_area is present but cl_dark_layer_top is absent, id is R.id.cl_dark_layer_top at the
    // break and the message names that entry.
    missingId: {
      id = R.id.cl_btn_area;
      // findChildViewById returns null when nothing under rootView has this ID. Its result is
      // generic, so the cast to ConstraintLayout happens on assignment, and a view of another
      // class fails with ClassCastException instead of reaching the null check.
      ConstraintLayout clBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (clBtnArea == null) {
        break missingId;
      }

      id = R.id.cl_dark_layer_top;
      ConstraintLayout clDarkLayerTop = ViewBindings.findChildViewById(rootView, id);
      if (clDarkLayerTop == null) {
        break missingId;
      }

      id = R.id.cl_left_area;
      ConstraintLayout clLeftArea = ViewBindings.findChildViewById(rootView, id);
      if (clLeftArea == null) {
        break missingId;
      }

      id = R.id.cl_redeem;
      ConstraintLayout clRedeem = ViewBindings.findChildViewById(rootView, id);
      if (clRedeem == null) {
        break missingId;
      }

      id = R.id.cl_right_area;
      ConstraintLayout clRightArea = ViewBindings.findChildViewById(rootView, id);
      if (clRightArea == null) {
        break missingId;
      }

      id = R.id.dark_layer_lower;
      View darkLayerLower = ViewBindings.findChildViewById(rootView, id);
      if (darkLayerLower == null) {
        break missingId;
      }

      id = R.id.dark_layer_upper;
      View darkLayerUpper = ViewBindings.findChildViewById(rootView, id);
      if (darkLayerUpper == null) {
        break missingId;
      }

      id = R.id.dummy;
      View dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.dummy2;
      View dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.guideline_h;
      Guideline guidelineH = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH == null) {
        break missingId;
      }

      id = R.id.guideline_h2;
      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH2 == null) {
        break missingId;
      }

      id = R.id.guideline_v1;
      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV1 == null) {
        break missingId;
      }

      id = R.id.guideline_v2;
      Guideline guidelineV2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV2 == null) {
        break missingId;
      }

      id = R.id.guideline_v3;
      Guideline guidelineV3 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV3 == null) {
        break missingId;
      }

      id = R.id.guideline_v4;
      Guideline guidelineV4 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineV4 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.programme_label_view1;
      LabellingView programmeLabelView1 = ViewBindings.findChildViewById(rootView, id);
      if (programmeLabelView1 == null) {
        break missingId;
      }

      id = R.id.programme_label_view2;
      LabellingView programmeLabelView2 = ViewBindings.findChildViewById(rootView, id);
      if (programmeLabelView2 == null) {
        break missingId;
      }

      // The root field is not looked up by ID; rootView is cast directly. A cast failure here
      // throws ClassCastException straight away rather than going through the missing-ID path, so
      // id plays no part in it, and it is only reached after the nineteen lookups above succeed.
      MotionLayout root = (MotionLayout) rootView;

      id = R.id.rv_artist_tags;
      RecyclerView rvArtistTags = ViewBindings.findChildViewById(rootView, id);
      if (rvArtistTags == null) {
        break missingId;
      }

      id = R.id.rv_type_tags;
      RecyclerView rvTypeTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeTags == null) {
        break missingId;
      }

      id = R.id.rv_video_details;
      TopFadingRecyclerView rvVideoDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoDetails == null) {
        break missingId;
      }

      id = R.id.tv_artist_title;
      TextView tvArtistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistTitle == null) {
        break missingId;
      }

      id = R.id.tv_episode_info;
      TextView tvEpisodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeInfo == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_last_valid_date;
      TextView tvLastValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastValidDate == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_programme_description;
      TextView tvProgrammeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeDescription == null) {
        break missingId;
      }

      id = R.id.tv_programme_title;
      TextView tvProgrammeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgrammeTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_redeem;
      TextView tvRedeem = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeem == null) {
        break missingId;
      }

      id = R.id.tv_remain_ticket;
      TextView tvRemainTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTicket == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // Every lookup has passed, so every argument is non-null. rootView is cast again for the
      // private field, giving that field and root the same object. The argument order must match
      // the constructor's parameters, because many neighbours share a type and a swap would still
      // compile.
      return new FragmentNewVideoDetailsBinding((MotionLayout) rootView, clBtnArea, clDarkLayerTop,
          clLeftArea, clRedeem, clRightArea, darkLayerLower, darkLayerUpper, dummy, dummy2,
          guidelineH, guidelineH2, guidelineV1, guidelineV2, guidelineV3, guidelineV4, ivArrowDown,
          ivArrowUp, programmeLabelView1, programmeLabelView2, root, rvArtistTags, rvTypeTags,
          rvVideoDetails, tvArtistTitle, tvEpisodeInfo, tvExpiry, tvFavorite, tvLastValidDate,
          tvLogin, tvProgrammeDescription, tvProgrammeTitle, tvPurchase, tvRedeem, tvRemainTicket,
          tvTypeTitle);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // "com.cydara.mytvsuper.atv:id/tv_redeem", which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. A missing view surfaces as an unchecked NullPointerException,
    // so callers need no catch, and a layout lacking a required view fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
