package com.cydara.mytvsuper.atv.di;

import android.content.Context;
import com.cydara.gone.Gone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideGoneFactory implements Factory<Gone> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGoneFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Gone get() {
    return provideGone(contextProvider.get());
  }

  public static AppModule_ProvideGoneFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGoneFactory(contextProvider);
  }

  public static Gone provideGone(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGone(context));
  }
}
