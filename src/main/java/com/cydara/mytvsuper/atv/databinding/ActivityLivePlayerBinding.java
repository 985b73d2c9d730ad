/*
 * Wraps the activity_live_player layout, holding its ConstraintLayout root and thirteen typed
 * views: twelve found by id and one that is the root itself. inflate creates the tree and passes
 * it to bind, and bind can also be used on an existing tree. bind looks up the twelve children one
 * by one in a fixed order and stops at the first absent one, so any binding it returns has every
 * field set.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FilteredChannelListVerticalGridView;

public final class ActivityLivePlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clChannelNum;

  /**
   * Same object as rootView; the root is exposed both privately through getRoot and publicly under
   * this name.
   */
  public final ConstraintLayout container;

  public final FrameLayout fragmentContainerControl;

  public final FrameLayout fragmentDetails;

  public final FrameLayout fragmentPlayer;

  public final FragmentContainerView fragmentPurchase;

  public final ImageView ivDisclaimerImage;

  public final VerticalGridView rvChannelList;

  public final FilteredChannelListVerticalGridView rvFilteredChannelList;

  public final TextView tvChannelName;

  public final TextView tvChannelNum;

  public final TextView tvDropDown;

  public final TextView tvVodLiveName;

  private ActivityLivePlayerBinding(ConstraintLayout rootView,
      ConstraintLayout clChannelNum, ConstraintLayout container,
      FrameLayout fragmentContainerControl, FrameLayout fragmentDetails,
      FrameLayout fragmentPlayer, FragmentContainerView fragmentPurchase,
      ImageView ivDisclaimerImage, VerticalGridView rvChannelList,
      FilteredChannelListVerticalGridView rvFilteredChannelList,
      TextView tvChannelName, TextView tvChannelNum, TextView tvDropDown,
      TextView tvVodLiveName) {
    this.rootView = rootView;
    this.clChannelNum = clChannelNum;
    this.container = container;
    this.fragmentContainerControl = fragmentContainerControl;
    this.fragmentDetails = fragmentDetails;
    this.fragmentPlayer = fragmentPlayer;
    this.fragmentPurchase = fragmentPurchase;
    this.ivDisclaimerImage = ivDisclaimerImage;
    this.rvChannelList = rvChannelList;
    this.rvFilteredChannelList = rvFilteredChannelList;
    this.tvChannelName = tvChannelName;
    this.tvChannelNum = tvChannelNum;
    this.tvDropDown = tvDropDown;
    this.tvVodLiveName = tvVodLiveName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLivePlayerBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityLivePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, supplies layout params
    // only, and the addView below attaches when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLivePlayerBinding bind(View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cl_channel_num;
      ConstraintLayout clChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (clChannelNum == null) {
        break missingId;
      }

      // The container is the root view itself, so it is taken by a cast rather than a lookup and
      // cannot be missing; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment_container_control;
      FrameLayout fragmentContainerControl = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerControl == null) {
        break missingId;
      }

      id = R.id.fragment_details;
      FrameLayout fragmentDetails = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDetails == null) {
        break missingId;
      }

      id = R.id.fragment_player;
      FrameLayout fragmentPlayer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_purchase;
      FragmentContainerView fragmentPurchase = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPurchase == null) {
        break missingId;
      }

      id = R.id.iv_disclaimer_image;
      ImageView ivDisclaimerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDisclaimerImage == null) {
        break missingId;
      }

      id = R.id.rv_channel_list;
      // Each lookup's type comes from the assigned variable, so a view with the right id but the
      // wrong class fails with ClassCastException instead of reaching the missing-view path.
      VerticalGridView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.rv_filtered_channel_list;
      // Lookup order sets which id is reported: if both rv_filtered_channel_list and tv_drop_down
      // are absent, the break happens here and only rv_filtered_channel_list is named.
      FilteredChannelListVerticalGridView rvFilteredChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvFilteredChannelList == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_channel_num;
      TextView tvChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNum == null) {
        break missingId;
      }

      id = R.id.tv_drop_down;
      TextView tvDropDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDropDown == null) {
        break missingId;
      }

      id = R.id.tv_vod_live_name;
      TextView tvVodLiveName = ViewBindings.findChildViewById(rootView, id);
      if (tvVodLiveName == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in container.
      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, clChannelNum, container,
          fragmentContainerControl, fragmentDetails, fragmentPlayer, fragmentPurchase,
          ivDisclaimerImage, rvChannelList, rvFilteredChannelList, tvChannelName, tvChannelNum,
          tvDropDown, tvVodLiveName);
    }
    // getResourceName gives a name in the form package:id/entry, for example ending in
    // id/tv_vod_live_name when the last lookup fails after eleven succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
