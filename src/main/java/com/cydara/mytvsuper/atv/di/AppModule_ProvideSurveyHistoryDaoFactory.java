package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSurveyHistoryDaoFactory implements Factory<SurveyHistoryDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideSurveyHistoryDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SurveyHistoryDao get() {
    return provideSurveyHistoryDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideSurveyHistoryDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideSurveyHistoryDaoFactory(appDatabaseProvider);
  }

  public static SurveyHistoryDao provideSurveyHistoryDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSurveyHistoryDao(appDatabase));
  }
}
