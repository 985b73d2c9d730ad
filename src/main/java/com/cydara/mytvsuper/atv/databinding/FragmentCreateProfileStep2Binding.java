/*
 * Holds typed references to a form layout under a ConstraintLayout root, eleven children in all:
 * two ColorCheckBox views, an ImageView, a RecyclerView, a Guideline, and the LinearLayout and
 * TextView views that frame them. Either inflate overload builds fragment_create_profile_step_2
 * and passes its root to bind. bind resolves each child by ID and constructs the binding only when
 * every one is present. The binding sets no adapter or listeners and only exposes the views
 * through its final fields and getRoot.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.cydara.mytvsuper.atv.view.ColorCheckBox;

public final class FragmentCreateProfileStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cbBlue and cbPink are separate ColorCheckBox instances, and this binding does not tie their
   * checked states together.
   */
  @NonNull
  public final ColorCheckBox cbBlue;

  @NonNull
  public final ColorCheckBox cbPink;

  @NonNull
  public final Guideline guidelineFormIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llFavoriteGenre;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final LinearLayout llKidsColor;

  /**
   * This class gives the RecyclerView no layout manager or adapter, and it shows no items until
   * code using it supplies both.
   */
  @NonNull
  public final RecyclerView rvFavoriteGenre;

  @NonNull
  public final TextView tvFavoriteGenre;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvKidsColor;

  private FragmentCreateProfileStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ColorCheckBox cbBlue, @NonNull ColorCheckBox cbPink,
      @NonNull Guideline guidelineFormIcon, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llFavoriteGenre, @NonNull LinearLayout llIcon,
      @NonNull LinearLayout llKidsColor, @NonNull RecyclerView rvFavoriteGenre,
      @NonNull TextView tvFavoriteGenre, @NonNull TextView tvIcon, @NonNull TextView tvKidsColor) {
    this.rootView = rootView;
    this.cbBlue = cbBlue;
    this.cbPink = cbPink;
    this.guidelineFormIcon = guidelineFormIcon;
    this.ivIcon = ivIcon;
    this.llFavoriteGenre = llFavoriteGenre;
    this.llIcon = llIcon;
    this.llKidsColor = llKidsColor;
    this.rvFavoriteGenre = rvFavoriteGenre;
    this.tvFavoriteGenre = tvFavoriteGenre;
    this.tvIcon = tvIcon;
    this.tvKidsColor = tvKidsColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateProfileStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and parent is used only to derive layout
    // params. Attaching happens on the next lines, so bind always receives the detached or
    // just-added root.
    View root = inflater.inflate(R.layout.fragment_create_profile_step_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateProfileStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cb_blue and cb_pink exist but guideline_form_icon does not, id still holds
    // R.id.guideline_form_icon at the break. The thrown message therefore names that view, and the
    // remaining eight IDs are skipped.
    missingId: {
      id = R.id.cb_blue;
      ColorCheckBox cbBlue = ViewBindings.findChildViewById(rootView, id);
      if (cbBlue == null) {
        break missingId;
      }

      id = R.id.cb_pink;
      ColorCheckBox cbPink = ViewBindings.findChildViewById(rootView, id);
      if (cbPink == null) {
        break missingId;
      }

      id = R.id.guideline_form_icon;
      Guideline guidelineFormIcon = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFormIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_favorite_genre;
      LinearLayout llFavoriteGenre = ViewBindings.findChildViewById(rootView, id);
      if (llFavoriteGenre == null) {
        break missingId;
      }

      id = R.id.ll_icon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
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

      id = R.id.tv_icon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_kids_color;
      TextView tvKidsColor = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsColor == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root passed to bind is not a
      // ConstraintLayout.
      return new FragmentCreateProfileStep2Binding((ConstraintLayout) rootView, cbBlue, cbPink,
          guidelineFormIcon, ivIcon, llFavoriteGenre, llIcon, llKidsColor, rvFavoriteGenre,
          tvFavoriteGenre, tvIcon, tvKidsColor);
    }
    // This converts the ID left in id at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
