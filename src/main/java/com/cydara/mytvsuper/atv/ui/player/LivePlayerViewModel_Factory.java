/*
 * Creates LivePlayerViewModel instances from three providers: one for a Gone instance, one for a
 * CustomerDao and one for a DataStoreManager. The providers are stored at construction. Each get
 * call asks every provider for a value and hands the three values to newInstance, so one factory
 * can produce many view models.
 */
package com.cydara.mytvsuper.atv.ui.player;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivePlayerViewModel_Factory implements Factory<LivePlayerViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LivePlayerViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LivePlayerViewModel get() {
    // Values are fetched in constructor order: Gone, then CustomerDao, then DataStoreManager.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), dataStoreManagerProvider.get());
  }

  public static LivePlayerViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LivePlayerViewModel_Factory(goneProvider, customerDaoProvider, dataStoreManagerProvider);
  }

  /**
   * Calls the constructor with values the caller supplies, so a view model can be built without
   * any providers.
   */
  public static LivePlayerViewModel newInstance(Gone gone, CustomerDao customerDao,
      DataStoreManager dataStoreManager) {
    return new LivePlayerViewModel(gone, customerDao, dataStoreManager);
  }
}
