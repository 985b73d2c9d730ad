/*
 * Creates SubscribePlanLoginModel instances, asking the Gone provider for a value on every get.
 * newInstance builds a model from a value the caller already has.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SubscribePlanLoginModel_Factory implements Factory<SubscribePlanLoginModel> {
  private final Provider<Gone> goneProvider;

  public SubscribePlanLoginModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public SubscribePlanLoginModel get() {
    // A new model is built on every call; nothing is cached here.
    return newInstance(goneProvider.get());
  }

  public static SubscribePlanLoginModel_Factory create(Provider<Gone> goneProvider) {
    return new SubscribePlanLoginModel_Factory(goneProvider);
  }

  public static SubscribePlanLoginModel newInstance(Gone gone) {
    return new SubscribePlanLoginModel(gone);
  }
}
