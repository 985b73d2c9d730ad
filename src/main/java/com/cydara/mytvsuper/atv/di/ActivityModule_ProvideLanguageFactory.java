/*
 * Provides a language String for injection by passing the Activity from activityProvider to
 * provideLanguage on ActivityModule.INSTANCE. The value is worked out again on every get rather
 * than stored.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideLanguageFactory implements Factory<String> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideLanguageFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public String get() {
    return provideLanguage(activityProvider.get());
  }

  public static ActivityModule_ProvideLanguageFactory create(Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideLanguageFactory(activityProvider);
  }

  public static String provideLanguage(Activity activity) {
    // A null language from the module throws NullPointerException here, so injected Strings are
    // never null.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideLanguage(activity));
  }
}
