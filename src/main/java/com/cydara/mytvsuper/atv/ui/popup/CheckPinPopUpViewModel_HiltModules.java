/*
 * Registers CheckPinPopUpViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same name
 * to a set of strings.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CheckPinPopUpViewModel_HiltModules {
  private CheckPinPopUpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel")
    public abstract ViewModel binds(CheckPinPopUpViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same string as the map key in BindsModule, so an edit to one must be made to
      // the other.
      return "com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpViewModel";
    }
  }
}
