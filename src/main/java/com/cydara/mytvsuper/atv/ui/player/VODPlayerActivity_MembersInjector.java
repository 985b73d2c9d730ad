/*
 * Fills the injectable fields of a VODPlayerActivity from four providers given at construction.
 * injectMembers sets the base activity's language through that class's injector first. It then
 * writes the CustomerDao, Gone and ErrorCodeDao fields in that order, calling each provider's get
 * once per injection. Each static inject method assigns one field directly, so a caller can set a
 * single dependency alone.
 */
package com.cydara.mytvsuper.atv.ui.player;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VODPlayerActivity_MembersInjector implements MembersInjector<VODPlayerActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  /**
   * Stores the providers without calling them, so creating the injector obtains no dependency.
   */
  public VODPlayerActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<VODPlayerActivity> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new VODPlayerActivity_MembersInjector(languageProvider, customerDaoProvider, goneProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(VODPlayerActivity instance) {
    // The language field is declared in the base activity, so the base injector's static setter
    // writes it.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's fields must be visible to this package and
   * non-final.
   */
  public static void injectCustomerDao(VODPlayerActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(VODPlayerActivity instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectErrorCodeDao(VODPlayerActivity instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
