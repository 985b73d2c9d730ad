/*
 * Builds HomeRepository objects by holding one Provider per constructor argument and resolving
 * them only when get() is called. create() wraps the eight providers in a factory. get() pulls a
 * value from each provider in field order and hands the values to newInstance(). newInstance()
 * calls the HomeRepository constructor directly, so it can also be used with plain objects. The
 * factory keeps no instance of its own, so every get() yields a new HomeRepository.
 */
package com.cydara.mytvsuper.atv.repository;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer;
import com.cydara.mytvsuper.atv.helper.ResourcesHelper;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao;
import com.cydara.mytvsuper.atv.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  /**
   * This field and apiRetrofitProvider both have type Provider<Retrofit>, so only their position
   * in the constructor and in create() tells them apart. Swapping those two arguments still
   * compiles but gives the repository the wrong Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit> apiRetrofitProvider;

  private final Provider<ApiService> apiProvider;

  private final Provider<SurveyHistoryDao> surveyHistoryDaoProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider;

  public HomeRepository_Factory(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> apiRetrofitProvider, Provider<ApiService> apiProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider, Provider<Gone> goneProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.apiRetrofitProvider = apiRetrofitProvider;
    this.apiProvider = apiProvider;
    this.surveyHistoryDaoProvider = surveyHistoryDaoProvider;
    this.goneProvider = goneProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.checkDrmIdSchedulerTransformerProvider = checkDrmIdSchedulerTransformerProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call asks all eight providers for a value. Whether those values are shared or fresh
    // depends on how each provider was bound, not on this factory.
    return newInstance(retrofitProvider.get(), apiRetrofitProvider.get(), apiProvider.get(), surveyHistoryDaoProvider.get(), goneProvider.get(), resourcesHelperProvider.get(), customerDaoProvider.get(), checkDrmIdSchedulerTransformerProvider.get());
  }

  public static HomeRepository_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<Retrofit> apiRetrofitProvider, Provider<ApiService> apiProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider, Provider<Gone> goneProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<CustomerDao> customerDaoProvider,
      Provider<CheckDrmIdSchedulerTransformer> checkDrmIdSchedulerTransformerProvider) {
    return new HomeRepository_Factory(retrofitProvider, apiRetrofitProvider, apiProvider, surveyHistoryDaoProvider, goneProvider, resourcesHelperProvider, customerDaoProvider, checkDrmIdSchedulerTransformerProvider);
  }

  /**
   * Argument order must match the HomeRepository constructor exactly, since get() and any direct
   * caller rely on it, above all for the two Retrofit parameters.
   */
  public static HomeRepository newInstance(Retrofit retrofit, Retrofit apiRetrofit, ApiService api,
      SurveyHistoryDao surveyHistoryDao, Gone gone, ResourcesHelper resourcesHelper,
      CustomerDao customerDao,
      CheckDrmIdSchedulerTransformer checkDrmIdSchedulerTransformer) {
    return new HomeRepository(retrofit, apiRetrofit, api, surveyHistoryDao, gone, resourcesHelper, customerDao, checkDrmIdSchedulerTransformer);
  }
}
