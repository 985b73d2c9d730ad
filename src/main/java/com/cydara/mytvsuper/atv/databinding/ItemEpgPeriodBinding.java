/*
 * Binds the item_epg_period layout, a RelativeLayout root with one required TextView, to typed
 * fields. inflate builds the tree and calls bind. bind checks for that child and throws a
 * NullPointerException with its resource name when the child is absent.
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

public final class ItemEpgPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView time;

  /**
   * Private; bind passes rootView cast to RelativeLayout both as rootView and as root.
   */
  private ItemEpgPeriodBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.root = root;
    this.time = time;
  }

  /**
   * Returns RelativeLayout rather than View, which narrows the interface's return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_epg_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgPeriodBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before time is searched for.
    RelativeLayout root = (RelativeLayout) rootView;

    // Only one child is required, so a single check replaces the labeled block used where several
    // ids must be tracked.
    int id = R.id.time;
    TextView time = ViewBindings.findChildViewById(rootView, id);
    if (time == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemEpgPeriodBinding((RelativeLayout) rootView, root, time);
  }
}
