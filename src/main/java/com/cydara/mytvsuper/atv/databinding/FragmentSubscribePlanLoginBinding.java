/*
 * Binds the fragment_subscribe_plan_login layout so callers can reach its content layout, login
 * button and horizontal grid without looking ids up again. inflate creates the tree, optionally
 * attaches it to a parent, then defers to bind. bind checks the three children in declaration
 * order and returns a binding only when all of them exist. Otherwise it reports the first missing
 * id by resource name.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusHorizontalGridView;
import com.cydara.mytvsuper.atv.view.GeneralButton;

public final class FragmentSubscribePlanLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final GeneralButton loginSubBtn;

  @NonNull
  public final FocusHorizontalGridView subscribeRecycleview;

  private FragmentSubscribePlanLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull GeneralButton loginSubBtn,
      @NonNull FocusHorizontalGridView subscribeRecycleview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loginSubBtn = loginSubBtn;
    this.subscribeRecycleview = subscribeRecycleview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscribePlanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching. When asked, the root is then added with addView,
   * so a true flag requires a non-null parent. Either way, bind receives the detached-or-attached
   * root.
   */
  @NonNull
  public static FragmentSubscribePlanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_subscribe_plan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscribePlanLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checks run in order and stop at the first null. If content_layout and login_sub_btn
    // exist but subscribe_recycleview does not, id holds R.id.subscribe_recycleview when control
    // leaves the block, and that is the name thrown.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.login_sub_btn;
      GeneralButton loginSubBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginSubBtn == null) {
        break missingId;
      }

      id = R.id.subscribe_recycleview;
      FocusHorizontalGridView subscribeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (subscribeRecycleview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException instead of
      // the named-id error.
      return new FragmentSubscribePlanLoginBinding((ConstraintLayout) rootView, contentLayout,
          loginSubBtn, subscribeRecycleview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
