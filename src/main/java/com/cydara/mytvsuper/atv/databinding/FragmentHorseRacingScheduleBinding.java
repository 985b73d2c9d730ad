/*
 * Holds typed references to the required child views of the inflated
 * fragment_horse_racing_schedule layout, among them one horizontal and one vertical focus grid.
 * inflate builds the view tree and always hands it to bind. bind looks up each ID under the root
 * and builds the binding only once all of them are found, throwing on the first one that is
 * absent.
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
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

public final class FragmentHorseRacingScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying dark_layer passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View darkLayer;

  /**
   * The cast to FocusHorizontalGridView happens where bind assigns the lookup result, so a plain
   * grid under hg_cast throws ClassCastException there.
   */
  @NonNull
  public final FocusHorizontalGridView hgCast;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llGenre;

  @NonNull
  public final TextView tvCastTitle;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FocusVerticalGridView vgRacing;

  /**
   * Private; every argument reaching it has passed the null checks in bind.
   */
  private FragmentHorseRacingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkLayer, @NonNull FocusHorizontalGridView hgCast,
      @NonNull ImageView ivFavorite, @NonNull LinearLayout llFavorite,
      @NonNull LinearLayout llGenre, @NonNull TextView tvCastTitle, @NonNull TextView tvEvent,
      @NonNull TextView tvFavorite, @NonNull TextView tvTitle,
      @NonNull FocusVerticalGridView vgRacing) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.hgCast = hgCast;
    this.ivFavorite = ivFavorite;
    this.llFavorite = llFavorite;
    this.llGenre = llGenre;
    this.tvCastTitle = tvCastTitle;
    this.tvEvent = tvEvent;
    this.tvFavorite = tvFavorite;
    this.tvTitle = tvTitle;
    this.vgRacing = vgRacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorseRacingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorseRacingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so that bind always receives the layout's own root and
    // never the parent; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_horse_racing_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorseRacingScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ll_genre is missing, the lookups for dark_layer, hg_cast, iv_favorite and ll_favorite
    // succeed, id holds R.id.ll_genre when the break leaves the block, and tv_title and the later
    // views are never searched.
    missingId: {
      id = R.id.dark_layer;
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.hg_cast;
      FocusHorizontalGridView hgCast = ViewBindings.findChildViewById(rootView, id);
      if (hgCast == null) {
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

      id = R.id.ll_genre;
      LinearLayout llGenre = ViewBindings.findChildViewById(rootView, id);
      if (llGenre == null) {
        break missingId;
      }

      id = R.id.tv_cast_title;
      TextView tvCastTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCastTitle == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_racing;
      FocusVerticalGridView vgRacing = ViewBindings.findChildViewById(rootView, id);
      if (vgRacing == null) {
        break missingId;
      }

      // This is reached only when all ten lookups returned views; the cast throws
      // ClassCastException if the top element is not a ConstraintLayout.
      return new FragmentHorseRacingScheduleBinding((ConstraintLayout) rootView, darkLayer, hgCast,
          ivFavorite, llFavorite, llGenre, tvCastTitle, tvEvent, tvFavorite, tvTitle, vgRacing);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
