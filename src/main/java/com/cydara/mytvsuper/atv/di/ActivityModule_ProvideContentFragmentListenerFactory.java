/*
 * Provides the ContentCallback used by content fragments. It takes the Activity from
 * activityProvider and passes it to provideContentFragmentListener on ActivityModule.INSTANCE. No
 * instance is held between calls; each get goes back through the provider and the module.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Activity;

import com.cydara.mytvsuper.atv.listener.ContentCallback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ActivityModule_ProvideContentFragmentListenerFactory implements Factory<ContentCallback> {
  private final Provider<Activity> activityProvider;

  public ActivityModule_ProvideContentFragmentListenerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ContentCallback get() {
    return provideContentFragmentListener(activityProvider.get());
  }

  public static ActivityModule_ProvideContentFragmentListenerFactory create(
      Provider<Activity> activityProvider) {
    return new ActivityModule_ProvideContentFragmentListenerFactory(activityProvider);
  }

  public static ContentCallback provideContentFragmentListener(Activity activity) {
    // checkNotNullFromProvides rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideContentFragmentListener(activity));
  }
}
