/*
 * Fills the injected fields of a HorseRacingCardFragment from three Dagger providers. The
 * providers are passed in through the constructor or through create and are kept for the life of
 * the injector. Each injectMembers call asks every provider for a new value. It sets the language
 * string first, using the base fragment's injector, then the customer DAO, then the error code
 * DAO. The static inject methods each write one field directly, so a single dependency can be set
 * without a provider.
 */
package com.cydara.mytvsuper.atv.ui.details.horse;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HorseRacingCardFragment_MembersInjector implements MembersInjector<HorseRacingCardFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public HorseRacingCardFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<HorseRacingCardFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new HorseRacingCardFragment_MembersInjector(languageProvider, customerDaoProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(HorseRacingCardFragment instance) {
    // The language field is declared on the base fragment, so the base injector sets it before
    // this fragment type's own fields.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  public static void injectCustomerDao(HorseRacingCardFragment instance, CustomerDao customerDao) {
    // Assigns the field directly, so the field must not be private in HorseRacingCardFragment.
    instance.customerDao = customerDao;
  }

  public static void injectErrorCodeDao(HorseRacingCardFragment instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
