/*
 * Builds ForgetPasswordByPhoneViewModel instances for Dagger from a Gone provider and a
 * CustomerDao provider. create() only stores the providers and resolves nothing. Each get()
 * resolves both providers and passes the results, in constructor order, to newInstance, the only
 * place the constructor is called.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordByPhoneViewModel_Factory implements Factory<ForgetPasswordByPhoneViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ForgetPasswordByPhoneViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public ForgetPasswordByPhoneViewModel get() {
    return newInstance(goneProvider.get(), customerDaoProvider.get());
  }

  public static ForgetPasswordByPhoneViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ForgetPasswordByPhoneViewModel_Factory(goneProvider, customerDaoProvider);
  }

  /**
   * The arguments follow the view model's constructor order, Gone first and then CustomerDao;
   * reordering them here without changing the constructor breaks the call.
   */
  public static ForgetPasswordByPhoneViewModel newInstance(Gone gone, CustomerDao customerDao) {
    return new ForgetPasswordByPhoneViewModel(gone, customerDao);
  }
}
