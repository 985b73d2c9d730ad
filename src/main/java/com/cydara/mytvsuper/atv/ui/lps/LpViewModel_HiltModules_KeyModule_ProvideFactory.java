/*
 * Exposes the LpViewModel key string from KeyModule as a Factory. One shared instance lives in the
 * nested holder class, which Java initialises on first access, when create is first called.
 * provide passes the value through checkNotNullFromProvides, so a null return fails there.
 */
package com.cydara.mytvsuper.atv.ui.lps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
