/*
 * Holds typed references to the nine required views of layout_create_profile_step_2, whose root is
 * a ConstraintLayout. These are two check boxes, a Guideline, a UserButton, a LinearLayout, a
 * RecyclerView and three text views. The inflate overloads inflate the layout detached, optionally
 * attach it, and pass the root to bind. bind finds every view in a fixed order before building the
 * immutable binding, or throws for the first one missing.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralCheckBox;
import com.cydara.mytvsuper.atv.view.UserButton;

public final class LayoutCreateProfileStep2Binding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind, so callers get the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralCheckBox cbBlue;

  @NonNull
  public final GeneralCheckBox cbPink;

  /**
   * The Guideline is looked up like any other view; if it is absent from the tree, bind fails.
   */
  @NonNull
  public final Guideline guidelineFormIcon;

  @NonNull
  public final UserButton iconProfile;

  @NonNull
  public final LinearLayout llKidsColor;

  /**
   * Only the RecyclerView instance is held. No adapter or layout manager is set here, so the
   * caller must supply them.
   */
  @NonNull
  public final RecyclerView rvFavoriteGenre;

  @NonNull
  public final TextView tvFavoriteGenre;

  @NonNull
  public final TextView tvKidsColor;

  @NonNull
  public final TextView tvManageUser;

  /**
   * The constructor is private and only reached from bind once all nine views are non-null.
   */
  private LayoutCreateProfileStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralCheckBox cbBlue, @NonNull GeneralCheckBox cbPink,
      @NonNull Guideline guidelineFormIcon, @NonNull UserButton iconProfile,
      @NonNull LinearLayout llKidsColor, @NonNull RecyclerView rvFavoriteGenre,
      @NonNull TextView tvFavoriteGenre, @NonNull TextView tvKidsColor,
      @NonNull TextView tvManageUser) {
    this.rootView = rootView;
    this.cbBlue = cbBlue;
    this.cbPink = cbPink;
    this.guidelineFormIcon = guidelineFormIcon;
    this.iconProfile = iconProfile;
    this.llKidsColor = llKidsColor;
    this.rvFavoriteGenre = rvFavoriteGenre;
    this.tvFavoriteGenre = tvFavoriteGenre;
    this.tvKidsColor = tvKidsColor;
    this.tvManageUser = tvManageUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it. With false,
   * parent only supplies layout params during inflation.
   */
  @NonNull
  public static LayoutCreateProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's own root rather than parent, so
    // bind casts and searches the right view.
    View root = inflater.inflate(R.layout.layout_create_profile_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree lacking icon_profile passes the first three steps, breaks at the fourth, and
   * the error names icon_profile. A root that is not a ConstraintLayout passes all lookups and
   * then fails the cast with ClassCastException.
   */
  @NonNull
  public static LayoutCreateProfileStep2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_blue;
      GeneralCheckBox cbBlue = ViewBindings.findChildViewById(rootView, id);
      if (cbBlue == null) {
        break missingId;
      }

      id = R.id.cb_pink;
      GeneralCheckBox cbPink = ViewBindings.findChildViewById(rootView, id);
      if (cbPink == null) {
        break missingId;
      }

      id = R.id.guideline_form_icon;
      Guideline guidelineFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFormIcon == null) {
        break missingId;
      }

      id = R.id.icon_profile;
      UserButton iconProfile = ViewBindings.findChildViewById(rootView, id);
      if (iconProfile == null) {
        break missingId;
      }

      id = R.id.ll_kids_color;
      LinearLayout llKidsColor = ViewBindings.findChildViewById(rootView, id);
      if (llKidsColor == null) {
        break missingId;
      }

      id = R.id.rv_favorite_genre;
      RecyclerView rvFavoriteGenre = ViewBindings.findChildViewById(rootView, id);
      if (rvFavoriteGenre == null) {
        break missingId;
      }

      id = R.id.tv_favorite_genre;
      TextView tvFavoriteGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteGenre == null) {
        break missingId;
      }

      id = R.id.tv_kids_color;
      TextView tvKidsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsColor == null) {
        break missingId;
      }

      id = R.id.tv_manage_user;
      TextView tvManageUser = ViewBindings.findChildViewById(rootView, id);
      if (tvManageUser == null) {
        break missingId;
      }

      // All locals are non-null here; the ConstraintLayout cast is the only remaining failure.
      return new LayoutCreateProfileStep2Binding((ConstraintLayout) rootView, cbBlue, cbPink,
          guidelineFormIcon, iconProfile, llKidsColor, rvFavoriteGenre, tvFavoriteGenre,
          tvKidsColor, tvManageUser);
    }
    // Maps the id left from the failed step to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
