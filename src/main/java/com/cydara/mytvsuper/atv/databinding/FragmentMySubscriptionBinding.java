/*
 * Binds the fragment_my_subscription layout: inflate builds the view tree, bind looks up the
 * header TextView and the VerticalGridView by ID, and the private constructor stores them with the
 * LinearLayout root. A missing view stops bind with a NullPointerException naming that ID, so a
 * returned binding always has both references set.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;

public final class FragmentMySubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final VerticalGridView vgSubscription;

  private FragmentMySubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHeader,
      @NonNull VerticalGridView vgSubscription) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
    this.vgSubscription = vgSubscription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflating, so the returned root is the layout itself; a
    // true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_my_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMySubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // tv_header is checked first, so if both views are missing the exception names tv_header.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.vg_subscription;
      VerticalGridView vgSubscription = ViewBindings.findChildViewById(rootView, id);
      if (vgSubscription == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMySubscriptionBinding((LinearLayout) rootView, tvHeader, vgSubscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
