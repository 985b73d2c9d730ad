/*
 * Binds a card layout whose ConstraintLayout root is exposed through getRoot and as cvLayout. The
 * root must contain two CardViews, an image, two text views and a v_focus view. inflate builds the
 * tree, and bind casts the root and then looks up each child by id. If all are present the private
 * constructor stores them; otherwise the first absent id is reported. Every field is final and set
 * once, so a binding keeps pointing at the views found when bind ran.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewArtistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvLayout;

  @NonNull
  public final CardView cvThumbnailBg;

  @NonNull
  public final CardView cvThumbnailBorder;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvThumbnail;

  @NonNull
  public final View vFocus;

  private CardviewArtistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvLayout, @NonNull CardView cvThumbnailBg,
      @NonNull CardView cvThumbnailBorder, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvArtist, @NonNull TextView tvThumbnail, @NonNull View vFocus) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.cvThumbnailBg = cvThumbnailBg;
    this.cvThumbnailBorder = cvThumbnailBorder;
    this.ivThumbnail = ivThumbnail;
    this.tvArtist = tvArtist;
    this.tvThumbnail = tvThumbnail;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewArtistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives its root. When attachToParent is
    // true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.cardview_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewArtistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    ConstraintLayout cvLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Checks run in declaration order, so if both tv_artist and v_focus are absent, the message
      // names tv_artist.
      id = R.id.cv_thumbnail_bg;
      CardView cvThumbnailBg = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailBg == null) {
        break missingId;
      }

      id = R.id.cv_thumbnail_border;
      CardView cvThumbnailBorder = ViewBindings.findChildViewById(rootView, id);
      if (cvThumbnailBorder == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail;
      TextView tvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnail == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewArtistBinding((ConstraintLayout) rootView, cvLayout, cvThumbnailBg,
          cvThumbnailBorder, ivThumbnail, tvArtist, tvThumbnail, vFocus);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName
    // converts it to a readable name for the exception message.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
