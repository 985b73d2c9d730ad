/*
 * Binds the item_tab layout with its ConstraintLayout root, two TextViews, bg and text, and a
 * View, lineSelected. Both inflate overloads build the hierarchy and pass it to bind. bind
 * searches bg, line_selected, then text, and stops at the first id it cannot find. The public
 * field root and getRoot share one object.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bg;

  /**
   * Declared as View, so the lookup accepts whatever view class carries line_selected.
   */
  @NonNull
  public final View lineSelected;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView text;

  private ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bg,
      @NonNull View lineSelected, @NonNull ConstraintLayout root, @NonNull TextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.lineSelected = lineSelected;
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params at this step; with attachToParent true, it must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.bg;
      TextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.line_selected;
      View lineSelected = ViewBindings.findChildViewById(rootView, id);
      if (lineSelected == null) {
        break missingId;
      }

      // There is no search for the root: it is the passed view itself, cast to ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemTabBinding((ConstraintLayout) rootView, bg, lineSelected, root, text);
    }
    // Example: a layout lacking text reaches here with id equal to R.id.text, after bg and
    // line_selected were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
