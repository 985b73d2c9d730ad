/*
 * Binds the cardview_horse_event layout: a LinearLayout root, exposed again as llItem, and an
 * event TextView. Both inflate overloads lead to bind, which resolves tv_event by id and returns a
 * holder of final fields, or throws naming the missing id.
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

public final class CardviewHorseEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvEvent;

  private CardviewHorseEventBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvEvent) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvEvent = tvEvent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewHorseEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewHorseEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root comes back with layout params from parent. Attaching is
    // done by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cardview_horse_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewHorseEventBinding bind(@NonNull View rootView) {
    // The root serves as llItem, so this cast must succeed before the child lookup runs.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // With a single lookup, any break out of this block reports tv_event.
    missingId: {
      id = R.id.tv_event;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      return new CardviewHorseEventBinding((LinearLayout) rootView, llItem, tvEvent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
