/*
 * Exposes KeyModule's view-model key string as a Factory. get and provide both call the module
 * method and pass the result through checkNotNullFromProvides, which throws if it is null. create
 * returns one shared instance.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single instance until create first touches it, using JVM class
   * initialization for one-time setup.
   */
  private static final class InstanceHolder {
    private static final CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
