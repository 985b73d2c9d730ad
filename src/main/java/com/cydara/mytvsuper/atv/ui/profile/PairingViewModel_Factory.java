/*
 * Builds PairingViewModel instances for Dagger from a Gone, a Moshi and a CustomerDao, each
 * resolved from a stored provider. get() repeats that lookup on every call and passes the results
 * to newInstance, so each call constructs a new view model. create wraps a set of providers into a
 * factory. newInstance lets a caller that already holds all three dependencies construct one
 * directly.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PairingViewModel_Factory implements Factory<PairingViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public PairingViewModel_Factory(Provider<Gone> goneProvider, Provider<Moshi> moshiProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.moshiProvider = moshiProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public PairingViewModel get() {
    return newInstance(goneProvider.get(), moshiProvider.get(), customerDaoProvider.get());
  }

  public static PairingViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider) {
    return new PairingViewModel_Factory(goneProvider, moshiProvider, customerDaoProvider);
  }

  // The argument order matches the PairingViewModel constructor; because the three types differ, a
  // mismatch fails to compile rather than misbinding.
  public static PairingViewModel newInstance(Gone gone, Moshi moshi, CustomerDao customerDao) {
    return new PairingViewModel(gone, moshi, customerDao);
  }
}
