/*
 * Gives typed access to the cardview_horse_schedule layout: a RelativeLayout root, also held as
 * cvLayout, a TextView and a focus View. inflate builds and optionally attaches the tree, then
 * calls bind. bind looks up the two children by id in order and returns a holder, or throws naming
 * the first missing one.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class CardviewHorseScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View vFocus;

  private CardviewHorseScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvLayout, @NonNull TextView textView, @NonNull View vFocus) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.textView = textView;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHorseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHorseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the root with layout params based on
    // parent. A true attachToParent then calls addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.cardview_horse_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHorseScheduleBinding bind(@NonNull View rootView) {
    // cvLayout is the root cast to RelativeLayout, not a child found by id.
    RelativeLayout cvLayout = (RelativeLayout) rootView;

    int id;
    // id tracks the current lookup. If textView resolves but v_focus does not, the break leaves id
    // as v_focus and the exception names it.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewHorseScheduleBinding((RelativeLayout) rootView, cvLayout, textView, vFocus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
