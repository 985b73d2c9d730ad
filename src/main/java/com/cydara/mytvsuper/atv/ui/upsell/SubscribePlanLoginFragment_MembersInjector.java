/*
 * Fills the injectable fields of a SubscribePlanLoginFragment from three providers that create
 * captures once. Each call to injectMembers reads all three providers again. The language value
 * goes through the base fragment's injector, and then customerDao and gone are written straight
 * into the fragment's fields, in that order. The static inject methods make the same assignments
 * with values the caller already holds.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link SubscribePlanLoginFragment}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribePlanLoginFragment_MembersInjector implements MembersInjector<SubscribePlanLoginFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public SubscribePlanLoginFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<SubscribePlanLoginFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new SubscribePlanLoginFragment_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(SubscribePlanLoginFragment instance) {
    // Each provider is asked at injection time, so a provider that returns new objects gives each
    // fragment its own.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectCustomerDao(SubscribePlanLoginFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(SubscribePlanLoginFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
