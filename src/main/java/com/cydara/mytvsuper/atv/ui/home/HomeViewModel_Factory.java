/*
 * Builds HomeViewModel instances for Dagger by taking one object from each of five providers and
 * passing them, in a fixed argument order, to the HomeViewModel constructor. The providers are
 * captured once, when the factory is built. Every call to get() asks each provider again, so
 * whether view models share collaborators depends on how those providers are scoped. newInstance
 * lets callers that already hold the five objects skip the providers entirely.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;
import com.cydara.mytvsuper.atv.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public HomeViewModel_Factory(Provider<Gone> goneProvider,
      Provider<HomeRepository> repositoryProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.repositoryProvider = repositoryProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each provider is queried in argument order on every call, so an unscoped provider hands a
    // fresh object to each new view model.
    return newInstance(goneProvider.get(), repositoryProvider.get(), customerDaoProvider.get(), resourcesHelperProvider.get(), dataStoreManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<HomeRepository> repositoryProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new HomeViewModel_Factory(goneProvider, repositoryProvider, customerDaoProvider, resourcesHelperProvider, dataStoreManagerProvider);
  }

  /**
   * Static path that needs no providers; its parameter order must match the HomeViewModel
   * constructor exactly.
   */
  public static HomeViewModel newInstance(Gone gone, HomeRepository repository,
      CustomerDao customerDao, ResourcesHelper resourcesHelper,
      DataStoreManager dataStoreManager) {
    return new HomeViewModel(gone, repository, customerDao, resourcesHelper, dataStoreManager);
  }
}
