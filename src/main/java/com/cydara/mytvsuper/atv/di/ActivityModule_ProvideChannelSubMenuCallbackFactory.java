/*
 * Supplies a ChannelSubMenuFragment.ChannelSubMenuCallback for Dagger injection. It hands the
 * Activity from activityProvider to provideChannelSubMenuCallback on ActivityModule.INSTANCE.
 * Every get asks the provider again and keeps no result, so each call goes through the module.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.ui.home.ChannelSubMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideChannelSubMenuCallbackFactory implements Factory<ChannelSubMenuFragment.ChannelSubMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideChannelSubMenuCallbackFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChannelSubMenuFragment.ChannelSubMenuCallback get() {
    return provideChannelSubMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideChannelSubMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideChannelSubMenuCallbackFactory(activityProvider);
  }

  public static ChannelSubMenuFragment.ChannelSubMenuCallback provideChannelSubMenuCallback(Activity activity) {
    // A null return from the module becomes a NullPointerException here, rather than a null
    // callback reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideChannelSubMenuCallback(activity));
  }
}
