/*
 * Builds CheckDrmIdSchedulerTransformer objects from a Gone and a DataStoreManager that two
 * Provider objects supply. create wraps the providers in a factory. Each get call pulls one value
 * from each provider, Gone first, and passes them to newInstance, which calls the constructor with
 * the arguments in that order. newInstance can also be used on its own when both values are
 * already at hand, without any provider.
 */
package com.cydara.mytvsuper.atv.helper;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckDrmIdSchedulerTransformer_Factory implements Factory<CheckDrmIdSchedulerTransformer> {
  private final Provider<Gone> goneProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public CheckDrmIdSchedulerTransformer_Factory(Provider<Gone> goneProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  // A new transformer is built on every call, so each caller gets its own instance unless a
  // scoping wrapper caches it.
  @Override
  public CheckDrmIdSchedulerTransformer get() {
    return newInstance(goneProvider.get(), dataStoreManagerProvider.get());
  }

  public static CheckDrmIdSchedulerTransformer_Factory create(Provider<Gone> goneProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new CheckDrmIdSchedulerTransformer_Factory(goneProvider, dataStoreManagerProvider);
  }

  public static CheckDrmIdSchedulerTransformer newInstance(Gone gone,
      DataStoreManager dataStoreManager) {
    return new CheckDrmIdSchedulerTransformer(gone, dataStoreManager);
  }
}
