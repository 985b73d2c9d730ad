/*
 * Fills a NormalSubscriptionFragment's dependencies from two providers. injectMembers takes a
 * language string and passes it to the base fragment's injector. It then takes a CustomerDao and
 * stores it in the fragment's customerDao field. Each provider's get is called once per
 * injectMembers call, and none is called earlier.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NormalSubscriptionFragment_MembersInjector implements MembersInjector<NormalSubscriptionFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public NormalSubscriptionFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  /**
   * Static counterpart of the public constructor, returning the same injector typed as
   * MembersInjector.
   */
  public static MembersInjector<NormalSubscriptionFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new NormalSubscriptionFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(NormalSubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Stores the argument with no null check, so null becomes the field's value.
   */
  public static void injectCustomerDao(NormalSubscriptionFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
