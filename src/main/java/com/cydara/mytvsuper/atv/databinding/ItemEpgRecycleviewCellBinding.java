/*
 * Binds the item_epg_recycleview_cell layout, a ConstraintLayout root holding a LinearLayout and
 * two TextViews, to typed fields. The inflate overloads create the tree and call bind. bind finds
 * cell_main_layout, cell_time_tv and cell_title_tv in that order and throws a NullPointerException
 * naming the first one absent. It checks the same ids as ItemEpgCellVectarBinding but inflates a
 * different layout resource.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemEpgRecycleviewCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cellMainLayout;

  @NonNull
  public final TextView cellTimeTv;

  @NonNull
  public final TextView cellTitleTv;

  /**
   * The same object as rootView, obtained by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private; bind calls it only after all three lookups have returned views.
   */
  private ItemEpgRecycleviewCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cellMainLayout, @NonNull TextView cellTimeTv,
      @NonNull TextView cellTitleTv, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.cellMainLayout = cellMainLayout;
    this.cellTimeTv = cellTimeTv;
    this.cellTitleTv = cellTitleTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpgRecycleviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgRecycleviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still yields matching layout params; addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_epg_recycleview_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgRecycleviewCellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With cell_main_layout missing, the checks stop immediately, so the two TextView ids are
    // never looked up and only cell_main_layout is reported.
    missingId: {
      id = R.id.cell_main_layout;
      LinearLayout cellMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellMainLayout == null) {
        break missingId;
      }

      id = R.id.cell_time_tv;
      TextView cellTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (cellTimeTv == null) {
        break missingId;
      }

      id = R.id.cell_title_tv;
      TextView cellTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleTv == null) {
        break missingId;
      }

      // Cast after all three lookups, so a root of another type throws ClassCastException only
      // when every child was found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEpgRecycleviewCellBinding((ConstraintLayout) rootView, cellMainLayout,
          cellTimeTv, cellTitleTv, root);
    }
    // Only a break reaches here; the resource name makes the missing id readable in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
