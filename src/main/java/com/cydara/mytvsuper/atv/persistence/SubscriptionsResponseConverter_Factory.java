/*
 * Dagger factory that creates a SubscriptionsResponseConverter from a Moshi taken from a provider.
 * create wraps a provider in a new factory, while newInstance builds the converter directly from a
 * given Moshi.
 */
package com.cydara.mytvsuper.atv.persistence;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsResponseConverter_Factory implements Factory<SubscriptionsResponseConverter> {
  private final Provider<Moshi> moshiProvider;

  public SubscriptionsResponseConverter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public SubscriptionsResponseConverter get() {
    // Asks the provider on every call, so each get builds a new converter.
    return newInstance(moshiProvider.get());
  }

  public static SubscriptionsResponseConverter_Factory create(Provider<Moshi> moshiProvider) {
    return new SubscriptionsResponseConverter_Factory(moshiProvider);
  }

  public static SubscriptionsResponseConverter newInstance(Moshi moshi) {
    return new SubscriptionsResponseConverter(moshi);
  }
}
