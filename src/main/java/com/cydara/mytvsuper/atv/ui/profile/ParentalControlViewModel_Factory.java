/*
 * Builds ParentalControlViewModel instances for Dagger from a Gone, a Moshi and a CustomerDao,
 * each resolved from a stored provider. get() performs that lookup on every call and passes the
 * results to newInstance, so every call yields a new view model. create wraps a set of providers
 * into a factory. newInstance constructs directly for a caller that already holds the three
 * dependencies.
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
public final class ParentalControlViewModel_Factory implements Factory<ParentalControlViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ParentalControlViewModel_Factory(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.moshiProvider = moshiProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public ParentalControlViewModel get() {
    return newInstance(goneProvider.get(), moshiProvider.get(), customerDaoProvider.get());
  }

  public static ParentalControlViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<Moshi> moshiProvider, Provider<CustomerDao> customerDaoProvider) {
    return new ParentalControlViewModel_Factory(goneProvider, moshiProvider, customerDaoProvider);
  }

  // The parameter order mirrors the ParentalControlViewModel constructor; since the three types
  // differ, any reordering shows up as a compile error.
  public static ParentalControlViewModel newInstance(Gone gone, Moshi moshi,
      CustomerDao customerDao) {
    return new ParentalControlViewModel(gone, moshi, customerDao);
  }
}
