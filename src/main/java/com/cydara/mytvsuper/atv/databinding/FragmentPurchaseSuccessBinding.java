/*
 * Binds the purchase-success fragment's ConstraintLayout root, its GeneralButton confirm button
 * and its header TextView. The inflate methods build the layout and hand the root to bind, which
 * finds btn_confirm and then tv_header and throws, naming the first absent id, if either is
 * missing.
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
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class FragmentPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as GeneralButton, so a view of another class under btn_confirm makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final GeneralButton btnConfirm;

  @NonNull
  public final TextView tvHeader;

  private FragmentPurchaseSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton btnConfirm, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater, so the layout root is returned; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_purchase_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      GeneralButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root class is reported only after both children were
      // found.
      return new FragmentPurchaseSuccessBinding((ConstraintLayout) rootView, btnConfirm, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
