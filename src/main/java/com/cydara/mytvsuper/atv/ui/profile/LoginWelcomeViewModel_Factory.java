/*
 * Builds LoginWelcomeViewModel instances for Dagger and takes the Gone dependency from a stored
 * provider on each get() call. create() wraps a provider in a new factory. newInstance() builds
 * the view model directly from an already resolved Gone.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWelcomeViewModel_Factory implements Factory<LoginWelcomeViewModel> {
  private final Provider<Gone> goneProvider;

  public LoginWelcomeViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public LoginWelcomeViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static LoginWelcomeViewModel_Factory create(Provider<Gone> goneProvider) {
    return new LoginWelcomeViewModel_Factory(goneProvider);
  }

  public static LoginWelcomeViewModel newInstance(Gone gone) {
    return new LoginWelcomeViewModel(gone);
  }
}
