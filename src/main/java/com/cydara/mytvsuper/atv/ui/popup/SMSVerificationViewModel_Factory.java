/*
 * Builds SMSVerificationViewModel instances for Dagger. get() draws a Gone and a CustomerDao from
 * the stored providers on every call and passes them to newInstance, which calls the view model's
 * constructor. create only wraps the two providers. newInstance can also be used directly with
 * values already in hand.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SMSVerificationViewModel_Factory implements Factory<SMSVerificationViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public SMSVerificationViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public SMSVerificationViewModel get() {
    // Each get() builds a new view model from fresh provider values and keeps no reference to it.
    return newInstance(goneProvider.get(), customerDaoProvider.get());
  }

  public static SMSVerificationViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new SMSVerificationViewModel_Factory(goneProvider, customerDaoProvider);
  }

  public static SMSVerificationViewModel newInstance(Gone gone, CustomerDao customerDao) {
    return new SMSVerificationViewModel(gone, customerDao);
  }
}
