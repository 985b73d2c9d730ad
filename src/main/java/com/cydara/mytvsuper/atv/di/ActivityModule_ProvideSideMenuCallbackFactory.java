/*
 * Provides the SideMenuCallback for injection. It hands the Activity from activityProvider to
 * provideSideMenuCallback on ActivityModule.INSTANCE. Each get resolves the Activity anew and
 * keeps no reference to the result.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.listener.SideMenuCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSideMenuCallbackFactory implements Factory<SideMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideSideMenuCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SideMenuCallback get() {
    return provideSideMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideSideMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideSideMenuCallbackFactory(activityProvider);
  }

  public static SideMenuCallback provideSideMenuCallback(Activity activity) {
    // A null from the module throws NullPointerException here, so injection sites never see a null
    // callback.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideSideMenuCallback(activity));
  }
}
