/*
 * Binds the fragment_tvb_rows layout, whose root is itself the only bound view, a
 * CustomVerticalGridView. No child lookup takes place, so bind can only fail on a null or wrongly
 * typed root.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.CustomVerticalGridView;

public final class FragmentTvbRowsBinding implements ViewBinding {
  @NonNull
  private final CustomVerticalGridView rootView;

  @NonNull
  public final CustomVerticalGridView containerList;

  private FragmentTvbRowsBinding(@NonNull CustomVerticalGridView rootView,
      @NonNull CustomVerticalGridView containerList) {
    this.rootView = rootView;
    this.containerList = containerList;
  }

  @Override
  @NonNull
  public CustomVerticalGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvbRowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvbRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tvb_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvbRowsBinding bind(@NonNull View rootView) {
    // Reports a null root by the name "rootView" before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerList is the root itself, so getRoot() and this field return one and the same grid.
    CustomVerticalGridView containerList = (CustomVerticalGridView) rootView;

    return new FragmentTvbRowsBinding((CustomVerticalGridView) rootView, containerList);
  }
}
