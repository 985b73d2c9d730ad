/*
 * Builds MyTVODSubscriptionViewModel instances for Dagger from a stored Gone provider, which is
 * resolved on each get() call. create() wraps a provider in a new factory. newInstance() calls the
 * view model constructor with an already resolved Gone and bypasses the provider.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyTVODSubscriptionViewModel_Factory implements Factory<MyTVODSubscriptionViewModel> {
  private final Provider<Gone> goneProvider;

  public MyTVODSubscriptionViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public MyTVODSubscriptionViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static MyTVODSubscriptionViewModel_Factory create(Provider<Gone> goneProvider) {
    return new MyTVODSubscriptionViewModel_Factory(goneProvider);
  }

  public static MyTVODSubscriptionViewModel newInstance(Gone gone) {
    return new MyTVODSubscriptionViewModel(gone);
  }
}
