package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSubscriptionsResponseConverterFactory implements Factory<SubscriptionsResponseConverter> {
  private final Provider<Moshi> moshiProvider;

  public AppModule_ProvideSubscriptionsResponseConverterFactory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SubscriptionsResponseConverter get() {
    return provideSubscriptionsResponseConverter(moshiProvider.get());
  }

  public static AppModule_ProvideSubscriptionsResponseConverterFactory create(Provider<Moshi> moshiProvider) {
    return new AppModule_ProvideSubscriptionsResponseConverterFactory(moshiProvider);
  }

  public static SubscriptionsResponseConverter provideSubscriptionsResponseConverter(Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSubscriptionsResponseConverter(moshi));
  }
}
