/*
 * Fills the injectable fields of a LoginWelcomeFragment from three Dagger providers. The
 * constructor, or create(), stores the providers. injectMembers then pulls one value from each
 * provider and writes it into the fragment. It sets the language first, through the base
 * fragment's injector, and then the CustomerDao and the Gone instance through this class's static
 * helpers.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginWelcomeFragment_MembersInjector implements MembersInjector<LoginWelcomeFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public LoginWelcomeFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<LoginWelcomeFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    return new LoginWelcomeFragment_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(LoginWelcomeFragment instance) {
    // Each get() runs on every injection, so whether two fragments share an instance depends on
    // how each provider is bound.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  /**
   * Assigns the field directly, so LoginWelcomeFragment.customerDao must stay visible to this
   * package for this to compile.
   */
  public static void injectCustomerDao(LoginWelcomeFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(LoginWelcomeFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
