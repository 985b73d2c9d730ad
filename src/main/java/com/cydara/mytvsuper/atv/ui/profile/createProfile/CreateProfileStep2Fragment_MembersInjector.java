/*
 * Injects a CreateProfileStep2Fragment using the same pattern as the step 1 injector. It holds a
 * language provider and a CustomerDao provider, and injectMembers pulls one value from each. The
 * language is handed to the base fragment's injector, and the DAO is assigned through the static
 * helper.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileStep2Fragment_MembersInjector implements MembersInjector<CreateProfileStep2Fragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CreateProfileStep2Fragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<CreateProfileStep2Fragment> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new CreateProfileStep2Fragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(CreateProfileStep2Fragment instance) {
    // The inherited language field is filled first and the fragment's own DAO second. Every call
    // queries both providers again rather than reusing earlier values.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Static so the DAO can be written without an injector instance. It relies on customerDao being
   * visible to this package.
   */
  public static void injectCustomerDao(CreateProfileStep2Fragment instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
