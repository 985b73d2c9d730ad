/*
 * Obtains the ChannelPreviewDao from the AppDatabase that appDatabaseProvider yields, through
 * provideChannelPreviewDao on AppModule.INSTANCE. Each get asks the provider for the database
 * first, so the DAO always belongs to whichever database instance the provider currently returns.
 */
package com.cydara.mytvsuper.atv.di;

import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideChannelPreviewDaoFactory implements Factory<ChannelPreviewDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideChannelPreviewDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ChannelPreviewDao get() {
    return provideChannelPreviewDao(appDatabaseProvider.get());
  }

  public static AppModule_ProvideChannelPreviewDaoFactory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideChannelPreviewDaoFactory(appDatabaseProvider);
  }

  public static ChannelPreviewDao provideChannelPreviewDao(AppDatabase appDatabase) {
    // A null DAO from the module is rejected with NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideChannelPreviewDao(appDatabase));
  }
}
