/*
 * Wraps the program guide row layout, a channel cell beside a ProgramGuideRowGridView, in a holder
 * of typed references. inflate builds the tree from R.layout.programguide_item_row and passes it
 * to bind, which finds each child by ID. The channel cell gets its own nested binding, so callers
 * reach its views through channelLayout.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.ui.epg.view.row.ProgramGuideRowGridView;

public final class ProgramguideItemRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgramguideItemChannelBinding channelLayout;

  @NonNull
  public final ProgramGuideRowGridView row;

  private ProgramguideItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgramguideItemChannelBinding channelLayout,
      @NonNull ProgramGuideRowGridView row) {
    this.rootView = rootView;
    this.channelLayout = channelLayout;
    this.row = row;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramguideItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the root's layout_* attributes resolve against the
    // parent's LayoutParams. The add happens below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.programguide_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding that ID, so the message names the first
    // missing view in order: channel_layout before row.
    missingId: {
      id = R.id.channel_layout;
      View channelLayout = ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }
      // A failure inside the nested bind propagates from here before row is looked up.
      ProgramguideItemChannelBinding binding_channelLayout = ProgramguideItemChannelBinding.bind(channelLayout);

      id = R.id.row;
      ProgramGuideRowGridView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      return new ProgramguideItemRowBinding((ConstraintLayout) rootView, binding_channelLayout,
          row);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
