/*
 * Builds EpgNewViewModel instances for Dagger. get takes a Gone from the provider held since
 * construction and passes it to newInstance. newInstance calls the view model's constructor, so
 * every get returns a new view model.
 */
package com.cydara.mytvsuper.atv.ui.epg;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpgNewViewModel_Factory implements Factory<EpgNewViewModel> {
  private final Provider<Gone> goneProvider;

  public EpgNewViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public EpgNewViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static EpgNewViewModel_Factory create(Provider<Gone> goneProvider) {
    return new EpgNewViewModel_Factory(goneProvider);
  }

  public static EpgNewViewModel newInstance(Gone gone) {
    return new EpgNewViewModel(gone);
  }
}
