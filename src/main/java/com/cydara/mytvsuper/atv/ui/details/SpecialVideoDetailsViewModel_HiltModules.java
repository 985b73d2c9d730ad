/*
 * Registers SpecialVideoDetailsViewModel in two parts. KeyModule adds its class name to a set of
 * string keys, and BindsModule maps the same name to the view model, exposed as a ViewModel.
 */
package com.cydara.mytvsuper.atv.ui.details;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpecialVideoDetailsViewModel_HiltModules {
  private SpecialVideoDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string from KeyModule.provide, so the set entry and the map entry
     * name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsViewModel")
    public abstract ViewModel binds(SpecialVideoDetailsViewModel vm);
  }
}
