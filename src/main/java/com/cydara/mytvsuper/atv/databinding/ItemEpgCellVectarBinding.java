/*
 * Binds the item_epg_cell_vectar layout, a ConstraintLayout root holding a LinearLayout and two
 * TextViews, to typed fields. inflate creates the tree and calls bind. bind finds the three
 * children in order and throws a NullPointerException naming the first missing id. It looks up the
 * same three ids as ItemEpgRecycleviewCellBinding, but this class inflates a different layout
 * resource.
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

public final class ItemEpgCellVectarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cellMainLayout;

  @NonNull
  public final TextView cellTimeTv;

  @NonNull
  public final TextView cellTitleTv;

  /**
   * The same object as rootView; it comes from casting the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private; bind calls it only after all three children have been found.
   */
  private ItemEpgCellVectarBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemEpgCellVectarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpgCellVectarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches with addView, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_epg_cell_vectar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpgCellVectarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If cell_time_tv and cell_title_tv are both absent, the checks stop at cell_time_tv and only
    // that id is reported.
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

      // The root cast comes after every lookup here, so a root that is not a ConstraintLayout
      // throws ClassCastException only when all three children were found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemEpgCellVectarBinding((ConstraintLayout) rootView, cellMainLayout, cellTimeTv,
          cellTitleTv, root);
    }
    // Reached only after a break; the message carries the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
