/*
 * Binds the cardview_search_editorial layout: a RelativeLayout root with a ConstraintLayout
 * content_view, a CardView cv_content, an ImageView main_image and a v_focus view. inflate builds
 * the tree and delegates to bind. bind resolves these four children in a set order, storing each
 * id just before its lookup, and casts the root to rlRoot partway through. Any child not found
 * breaks to a shared path that throws with that child's resource name, so no binding exists with a
 * null field.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewSearchEditorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final View vFocus;

  private CardviewSearchEditorialBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull CardView cvContent,
      @NonNull ImageView mainImage, @NonNull RelativeLayout rlRoot, @NonNull View vFocus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvContent = cvContent;
    this.mainImage = mainImage;
    this.rlRoot = rlRoot;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSearchEditorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSearchEditorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attach is false. The explicit addView is the
    // sole place the card is attached.
    View root = inflater.inflate(R.layout.cardview_search_editorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSearchEditorialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup assigns id inline in its argument, so a failed lookup leaves id naming exactly
      // that view. With cv_content missing and content_view present, for instance, the message
      // names cv_content.
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id = R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      CardView cvContent = ViewBindings.findChildViewById(rootView, id = R.id.cv_content);
      if (cvContent == null) {
        break missingId;
      }

      ImageView mainImage = ViewBindings.findChildViewById(rootView, id = R.id.main_image);
      if (mainImage == null) {
        break missingId;
      }

      // The root is cast here, after three lookups have succeeded. A wrong root type therefore
      // only surfaces as ClassCastException once content_view, cv_content and main_image were all
      // found.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // v_focus is checked last, so it is reported only when every earlier child exists.
      View vFocus = ViewBindings.findChildViewById(rootView, id = R.id.v_focus);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewSearchEditorialBinding((RelativeLayout) rootView, contentView, cvContent,
          mainImage, rlRoot, vFocus);
    }
    // The numeric id is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
