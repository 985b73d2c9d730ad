package com.cydara.mytvsuper.atv.di;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCheckDrmIdSchedulerTransformerFactory implements Factory<CheckDrmIdSchedulerTransformer> {
  private final Provider<Gone> goneProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public AppModule_ProvideCheckDrmIdSchedulerTransformerFactory(Provider<Gone> goneProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public CheckDrmIdSchedulerTransformer get() {
    return provideCheckDrmIdSchedulerTransformer(goneProvider.get(), dataStoreManagerProvider.get());
  }

  public static AppModule_ProvideCheckDrmIdSchedulerTransformerFactory create(Provider<Gone> goneProvider, Provider<DataStoreManager> dataStoreManagerProvider) {
    return new AppModule_ProvideCheckDrmIdSchedulerTransformerFactory(goneProvider, dataStoreManagerProvider);
  }

  public static CheckDrmIdSchedulerTransformer provideCheckDrmIdSchedulerTransformer(Gone gone, DataStoreManager dataStoreManager) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCheckDrmIdSchedulerTransformer(gone, dataStoreManager));
  }
}
