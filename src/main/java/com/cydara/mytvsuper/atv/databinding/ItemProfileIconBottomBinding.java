/*
 * Wraps the item_profile_icon_bottom layout, exposing two GeneralButton children, btnCancel and
 * btnConfirm, plus the root LinearLayout. Inflation goes through bind, which looks the buttons up
 * in a fixed order, cancel then confirm, and stops at the first one it cannot find. The root is
 * exposed twice, through getRoot and through llIcon, and both hold the same object.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class ItemProfileIconBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralButton btnCancel;

  @NonNull
  public final GeneralButton btnConfirm;

  /**
   * Same instance as rootView; bind assigns it by casting the root rather than by a child lookup.
   */
  @NonNull
  public final LinearLayout llIcon;

  private ItemProfileIconBottomBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralButton btnCancel, @NonNull GeneralButton btnConfirm,
      @NonNull LinearLayout llIcon) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llIcon = llIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileIconBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileIconBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_icon_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileIconBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    // Because id is overwritten before each lookup, the exception reports the first missing view:
    // if both buttons are absent, only btn_cancel is named.
    missingId: {
      id = R.id.btn_cancel;
      GeneralButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      GeneralButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      LinearLayout llIcon = (LinearLayout) rootView;

      return new ItemProfileIconBottomBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
