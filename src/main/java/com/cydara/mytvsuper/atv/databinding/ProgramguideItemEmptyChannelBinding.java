/*
 * Gives typed access to the empty channel cell of the program guide, whose root is a
 * ConstraintLayout. inflate loads the layout detached, adds it to the parent only when asked, and
 * passes the root to bind. bind finds one LinearLayout and one TextView by id, then casts the root
 * for the root field, so root, rootView and getRoot all refer to the same view.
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

public final class ProgramguideItemEmptyChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cellMainLayout;

  @NonNull
  public final TextView cellTitleTv;

  /**
   * Is the same object as rootView, because bind assigns it from the cast root and not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  private ProgramguideItemEmptyChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cellMainLayout, @NonNull TextView cellTitleTv,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.cellMainLayout = cellMainLayout;
    this.cellTitleTv = cellTitleTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramguideItemEmptyChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideItemEmptyChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root for bind. attachToParent true with
    // a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.programguide_item_empty_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideItemEmptyChannelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Both lookups run before the root cast, so a missing cell_title_tv gives the missing-view
    // exception even when the root is not a ConstraintLayout.
    missingId: {
      id = R.id.cell_main_layout;
      LinearLayout cellMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (cellMainLayout == null) {
        break missingId;
      }

      id = R.id.cell_title_tv;
      TextView cellTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cellTitleTv == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ProgramguideItemEmptyChannelBinding((ConstraintLayout) rootView, cellMainLayout,
          cellTitleTv, root);
    }
    // The message names the id of the first absent view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
