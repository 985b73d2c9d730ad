/*
 * Registers SearchViewModel with Hilt's ViewModel lookup through two Dagger modules. One binds the
 * class into a map keyed by its fully qualified name, and the other adds that same name to a set
 * of keys.
 */
package com.cydara.mytvsuper.atv.ui.search;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchViewModel_HiltModules {
  private SearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.search.SearchViewModel")
    public abstract ViewModel binds(SearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // If this string differs from the StringKey above, the set entry and the map binding no
      // longer line up.
      return "com.cydara.mytvsuper.atv.ui.search.SearchViewModel";
    }
  }
}
