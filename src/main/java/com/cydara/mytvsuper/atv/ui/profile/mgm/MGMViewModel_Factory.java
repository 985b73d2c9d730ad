/*
 * Builds MGMViewModel instances for Dagger. get() asks the stored provider for a Gone and passes
 * it to newInstance. newInstance builds a view model from a Gone the caller already holds.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MGMViewModel_Factory implements Factory<MGMViewModel> {
  private final Provider<Gone> goneProvider;

  public MGMViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public MGMViewModel get() {
    // The provider is queried on every get(), so each call constructs a new view model.
    return newInstance(goneProvider.get());
  }

  public static MGMViewModel_Factory create(Provider<Gone> goneProvider) {
    return new MGMViewModel_Factory(goneProvider);
  }

  public static MGMViewModel newInstance(Gone gone) {
    return new MGMViewModel(gone);
  }
}
