/*
 * Wraps the fragment_forget_password_by_email layout: a button, a linear layout and three text
 * views, all looked up under a ConstraintLayout root. Both inflate overloads end in bind, which
 * either returns a holder with every field set or throws. Callers reach the views through the
 * public final fields.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.GeneralButton;

@SuppressWarnings("ALL")
public final class FragmentForgetPasswordByEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralButton buttonNext;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  private FragmentForgetPasswordByEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralButton buttonNext, @NonNull LinearLayout llContent, @NonNull TextView tvEmail,
      @NonNull TextView tvText1, @NonNull TextView tvText2) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.llContent = llContent;
    this.tvEmail = tvEmail;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes are not turned into params until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPasswordByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_password_by_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPasswordByEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, so the order decides which id is reported. If both tv_email
    // and tv_text_2 are missing, only tv_email appears in the message, because the break happens
    // at the first null.
    missingId: {
      id = R.id.buttonNext;
      // The target type comes from the declared variable. A view of another class under the
      // buttonNext id fails here with a ClassCastException rather than producing null.
      GeneralButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_text_1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text_2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      return new FragmentForgetPasswordByEmailBinding((ConstraintLayout) rootView, buttonNext,
          llContent, tvEmail, tvText1, tvText2);
    }
    // getResourceName turns the numeric id into a "package:id/name" string, so the message shows
    // the layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
