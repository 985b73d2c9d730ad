/*
 * Registers LivePlayerViewModel with Dagger multibindings. BindsModule puts it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.cydara.mytvsuper.atv.ui.player;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LivePlayerViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private LivePlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel")
    public abstract ViewModel binds(LivePlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this string identical to the StringKey in BindsModule so that the set entry and the
      // map key match.
      return "com.cydara.mytvsuper.atv.ui.player.LivePlayerViewModel";
    }
  }
}
