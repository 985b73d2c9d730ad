/*
 * Creates SplashViewModel objects from five providers, which are resolved together only when get()
 * runs. create() stores the providers. get() reads each provider once, in field order, and
 * forwards the values to newInstance(). newInstance() calls the SplashViewModel constructor, so
 * code can build one from plain objects without providers. No instance is kept, so each get()
 * builds a new view model.
 */
package com.cydara.mytvsuper.atv.ui;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SplashViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are read on every call rather than when create() runs, so their bindings are
    // resolved only when a view model is actually requested. Each request repeats all five
    // lookups.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), errorCodeDaoProvider.get(), resourcesHelperProvider.get(), dataStoreManagerProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SplashViewModel_Factory(goneProvider, customerDaoProvider, errorCodeDaoProvider, resourcesHelperProvider, dataStoreManagerProvider);
  }

  public static SplashViewModel newInstance(Gone gone, CustomerDao customerDao,
      ErrorCodeDao errorCodeDao, ResourcesHelper resourcesHelper,
      DataStoreManager dataStoreManager) {
    // A plain constructor call with no provider lookups. Its parameter order mirrors the
    // SplashViewModel constructor: gone, customerDao, errorCodeDao, resourcesHelper,
    // dataStoreManager.
    return new SplashViewModel(gone, customerDao, errorCodeDao, resourcesHelper, dataStoreManager);
  }
}
