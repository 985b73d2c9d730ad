/*
 * Hands the EpgNewViewModel key string from KeyModule to Dagger as a Factory. create always
 * returns one shared instance held in a nested holder class, so that instance is built only when
 * the holder is first used. provide passes the module's result through Dagger's
 * checkNotNullFromProvides, which rejects null.
 */
package com.cydara.mytvsuper.atv.ui.epg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EpgNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EpgNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EpgNewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EpgNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpgNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
