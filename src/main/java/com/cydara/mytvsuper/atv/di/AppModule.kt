/*
 * Dagger module of application-wide singletons. The Application serves as the Context, and Moshi,
 * DataStore, the Gone instance and the Room database are each built once. Dependencies chain:
 * Moshi feeds SubscriptionsResponseConverter, the converter is registered on the database, and
 * every DAO is read from that one database. Within a component they therefore all share the same
 * instances.
 */
package com.cydara.mytvsuper.atv.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Navigator
import com.cydara.mytvsuper.atv.persistence.AppDatabase
import com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object AppModule {
    @Provides
    @Singleton
    fun providesContext(application: Application): Context {
        // Binding the Application as Context keeps singletons that take a Context from holding on
        // to a single screen.
        return application
    }

    @Provides
    @Singleton
    fun provideGone(context: Context): Gone {
        return Gone.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideCheckDrmIdSchedulerTransformer(gone: Gone,dataStoreManager: DataStoreManager): CheckDrmIdSchedulerTransformer {
        return CheckDrmIdSchedulerTransformer(gone,dataStoreManager)
    }

    @Provides
    @Singleton
    fun provideDataStore(context: Context): DataStoreManager {
        return DataStoreManager(context)
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // addLast places KotlinJsonAdapterFactory after Moshi's built-in adapters, so those
        // built-in adapters are tried first. Reflection covers only the remaining Kotlin classes.
        return Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun provideAppDatabase(application: Application,subscriptionsResponseConverter: SubscriptionsResponseConverter) : AppDatabase {
        // fallbackToDestructiveMigration drops and recreates the tables of "Super.db" whenever no
        // migration covers a schema version change, so stored rows are lost on such upgrades.
        // addTypeConverter hands Room this Moshi-backed converter instance instead of letting Room
        // construct one itself.
        return Room.databaseBuilder(
            application,
            AppDatabase::class.java,
            "Super.db"
        ).fallbackToDestructiveMigration()
            .addTypeConverter(subscriptionsResponseConverter)
            .build()
    }

    /**
     * Each DAO is taken from the singleton AppDatabase, so all DAOs work on the same database
     * connection pool.
     */
    @Provides
    @Singleton
    fun provideCustomerDao(appDatabase: AppDatabase) : CustomerDao{
        return appDatabase.customerDao()
    }

    @Provides
    @Singleton
    fun provideSurveyHistoryDao(appDatabase: AppDatabase) : SurveyHistoryDao{
        return appDatabase.surveyHistoryDao()
    }

    @Provides
    @Singleton
    fun provideErrorCodeDao(appDatabase: AppDatabase) : ErrorCodeDao{
        return appDatabase.errorCodeDao()
    }

    @Provides
    @Singleton
    fun provideChannelPreviewDao(appDatabase: AppDatabase) : ChannelPreviewDao{
        return appDatabase.channelPreviewDao()
    }

    /**
     * Built from the singleton Moshi and consumed by provideAppDatabase, so Room's stored
     * subscription data and the rest of the app parse JSON with the same adapters.
     */
    @Provides
    @Singleton
    fun provideSubscriptionsResponseConverter(moshi: Moshi): SubscriptionsResponseConverter = SubscriptionsResponseConverter(moshi)

    @Provides
    @Singleton
    fun provideNavigator(): Navigator {
        return Navigator()
    }

}
