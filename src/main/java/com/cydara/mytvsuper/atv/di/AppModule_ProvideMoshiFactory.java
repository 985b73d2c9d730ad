package com.cydara.mytvsuper.atv.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    return provideMoshi();
  }

  public static AppModule_ProvideMoshiFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMoshi());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideMoshiFactory INSTANCE = new AppModule_ProvideMoshiFactory();
  }
}
