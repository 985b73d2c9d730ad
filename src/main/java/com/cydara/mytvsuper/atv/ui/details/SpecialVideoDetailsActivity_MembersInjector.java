/*
 * Fills the injectable fields of a SpecialVideoDetailsActivity from three providers: a language
 * string, a CustomerDao and an ErrorCodeDao. A component obtains the injector through create and
 * then calls injectMembers on each activity instance. Each call asks every provider again, so
 * whether instances are shared is decided by the providers' scope, not here. The language field is
 * set through the base activity's injector. The two DAO fields are set by the static helpers
 * below, which write the fields directly and so need them visible to this package.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpecialVideoDetailsActivity_MembersInjector implements
    MembersInjector<SpecialVideoDetailsActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public SpecialVideoDetailsActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<SpecialVideoDetailsActivity> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new SpecialVideoDetailsActivity_MembersInjector(languageProvider, customerDaoProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(SpecialVideoDetailsActivity instance) {
    // The language field belongs to the base activity, so that class's injector helper writes it.
    // This injector only writes the two fields declared on this activity.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  public static void injectCustomerDao(SpecialVideoDetailsActivity instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectErrorCodeDao(SpecialVideoDetailsActivity instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
