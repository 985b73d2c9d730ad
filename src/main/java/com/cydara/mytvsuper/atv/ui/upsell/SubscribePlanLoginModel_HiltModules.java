/*
 * Registers SubscribePlanLoginModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * model's fully qualified class name to a set of strings, and BindsModule maps that same name to
 * the model as a ViewModel.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscribePlanLoginModel_HiltModules {
  private SubscribePlanLoginModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel")
    public abstract ViewModel binds(SubscribePlanLoginModel vm);
  }
}
