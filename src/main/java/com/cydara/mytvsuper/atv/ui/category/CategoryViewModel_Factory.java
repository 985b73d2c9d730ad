/*
 * Builds CategoryViewModel objects from providers for gone, a HomeRepository and a CustomerDao.
 * get() resolves all three providers on each call and passes the values to newInstance(), which
 * calls the constructor directly. create() only stores the providers.
 */
package com.cydara.mytvsuper.atv.ui.category;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<HomeRepository> repositoryProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public CategoryViewModel_Factory(Provider<Gone> goneProvider,
      Provider<HomeRepository> repositoryProvider, Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.repositoryProvider = repositoryProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public CategoryViewModel get() {
    // repositoryProvider is queried on every call. Whether separate view models share a
    // HomeRepository therefore depends on that provider's binding, not on this factory.
    return newInstance(goneProvider.get(), repositoryProvider.get(), customerDaoProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<HomeRepository> repositoryProvider, Provider<CustomerDao> customerDaoProvider) {
    return new CategoryViewModel_Factory(goneProvider, repositoryProvider, customerDaoProvider);
  }

  public static CategoryViewModel newInstance(Gone gone, HomeRepository repository,
      CustomerDao customerDao) {
    return new CategoryViewModel(gone, repository, customerDao);
  }
}
