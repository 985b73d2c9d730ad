package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCustomerDaoFactory implements Factory<CustomerDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideCustomerDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CustomerDao get() {
    return provideCustomerDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideCustomerDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideCustomerDaoFactory(appDatabaseProvider);
  }

  public static CustomerDao provideCustomerDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCustomerDao(appDatabase));
  }
}
