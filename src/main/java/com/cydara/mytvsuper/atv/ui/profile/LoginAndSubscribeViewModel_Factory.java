/*
 * Builds a LoginAndSubscribeViewModel from four dependencies: Gone, a Moshi instance, CustomerDao
 * and DataStoreManager. create stores the four providers. Every get call asks each provider for a
 * value, in constructor parameter order, and passes them to newInstance, which calls the
 * constructor. Each get call therefore yields a new view model. newInstance is static, so code
 * that already holds the four values can build one without providers.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAndSubscribeViewModel_Factory implements Factory<LoginAndSubscribeViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public LoginAndSubscribeViewModel_Factory(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.goneProvider = goneProvider;
    this.moshiProvider = moshiProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public LoginAndSubscribeViewModel get() {
    // Whether the four values are shared across calls depends on how each provider is scoped, not
    // on this method.
    return newInstance(goneProvider.get(), moshiProvider.get(), customerDaoProvider.get(), dataStoreManagerProvider.get());
  }

  public static LoginAndSubscribeViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new LoginAndSubscribeViewModel_Factory(goneProvider, moshiProvider, customerDaoProvider, dataStoreManagerProvider);
  }

  public static LoginAndSubscribeViewModel newInstance(Gone gone, Moshi moshi,
      CustomerDao customerDao, DataStoreManager dataStoreManager) {
    return new LoginAndSubscribeViewModel(gone, moshi, customerDao, dataStoreManager);
  }
}
