/*
 * Builds ChangePasswordViewModel instances for Dagger from a single Gone dependency. create wraps
 * the Gone provider. Each get call then pulls a value from that provider and hands it to
 * newInstance, which calls the constructor, so every get call yields a new view model.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<Gone> goneProvider;

  public ChangePasswordViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(Provider<Gone> goneProvider) {
    return new ChangePasswordViewModel_Factory(goneProvider);
  }

  // Static, so code that already holds a Gone can build the view model without a provider or a
  // factory instance.
  public static ChangePasswordViewModel newInstance(Gone gone) {
    return new ChangePasswordViewModel(gone);
  }
}
