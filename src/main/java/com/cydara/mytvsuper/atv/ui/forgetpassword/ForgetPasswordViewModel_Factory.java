/*
 * Creates ForgetPasswordViewModel instances for Dagger from a Gone provider and a CustomerDao
 * provider. create() stores the providers without resolving them. Each get() resolves both and
 * hands them to newInstance, which is the one place the constructor is called.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ForgetPasswordViewModel_Factory(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return newInstance(goneProvider.get(), customerDaoProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(Provider<Gone> goneProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ForgetPasswordViewModel_Factory(goneProvider, customerDaoProvider);
  }

  /**
   * The arguments follow the constructor order, Gone and then CustomerDao.
   */
  public static ForgetPasswordViewModel newInstance(Gone gone, CustomerDao customerDao) {
    return new ForgetPasswordViewModel(gone, customerDao);
  }
}
