/*
 * Binds the header of the horse-racing history table, the item_horse_racing_history_table_header
 * layout. It holds a ConstraintLayout root, a nested LayoutReplayButtonBinding built from the
 * ll_button child, a row LinearLayout and a section text view. inflate builds the tree and calls
 * bind. bind checks each child in order and throws on the first one missing.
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

public final class ItemHorseRacingHistoryTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its name, this field holds a binding wrapping the ll_button subtree, not a layout
   * view.
   */
  @NonNull
  public final LayoutReplayButtonBinding llButton;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvSection;

  private ItemHorseRacingHistoryTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReplayButtonBinding llButton, @NonNull LinearLayout llRow,
      @NonNull TextView tvSection) {
    this.rootView = rootView;
    this.llButton = llButton;
    this.llRow = llRow;
    this.tvSection = tvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorseRacingHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseRacingHistoryTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching is done explicitly below
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horse_racing_history_table_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorseRacingHistoryTableHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.ll_button;
      View llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }
      // The nested bind runs immediately after ll_button is found, before ll_row and tv_section
      // are checked.
      LayoutReplayButtonBinding binding_llButton = LayoutReplayButtonBinding.bind(llButton);

      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tv_section;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      // The root cast comes last, so missing children are reported before a root type mismatch.
      return new ItemHorseRacingHistoryTableHeaderBinding((ConstraintLayout) rootView,
          binding_llButton, llRow, tvSection);
    }
    // With ll_button and ll_row present but tv_section absent, id was last set to tv_section,
    // which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
