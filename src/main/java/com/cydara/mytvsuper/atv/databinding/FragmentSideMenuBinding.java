/*
 * Binds the side menu layout, whose root is a LinearLayout rather than the ConstraintLayout used
 * by the other bindings here. It exposes seven SideMenuView entries through final public fields.
 * inflate builds R.layout.fragment_side_menu and passes the root to bind. bind looks the entries
 * up by camelCase ids that match the field names, in alphabetical order, and stops at the first
 * one that is absent. The root is reached through getRoot.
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
import com.cydara.mytvsuper.atv.view.SideMenuView;

public final class FragmentSideMenuBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot narrows the ViewBinding return type to LinearLayout and callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SideMenuView menuFavorite;

  @NonNull
  public final SideMenuView menuHistory;

  @NonNull
  public final SideMenuView menuHome;

  @NonNull
  public final SideMenuView menuLp;

  @NonNull
  public final SideMenuView menuSearch;

  @NonNull
  public final SideMenuView menuSetting;

  @NonNull
  public final SideMenuView menuTV;

  /**
   * Only bind calls this constructor, after checking each of the seven entries for null.
   */
  private FragmentSideMenuBinding(@NonNull LinearLayout rootView,
      @NonNull SideMenuView menuFavorite, @NonNull SideMenuView menuHistory,
      @NonNull SideMenuView menuHome, @NonNull SideMenuView menuLp,
      @NonNull SideMenuView menuSearch, @NonNull SideMenuView menuSetting,
      @NonNull SideMenuView menuTV) {
    this.rootView = rootView;
    this.menuFavorite = menuFavorite;
    this.menuHistory = menuHistory;
    this.menuHome = menuHome;
    this.menuLp = menuLp;
    this.menuSearch = menuSearch;
    this.menuSetting = menuSetting;
    this.menuTV = menuTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; whether the menu is added to it depends on
    // attachToParent alone.
    View root = inflater.inflate(R.layout.fragment_side_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSideMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before every lookup. For example, with menuFavorite and menuHistory present
    // but menuHome absent, the block exits with id equal to R.id.menuHome.
    missingId: {
      id = R.id.menuFavorite;
      SideMenuView menuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (menuFavorite == null) {
        break missingId;
      }

      id = R.id.menuHistory;
      SideMenuView menuHistory = ViewBindings.findChildViewById(rootView, id);
      if (menuHistory == null) {
        break missingId;
      }

      id = R.id.menuHome;
      SideMenuView menuHome = ViewBindings.findChildViewById(rootView, id);
      if (menuHome == null) {
        break missingId;
      }

      id = R.id.menuLp;
      SideMenuView menuLp = ViewBindings.findChildViewById(rootView, id);
      if (menuLp == null) {
        break missingId;
      }

      id = R.id.menuSearch;
      SideMenuView menuSearch = ViewBindings.findChildViewById(rootView, id);
      if (menuSearch == null) {
        break missingId;
      }

      id = R.id.menuSetting;
      SideMenuView menuSetting = ViewBindings.findChildViewById(rootView, id);
      if (menuSetting == null) {
        break missingId;
      }

      // Last lookup; passing it means all seven entries exist.
      id = R.id.menuTV;
      SideMenuView menuTV = ViewBindings.findChildViewById(rootView, id);
      if (menuTV == null) {
        break missingId;
      }

      // Casts to LinearLayout. A layout rooted in another type throws ClassCastException, but only
      // after all seven lookups have succeeded.
      return new FragmentSideMenuBinding((LinearLayout) rootView, menuFavorite, menuHistory,
          menuHome, menuLp, menuSearch, menuSetting, menuTV);
    }
    // Reached only through a break, so id names the first missing entry in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
