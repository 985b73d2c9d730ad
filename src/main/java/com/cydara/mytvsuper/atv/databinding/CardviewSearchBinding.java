/*
 * Binds the cardview_search layout, whose root is a LinearLayout (held in the field named rlRoot)
 * containing tv_keyword and v_focus. inflate produces the tree and calls bind. bind casts the root
 * first, then resolves tv_keyword and v_focus in that order, and throws a NullPointerException
 * carrying the resource name of the first one not found.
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

public final class CardviewSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlRoot;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final View vFocus;

  private CardviewSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rlRoot,
      @NonNull TextView tvKeyword, @NonNull View vFocus) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvKeyword = tvKeyword;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the parent contributes layout params only. Attachment
    // happens through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Despite its name, rlRoot is typed and cast as LinearLayout. A root of any other type
      // throws ClassCastException before the lookups.
      LinearLayout rlRoot = (LinearLayout) rootView;

      // id is set before each lookup so that the shared failure path reports the right view. If
      // tv_keyword is found but v_focus is not, the message names v_focus.
      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewSearchBinding((LinearLayout) rootView, rlRoot, tvKeyword, vFocus);
    }
    // Runs only after a break, and by then id holds the id of the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
