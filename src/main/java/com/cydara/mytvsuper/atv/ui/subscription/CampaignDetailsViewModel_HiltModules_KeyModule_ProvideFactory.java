/*
 * Wraps KeyModule.provide in a Factory so the CampaignDetailsViewModel key string can be supplied
 * on demand. Every call returns the same string and checks it against null. All callers of create
 * share one factory instance.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Goes through checkNotNullFromProvides, so a null from KeyModule.provide raises an error here
   * instead of entering the set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CampaignDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized on first use of create, which by JVM class-init rules yields one
   * lazily built, thread-safe instance.
   */
  private static final class InstanceHolder {
    private static final CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CampaignDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
