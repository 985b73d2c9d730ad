/*
 * Fills the injectable fields of a LoginAndSubscribeFragment from three providers given at
 * creation. injectMembers first sets the base-class language field through
 * BaseFragment_MembersInjector, then sets customerDao and gone. Each provider's get is called once
 * per injection. The static inject methods assign a single field directly, so other injection code
 * can reuse them one field at a time.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginAndSubscribeFragment_MembersInjector implements MembersInjector<LoginAndSubscribeFragment> {
  // Supplies the String that goes into the base class's language field.
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public LoginAndSubscribeFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<LoginAndSubscribeFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new LoginAndSubscribeFragment_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(LoginAndSubscribeFragment instance) {
    // The superclass field is set before the subclass fields, following Dagger's rule that
    // supertype members are injected first.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectCustomerDao(LoginAndSubscribeFragment instance,
      CustomerDao customerDao) {
    // Assigns the field directly from another class, so the field cannot be private in
    // LoginAndSubscribeFragment.
    instance.customerDao = customerDao;
  }

  public static void injectGone(LoginAndSubscribeFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
