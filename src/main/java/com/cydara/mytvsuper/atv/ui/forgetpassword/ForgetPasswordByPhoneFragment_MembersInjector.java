/*
 * Fills the injected fields of a ForgetPasswordByPhoneFragment from two providers, a language
 * string and a CustomerDao. injectMembers asks each provider for a value on every call. It writes
 * the language through the base fragment's injector first, then assigns customerDao with this
 * class's own static setter.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordByPhoneFragment_MembersInjector implements MembersInjector<ForgetPasswordByPhoneFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ForgetPasswordByPhoneFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<ForgetPasswordByPhoneFragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new ForgetPasswordByPhoneFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordByPhoneFragment instance) {
    // The language field is set by the base fragment's static setter, so this injector reuses it
    // instead of assigning the field itself.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Static and public, so customerDao can be set on a fragment without building this injector.
   * Because it writes the field directly, the field cannot be private.
   */
  public static void injectCustomerDao(ForgetPasswordByPhoneFragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
