/*
 * Holds two Dagger modules that register the video details view model by its fully qualified class
 * name. One binds the instance into a string-keyed ViewModel map, and the other adds the same name
 * to a set of keys.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewVideoDetailsViewModel_HiltModules {
  private NewVideoDetailsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to the map of ViewModel bindings under a key identical to the string
     * that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel")
    public abstract ViewModel binds(NewVideoDetailsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class name to a string set so the view model's key is listed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsViewModel";
    }
  }
}
