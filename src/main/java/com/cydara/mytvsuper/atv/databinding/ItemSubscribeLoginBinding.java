/*
 * Binds the item_subscribe_login layout, whose root is a RelativeLayout, to typed fields for ten
 * child views: seven TextViews, a CardView, a LinearLayout and an ImageView. inflate builds the
 * hierarchy and hands it to bind. bind looks up each child in alphabetical field order and throws
 * a NullPointerException naming the first one it cannot find. The root is reachable both through
 * getRoot and through the public field root, which are the same object.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemSubscribeLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final CardView cvImageContainer;

  @NonNull
  public final TextView fifthTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView fourthTv;

  @NonNull
  public final LinearLayout itemContentLayout;

  /**
   * Identical to rootView; exposed publicly under this name.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final ImageView subBannerImage;

  @NonNull
  public final TextView thirdTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow the same order as bind's lookups, with root placed where its cast occurs.
   */
  private ItemSubscribeLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardTitleTv, @NonNull CardView cvImageContainer,
      @NonNull TextView fifthTv, @NonNull TextView firstTv, @NonNull TextView fourthTv,
      @NonNull LinearLayout itemContentLayout, @NonNull RelativeLayout root,
      @NonNull TextView secondTv, @NonNull ImageView subBannerImage, @NonNull TextView thirdTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardTitleTv = cardTitleTv;
    this.cvImageContainer = cvImageContainer;
    this.fifthTv = fifthTv;
    this.firstTv = firstTv;
    this.fourthTv = fourthTv;
    this.itemContentLayout = itemContentLayout;
    this.root = root;
    this.secondTv = secondTv;
    this.subBannerImage = subBannerImage;
    this.thirdTv = thirdTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by the addView below rather than by the inflater, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscribe_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // Example: if first_tv and title_tv are both absent, bind breaks at first_tv and the message
    // names it; title_tv is never searched.
    missingId: {
      id = R.id.card_title_tv;
      TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.cv_image_container;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.fifth_tv;
      TextView fifthTv = ViewBindings.findChildViewById(rootView, id);
      if (fifthTv == null) {
        break missingId;
      }

      // The numbered TextViews are checked in name order (fifth before first before fourth), so
      // the order of checks does not follow the numbering.
      id = R.id.first_tv;
      TextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.fourth_tv;
      TextView fourthTv = ViewBindings.findChildViewById(rootView, id);
      if (fourthTv == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      LinearLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      // Cast instead of lookup, because the child search does not match rootView itself; a root
      // that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.sub_banner_image;
      ImageView subBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (subBannerImage == null) {
        break missingId;
      }

      id = R.id.third_tv;
      TextView thirdTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reaching this return means all ten lookups succeeded, which is what lets every field be
      // marked NonNull.
      return new ItemSubscribeLoginBinding((RelativeLayout) rootView, cardTitleTv,
          cvImageContainer, fifthTv, firstTv, fourthTv, itemContentLayout, root, secondTv,
          subBannerImage, thirdTv, titleTv);
    }
    // id holds the constant assigned just before the failed lookup, so the name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
