/*
 * Wraps the menu icon layout, a LinearLayout root holding a RelativeLayout, a HomeUserIcon view,
 * an ImageView and a plain View. inflate builds R.layout.view_menu_icon, and bind resolves the
 * four children by ID in order. This gives callers typed access, including the HomeUserIcon as its
 * own class.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.HomeUserIcon;

public final class ViewMenuIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout iconMenu;

  @NonNull
  public final HomeUserIcon iconUser;

  @NonNull
  public final ImageView ivMenu;

  /**
   * Typed as plain View, so any view class under the line ID binds without a cast failure.
   */
  @NonNull
  public final View line;

  private ViewMenuIconBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout iconMenu,
      @NonNull HomeUserIcon iconUser, @NonNull ImageView ivMenu, @NonNull View line) {
    this.rootView = rootView;
    this.iconMenu = iconMenu;
    this.iconUser = iconUser;
    this.ivMenu = ivMenu;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMenuIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation returns the layout's root because attachToRoot is false; the later addView is the
    // only attach step.
    View root = inflater.inflate(R.layout.view_menu_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run icon_menu, icon_user, iv_menu, line, and the first null breaks out. For
      // example, missing iv_menu and line reports iv_menu.
      id = R.id.icon_menu;
      RelativeLayout iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.icon_user;
      // A view under icon_user that is not a HomeUserIcon throws ClassCastException here instead
      // of breaking out.
      HomeUserIcon iconUser = ViewBindings.findChildViewById(rootView, id);
      if (iconUser == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ViewMenuIconBinding((LinearLayout) rootView, iconMenu, iconUser, ivMenu, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
