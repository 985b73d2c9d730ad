/*
 * Registers LoginAndSubscribeViewModel with Hilt. BindsModule binds it into a ViewModel map keyed
 * by its fully qualified class name, and KeyModule adds that same name to a string set. Private
 * constructors keep both holder classes from being instantiated.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginAndSubscribeViewModel_HiltModules {
  private LoginAndSubscribeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel")
    public abstract ViewModel binds(LoginAndSubscribeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds exactly, so the name in the set resolves to the map
      // entry.
      return "com.cydara.mytvsuper.atv.ui.profile.LoginAndSubscribeViewModel";
    }
  }
}
