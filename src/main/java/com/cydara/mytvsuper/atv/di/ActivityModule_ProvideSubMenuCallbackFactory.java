/*
 * Provides the SubMenuCallback for injection. It passes the Activity from activityProvider to
 * provideSubMenuCallback on ActivityModule.INSTANCE. Every get goes through the provider and the
 * module again; this class holds only the provider.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideSubMenuCallbackFactory implements Factory<SubMenuCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideSubMenuCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SubMenuCallback get() {
    return provideSubMenuCallback(activityProvider.get());
  }

  public static ActivityModule_ProvideSubMenuCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideSubMenuCallbackFactory(activityProvider);
  }

  public static SubMenuCallback provideSubMenuCallback(Activity activity) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException at the
    // point of injection.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideSubMenuCallback(activity));
  }
}
