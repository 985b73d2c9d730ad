/*
 * Wraps the fragment_recipe layout: it inflates or accepts a root view and resolves twelve named
 * children into public fields. Both inflate overloads delegate to bind, which checks the children
 * one at a time in a fixed order. bind builds the object only when every child exists, and
 * otherwise throws with the name of the first one it could not find. The root is exposed through
 * getRoot and must be a ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

/**
 * getRoot from ViewBinding returns the layout's outermost view, which callers can attach or return
 * as a fragment view.
 */
public final class FragmentRecipeBinding implements ViewBinding {
  /**
   * Set from the view given to bind, after a cast that fails if the layout's root is not a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field below is final and is filled only from lookups that bind has already checked for
   * null.
   */
  @NonNull
  public final View darkLayer;

  @NonNull
  public final ImageView ivContinuePlay;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLike;

  /**
   * The three LinearLayout fields rely on the layout using that class for ll_continue_play,
   * ll_favorite and ll_like; any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llContinuePlay;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvContinuePlay;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvRecipe;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: the only path to an instance is bind, which guarantees all twelve arguments are
   * non-null.
   */
  private FragmentRecipeBinding(@NonNull ConstraintLayout rootView, @NonNull View darkLayer,
      @NonNull ImageView ivContinuePlay, @NonNull ImageView ivFavorite,
      @NonNull ImageView ivLike, @NonNull LinearLayout llContinuePlay,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llLike,
      @NonNull TextView tvContinuePlay, @NonNull TextView tvFavorite, @NonNull TextView tvLike,
      @NonNull TextView tvRecipe, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.ivContinuePlay = ivContinuePlay;
    this.ivFavorite = ivFavorite;
    this.ivLike = ivLike;
    this.llContinuePlay = llContinuePlay;
    this.llFavorite = llFavorite;
    this.llLike = llLike;
    this.tvContinuePlay = tvContinuePlay;
    this.tvFavorite = tvFavorite;
    this.tvLike = tvLike;
    this.tvRecipe = tvRecipe;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false while still passing the parent, so the root gets layout
    // params suited to that parent before the optional manual attach.
    View root = inflater.inflate(R.layout.fragment_recipe, parent, false);
    if (attachToParent) {
      // true is only valid with a non-null parent, since addView is invoked on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecipeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Each failed lookup leaves the block with id unchanged. If everything up to tv_recipe is
    // found but tv_title is missing, id is R.id.tv_title and the eleven views already found are
    // dropped.
    missingId: {
      id = R.id.dark_layer;
      // Typed as plain View, so any view class under dark_layer satisfies this lookup; only its
      // absence fails.
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.iv_continue_play;
      ImageView ivContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivContinuePlay == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ll_continue_play;
      LinearLayout llContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (llContinuePlay == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.tv_continue_play;
      TextView tvContinuePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuePlay == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_recipe;
      TextView tvRecipe = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipe == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all twelve checks pass; the root is cast here rather than checked
      // earlier.
      return new FragmentRecipeBinding((ConstraintLayout) rootView, darkLayer, ivContinuePlay,
          ivFavorite, ivLike, llContinuePlay, llFavorite, llLike, tvContinuePlay, tvFavorite,
          tvLike, tvRecipe, tvTitle);
    }
    // The numeric id is turned back into its resource name, so the exception names the missing
    // view, for example id/tv_title in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
