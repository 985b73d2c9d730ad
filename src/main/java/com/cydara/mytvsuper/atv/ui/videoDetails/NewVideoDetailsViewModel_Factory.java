/*
 * Builds the video details view model from five Dagger providers. get() pulls one value from each
 * provider in constructor order and passes them to newInstance, which calls the view model
 * constructor. create() only wraps the providers. Each get() call builds a new view model, so
 * whether instances are shared depends on whatever holds this factory.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewVideoDetailsViewModel_Factory implements Factory<NewVideoDetailsViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider;

  /**
   * Only stores the providers; none is asked for a value until get() runs.
   */
  public NewVideoDetailsViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.checkDrmIdSchedulerTransformerProvider = checkDrmIdSchedulerTransformerProvider;
  }

  @Override
  public NewVideoDetailsViewModel get() {
    // Arguments are fetched left to right, so a provider that throws stops construction before the
    // later providers are called.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), resourcesHelperProvider.get(), dataStoreManagerProvider.get(), checkDrmIdSchedulerTransformerProvider.get());
  }

  /**
   * Does the same as the constructor, but as a static entry point for components to call.
   */
  public static NewVideoDetailsViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    return new NewVideoDetailsViewModel_Factory(goneProvider, customerDaoProvider, resourcesHelperProvider, dataStoreManagerProvider, checkDrmIdSchedulerTransformerProvider);
  }

  /**
   * Skips the providers, so a caller that already holds the five dependencies can build the view
   * model directly; the argument order must match the view model constructor.
   */
  public static NewVideoDetailsViewModel newInstance(Gone gone, CustomerDao customerDao,
      ResourcesHelper resourcesHelper, DataStoreManager dataStoreManager,
      CheckDrmIdSchedulerTransformer checkDrmIdSchedulerTransformer) {
    return new NewVideoDetailsViewModel(gone, customerDao, resourcesHelper, dataStoreManager, checkDrmIdSchedulerTransformer);
  }
}
