/*
 * Fills the injectable fields of a CreateProfileActivity from two providers, the language string
 * and a CustomerDao. Each injectMembers call asks both providers again, so whether several
 * activities share one DAO depends on the scope of that provider's binding.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProfileActivity_MembersInjector implements MembersInjector<CreateProfileActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CreateProfileActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<CreateProfileActivity> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new CreateProfileActivity_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(CreateProfileActivity instance) {
    // The language field is declared on the base activity, so it goes through the base class's
    // injector; the DAO write that follows does not depend on it.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  // Static so a caller holding a DAO can set the field without a provider; the value is stored
  // unchecked, null included.
  public static void injectCustomerDao(CreateProfileActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
