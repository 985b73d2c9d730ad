/*
 * Exposes KeyModule.provide as a Dagger Factory. get() and the static provide() both return the
 * MGMViewModel key string, and checkNotNullFromProvides rejects a null result.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MGMViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MGMViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MGMViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the shared instance only when create() first reads INSTANCE, through
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    private static final MGMViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MGMViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
