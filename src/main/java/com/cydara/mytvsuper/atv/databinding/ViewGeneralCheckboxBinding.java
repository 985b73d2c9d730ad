/*
 * Holds typed references for a general checkbox layout: a tick ImageView, a LinearLayout and a
 * choice TextView inside a ConstraintLayout root. inflate builds R.layout.view_general_checkbox
 * and passes the tree to bind, which resolves the children by ID and wraps them with the root.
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

public final class ViewGeneralCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final LinearLayout llTick;

  @NonNull
  public final TextView tvChoice;

  private ViewGeneralCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTick,
      @NonNull LinearLayout llTick, @NonNull TextView tvChoice) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.llTick = llTick;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeneralCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeneralCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // leaving the add to the code below; attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.view_general_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeneralCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID that was not
    // found, e.g. tv_choice when only that view is absent.
    missingId: {
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ll_tick;
      LinearLayout llTick = ViewBindings.findChildViewById(rootView, id);
      if (llTick == null) {
        break missingId;
      }

      id = R.id.tv_choice;
      TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
      if (tvChoice == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type is.
      return new ViewGeneralCheckboxBinding((ConstraintLayout) rootView, ivTick, llTick, tvChoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
