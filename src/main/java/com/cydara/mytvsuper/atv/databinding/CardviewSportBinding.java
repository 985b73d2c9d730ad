/*
 * Binds the cardview_sport layout: a LinearLayout root, also exposed as llItem, with an iv_play
 * ImageView and a tv_sport TextView. inflate produces the tree and passes it to bind. bind looks
 * up iv_play, casts the root, then looks up tv_sport. A missing child breaks to a shared path that
 * throws with that child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvSport;

  private CardviewSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llItem, @NonNull TextView tvSport) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llItem = llItem;
    this.tvSport = tvSport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted for layout params only, since attach is false. addView attaches the
    // item when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // id is set inline with the lookup, so a null iv_play leaves id naming iv_play for the
      // exception.
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id = R.id.iv_play);
      if (ivPlay == null) {
        break missingId;
      }

      // llItem is the root cast, not a child lookup. It runs after iv_play is found, so a wrong
      // root type surfaces as ClassCastException only once iv_play exists.
      LinearLayout llItem = (LinearLayout) rootView;

      // tv_sport is checked last. It appears in the message only when iv_play was found and the
      // root cast succeeded.
      TextView tvSport = ViewBindings.findChildViewById(rootView, id = R.id.tv_sport);
      if (tvSport == null) {
        break missingId;
      }

      return new CardviewSportBinding((LinearLayout) rootView, ivPlay, llItem, tvSport);
    }
    // The break leaves id at whichever of iv_play or tv_sport failed, and getResourceName turns it
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
