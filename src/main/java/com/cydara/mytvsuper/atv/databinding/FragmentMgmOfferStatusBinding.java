/*
 * Binds the two children of R.layout.fragment_mgm_offer_status, a RecyclerView and a TextView,
 * under a FrameLayout root. inflate builds the tree and calls bind, which checks rv_status and
 * then tv_no_offer and throws a NullPointerException naming the first ID it cannot find.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentMgmOfferStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStatus;

  @NonNull
  public final TextView tvNoOffer;

  private FragmentMgmOfferStatusBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStatus, @NonNull TextView tvNoOffer) {
    this.rootView = rootView;
    this.rvStatus = rvStatus;
    this.tvNoOffer = tvNoOffer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMgmOfferStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMgmOfferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root; the optional addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mgm_offer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMgmOfferStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_status;
      RecyclerView rvStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvStatus == null) {
        break missingId;
      }

      id = R.id.tv_no_offer;
      TextView tvNoOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOffer == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeed, so a root of another type fails
      // with ClassCastException, not the missing-view error.
      return new FragmentMgmOfferStatusBinding((FrameLayout) rootView, rvStatus, tvNoOffer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
