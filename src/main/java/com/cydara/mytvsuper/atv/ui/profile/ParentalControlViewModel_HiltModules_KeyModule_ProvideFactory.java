/*
 * Wraps KeyModule.provide as a Dagger Factory of String. Being stateless, the factory is shared:
 * create returns the single instance held by a nested class that the JVM initializes lazily on
 * first use. get and provide both return the module's constant name after a non-null check that
 * throws if the module ever yields null.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ParentalControlViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ParentalControlViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
