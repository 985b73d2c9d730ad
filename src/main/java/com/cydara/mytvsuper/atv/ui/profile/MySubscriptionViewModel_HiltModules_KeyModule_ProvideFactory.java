/*
 * Wraps KeyModule's MySubscriptionViewModel key in a Dagger Factory. create() returns the single
 * instance that the holder class creates the first time it is used. get() goes through provide(),
 * which passes the module's string through checkNotNullFromProvides, so a null from the module
 * fails there.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MySubscriptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
