/*
 * Holds the views of the cardview_menu_profile_user layout: the LinearLayout root, also exposed as
 * llItem, and a nested LinearLayout llUser. inflate creates the tree and calls bind, which finds
 * ll_user by id and throws if it is absent.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewMenuProfileUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llUser;

  private CardviewMenuProfileUserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItem, @NonNull LinearLayout llUser) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.llUser = llUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewMenuProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewMenuProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToRoot is false.
    // attachToParent true then attaches through addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.cardview_menu_profile_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewMenuProfileUserBinding bind(@NonNull View rootView) {
    // llItem and the root are the same object, and the cast fails with ClassCastException for a
    // root of another type.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // ll_user is the only child looked up, so a break out of this block means it is missing, and
    // the message names it.
    missingId: {
      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      return new CardviewMenuProfileUserBinding((LinearLayout) rootView, llItem, llUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
