/*
 * Builds MySubscriptionViewModel instances for Dagger from a stored Gone provider and resolves it
 * again on every get() call. create() wraps a provider in a new factory. newInstance() skips the
 * provider and calls the view model constructor with a Gone that is already resolved.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MySubscriptionViewModel_Factory implements Factory<MySubscriptionViewModel> {
  private final Provider<Gone> goneProvider;

  public MySubscriptionViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public MySubscriptionViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static MySubscriptionViewModel_Factory create(Provider<Gone> goneProvider) {
    return new MySubscriptionViewModel_Factory(goneProvider);
  }

  public static MySubscriptionViewModel newInstance(Gone gone) {
    return new MySubscriptionViewModel(gone);
  }
}
