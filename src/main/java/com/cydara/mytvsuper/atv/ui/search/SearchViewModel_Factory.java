/*
 * Constructs SearchViewModel for Dagger from a Gone and a CustomerDao. get() asks both providers
 * for a value on every call and hands them to newInstance, so each call builds a new view model.
 * create only wraps the providers, and newInstance builds one from values already in hand.
 */
package com.cydara.mytvsuper.atv.ui.search;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public SearchViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public SearchViewModel get() {
    return newInstance(goneProvider.get(), customerDaoProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new SearchViewModel_Factory(goneProvider, customerDaoProvider);
  }

  public static SearchViewModel newInstance(Gone gone, CustomerDao customerDao) {
    return new SearchViewModel(gone, customerDao);
  }
}
