/*
 * Registers PurchaseSuccessViewModel through two modules. BindsModule places it in a ViewModel map
 * keyed by its fully qualified class name. KeyModule adds that identical name to a string set, so
 * the set entry names the map key.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PurchaseSuccessViewModel_HiltModules {
  /**
   * The private constructor prevents instances; only the nested module classes are used.
   */
  private PurchaseSuccessViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map value is the PurchaseSuccessViewModel the graph builds, exposed under the ViewModel
     * type.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel")
    public abstract ViewModel binds(PurchaseSuccessViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.subscription.PurchaseSuccessViewModel";
    }
  }
}
