/*
 * Binds the item_profile_icon_header layout, exposing its ConstraintLayout root and the TextView
 * header. inflate creates the hierarchy, optionally attaches it, then defers to bind. bind is also
 * the entry point for a view inflated elsewhere.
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

public final class ItemProfileIconHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once constructed, because bind returns only after the header view has been found.
   */
  @NonNull
  public final TextView header;

  private ItemProfileIconHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileIconHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileIconHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the single addView below is the only
    // attach; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_profile_icon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileIconHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      return new ItemProfileIconHeaderBinding((ConstraintLayout) rootView, header);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
