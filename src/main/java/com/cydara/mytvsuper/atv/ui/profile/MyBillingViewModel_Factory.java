/*
 * Builds MyBillingViewModel instances for Dagger from a stored Gone provider and resolves it again
 * on each get() call. create() wraps a provider in a fresh factory. newInstance() takes an already
 * resolved Gone and calls the constructor directly.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyBillingViewModel_Factory implements Factory<MyBillingViewModel> {
  private final Provider<Gone> goneProvider;

  public MyBillingViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public MyBillingViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static MyBillingViewModel_Factory create(Provider<Gone> goneProvider) {
    return new MyBillingViewModel_Factory(goneProvider);
  }

  public static MyBillingViewModel newInstance(Gone gone) {
    return new MyBillingViewModel(gone);
  }
}
