package io.swagger.client;

import retrofit2.Retrofit;

/**
 * Holds the Retrofit builder that the caller configures (base URL, OkHttp client, converters);
 * the api interfaces are created from it.
 */
public class ApiClient {

  private Retrofit.Builder adapterBuilder;

  public ApiClient() {
    adapterBuilder = new Retrofit.Builder();
  }

  public <S> S createService(Class<S> serviceClass) {
    return adapterBuilder.build().create(serviceClass);
  }

  public Retrofit.Builder getAdapterBuilder() {
    return adapterBuilder;
  }

  public void setAdapterBuilder(Retrofit.Builder adapterBuilder) {
    this.adapterBuilder = adapterBuilder;
  }
}
