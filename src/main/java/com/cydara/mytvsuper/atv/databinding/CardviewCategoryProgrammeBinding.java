/*
 * Turns the category programme card layout into an object whose public final fields hold its
 * views, so callers reach each view directly. The inflate methods build the view tree from
 * R.layout.cardview_category_programme, optionally add it to a parent, and pass it to bind. bind
 * looks up eleven child ids in a fixed order. It then either constructs the binding or throws,
 * naming the first id it could not find. The root itself fills both rootView and cvLayout, so the
 * layout's root must be a RelativeLayout.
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

public final class CardviewCategoryProgrammeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  /**
   * This is not looked up by id: bind sets it to the root view itself, cast to RelativeLayout.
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
   * Private, so an instance only ever comes from bind, after all eleven lookups have returned
   * non-null views.
   */
  private CardviewCategoryProgrammeBinding(@NonNull RelativeLayout rootView,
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
  public static CardviewCategoryProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewCategoryProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by hand below. Passing parent
    // still lets it size the root's layout parameters for that container. If attachToParent is
    // true with a null parent, addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.cardview_category_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewCategoryProgrammeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the failing id.
    // Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.content_view;
      // findChildViewById searches below rootView, not the root itself. A null result means no
      // descendant carries this id.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The cast runs after the content_view check. A layout missing content_view therefore
      // reports that id before a wrong root type can raise ClassCastException.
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

      return new CardviewCategoryProgrammeBinding((RelativeLayout) rootView, contentView, cvLayout,
          cvPost, headerTag, llDuration, llTags, mainImage, tags, title, tvVodLiveTag, vFocus,
          viewDuration);
    }
    // getResourceName turns the int id into its package:type/name form for the message. Throwing
    // here means a caller never receives a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
