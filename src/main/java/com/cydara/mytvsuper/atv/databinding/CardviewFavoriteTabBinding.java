/*
 * Gives typed access to the cardview_favorite_tab views: its LinearLayout root, a title TextView
 * and a line View. inflate builds the view tree and passes it to bind. bind can also wrap a tree
 * inflated elsewhere. It looks up each child by id and returns a holder of final fields, or throws
 * if a child is missing.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewFavoriteTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private CardviewFavoriteTabBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater still takes layout params from parent but returns the
    // new root. Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_favorite_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewFavoriteTabBinding bind(@NonNull View rootView) {
    // The root and llRoot are the same LinearLayout, and a root of any other type fails this cast.
    LinearLayout llRoot = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so a null result breaks to the throw with the failing id still
    // held. For example, if tv_title is found but v_line is absent, the message names v_line.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new CardviewFavoriteTabBinding((LinearLayout) rootView, llRoot, tvTitle, vLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
