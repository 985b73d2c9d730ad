/*
 * Fills the injected fields of a HorseRacingHistoryFragment from two Dagger providers: the
 * language string and the customer DAO. Each injectMembers call asks both providers again. Whether
 * fragments share the same DAO instance therefore depends on how the providers are scoped. The
 * static injectCustomerDao writes that field directly, and injectMembers uses it as well.
 */
package com.cydara.mytvsuper.atv.ui.details.horse;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HorseRacingHistoryFragment_MembersInjector implements MembersInjector<HorseRacingHistoryFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public HorseRacingHistoryFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<HorseRacingHistoryFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new HorseRacingHistoryFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(HorseRacingHistoryFragment instance) {
    // Unlike the card fragment injector, this one sets no error code DAO.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  public static void injectCustomerDao(HorseRacingHistoryFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
