/*
 * Binds one row of the horse-racing history table, the item_horse_racing_history_table_cell
 * layout. It holds a ConstraintLayout root, a row LinearLayout, nine text views and a nested
 * LayoutReplayButtonBinding built from the layout_button child. inflate builds the tree and calls
 * bind. bind resolves the children in a fixed order and stops at the first missing one, throwing
 * with its resource name. Because the nested binding is built during that sequence, its bind runs
 * before the remaining lookups.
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

public final class ItemHorseRacingHistoryTableCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding object for the layout_button subtree rather than the raw view, so
   * callers reach that subtree's views through it.
   */
  @NonNull
  public final LayoutReplayButtonBinding layoutButton;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvGate;

  @NonNull
  public final TextView tvJockey;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvRaceDate;

  @NonNull
  public final TextView tvRaceNo;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvWeight;

  private ItemHorseRacingHistoryTableCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReplayButtonBinding layoutButton, @NonNull LinearLayout llRow,
      @NonNull TextView tvClass, @NonNull TextView tvGate, @NonNull TextView tvJockey,
      @NonNull TextView tvLocation, @NonNull TextView tvPoints, @NonNull TextView tvRaceDate,
      @NonNull TextView tvRaceNo, @NonNull TextView tvResult, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.llRow = llRow;
    this.tvClass = tvClass;
    this.tvGate = tvGate;
    this.tvJockey = tvJockey;
    this.tvLocation = tvLocation;
    this.tvPoints = tvPoints;
    this.tvRaceDate = tvRaceDate;
    this.tvRaceNo = tvRaceNo;
    this.tvResult = tvResult;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHorseRacingHistoryTableCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorseRacingHistoryTableCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent provide layout params; the view is attached
    // separately below, and that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_horse_racing_history_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorseRacingHistoryTableCellBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.layout_button;
      // The child is looked up as a plain View because it is not stored directly; only its
      // wrapping binding is kept.
      View layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }
      // This runs as soon as layout_button is found, before any later lookup, so its bind is
      // called even if a later view such as tv_weight turns out to be missing.
      LayoutReplayButtonBinding binding_layoutButton = LayoutReplayButtonBinding.bind(layoutButton);

      // The remaining ten lookups follow a fixed order, and id is reassigned before each one so
      // that a failure reports the exact view.
      id = R.id.ll_row;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      id = R.id.tv_jockey;
      TextView tvJockey = ViewBindings.findChildViewById(rootView, id);
      if (tvJockey == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_race_date;
      TextView tvRaceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceDate == null) {
        break missingId;
      }

      id = R.id.tv_race_no;
      TextView tvRaceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvRaceNo == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so any missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new ItemHorseRacingHistoryTableCellBinding((ConstraintLayout) rootView,
          binding_layoutButton, llRow, tvClass, tvGate, tvJockey, tvLocation, tvPoints, tvRaceDate,
          tvRaceNo, tvResult, tvWeight);
    }
    // id names the first missing view: if every view up to tv_result is found but tv_weight is
    // not, the message names tv_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
