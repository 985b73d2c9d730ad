/*
 * Registers ForgetPasswordByPhoneViewModel with Hilt's view model lookup through two modules.
 * BindsModule binds the view model into a ViewModel map under its class name, and KeyModule adds
 * the same class-name string to a string set.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgetPasswordByPhoneViewModel_HiltModules {
  private ForgetPasswordByPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string KeyModule returns are the same fully qualified class name,
     * so change them together.
     */
    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel")
    public abstract ViewModel binds(ForgetPasswordByPhoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel";
    }
  }
}
