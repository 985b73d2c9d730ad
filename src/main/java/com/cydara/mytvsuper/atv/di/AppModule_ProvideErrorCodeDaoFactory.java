package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideErrorCodeDaoFactory implements Factory<ErrorCodeDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideErrorCodeDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ErrorCodeDao get() {
    return provideErrorCodeDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideErrorCodeDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideErrorCodeDaoFactory(appDatabaseProvider);
  }

  public static ErrorCodeDao provideErrorCodeDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorCodeDao(appDatabase));
  }
}
