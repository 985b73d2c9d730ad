/*
 * Dagger factory for CampaignResponseConverter. It holds a Moshi provider and builds a converter
 * from it on demand. The static create and newInstance helpers serve callers that have a provider
 * or a ready Moshi.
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
public final class CampaignResponseConverter_Factory implements Factory<CampaignResponseConverter> {
  private final Provider<Moshi> moshiProvider;

  public CampaignResponseConverter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public CampaignResponseConverter get() {
    // Each call builds a new converter and asks the provider for a Moshi again.
    return newInstance(moshiProvider.get());
  }

  public static CampaignResponseConverter_Factory create(Provider<Moshi> moshiProvider) {
    return new CampaignResponseConverter_Factory(moshiProvider);
  }

  public static CampaignResponseConverter newInstance(Moshi moshi) {
    return new CampaignResponseConverter(moshi);
  }
}
