/*
 * Supplies KeyModule's view model key string as a Dagger Factory. The factory holds no state, so
 * create() hands back the single instance held in InstanceHolder. provide() passes the module's
 * result through checkNotNullFromProvides, which rejects a null value.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ForgetPasswordByPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForgetPasswordByPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
