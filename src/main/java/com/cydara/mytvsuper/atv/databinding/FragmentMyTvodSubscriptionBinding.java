/*
 * Binds the fragment_my_tvod_subscription layout, whose views are a GeneralButton, a Guideline, a
 * TVODSubscriptionVerticalGridView and three TextViews. The inflate overloads build the tree and
 * pass its root to bind, which looks up the six children in a fixed order and only then constructs
 * the binding. The first absent child ends bind with a NullPointerException naming its resource.
 * Fields are final and set once, so a binding is tied to one inflated tree.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;
import com.cydara.mytvsuper.atv.view.TVODSubscriptionVerticalGridView;

public final class FragmentMyTvodSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralButton btnBack;

  /**
   * A ConstraintLayout Guideline, yet bind requires it to exist like any drawn view, so removing
   * guideline_divider from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineDivider;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TVODSubscriptionVerticalGridView vgSubscription;

  private FragmentMyTvodSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralButton btnBack, @NonNull Guideline guidelineDivider,
      @NonNull TextView tvDesc, @NonNull TextView tvHeader, @NonNull TextView tvTitle,
      @NonNull TVODSubscriptionVerticalGridView vgSubscription) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.guidelineDivider = guidelineDivider;
    this.tvDesc = tvDesc;
    this.tvHeader = tvHeader;
    this.tvTitle = tvTitle;
    this.vgSubscription = vgSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTvodSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTvodSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so the result is the layout rather
    // than parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_tvod_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTvodSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_back, guideline_divider, tv_desc, tv_header, tv_title, vg_subscription.
      // For example, if only tv_title is missing, the first four checks pass and id is
      // R.id.tv_title at the break.
      id = R.id.btn_back;
      GeneralButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.guideline_divider;
      Guideline guidelineDivider = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDivider == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_subscription;
      // The generic lookup result is cast to TVODSubscriptionVerticalGridView at this assignment,
      // so a plain VerticalGridView under vg_subscription would fail here with ClassCastException.
      TVODSubscriptionVerticalGridView vgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscription == null) {
        break missingId;
      }

      // The root is cast only after all six lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new FragmentMyTvodSubscriptionBinding((LinearLayout) rootView, btnBack,
          guidelineDivider, tvDesc, tvHeader, tvTitle, vgSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
