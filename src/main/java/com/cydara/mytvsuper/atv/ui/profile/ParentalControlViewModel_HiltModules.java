/*
 * Registers ParentalControlViewModel with Hilt through two Dagger modules keyed by the same fully
 * qualified class name. KeyModule contributes that name to a set of strings, and BindsModule
 * places the view model in a map of ViewModel bindings under that same name. The outer holder only
 * groups them and cannot be instantiated.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings(
    value = {"DaggerGeneratedAbstractModule"}
)
public final class ParentalControlViewModel_HiltModules {
  private ParentalControlViewModel_HiltModules() {
  }

  @Module
  @SuppressWarnings(
      value = {
          "DaggerNullableInject",
          "KotlinInternal",
          "KotlinInternalInJava",
          "UnusedVariable"
      }
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Keep this identical to the StringKey in BindsModule and to the class's real package and
      // name; moving or renaming the class requires changing both.
      return "com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel";
    }
  }

  @Module
  @SuppressWarnings(
      value = {
          "DaggerNullableInject",
          "KotlinInternal",
          "KotlinInternalInJava",
          "UnusedVariable"
      }
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.profile.ParentalControlViewModel")
    public abstract ViewModel binds(ParentalControlViewModel vm);
  }
}
