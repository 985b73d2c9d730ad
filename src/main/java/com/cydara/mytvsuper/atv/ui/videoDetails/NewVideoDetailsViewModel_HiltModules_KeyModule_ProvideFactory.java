/*
 * Supplies the view model's key string from KeyModule through one shared, lazily created factory
 * instance.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, because a @Provides result
    // may not be null.
    return Preconditions.checkNotNullFromProvides(NewVideoDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is not initialized until create() first reads INSTANCE, and the JVM runs that
   * initialization only once.
   */
  private static final class InstanceHolder {
    private static final NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
