/*
 * Builds VideoDetailsViewModel instances for Dagger from a Gone, a CustomerDao and a
 * DataStoreManager; unlike the special-details factory, it takes no ResourcesHelper. The providers
 * are captured once. Each get call asks all three again and returns a new view model.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoDetailsViewModel_Factory implements Factory<VideoDetailsViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public VideoDetailsViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public VideoDetailsViewModel get() {
    // Argument order matches newInstance and the constructor: gone, customerDao, dataStoreManager.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), dataStoreManagerProvider.get());
  }

  public static VideoDetailsViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new VideoDetailsViewModel_Factory(goneProvider, customerDaoProvider, dataStoreManagerProvider);
  }

  // Static entry point for callers that already hold the three dependencies and need no factory
  // instance.
  public static VideoDetailsViewModel newInstance(Gone gone, CustomerDao customerDao,
      DataStoreManager dataStoreManager) {
    return new VideoDetailsViewModel(gone, customerDao, dataStoreManager);
  }
}
