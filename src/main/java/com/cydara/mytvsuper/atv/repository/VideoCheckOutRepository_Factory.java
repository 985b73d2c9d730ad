/*
 * Supplies VideoCheckOutRepository objects from a Retrofit provider and an ApiService provider.
 * get() resolves both providers on each call and passes the values, Retrofit first, to
 * newInstance(), which calls the constructor directly. create() only wraps the two providers.
 */
package com.cydara.mytvsuper.atv.repository;

import com.cydara.mytvsuper.atv.service.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VideoCheckOutRepository_Factory implements Factory<VideoCheckOutRepository> {
  private final Provider<Retrofit> videoCheckOutRetrofitProvider;

  private final Provider<ApiService> apiProvider;

  public VideoCheckOutRepository_Factory(Provider<Retrofit> videoCheckOutRetrofitProvider,
      Provider<ApiService> apiProvider) {
    this.videoCheckOutRetrofitProvider = videoCheckOutRetrofitProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public VideoCheckOutRepository get() {
    // Nothing is cached in the factory, so every call builds a new repository from whatever the
    // two providers return at that moment.
    return newInstance(videoCheckOutRetrofitProvider.get(), apiProvider.get());
  }

  public static VideoCheckOutRepository_Factory create(
      Provider<Retrofit> videoCheckOutRetrofitProvider, Provider<ApiService> apiProvider) {
    return new VideoCheckOutRepository_Factory(videoCheckOutRetrofitProvider, apiProvider);
  }

  public static VideoCheckOutRepository newInstance(Retrofit videoCheckOutRetrofit,
      ApiService api) {
    return new VideoCheckOutRepository(videoCheckOutRetrofit, api);
  }
}
