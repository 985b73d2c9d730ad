/*
 * Binds the landscape variant of the category programme card,
 * R.layout.cardview_category_programme_land, exposing eleven child views plus the root as public
 * final fields. Either inflate overload creates the tree and hands it to bind. bind fetches each
 * id in turn and stops at the first miss by throwing NullPointerException with that id's resource
 * name. On success, the root view, cast to RelativeLayout, serves as both rootView and cvLayout.
 * The field set and lookup order match the portrait card, so both layouts must define the same ids
 * with the same view types.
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

public final class CardviewCategoryProgrammeLandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * This is the root view itself rather than a child found by id, so it aliases rootView.
   */
  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final CardView cvPost;

  @NonNull
  public final TextView headerTag;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView tags;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvVodLiveTag;

  @NonNull
  public final View vFocus;

  @NonNull
  public final View viewDuration;

  /**
   * Only reachable from bind, which guarantees every argument is non-null before calling.
   */
  private CardviewCategoryProgrammeLandBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout cvLayout,
      @NonNull CardView cvPost, @NonNull TextView headerTag, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llTags, @NonNull ImageView mainImage, @NonNull TextView tags,
      @NonNull TextView title, @NonNull TextView tvVodLiveTag, @NonNull View vFocus,
      @NonNull View viewDuration) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvLayout = cvLayout;
    this.cvPost = cvPost;
    this.headerTag = headerTag;
    this.llDuration = llDuration;
    this.llTags = llTags;
    this.mainImage = mainImage;
    this.tags = tags;
    this.title = title;
    this.tvVodLiveTag = tvVodLiveTag;
    this.vFocus = vFocus;
    this.viewDuration = viewDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewCategoryProgrammeLandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCategoryProgrammeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and attaching happens below. This lets bind see the
    // inflated root itself rather than the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.cardview_category_programme_land, parent, false);
    if (attachToParent) {
      // parent is nullable, but this branch needs it non-null. With a null parent and true,
      // addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCategoryProgrammeLandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup that finds nothing breaks out of this block, leaving id set to the id that
    // failed. For example, if tags is absent, id equals R.id.tags and the message names it.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. Because this runs
      // after content_view is found, a missing content_view is reported first.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      id = R.id.cv_post;
      CardView cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.headerTag;
      TextView headerTag = ViewBindings.findChildViewById(rootView, id);
      if (headerTag == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_vod_live_tag;
      TextView tvVodLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVodLiveTag == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as cvLayout.
      return new CardviewCategoryProgrammeLandBinding((RelativeLayout) rootView, contentView,
          cvLayout, cvPost, headerTag, llDuration, llTags, mainImage, tags, title, tvVodLiveTag,
          vFocus, viewDuration);
    }
    // Reached only by a break. getResourceName gives a readable package:type/name string, so the
    // failure message identifies the id without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
