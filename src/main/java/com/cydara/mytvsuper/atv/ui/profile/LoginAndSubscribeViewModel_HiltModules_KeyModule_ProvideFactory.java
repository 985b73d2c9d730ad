/*
 * Exposes KeyModule.provide as a Dagger Factory for the LoginAndSubscribeViewModel key string.
 * create returns one shared instance held in a nested class, which the JVM initializes on first
 * use. provide passes the key through checkNotNullFromProvides, which throws if the module method
 * returns null.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginAndSubscribeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginAndSubscribeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
