/*
 * Builds PurchaseViewModel instances from three providers: a Gone, a CustomerDao and a
 * CheckDrmIdSchedulerTransformer. Construction only stores the providers. get resolves each of
 * them once per call and hands the values to newInstance, which invokes the view model's
 * constructor. Unlike the purchase-success factory, no Moshi dependency is taken.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider;

  public PurchaseViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.checkDrmIdSchedulerTransformerProvider = checkDrmIdSchedulerTransformerProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Providers are queried in constructor-parameter order. A fresh view model is returned on
    // every call.
    return newInstance(goneProvider.get(), customerDaoProvider.get(), checkDrmIdSchedulerTransformerProvider.get());
  }

  public static PurchaseViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    return new PurchaseViewModel_Factory(goneProvider, customerDaoProvider, checkDrmIdSchedulerTransformerProvider);
  }

  /**
   * Direct construction for callers that already have the three values. Nothing is validated here,
   * and null arguments pass through to the constructor.
   */
  public static PurchaseViewModel newInstance(Gone gone, CustomerDao customerDao,
      CheckDrmIdSchedulerTransformer checkDrmIdSchedulerTransformer) {
    return new PurchaseViewModel(gone, customerDao, checkDrmIdSchedulerTransformer);
  }
}
