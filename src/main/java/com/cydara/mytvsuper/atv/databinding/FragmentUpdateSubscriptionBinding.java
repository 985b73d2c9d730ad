/*
 * Binds the fragment_update_subscription layout, exposing its next button, redeem-code entry
 * field, error, header and redeem-code labels, and the root again under the name container.
 * inflate creates the tree and delegates to bind. bind looks up five children in order and stops
 * with a NullPointerException naming the first one not found. Because every field is final and
 * non-null on return, one binding serves the lifetime of one inflated tree.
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
import com.cydara.mytvsuper.atv.view.GeneralEditText;

public final class FragmentUpdateSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralButton btnNext;

  /**
   * Refers to the same ConstraintLayout as rootView, so getRoot() and container are
   * interchangeable.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final GeneralEditText etRedeemCode;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvRedeemCode;

  private FragmentUpdateSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton btnNext, @NonNull ConstraintLayout container,
      @NonNull GeneralEditText etRedeemCode, @NonNull TextView tvError, @NonNull TextView tvHeader,
      @NonNull TextView tvRedeemCode) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.etRedeemCode = etRedeemCode;
    this.tvError = tvError;
    this.tvHeader = tvHeader;
    this.tvRedeemCode = tvRedeemCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Only the explicit addView attaches the root, so passing true with a null parent is not
   * supported. A non-null parent with false just shapes the root's layout params.
   */
  @NonNull
  public static FragmentUpdateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Control reaches the throw below only by a break, and id then names the view whose lookup
    // returned null. For example, a missing tv_error, with btn_next and et_redeem_code found,
    // gives a message naming tv_error.
    missingId: {
      id = R.id.btn_next;
      GeneralButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup is done, because this is the root. id keeps the btn_next value, but this step
      // cannot break out of the block, so that stale value is never reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.et_redeem_code;
      GeneralEditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemCode == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_redeem_code;
      TextView tvRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCode == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout. The same
      // object fills both the rootView and container slots.
      return new FragmentUpdateSubscriptionBinding((ConstraintLayout) rootView, btnNext, container,
          etRedeemCode, tvError, tvHeader, tvRedeemCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
