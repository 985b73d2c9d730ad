/*
 * Wraps the fragment_horse_racing_card layout. It exposes nine required views under a
 * ConstraintLayout root: a plain View, a Guideline, three images, a linear layout, two text views
 * and a FocusVerticalGridView. inflate builds the tree and always goes through bind. bind checks
 * the ids in declaration order and either constructs the holder with every field set or throws a
 * NullPointerException naming the first id it could not resolve.
 */
package com.cydara.mytvsuper.atv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.FocusVerticalGridView;

@SuppressWarnings("ALL")
public final class FragmentHorseRacingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the lookup accepts any widget class at the dark_layer id.
   */
  @NonNull
  public final View darkLayer;

  /**
   * A ConstraintLayout Guideline is a positioning helper that other views can be constrained to;
   * it is not drawn itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final ImageView ivRaceCard;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FocusVerticalGridView vgSchedule;

  /**
   * This constructor is private, so bind is the only way to obtain an instance, and it supplies
   * all nine views only after finding each one.
   */
  private FragmentHorseRacingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull View darkLayer, @NonNull Guideline guideline, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLogin, @NonNull ImageView ivRaceCard, @NonNull LinearLayout llLogin,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle,
      @NonNull FocusVerticalGridView vgSchedule) {
    this.rootView = rootView;
    this.darkLayer = darkLayer;
    this.guideline = guideline;
    this.ivBackground = ivBackground;
    this.ivLogin = ivLogin;
    this.ivRaceCard = ivRaceCard;
    this.llLogin = llLogin;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.vgSchedule = vgSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorseRacingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root therefore gets no LayoutParams from the
    // inflater, and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorseRacingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_horse_racing_card, parent, false);
    // Inflation never attaches, so this addView call is the only attach step. It needs a non-null
    // parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorseRacingCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Nine lookups run in the order of the fields. The first null jumps past the return to the
    // throw, leaving id set to that view's id.
    missingId: {
      id = R.id.dark_layer;
      View darkLayer = ViewBindings.findChildViewById(rootView, id);
      if (darkLayer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.iv_race_card;
      ImageView ivRaceCard = ViewBindings.findChildViewById(rootView, id);
      if (ivRaceCard == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vg_schedule;
      FocusVerticalGridView vgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (vgSchedule == null) {
        break missingId;
      }

      // The cast needs the root of fragment_horse_racing_card to be a ConstraintLayout, and it is
      // reached only once every lookup has passed.
      return new FragmentHorseRacingCardBinding((ConstraintLayout) rootView, darkLayer, guideline,
          ivBackground, ivLogin, ivRaceCard, llLogin, tvLogin, tvTitle, vgSchedule);
    }
    // If vg_schedule is the only view missing, the eight earlier lookups succeed and the message
    // ends with ":id/vg_schedule".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
