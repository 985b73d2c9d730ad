/*
 * Wraps the fragment_forget_password_success layout, with its button, spacer view and text view
 * under a ConstraintLayout root. inflate creates the tree and bind resolves the three ids in
 * order. bind returns a complete holder or throws a NullPointerException naming the first id that
 * could not be found.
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

@SuppressWarnings("ALL")
public final class FragmentForgetPasswordSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralButton buttonNext;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvText2;

  private FragmentForgetPasswordSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton buttonNext, @NonNull View space, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.space = space;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_password_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Three views are required. The first missing one, in the order buttonNext, space, tv_text_2,
    // decides which id is reported.
    missingId: {
      id = R.id.buttonNext;
      GeneralButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.space;
      // Typed only as View, so any widget class under this id satisfies the lookup.
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. It also requires the root itself to be a
      // ConstraintLayout.
      return new FragmentForgetPasswordSuccessBinding((ConstraintLayout) rootView, buttonNext,
          space, tvText2);
    }
    // id holds whichever lookup failed last. For example, if buttonNext is absent, the message
    // names the buttonNext id, because nothing after it was tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
