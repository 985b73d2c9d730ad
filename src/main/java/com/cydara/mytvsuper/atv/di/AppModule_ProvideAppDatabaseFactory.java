/*
 * Builds the AppDatabase for injection. It fetches the Application and a
 * SubscriptionsResponseConverter from their providers and passes both to provideAppDatabase on
 * AppModule.INSTANCE. Both providers are resolved on every get, and this class keeps no database
 * instance, so reusing one database must come from how the factory is wrapped, not from this
 * class.
 */
package com.cydara.mytvsuper.atv.di;

import android.app.Application;

import com.cydara.mytvsuper.atv.persistence.AppDatabase;
import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionsResponseConverter> subscriptionsResponseConverterProvider;

  public AppModule_ProvideAppDatabaseFactory(Provider<Application> applicationProvider,
      Provider<SubscriptionsResponseConverter> subscriptionsResponseConverterProvider) {
    this.applicationProvider = applicationProvider;
    this.subscriptionsResponseConverterProvider = subscriptionsResponseConverterProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is requested before the converter, matching the argument order of
    // provideAppDatabase; a failure in either provider surfaces before the module is called.
    return provideAppDatabase(applicationProvider.get(), subscriptionsResponseConverterProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(
      Provider<Application> applicationProvider,
      Provider<SubscriptionsResponseConverter> subscriptionsResponseConverterProvider) {
    return new AppModule_ProvideAppDatabaseFactory(applicationProvider, subscriptionsResponseConverterProvider);
  }

  public static AppDatabase provideAppDatabase(Application application,
      SubscriptionsResponseConverter subscriptionsResponseConverter) {
    // checkNotNullFromProvides throws NullPointerException if the module builds no database, so
    // consumers such as DAO factories never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppDatabase(application, subscriptionsResponseConverter));
  }
}
