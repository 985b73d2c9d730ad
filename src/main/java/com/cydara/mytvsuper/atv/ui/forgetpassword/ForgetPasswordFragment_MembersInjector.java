/*
 * Fills a ForgetPasswordFragment's injected fields from a language-string provider and a
 * CustomerDao provider. injectMembers asks each provider for a value on every call. It sets the
 * language through the base fragment's injector first, then assigns customerDao here.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ForgetPasswordFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ForgetPasswordFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    // Language is written by the base fragment's static setter rather than by this class.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Static, so customerDao can be set without building this injector. It assigns the field
   * directly, which requires the field to be non-private.
   */
  public static void injectCustomerDao(ForgetPasswordFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
