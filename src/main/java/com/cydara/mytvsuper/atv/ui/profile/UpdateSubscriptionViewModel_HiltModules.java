/*
 * Registers UpdateSubscriptionViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the view model into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds the same name to a set of strings.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateSubscriptionViewModel_HiltModules {
  private UpdateSubscriptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel")
    public abstract ViewModel binds(UpdateSubscriptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionViewModel";
    }
  }
}
