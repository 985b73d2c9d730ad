/*
 * Binds the fragment_vertical_details_fragment layout, giving callers typed access to its dark
 * overlay, title, genre, artist and event labels, its favorite, login and subscription button
 * groups, and an event grid. inflate creates the tree and calls bind. bind performs nineteen child
 * lookups in a fixed order and casts the root once, both for the root field and for getRoot(). The
 * first lookup that finds nothing ends binding with a NullPointerException naming that id, so an
 * instance exists only when every one of the twenty public fields refers to a live view in the
 * same tree.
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

public final class FragmentVerticalDetailsFragmentBinding implements ViewBinding {
  /**
   * The root the layout inflated to. getRoot() returns it, and it is the same object as the public
   * root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so callers get no subtype-specific methods without casting.
   */
  @NonNull
  public final View darkLayer;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivSubscription;

  @NonNull
  public final LinearLayout llBtns;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llGenre;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout llSubscription;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the object getRoot() returns,
   * not a nested layout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvArtistTitle;

  @NonNull
  public final TextView tvArtists;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvGenreTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubscription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FocusVerticalGridView vgEvent;

  /**
   * The arguments are stored as given, with no checks. bind is the only caller here, and it passes
   * them in this exact order, so any new view must be added in the same position in both places.
   */
  private FragmentVerticalDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkLayer, @NonNull ImageView ivFavorite, @NonNull ImageView ivLogin,
      @NonNull ImageView ivSubscription, @NonNull LinearLayout llBtns,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llGenre,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout llSubscription,
      @NonNull ConstraintLayout root, @NonNull TextView tvArtistTitle, @NonNull TextView tvArtists,
      @NonNull TextView tvEvent, @NonNull TextView tvFavorite, @NonNull TextView tvGenre,
      @NonNull TextView tvGenreTitle, @NonNull TextView tvLogin, @NonNull TextView tvSubscription,
      @NonNull TextView tvTitle, @NonNull FocusVerticalGridView vgEvent) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.ivFavorite = ivFavorite;
    this.ivLogin = ivLogin;
    this.ivSubscription = ivSubscription;
    this.llBtns = llBtns;
    this.llFavorite = llFavorite;
    this.llGenre = llGenre;
    this.llLogin = llLogin;
    this.llSubscription = llSubscription;
    this.root = root;
    this.tvArtistTitle = tvArtistTitle;
    this.tvArtists = tvArtists;
    this.tvEvent = tvEvent;
    this.tvFavorite = tvFavorite;
    this.tvGenre = tvGenre;
    this.tvGenreTitle = tvGenreTitle;
    this.tvLogin = tvLogin;
    this.tvSubscription = tvSubscription;
    this.tvTitle = tvTitle;
    this.vgEvent = vgEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerticalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached only through the addView branch, which dereferences parent, so true
   * requires a non-null parent. The inflater uses a non-null parent just for layout params.
   */
  @NonNull
  public static FragmentVerticalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vertical_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerticalDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The nineteen lookups run top to bottom, and only the views before the first failure are ever
    // checked. For example, if dark_layer through ll_genre are found but ll_login is not, the
    // block exits at that point with id equal to R.id.ll_login. The views from ll_subscription to
    // vg_event are never searched, and the thrown message names ll_login.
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

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_subscription;
      ImageView ivSubscription = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscription == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout llBtns = ViewBindings.findChildViewById(rootView, id);
      if (llBtns == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_genre;
      LinearLayout llGenre = ViewBindings.findChildViewById(rootView, id);
      if (llGenre == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      LinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      // This step cannot fail into the error path, so id still holds R.id.ll_subscription here.
      // That value is overwritten by the next lookup before it could be reported.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_artist_title;
      TextView tvArtistTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistTitle == null) {
        break missingId;
      }

      id = R.id.tv_artists;
      TextView tvArtists = ViewBindings.findChildViewById(rootView, id);
      if (tvArtists == null) {
        break missingId;
      }

      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_genre_title;
      TextView tvGenreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenreTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView tvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_event;
      FocusVerticalGridView vgEvent = ViewBindings.findChildViewById(rootView, id);
      if (vgEvent == null) {
        break missingId;
      }

      // The root is cast again for rootView. A root that is not a ConstraintLayout would already
      // have thrown ClassCastException at the earlier cast.
      return new FragmentVerticalDetailsFragmentBinding((ConstraintLayout) rootView, darkLayer,
          ivFavorite, ivLogin, ivSubscription, llBtns, llFavorite, llGenre, llLogin, llSubscription,
          root, tvArtistTitle, tvArtists, tvEvent, tvFavorite, tvGenre, tvGenreTitle, tvLogin,
          tvSubscription, tvTitle, vgEvent);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the exception names
    // the missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
