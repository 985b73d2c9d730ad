/*
 * Builds CreateProfileViewModel instances as a Dagger Factory. Three providers are captured at
 * creation. Each get() draws a Gone, a CustomerDao and a DataStoreManager from them and passes
 * these to newInstance, which calls the constructor in that same argument order.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateProfileViewModel_Factory implements Factory<CreateProfileViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public CreateProfileViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public CreateProfileViewModel get() {
    // Queries the providers afresh on every call and caches nothing, so each get() returns a new
    // view model.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), dataStoreManagerProvider.get());
  }

  public static CreateProfileViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new CreateProfileViewModel_Factory(goneProvider, customerDaoProvider, dataStoreManagerProvider);
  }

  /**
   * Static, so the constructor can be called with dependencies already in hand, without going
   * through the providers.
   */
  public static CreateProfileViewModel newInstance(Gone gone, CustomerDao customerDao,
      DataStoreManager dataStoreManager) {
    return new CreateProfileViewModel(gone, customerDao, dataStoreManager);
  }
}
