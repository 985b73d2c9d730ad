/*
 * Binds a campaign card layout with a RelativeLayout root that must contain an image, a
 * description text view, a title text view and a v_focus view. The inflate overloads inflate the
 * layout unattached, optionally add it to the given parent, and pass the root to bind. bind finds
 * the four children by id in order before calling the private constructor.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewCampaignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCampaign;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vFocus;

  private CardviewCampaignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCampaign,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull View vFocus) {
    this.rootView = rootView;
    this.ivCampaign = ivCampaign;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind. If attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.cardview_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at the break it names the child that failed. For
      // example, if only tv_title is absent, the two earlier checks pass and the exception names
      // tv_title.
      id = R.id.iv_campaign;
      ImageView ivCampaign = ViewBindings.findChildViewById(rootView, id);
      if (ivCampaign == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      // The root is cast here, only after all four children were found. So if the root type is
      // wrong and a child is also missing, the missing child is reported first.
      return new CardviewCampaignBinding((RelativeLayout) rootView, ivCampaign, tvDesc, tvTitle,
          vFocus);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
