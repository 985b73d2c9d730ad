/*
 * Supplies a SettingSubMenuFragment.SettingSubMenuCallback for injection. It passes the Activity
 * from activityProvider to provideSettingSubMenuCallback on ActivityModule.INSTANCE. Nothing is
 * cached; every get resolves the Activity and calls the module again.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSettingSubMenuCallbackFactory implements Factory<SettingSubMenuFragment.SettingSubMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideSettingSubMenuCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingSubMenuFragment.SettingSubMenuCallback get() {
    return provideSettingSubMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideSettingSubMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideSettingSubMenuCallbackFactory(activityProvider);
  }

  public static SettingSubMenuFragment.SettingSubMenuCallback provideSettingSubMenuCallback(Activity activity) {
    // checkNotNullFromProvides guarantees a non-null result by throwing NullPointerException when
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideSettingSubMenuCallback(activity));
  }
}
