/*
 * Binds the fragment_normal_subscription_list layout, whose ConstraintLayout root holds a single
 * required FocusHorizontalGridView, to typed fields. inflate builds the hierarchy and passes it to
 * bind, which casts the root, looks up the grid by ID and throws if it is absent.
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
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;

public final class FragmentNormalSubscriptionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FocusHorizontalGridView hgCampaign;

  private FragmentNormalSubscriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FocusHorizontalGridView hgCampaign) {
    this.rootView = rootView;
    this.container = container;
    this.hgCampaign = hgCampaign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_normal_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalSubscriptionListBinding bind(@NonNull View rootView) {
    // The container field is rootView itself, cast. A root of another class fails here with
    // ClassCastException before the grid lookup runs.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // With only one required child there is no labeled block: the failure is thrown in place and
    // names hg_campaign by its full resource name.
    int id = R.id.hg_campaign;
    FocusHorizontalGridView hgCampaign = ViewBindings.findChildViewById(rootView, id);
    if (hgCampaign == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast rootView and container refer to the same object, so container and getRoot() return
    // the same view.
    return new FragmentNormalSubscriptionListBinding((ConstraintLayout) rootView, container,
        hgCampaign);
  }
}
