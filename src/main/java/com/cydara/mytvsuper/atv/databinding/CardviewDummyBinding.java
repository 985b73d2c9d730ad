/*
 * Binds R.layout.cardview_dummy, a card holding a content container, a post container, an episode
 * number text, an info area, the main image, a QR code image, a title and a focus view. inflate
 * builds the tree and bind resolves eight child ids in a fixed order. bind either returns a fully
 * populated binding or throws NullPointerException naming the first id it did not find. The root
 * doubles as cvLayout and must be a RelativeLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewDummyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout cvLayout;

  /**
   * Unlike the category cards, cv_post here is bound as a FrameLayout. The layout's view under
   * this id must be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout cvPost;

  @NonNull
  public final TextView episodeNo;

  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFocus;

  /**
   * Private: only bind creates instances, and only after every child lookup has succeeded.
   */
  private CardviewDummyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentView,
      @NonNull RelativeLayout cvLayout, @NonNull FrameLayout cvPost, @NonNull TextView episodeNo,
      @NonNull RelativeLayout infoField, @NonNull ImageView mainImage, @NonNull ImageView qrcode,
      @NonNull TextView title, @NonNull View vFocus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvLayout = cvLayout;
    this.cvPost = cvPost;
    this.episodeNo = episodeNo;
    this.infoField = infoField;
    this.mainImage = mainImage;
    this.qrcode = qrcode;
    this.title = title;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewDummyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without container layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the card root that bind expects.
    // Attaching, when requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDummyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup that returns null breaks out of the block with id naming the failed view.
    // Success returns from within, so only failures continue past the block.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A non-RelativeLayout root throws
      // ClassCastException, but only after content_view has been found.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      id = R.id.cv_post;
      FrameLayout cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
        break missingId;
      }

      id = R.id.episode_no;
      TextView episodeNo = ViewBindings.findChildViewById(rootView, id);
      if (episodeNo == null) {
        break missingId;
      }

      id = R.id.info_field;
      RelativeLayout infoField = ViewBindings.findChildViewById(rootView, id);
      if (infoField == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.qrcode;
      // If the layout lacks the qrcode id, bind throws here, after content_view, cv_post,
      // episode_no, info_field and main_image were all found.
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewDummyBinding((RelativeLayout) rootView, contentView, cvLayout, cvPost,
          episodeNo, infoField, mainImage, qrcode, title, vFocus);
    }
    // Only reached through a break. The resource name of id gives a readable message for the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
