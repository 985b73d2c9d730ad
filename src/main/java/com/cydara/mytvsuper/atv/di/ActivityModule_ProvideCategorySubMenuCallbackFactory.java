/*
 * Supplies a CategorySubMenuFragment.CategorySubMenuCallback for Dagger injection. It passes the
 * Activity from activityProvider to provideCategorySubMenuCallback on ActivityModule.INSTANCE. The
 * Activity is fetched again on each get, and nothing is cached here; the static provide method can
 * also be called directly with an Activity.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.ui.home.CategorySubMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideCategorySubMenuCallbackFactory implements Factory<CategorySubMenuFragment.CategorySubMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideCategorySubMenuCallbackFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CategorySubMenuFragment.CategorySubMenuCallback get() {
    return provideCategorySubMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideCategorySubMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideCategorySubMenuCallbackFactory(activityProvider);
  }

  public static CategorySubMenuFragment.CategorySubMenuCallback provideCategorySubMenuCallback(Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection sites never receive a null callback.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideCategorySubMenuCallback(activity));
  }
}
