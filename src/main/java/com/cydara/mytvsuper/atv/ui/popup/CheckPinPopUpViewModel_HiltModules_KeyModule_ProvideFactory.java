/*
 * Supplies KeyModule's class-name string to Dagger. One shared instance is created lazily through
 * the InstanceHolder class idiom. provide() passes the module's result through
 * checkNotNullFromProvides, which throws if the @Provides method returns null.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CheckPinPopUpViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckPinPopUpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
