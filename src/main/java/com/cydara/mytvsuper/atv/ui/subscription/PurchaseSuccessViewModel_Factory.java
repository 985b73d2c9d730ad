/*
 * Builds PurchaseSuccessViewModel instances from four providers: a Gone, a CustomerDao, a Moshi
 * JSON instance and a CheckDrmIdSchedulerTransformer. The constructor and create only keep the
 * providers, so nothing is resolved until get runs. get then asks every provider once, in
 * constructor-parameter order, and passes the four values to newInstance. newInstance calls the
 * view model's constructor unchanged.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.squareup.moshi.Moshi;
import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseSuccessViewModel_Factory implements Factory<PurchaseSuccessViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider;

  public PurchaseSuccessViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Moshi> moshiProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.moshiProvider = moshiProvider;
    this.checkDrmIdSchedulerTransformerProvider = checkDrmIdSchedulerTransformerProvider;
  }

  @Override
  public PurchaseSuccessViewModel get() {
    // Each call makes a new view model and queries every provider again. Whether the DAO, Moshi or
    // transformer is shared between view models depends on how those providers are scoped, not on
    // this code.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), moshiProvider.get(), checkDrmIdSchedulerTransformerProvider.get());
  }

  public static PurchaseSuccessViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Moshi> moshiProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    return new PurchaseSuccessViewModel_Factory(goneProvider, customerDaoProvider, moshiProvider, checkDrmIdSchedulerTransformerProvider);
  }

  /**
   * Static path for callers already holding all four values. The argument order must match the
   * constructor: gone, customerDao, moshi, then the transformer.
   */
  public static PurchaseSuccessViewModel newInstance(Gone gone, CustomerDao customerDao,
      Moshi moshi, CheckDrmIdSchedulerTransformer checkDrmIdSchedulerTransformer) {
    return new PurchaseSuccessViewModel(gone, customerDao, moshi, checkDrmIdSchedulerTransformer);
  }
}
