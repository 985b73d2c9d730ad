/*
 * Fills a QrCodeSubscriptionFragment's dependencies from three providers that are stored at
 * construction and not resolved until injectMembers. That method sets the language through the
 * base fragment's injector, then the ErrorCodeDao, then the CustomerDao. Each provider is queried
 * once per call. The constructor and create take the error-code provider before the customer
 * provider, the reverse of the campaign-details injector, so arguments must be passed in this
 * order.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeSubscriptionFragment_MembersInjector implements MembersInjector<QrCodeSubscriptionFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public QrCodeSubscriptionFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider, Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<QrCodeSubscriptionFragment> create(
      Provider<String> languageProvider, Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<CustomerDao> customerDaoProvider) {
    // Same parameter order as the constructor: language, error code, then customer.
    return new QrCodeSubscriptionFragment_MembersInjector(languageProvider, errorCodeDaoProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(QrCodeSubscriptionFragment instance) {
    // The inherited language field is filled before the fragment's own DAO fields.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Stores the argument with no null check; null is kept as is.
   */
  public static void injectErrorCodeDao(QrCodeSubscriptionFragment instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }

  /**
   * Plain assignment, like injectErrorCodeDao; a null argument leaves customerDao null.
   */
  public static void injectCustomerDao(QrCodeSubscriptionFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
