/*
 * Binds the details programme card, R.layout.cardview_details_programme, which has fewer views
 * than the category cards. The fields are a content container, the post container, an info area,
 * the main image, a title and a focus view. inflate creates the tree and bind resolves six child
 * ids in order, throwing on the first one absent. The root is reused as cvLayout, so the layout's
 * root has to be a RelativeLayout.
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

public final class CardviewDetailsProgrammeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final CardView cvPost;

  /**
   * A RelativeLayout child looked up by R.id.info_field. Its declared type must match the layout,
   * since the lookup result is assigned without a checked cast.
   */
  @NonNull
  public final RelativeLayout infoField;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFocus;

  /**
   * Private, so construction only goes through bind once all six child views have been found.
   */
  private CardviewDetailsProgrammeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentView, @NonNull RelativeLayout cvLayout,
      @NonNull CardView cvPost, @NonNull RelativeLayout infoField, @NonNull ImageView mainImage,
      @NonNull TextView title, @NonNull View vFocus) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.cvLayout = cvLayout;
    this.cvPost = cvPost;
    this.infoField = infoField;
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
  public static CardviewDetailsProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewDetailsProgrammeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the card's own root, then attaches
    // manually below. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.cardview_details_programme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewDetailsProgrammeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks here with id holding the id that failed. A successful pass returns
    // from inside the block, so the lines after it are reached only on failure.
    missingId: {
      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // This cast comes after the content_view lookup. A root that is not a RelativeLayout raises
      // ClassCastException only once content_view has been found.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      id = R.id.cv_post;
      CardView cvPost = ViewBindings.findChildViewById(rootView, id);
      if (cvPost == null) {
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

      return new CardviewDetailsProgrammeBinding((RelativeLayout) rootView, contentView, cvLayout,
          cvPost, infoField, mainImage, title, vFocus);
    }
    // Converts the failing int id into its resource name, so the thrown message names the missing
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
