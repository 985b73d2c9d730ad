/*
 * Registers EpgNewViewModel with Hilt through two Dagger modules. BindsModule adds the view model
 * to a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same name to a
 * set of strings.
 */
package com.cydara.mytvsuper.atv.ui.epg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EpgNewViewModel_HiltModules {
  private EpgNewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must match the string returned by KeyModule.provide, or the map entry and the
     * set entry will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel")
    public abstract ViewModel binds(EpgNewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.epg.EpgNewViewModel";
    }
  }
}
