/*
 * Creates LoginViewModel instances for the dependency graph. get() takes one value from each of
 * the five providers in constructor order and passes them to newInstance, which calls the
 * constructor. create builds the factory from providers, and newInstance builds a view model from
 * ready values without a factory.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // Each provider is kept from construction and queried only when get() runs.
  private final Provider<Gone> goneProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginViewModel_Factory(Provider<Gone> goneProvider, Provider<Moshi> moshiProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.moshiProvider = moshiProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LoginViewModel get() {
    // Queries every provider on each call, so each call returns a new view model. Whether the
    // dependencies themselves are shared depends on how each provider is scoped.
    return newInstance(goneProvider.get(), moshiProvider.get(), customerDaoProvider.get(), resourcesHelperProvider.get(), dataStoreManagerProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LoginViewModel_Factory(goneProvider, moshiProvider, customerDaoProvider, resourcesHelperProvider, dataStoreManagerProvider);
  }

  public static LoginViewModel newInstance(Gone gone, Moshi moshi, CustomerDao customerDao,
      ResourcesHelper resourcesHelper, DataStoreManager dataStoreManager) {
    return new LoginViewModel(gone, moshi, customerDao, resourcesHelper, dataStoreManager);
  }
}
