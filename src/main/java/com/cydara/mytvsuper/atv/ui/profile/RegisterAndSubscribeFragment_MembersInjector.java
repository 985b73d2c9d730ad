/*
 * Fills a RegisterAndSubscribeFragment's injectable fields under Dagger's MembersInjector
 * contract. Three providers are kept from construction, and each injectMembers call draws one
 * value from each. The language string goes to the base fragment's injector, while the CustomerDao
 * and Gone fields are written directly. The static inject methods each set one field and need no
 * instance of this class.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RegisterAndSubscribeFragment_MembersInjector implements MembersInjector<RegisterAndSubscribeFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public RegisterAndSubscribeFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<RegisterAndSubscribeFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new RegisterAndSubscribeFragment_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(RegisterAndSubscribeFragment instance) {
    // The base-class injection runs first, then this class's two fields. Every provider is queried
    // on each call, so each binding's scope decides whether the objects are shared across
    // fragments.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectCustomerDao(RegisterAndSubscribeFragment instance,
      CustomerDao customerDao) {
    // This is a direct field write from the same package, so customerDao, like gone below, must
    // not become private.
    instance.customerDao = customerDao;
  }

  public static void injectGone(RegisterAndSubscribeFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
