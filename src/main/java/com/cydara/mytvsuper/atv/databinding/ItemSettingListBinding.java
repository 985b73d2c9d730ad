/*
 * Binds the item_setting_list layout: a root LinearLayout, an inner LinearLayout llBorder, the
 * TextView tvItem and a plain View vLine. Instances are built only through bind, reached directly
 * or after inflate. bind checks ll_border, tv_item and v_line in that order and throws on the
 * first one it cannot find.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class ItemSettingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBorder;

  /**
   * Same instance as rootView; it is assigned by cast, so it is never null once bind returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvItem;

  /**
   * Typed only as View, so any view class under v_line in the layout satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemSettingListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBorder,
      @NonNull LinearLayout llRoot, @NonNull TextView tvItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.llBorder = llBorder;
    this.llRoot = llRoot;
    this.tvItem = tvItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the following addView attaches it, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.ll_border;
      LinearLayout llBorder = ViewBindings.findChildViewById(rootView, id);
      if (llBorder == null) {
        break missingId;
      }

      // No lookup here, so a wrong root type shows up as ClassCastException rather than as the
      // missing-view exception.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSettingListBinding((LinearLayout) rootView, llBorder, llRoot, tvItem, vLine);
    }
    // If ll_border and v_line are both missing, id still equals R.id.ll_border here, so only that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
