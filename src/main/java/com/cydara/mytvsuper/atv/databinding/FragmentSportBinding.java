/*
 * Binds the sport layout. inflate builds R.layout.fragment_sport, and bind finds six required
 * children under the root, in alphabetical id order, starting with dark_layer. It wraps them with
 * the ConstraintLayout root in final public fields. If any child is missing, bind throws a
 * NullPointerException that names the first absent id, and it builds no binding.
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
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get only the base View methods on it.
   */
  @NonNull
  public final View darkLayer;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed FocusVerticalGridView, the same grid type used for vg_programme in the search result
   * binding.
   */
  @NonNull
  public final FocusVerticalGridView vgSport;

  private FragmentSportBinding(@NonNull ConstraintLayout rootView, @NonNull View darkLayer,
      @NonNull ImageView ivFavorite, @NonNull LinearLayout llFavorite,
      @NonNull TextView tvFavorite, @NonNull TextView tvTitle,
      @NonNull FocusVerticalGridView vgSport) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.ivFavorite = ivFavorite;
    this.llFavorite = llFavorite;
    this.tvFavorite = tvFavorite;
    this.tvTitle = tvTitle;
    this.vgSport = vgSport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching, if requested, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run dark_layer, iv_favorite, ll_favorite, tv_favorite, tv_title, vg_sport. If
    // ll_favorite is absent, the exception names it even when later views are also missing.
    missingId: {
      id = R.id.dark_layer;
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      // The same tv_title id is used by the setting list binding, but each bind searches only its
      // own root.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_sport;
      FocusVerticalGridView vgSport = ViewBindings.findChildViewById(rootView, id);
      if (vgSport == null) {
        break missingId;
      }

      // Built only after all six children were found. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new FragmentSportBinding((ConstraintLayout) rootView, darkLayer, ivFavorite, llFavorite,
          tvFavorite, tvTitle, vgSport);
    }
    // Turns the failing id into its resource name so the exception text identifies the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
