/*
 * Binds the cardview_programme_text layout: a RelativeLayout root holding a title TextView and a
 * v_focus view. inflate builds the view tree and calls bind. bind looks up each required child in
 * turn and leaves the labelled block at the first one that is absent. The failure path turns the
 * last id tried into its resource name and throws, so a binding is only ever built with all
 * children present.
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

public final class CardviewProgrammeTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final View vFocus;

  private CardviewProgrammeTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot, @NonNull TextView title, @NonNull View vFocus) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.title = title;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewProgrammeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewProgrammeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent's layout params without attaching the
    // view. addView then attaches it only on request.
    View root = inflater.inflate(R.layout.cardview_programme_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewProgrammeTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The root doubles as rlRoot and is cast before any lookup, so a wrong root type fails with
      // ClassCastException before any missing-id check runs.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      // The lookups run in a fixed order, and the first miss decides the message. If both title
      // and v_focus are absent, the exception names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewProgrammeTextBinding((RelativeLayout) rootView, rlRoot, title, vFocus);
    }
    // getResourceName turns the numeric id into the resource's full name, for example a name
    // ending in id/v_focus, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
