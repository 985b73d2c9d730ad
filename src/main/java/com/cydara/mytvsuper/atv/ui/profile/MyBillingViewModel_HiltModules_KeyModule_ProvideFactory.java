/*
 * Wraps KeyModule's MyBillingViewModel key in a Dagger Factory. create() hands out one shared
 * instance that the holder class builds on first access. get() and provide() return the key only
 * after checkNotNullFromProvides confirms that the module did not return null.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyBillingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBillingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyBillingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyBillingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBillingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
