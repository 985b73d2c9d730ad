/*
 * Supplies the UpdateCreditCardViewModel class-name key to Dagger by delegating to
 * KeyModule.provide. The factory holds no state, so create returns one shared instance kept in a
 * nested holder class. The JVM builds that instance only when create first touches the holder.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a @Provides method that is not marked
    // nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(UpdateCreditCardViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateCreditCardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
