/*
 * Fills a CreateProfileStep1Fragment's injected fields through Dagger's MembersInjector contract.
 * The two providers are captured when the injector is built, and injectMembers draws one value
 * from each and writes both into the fragment: the language goes through the base fragment's
 * injector, and the CustomerDao goes through the static helper below.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileStep1Fragment_MembersInjector implements MembersInjector<CreateProfileStep1Fragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CreateProfileStep1Fragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<CreateProfileStep1Fragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new CreateProfileStep1Fragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(CreateProfileStep1Fragment instance) {
    // The base-class field is written before the subclass field. Each get() asks the provider
    // again, so whether the fragment shares an instance depends on how that provider is bound.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Assigns the field directly from another class in the same package, so customerDao in the
   * fragment must not become private.
   */
  public static void injectCustomerDao(CreateProfileStep1Fragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
