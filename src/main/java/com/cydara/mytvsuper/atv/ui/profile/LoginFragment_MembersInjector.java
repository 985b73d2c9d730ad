/*
 * Fills a LoginFragment's injected fields from four providers. injectMembers first sets the
 * language through the base fragment injector, then assigns the content callback, the Gone object
 * and the CustomerDao. The static helpers write the fields directly, so those fields must be
 * visible within this package. Each call asks every provider for a value again.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // Each provider is kept from construction and queried only when injectMembers runs.
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public LoginFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new LoginFragment_MembersInjector(languageProvider, contentCallbackProvider, goneProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The inherited field is set first, then the fields declared on LoginFragment. Each static
    // helper can also be called on its own to set a single field.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectGone(instance, goneProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  public static void injectContentCallback(LoginFragment instance,
      ContentCallback contentCallback) {
    // Plain field assignment with no null check: whatever the provider returned is stored.
    instance.contentCallback = contentCallback;
  }

  public static void injectGone(LoginFragment instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectCustomerDao(LoginFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
