/*
 * Supplies a ProfileSubMenuFragment.ProfileSubMenuCallback for injection. It hands the Activity
 * from activityProvider to provideProfileSubMenuCallback on ActivityModule.INSTANCE. Each get
 * repeats the lookup; the static method lets callers obtain the same callback from an Activity
 * without a provider.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideProfileSubMenuCallbackFactory implements Factory<ProfileSubMenuFragment.ProfileSubMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideProfileSubMenuCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProfileSubMenuFragment.ProfileSubMenuCallback get() {
    return provideProfileSubMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideProfileSubMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideProfileSubMenuCallbackFactory(activityProvider);
  }

  public static ProfileSubMenuFragment.ProfileSubMenuCallback provideProfileSubMenuCallback(Activity activity) {
    // A null callback from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideProfileSubMenuCallback(activity));
  }
}
