/*
 * Gives typed access to a channel item layout for the program guide, whose root is a
 * ConstraintLayout. inflate loads the layout detached, adds it to the parent only when asked, and
 * passes the root to bind. bind looks up two TextViews by id and uses the cast root for the
 * container field, so that field and getRoot return one object.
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

public final class ProgramguideItemChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView channelNoTv;

  /**
   * Refers to the same object as rootView, because bind sets it from the cast root and not from an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout programguideChannelContainer;

  @NonNull
  public final TextView programguideChannelName;

  private ProgramguideItemChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView channelNoTv, @NonNull ConstraintLayout programguideChannelContainer,
      @NonNull TextView programguideChannelName) {
    this.rootView = rootView;
    this.channelNoTv = channelNoTv;
    this.programguideChannelContainer = programguideChannelContainer;
    this.programguideChannelName = programguideChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramguideItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramguideItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's own root. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.programguide_item_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramguideItemChannelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If channel_no_tv is missing, the run stops before the root cast, and the exception names
    // channel_no_tv.
    missingId: {
      id = R.id.channel_no_tv;
      TextView channelNoTv = ViewBindings.findChildViewById(rootView, id);
      if (channelNoTv == null) {
        break missingId;
      }

      // Throws ClassCastException for a root that is not a ConstraintLayout, after channel_no_tv
      // has been found.
      ConstraintLayout programguideChannelContainer = (ConstraintLayout) rootView;

      id = R.id.programguide_channel_name;
      TextView programguideChannelName = ViewBindings.findChildViewById(rootView, id);
      if (programguideChannelName == null) {
        break missingId;
      }

      return new ProgramguideItemChannelBinding((ConstraintLayout) rootView, channelNoTv,
          programguideChannelContainer, programguideChannelName);
    }
    // id holds the failed lookup, so the message gives that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
