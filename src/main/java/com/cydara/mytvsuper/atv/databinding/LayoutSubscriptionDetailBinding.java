/*
 * Gives typed access to the subscription detail views, which are inflated straight into a parent
 * supplied by the caller rather than kept under a root of their own. inflate requires that parent,
 * adds the layout's views to it, and then runs bind on the parent itself, so getRoot returns the
 * caller's container. bind checks nineteen child ids in a fixed order and stops at the first one
 * that is absent. It also accepts any view that already holds these children, and it never casts
 * the root, which is why rootView is typed as a plain View.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.TncScrollView;

public final class LayoutSubscriptionDetailBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind unchanged, typically the parent given to inflate, so it
   * can be any View subclass.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GeneralButton btnTnc;

  @NonNull
  public final LinearLayout campaignContainer;

  @NonNull
  public final LinearLayout campaignContainer2;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final LinearLayout infoContainer2;

  @NonNull
  public final ImageView ivCampaign;

  @NonNull
  public final ImageView ivCampaign2;

  @NonNull
  public final ConstraintLayout subscriptionDetailLeft;

  @NonNull
  public final ConstraintLayout subscriptionDetailTnc;

  @NonNull
  public final TncScrollView tnc;

  @NonNull
  public final TextView tncText;

  @NonNull
  public final TextView tncTextTitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDuration2;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private LayoutSubscriptionDetailBinding(@NonNull View rootView, @NonNull GeneralButton btnTnc,
      @NonNull LinearLayout campaignContainer, @NonNull LinearLayout campaignContainer2,
      @NonNull LinearLayout infoContainer, @NonNull LinearLayout infoContainer2,
      @NonNull ImageView ivCampaign, @NonNull ImageView ivCampaign2,
      @NonNull ConstraintLayout subscriptionDetailLeft,
      @NonNull ConstraintLayout subscriptionDetailTnc, @NonNull TncScrollView tnc,
      @NonNull TextView tncText, @NonNull TextView tncTextTitle, @NonNull TextView tvDuration,
      @NonNull TextView tvDuration2, @NonNull TextView tvPrice, @NonNull TextView tvPrice2,
      @NonNull TextView tvTicket, @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnTnc = btnTnc;
    this.campaignContainer = campaignContainer;
    this.campaignContainer2 = campaignContainer2;
    this.infoContainer = infoContainer;
    this.infoContainer2 = infoContainer2;
    this.ivCampaign = ivCampaign;
    this.ivCampaign2 = ivCampaign2;
    this.subscriptionDetailLeft = subscriptionDetailLeft;
    this.subscriptionDetailTnc = subscriptionDetailTnc;
    this.tnc = tnc;
    this.tncText = tncText;
    this.tncTextTitle = tncTextTitle;
    this.tvDuration = tvDuration;
    this.tvDuration2 = tvDuration2;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no one-argument overload and no attach flag, because these views always need a
   * container to be inflated into.
   */
  @NonNull
  public static LayoutSubscriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the name "parent" before any inflation work
    // is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is ignored and
    // parent is bound instead, so the lookups search beneath parent, and any other child of parent
    // that carries one of these ids may be found in place of the new view.
    inflater.inflate(R.layout.layout_subscription_detail, parent);
    return bind(parent);
  }

  /**
   * Can bind a container that already holds these views. The container is kept as the root without
   * checking its class.
   */
  @NonNull
  public static LayoutSubscriptionDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups run in declaration order. If tnc_text is missing, btn_tnc through tnc have
    // already passed, and the exception names tnc_text.
    missingId: {
      id = R.id.btn_tnc;
      // The result of findChildViewById is cast to GeneralButton on assignment, so a view with
      // this id of another class fails here with ClassCastException rather than with the
      // missing-view message.
      GeneralButton btnTnc = ViewBindings.findChildViewById(rootView, id);
      if (btnTnc == null) {
        break missingId;
      }

      id = R.id.campaign_container;
      LinearLayout campaignContainer = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainer == null) {
        break missingId;
      }

      id = R.id.campaign_container_2;
      LinearLayout campaignContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (campaignContainer2 == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_container_2;
      LinearLayout infoContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer2 == null) {
        break missingId;
      }

      id = R.id.iv_campaign;
      ImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.iv_campaign_2;
      ImageView ivCampaign2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign2 == null) {
        break missingId;
      }

      id = R.id.subscription_detail_left;
      ConstraintLayout subscriptionDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailLeft == null) {
        break missingId;
      }

      id = R.id.subscription_detail_tnc;
      ConstraintLayout subscriptionDetailTnc = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailTnc == null) {
        break missingId;
      }

      // The same applies to TncScrollView: the id must belong to that class or a subclass, or the
      // assignment throws ClassCastException.
      id = R.id.tnc;
      TncScrollView tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      id = R.id.tnc_text;
      TextView tncText = ViewBindings.findChildViewById(rootView, id);
      if (tncText == null) {
        break missingId;
      }

      id = R.id.tnc_text_title;
      TextView tncTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tncTextTitle == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_2;
      TextView tvDuration2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView is passed through as received, so getRoot returns the exact container that was
      // given to inflate or bind.
      return new LayoutSubscriptionDetailBinding(rootView, btnTnc, campaignContainer,
          campaignContainer2, infoContainer, infoContainer2, ivCampaign, ivCampaign2,
          subscriptionDetailLeft, subscriptionDetailTnc, tnc, tncText, tncTextTitle, tvDuration,
          tvDuration2, tvPrice, tvPrice2, tvTicket, tvTitle, tvTitle2);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
