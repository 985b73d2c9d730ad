/*
 * Wraps KeyModule's MyAccountViewModel key in a Dagger Factory. create() always returns the single
 * instance kept in the holder class, which is initialized on first use. get() delegates to
 * provide(), which rejects a null result from the module through checkNotNullFromProvides.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyAccountViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
