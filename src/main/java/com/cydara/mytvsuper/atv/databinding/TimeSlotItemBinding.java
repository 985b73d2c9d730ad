/*
 * Wraps the time slot item layout, whose LinearLayout root contains a background LinearLayout and
 * a time TextView. inflate builds it from R.layout.time_slot_item, and bind resolves the two
 * children by ID.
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

public final class TimeSlotItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view into this field, so it is public
   * access to what getRoot also returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout timeBackground;

  @NonNull
  public final TextView timeText;

  private TimeSlotItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root,
      @NonNull LinearLayout timeBackground, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.root = root;
    this.timeBackground = timeBackground;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSlotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.time_slot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSlotItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when both children exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.time_background;
      LinearLayout timeBackground = ViewBindings.findChildViewById(rootView, id);
      // A miss leaves id at time_background and skips the time_text lookup, so the message reports
      // the earlier ID.
      if (timeBackground == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // rootView and root are passed the same instance, once via the cast here and once via the
      // earlier local.
      return new TimeSlotItemBinding((LinearLayout) rootView, root, timeBackground, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
