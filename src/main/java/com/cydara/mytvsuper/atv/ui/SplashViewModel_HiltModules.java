/*
 * Registers SplashViewModel with Hilt in two parts. BindsModule puts it into a ViewModel map keyed
 * by its class name, and KeyModule adds that same name to a key set.
 */
package com.cydara.mytvsuper.atv.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must equal the @StringKey in BindsModule character for character, so that the
      // key set and the map entry match.
      return "com.cydara.mytvsuper.atv.ui.SplashViewModel";
    }
  }
}
