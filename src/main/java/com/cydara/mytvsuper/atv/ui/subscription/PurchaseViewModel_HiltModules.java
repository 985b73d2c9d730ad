/*
 * Registers PurchaseViewModel through two modules. BindsModule maps its fully qualified class name
 * to the instance as a ViewModel. KeyModule contributes the same name to a string set, so the two
 * strings match exactly.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseViewModel_HiltModules {
  /**
   * The private constructor leaves this class as a holder for its nested modules.
   */
  private PurchaseViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: the entry is the PurchaseViewModel the graph already knows how to build.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.subscription.PurchaseViewModel";
    }
  }
}
