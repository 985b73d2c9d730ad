/*
 * Injects the video details fragment's fields from four Dagger providers. Each injectMembers call
 * asks each provider for one value and assigns them in a fixed order: first the language through
 * the base fragment's injector, then the customer DAO, the resources helper and the error-code
 * DAO. Each static inject helper writes one field and can also be called without going through a
 * provider.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVideoDetailsFragment_MembersInjector implements MembersInjector<NewVideoDetailsFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public NewVideoDetailsFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<NewVideoDetailsFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new NewVideoDetailsFragment_MembersInjector(languageProvider, customerDaoProvider, resourcesHelperProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(NewVideoDetailsFragment instance) {
    // The base-class field is set first, so if a later provider throws, the language is already
    // assigned and the remaining fields stay unset.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  /**
   * Each helper writes directly to a non-private fragment field, and a null argument is stored as
   * is.
   */
  public static void injectCustomerDao(NewVideoDetailsFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectResourcesHelper(NewVideoDetailsFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectErrorCodeDao(NewVideoDetailsFragment instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
