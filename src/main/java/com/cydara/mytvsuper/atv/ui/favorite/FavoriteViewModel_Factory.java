/*
 * Builds FavoriteViewModel instances for Dagger from a customer DAO provider and a Gone provider.
 * get takes one value from each provider and passes both to newInstance, which calls the
 * constructor, so every get returns a new view model. create and the public constructor give the
 * same result.
 */
package com.cydara.mytvsuper.atv.ui.favorite;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public FavoriteViewModel_Factory(Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // The arguments follow the constructor's order: the DAO first, then Gone.
    return newInstance(customerDaoProvider.get(), goneProvider.get());
  }

  public static FavoriteViewModel_Factory create(Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new FavoriteViewModel_Factory(customerDaoProvider, goneProvider);
  }

  public static FavoriteViewModel newInstance(CustomerDao customerDao, Gone gone) {
    return new FavoriteViewModel(customerDao, gone);
  }
}
