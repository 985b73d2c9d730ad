/*
 * Holds two Hilt modules for ProfileIconPickerViewModel. BindsModule places the view model into
 * the multibound ViewModel map under its class-name string. KeyModule contributes that same string
 * to a multibound set of keys.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileIconPickerViewModel_HiltModules {
  private ProfileIconPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey here and the string returned by KeyModule.provide must stay identical for the
     * map entry and the key set to correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel")
    public abstract ViewModel binds(ProfileIconPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.profile.createProfile.ProfileIconPickerViewModel";
    }
  }
}
