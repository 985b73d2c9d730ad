/*
 * Binds the cardview_setting layout, whose RelativeLayout root (also exposed as cvLayout) contains
 * tv_label and v_focus. inflate constructs the tree and calls bind. bind casts the root, then
 * resolves tv_label and v_focus in order. It throws a NullPointerException with the resource name
 * of the first child it cannot find, so every field of a returned binding is non-null.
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

public final class CardviewSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cvLayout;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View vFocus;

  private CardviewSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cvLayout, @NonNull TextView tvLabel, @NonNull View vFocus) {
    this.rootView = rootView;
    this.cvLayout = cvLayout;
    this.tvLabel = tvLabel;
    this.vFocus = vFocus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach as false keeps the parent's layout params without adding the view. The
    // conditional addView below handles attachment.
    View root = inflater.inflate(R.layout.cardview_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewSettingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // cvLayout is the root itself, cast before the lookups. Any root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout cvLayout = (RelativeLayout) rootView;

      // The order matters for the error message. With tv_label and v_focus both missing, only
      // tv_label is named, because the block exits at the first miss.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.v_focus;
      View vFocus = ViewBindings.findChildViewById(rootView, id);
      if (vFocus == null) {
        break missingId;
      }

      return new CardviewSettingBinding((RelativeLayout) rootView, cvLayout, tvLabel, vFocus);
    }
    // getResourceName maps the int id stored last to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
