/*
 * Binds the cardview_hasmore_large layout to typed fields for its RelativeLayout root, CardView,
 * LinearLayout content area, image, title and focus View. inflate builds the tree, attaches it to
 * a parent when asked and delegates to bind. bind looks up the five children by id, checking each
 * before the next. It returns a holder of final fields, or throws naming the first id it could not
 * find.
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

public final class CardviewHasmoreLargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFocus;

  private CardviewHasmoreLargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull CardView cvContent,
      @NonNull ImageView mainImage, @NonNull RelativeLayout rlRoot, @NonNull TextView title,
      @NonNull View vFocus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvContent = cvContent;
    this.mainImage = mainImage;
    this.rlRoot = rlRoot;
    this.title = title;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHasmoreLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHasmoreLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the card root with layout params derived from
    // parent. attachToParent true then adds it by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.cardview_hasmore_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHasmoreLargeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw. Because id is updated before every
    // search, it identifies the failing child: cv_content, for example, if content_view is found
    // and cv_content is not.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      // rlRoot needs no lookup, because it is the root cast to RelativeLayout; a root of another
      // type throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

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

      return new CardviewHasmoreLargeBinding((RelativeLayout) rootView, contentView, cvContent,
          mainImage, rlRoot, title, vFocus);
    }
    // getResourceName converts the stored id into its package:type/name form for the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
