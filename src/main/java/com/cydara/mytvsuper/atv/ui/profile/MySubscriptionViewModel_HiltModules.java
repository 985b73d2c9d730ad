/*
 * Registers MySubscriptionViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule maps the view model into the ViewModel map under its fully qualified class name.
 * KeyModule adds that identical name to the key set, and the shared string links the set entry to
 * the map entry.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MySubscriptionViewModel_HiltModules {
  private MySubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel")
    public abstract ViewModel binds(MySubscriptionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.profile.MySubscriptionViewModel";
    }
  }
}
