/*
 * Exposes KeyModule's string as a Factory, checking that it is not null, and hands out one shared
 * instance because the factory holds no state.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SubscribePlanLoginModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the shared instance until create first needs it, and JVM
  // class initialization makes that lazy setup thread-safe.
  private static final class InstanceHolder {
    private static final SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscribePlanLoginModel_HiltModules_KeyModule_ProvideFactory();
  }
}
