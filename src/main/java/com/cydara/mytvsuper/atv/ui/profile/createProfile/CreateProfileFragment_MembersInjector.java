package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injectable fields of a CreateProfileFragment from the two providers. Each injection
 * asks both providers for a value again.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateProfileFragment_MembersInjector implements MembersInjector<CreateProfileFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CreateProfileFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<CreateProfileFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new CreateProfileFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(CreateProfileFragment instance) {
    // The base fragment's language field is set first, through the base class's own injector, and
    // this class's DAO field after it.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  // Static, so this one field can be set without building an injector.
  public static void injectCustomerDao(CreateProfileFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
