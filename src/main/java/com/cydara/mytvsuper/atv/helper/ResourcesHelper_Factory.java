/*
 * Builds ResourcesHelper objects from a Context that one Provider supplies. get asks the provider
 * for the context on every call and passes it to newInstance, which calls the constructor.
 * newInstance can also be used directly when a Context is already at hand.
 */
package com.cydara.mytvsuper.atv.helper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResourcesHelper_Factory implements Factory<ResourcesHelper> {
  private final Provider<Context> contextProvider;

  public ResourcesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  // Each call creates a new ResourcesHelper; caching, if any, happens outside this factory.
  @Override
  public ResourcesHelper get() {
    return newInstance(contextProvider.get());
  }

  public static ResourcesHelper_Factory create(Provider<Context> contextProvider) {
    return new ResourcesHelper_Factory(contextProvider);
  }

  public static ResourcesHelper newInstance(Context context) {
    return new ResourcesHelper(context);
  }
}
