/*
 * Binds the cardview_search_result layout: a RelativeLayout root containing eight required
 * children, including content_view, cv_post, info_field, iv_delete, a LabellingView, main_image,
 * title and v_focus. inflate creates the tree and calls bind. bind resolves the children one by
 * one, writing each id just before its lookup, and treats the root itself as cvLayout.
 * Construction happens only after every lookup returns non-null. The first null jumps to a shared
 * path that throws a NullPointerException naming that resource.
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
import com.cydara.mytvsuper.atv.view.LabellingView;

public final class CardviewSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final CardView cvPost;

  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LabellingView labellingView;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFocus;

  /**
   * All ten references are assigned once and never change, so a binding always points at the same
   * view tree it was built from.
   */
  private CardviewSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout cvLayout, @NonNull CardView cvPost,
      @NonNull RelativeLayout infoField, @NonNull ImageView ivDelete,
      @NonNull LabellingView labellingView, @NonNull ImageView mainImage, @NonNull TextView title,
      @NonNull View vFocus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvLayout = cvLayout;
    this.cvPost = cvPost;
    this.infoField = infoField;
    this.ivDelete = ivDelete;
    this.labellingView = labellingView;
    this.mainImage = mainImage;
    this.title = title;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the parent only shapes the layout params. The card enters the parent
    // only through the addView when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSearchResultBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // content_view is expected as a LinearLayout. The lookup result is assigned to that type, so
      // a view of another class under this id would fail the assignment rather than return null.
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id = R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      // cvLayout is the root cast to RelativeLayout, not a looked-up child. It is cast only after
      // content_view was found, so a wrong root type shows up as ClassCastException after that
      // first lookup.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      CardView cvPost = ViewBindings.findChildViewById(rootView, id = R.id.cv_post);
      if (cvPost == null) {
        break missingId;
      }

      RelativeLayout infoField = ViewBindings.findChildViewById(rootView, id = R.id.info_field);
      if (infoField == null) {
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id = R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      // The LabellingView lookup works like the others; only its declared type differs.
      LabellingView labellingView = ViewBindings.findChildViewById(rootView, id = R.id.labelling_view);
      if (labellingView == null) {
        break missingId;
      }

      ImageView mainImage = ViewBindings.findChildViewById(rootView, id = R.id.main_image);
      if (mainImage == null) {
        break missingId;
      }

      // title and v_focus come last, so they are named in the exception only when all six earlier
      // children exist.
      TextView title = ViewBindings.findChildViewById(rootView, id = R.id.title);
      if (title == null) {
        break missingId;
      }

      View vFocus = ViewBindings.findChildViewById(rootView, id = R.id.v_focus);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewSearchResultBinding((RelativeLayout) rootView, contentView, cvLayout,
          cvPost, infoField, ivDelete, labellingView, mainImage, title, vFocus);
    }
    // Because the lookups run in a fixed order, a layout missing both iv_delete and title reports
    // iv_delete, and fixing that then exposes title on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
