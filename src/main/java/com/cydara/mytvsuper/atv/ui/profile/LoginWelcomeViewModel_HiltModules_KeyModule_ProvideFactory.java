/*
 * Exposes KeyModule's view model key as a Dagger Factory. create() returns one shared instance,
 * which the JVM builds only when the holder class is first used. get() and provide() both return
 * the key string after checkNotNullFromProvides confirms the module did not return null.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginWelcomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginWelcomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
