/*
 * Builds NetworkTrackingHelper objects from a Context, a Gone and a CustomerDao that three
 * Provider objects supply. create stores the providers in a factory. Each get call takes one value
 * from each provider, in the order Context, Gone, CustomerDao, and passes them to newInstance,
 * which calls the constructor with that same order. newInstance can also be called directly with
 * ready values, without any provider.
 */
package com.cydara.mytvsuper.atv.helper;

import android.content.Context;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkTrackingHelper_Factory implements Factory<NetworkTrackingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public NetworkTrackingHelper_Factory(Provider<Context> contextProvider,
      Provider<Gone> goneProvider, Provider<CustomerDao> customerDaoProvider) {
    this.contextProvider = contextProvider;
    this.goneProvider = goneProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  // A new helper is built on every call, and all three providers are queried each time, so any
  // failure in a provider surfaces here.
  @Override
  public NetworkTrackingHelper get() {
    return newInstance(contextProvider.get(), goneProvider.get(), customerDaoProvider.get());
  }

  public static NetworkTrackingHelper_Factory create(Provider<Context> contextProvider,
      Provider<Gone> goneProvider, Provider<CustomerDao> customerDaoProvider) {
    return new NetworkTrackingHelper_Factory(contextProvider, goneProvider, customerDaoProvider);
  }

  // The parameter order matches the constructor, so a change to that constructor must be reflected
  // here and in get.
  public static NetworkTrackingHelper newInstance(Context context, Gone gone,
      CustomerDao customerDao) {
    return new NetworkTrackingHelper(context, gone, customerDao);
  }
}
