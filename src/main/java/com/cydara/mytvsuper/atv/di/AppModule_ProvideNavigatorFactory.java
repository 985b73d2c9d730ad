package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.helper.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideNavigatorFactory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return provideNavigator();
  }

  public static AppModule_ProvideNavigatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Navigator provideNavigator() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNavigator());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideNavigatorFactory INSTANCE = new AppModule_ProvideNavigatorFactory();
  }
}
