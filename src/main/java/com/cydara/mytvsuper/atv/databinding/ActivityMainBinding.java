/*
 * Holds typed references to the views of the activity_main layout so callers skip repeated id
 * lookups. An instance is created only through inflate or bind: inflate builds the view tree and
 * hands its root to bind, and bind resolves each required child by id before passing them all to
 * the private constructor. Once built, a binding does not change, since every field is final and
 * refers to a view in the tree whose root getRoot returns. If any listed id cannot be found, no
 * binding is created and bind throws instead.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydara.mytvsuper.atv.R;
import com.cydara.mytvsuper.atv.view.HomeUserIcon;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which satisfies ViewBinding while returning the root
   * typed as MotionLayout rather than View.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final FragmentContainerView bannerQrCodeContainer;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Guideline guidelineLogo;

  @NonNull
  public final HomeUserIcon iconAccount;

  @NonNull
  public final ImageView imageKidsIndicator;

  @NonNull
  public final Guideline imageKidsIndicatorHorizontal;

  @NonNull
  public final Guideline imageKidsIndicatorVertival;

  @NonNull
  public final ImageView ivPlan;

  @NonNull
  public final LinearLayout llOverlayBg;

  /**
   * Same object as rootView, because bind fills it by casting the root instead of searching for
   * it.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FragmentContainerView sideMenu;

  @NonNull
  public final FragmentContainerView subMenu;

  @NonNull
  public final View subMenuLine;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSubCat;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView userSubscriptions;

  /**
   * Private so that every instance passes through bind, which reaches this call only after every
   * lookup has returned a view.
   */
  private ActivityMainBinding(@NonNull MotionLayout rootView,
      @NonNull FragmentContainerView bannerQrCodeContainer,
      @NonNull FragmentContainerView container, @NonNull Guideline guidelineLogo,
      @NonNull HomeUserIcon iconAccount, @NonNull ImageView imageKidsIndicator,
      @NonNull Guideline imageKidsIndicatorHorizontal, @NonNull Guideline imageKidsIndicatorVertival,
      @NonNull ImageView ivPlan, @NonNull LinearLayout llOverlayBg,
      @NonNull MotionLayout motionLayout, @NonNull FragmentContainerView sideMenu,
      @NonNull FragmentContainerView subMenu, @NonNull View subMenuLine,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvLogin,
      @NonNull TextView tvSubCat, @NonNull TextView tvUser, @NonNull TextView userSubscriptions) {
    this.rootView = rootView;
    this.bannerQrCodeContainer = bannerQrCodeContainer;
    this.container = container;
    this.guidelineLogo = guidelineLogo;
    this.iconAccount = iconAccount;
    this.imageKidsIndicator = imageKidsIndicator;
    this.imageKidsIndicatorHorizontal = imageKidsIndicatorHorizontal;
    this.imageKidsIndicatorVertival = imageKidsIndicatorVertival;
    this.ivPlan = ivPlan;
    this.llOverlayBg = llOverlayBg;
    this.motionLayout = motionLayout;
    this.sideMenu = sideMenu;
    this.subMenu = subMenu;
    this.subMenuLine = subMenuLine;
    this.topContainer = topContainer;
    this.tvLogin = tvLogin;
    this.tvSubCat = tvSubCat;
    this.tvUser = tvUser;
    this.userSubscriptions = userSubscriptions;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot into a hierarchy
   * itself, and layout_ attributes on the layout root are not turned into layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false, so the parent only supplies layout params and the inflater
   * returns the layout root rather than the parent. The root is then added by hand when asked, and
   * bind always receives the MotionLayout it casts. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required child in a fixed order and stops at the first absent one. The labelled
   * block lets each failure skip the constructor call and reach one shared error path. rootView
   * must be a MotionLayout, or the casts throw ClassCastException.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.banner_qr_code_container;
      FragmentContainerView bannerQrCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerQrCodeContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.guideline_logo;
      Guideline guidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLogo == null) {
        break missingId;
      }

      id = R.id.icon_account;
      HomeUserIcon iconAccount = ViewBindings.findChildViewById(rootView, id);
      if (iconAccount == null) {
        break missingId;
      }

      id = R.id.imageKidsIndicator;
      ImageView imageKidsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsIndicator == null) {
        break missingId;
      }

      id = R.id.imageKidsIndicator_horizontal;
      Guideline imageKidsIndicatorHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsIndicatorHorizontal == null) {
        break missingId;
      }

      id = R.id.imageKidsIndicator_vertival;
      Guideline imageKidsIndicatorVertival = ViewBindings.findChildViewById(rootView, id);
      if (imageKidsIndicatorVertival == null) {
        break missingId;
      }

      id = R.id.iv_plan;
      ImageView ivPlan = ViewBindings.findChildViewById(rootView, id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.ll_overlay_bg;
      LinearLayout llOverlayBg = ViewBindings.findChildViewById(rootView, id);
      if (llOverlayBg == null) {
        break missingId;
      }

      // The root is cast here rather than looked up among its children, so motionLayout and
      // getRoot() refer to the same view.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.side_menu;
      FragmentContainerView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.sub_menu;
      FragmentContainerView subMenu = ViewBindings.findChildViewById(rootView, id);
      if (subMenu == null) {
        break missingId;
      }

      id = R.id.sub_menu_line;
      View subMenuLine = ViewBindings.findChildViewById(rootView, id);
      if (subMenuLine == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_sub_cat;
      TextView tvSubCat = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCat == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.user_subscriptions;
      TextView userSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (userSubscriptions == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so no constructor argument is null.
      return new ActivityMainBinding((MotionLayout) rootView, bannerQrCodeContainer, container,
          guidelineLogo, iconAccount, imageKidsIndicator, imageKidsIndicatorHorizontal,
          imageKidsIndicatorVertival, ivPlan, llOverlayBg, motionLayout, sideMenu, subMenu,
          subMenuLine, topContainer, tvLogin, tvSubCat, tvUser, userSubscriptions);
    }
    // Reached only through a break, and id still holds the lookup that failed. The message
    // therefore names the first absent view in lookup order: if both tv_login and tv_user are
    // missing, only tv_login is reported. getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to whoever called bind or inflate, and no partial binding is left
    // behind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
