/*
 * Supplies the OnNextOrPreviousEpisodeListener for injection. It passes the Activity from
 * activityProvider to provideOnNextOrPreviousEpisodeListener on ActivityModule.INSTANCE. The
 * provider is queried on every get and nothing is kept, so the listener reflects whatever Activity
 * the provider currently returns.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory implements Factory<OnNextOrPreviousEpisodeListener> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory(
      Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public OnNextOrPreviousEpisodeListener get() {
    return provideOnNextOrPreviousEpisodeListener(activityProvider.get());
  }

  public static ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideOnNextOrPreviousEpisodeListenerFactory(activityProvider);
  }

  public static OnNextOrPreviousEpisodeListener provideOnNextOrPreviousEpisodeListener(
      Activity activity) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException instead of
    // handing null to the injected field.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideOnNextOrPreviousEpisodeListener(activity));
  }
}
