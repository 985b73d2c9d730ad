/*
 * Fills a CampaignDetailsFragment's dependencies from three providers kept by the constructor.
 * Nothing is resolved until injectMembers runs. It then asks each provider once, in a fixed order:
 * the language string goes through the base fragment's injector, and the CustomerDao and
 * ErrorCodeDao are written straight into the fragment's fields. The constructor takes the
 * language, customer and error-code providers in that order, which differs from the QR-code
 * fragment's injector.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CampaignDetailsFragment_MembersInjector implements MembersInjector<CampaignDetailsFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public CampaignDetailsFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<CampaignDetailsFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new CampaignDetailsFragment_MembersInjector(languageProvider, customerDaoProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(CampaignDetailsFragment instance) {
    // The language is set first, through BaseFragment_MembersInjector, so the inherited field is
    // filled before the subclass's own fields.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null argument leaves customerDao null.
   */
  public static void injectCustomerDao(CampaignDetailsFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  /**
   * Like injectCustomerDao, this stores the argument as given, null included.
   */
  public static void injectErrorCodeDao(CampaignDetailsFragment instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
