/*
 * Exposes the LivePlayerViewModel key string from KeyModule as a Factory. One shared instance sits
 * in the nested holder class, which Java initialises when create first reads it. provide passes
 * the value through checkNotNullFromProvides, so a null from KeyModule fails there.
 */
package com.cydara.mytvsuper.atv.ui.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LivePlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LivePlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
