/*
 * Supplies the OnEpisodeClickListener for injection. It hands the Activity from activityProvider
 * to provideOnEpisodeClickListener on ActivityModule.INSTANCE. Each get fetches the Activity
 * afresh and returns whatever the module gives, with no caching in this class.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideOnEpisodeClickListenerFactory implements Factory<OnEpisodeClickListener> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideOnEpisodeClickListenerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnEpisodeClickListener get() {
    return provideOnEpisodeClickListener(activityProvider.get());
  }

  public static ActivityModule_ProvideOnEpisodeClickListenerFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideOnEpisodeClickListenerFactory(activityProvider);
  }

  public static OnEpisodeClickListener provideOnEpisodeClickListener(Activity activity) {
    // checkNotNullFromProvides turns a null listener from the module into a NullPointerException
    // at injection time.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideOnEpisodeClickListener(activity));
  }
}
