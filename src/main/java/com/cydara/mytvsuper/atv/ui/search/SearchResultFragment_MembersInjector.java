/*
 * Populates SearchResultFragment's injected members. The constructor and create only store the two
 * providers. injectMembers later pulls the language string and a CustomerDao from them, hands the
 * language to BaseFragment_MembersInjector, and assigns the DAO to the fragment's customerDao
 * field.
 */
package com.cydara.mytvsuper.atv.ui.search;

import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public SearchResultFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<SearchResultFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new SearchResultFragment_MembersInjector(languageProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Sets the DAO directly from a value the caller already has, with no provider involved.
   */
  public static void injectCustomerDao(SearchResultFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
