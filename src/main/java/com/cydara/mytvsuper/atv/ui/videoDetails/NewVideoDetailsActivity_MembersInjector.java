/*
 * Fills the video details activity's injectable fields from two Dagger providers. Each
 * injectMembers call asks each provider for one value. The language goes in through the base
 * activity's injector, and then the customer DAO is assigned. The static helper sets the DAO field
 * on its own, with no provider needed.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewVideoDetailsActivity_MembersInjector implements MembersInjector<NewVideoDetailsActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public NewVideoDetailsActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<NewVideoDetailsActivity> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider) {
    return new NewVideoDetailsActivity_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(NewVideoDetailsActivity instance) {
    // The language field belongs to the base activity, so its injector helper assigns it here
    // before the subclass field.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Assigns straight to the field, so that field cannot be private; a null argument is simply
   * stored.
   */
  public static void injectCustomerDao(NewVideoDetailsActivity instance,
      CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
