/*
 * Builds SpecialVideoDetailsViewModel instances for Dagger from a Gone, a CustomerDao, a
 * ResourcesHelper and a DataStoreManager, passing them to the view model's constructor. The
 * providers are captured once, by create or the constructor. Every get call then asks each
 * provider again and returns a new view model, so one factory can serve many view models.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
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
public final class SpecialVideoDetailsViewModel_Factory implements Factory<SpecialVideoDetailsViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public SpecialVideoDetailsViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public SpecialVideoDetailsViewModel get() {
    return newInstance(goneProvider.get(), customerDaoProvider.get(), resourcesHelperProvider.get(), dataStoreManagerProvider.get());
  }

  public static SpecialVideoDetailsViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new SpecialVideoDetailsViewModel_Factory(goneProvider, customerDaoProvider, resourcesHelperProvider, dataStoreManagerProvider);
  }

  // Static, so callers that already hold the four dependencies can construct the view model
  // without a factory instance.
  public static SpecialVideoDetailsViewModel newInstance(Gone gone, CustomerDao customerDao,
      ResourcesHelper resourcesHelper, DataStoreManager dataStoreManager) {
    return new SpecialVideoDetailsViewModel(gone, customerDao, resourcesHelper, dataStoreManager);
  }
}
