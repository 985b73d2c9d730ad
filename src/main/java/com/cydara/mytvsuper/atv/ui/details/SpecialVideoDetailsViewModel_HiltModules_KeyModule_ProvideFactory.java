/*
 * Supplies the view model's key string to Dagger as a Factory. Both get and provide return
 * KeyModule.provide's class name after a non-null check, and create always hands out one shared
 * instance.
 */
package com.cydara.mytvsuper.atv.ui.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SpecialVideoDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the JVM creates INSTANCE lazily, and only once, when create first
     * touches InstanceHolder.
     */
    private static final SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialVideoDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
