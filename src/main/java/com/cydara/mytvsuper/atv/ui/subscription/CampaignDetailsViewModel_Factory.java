/*
 * Builds CampaignDetailsViewModel instances from a single Gone provider. get resolves the provider
 * on each call and passes the value to newInstance, which invokes the constructor.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

import com.cydara.gone.Gone;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CampaignDetailsViewModel_Factory implements Factory<CampaignDetailsViewModel> {
  private final Provider<Gone> goneProvider;

  public CampaignDetailsViewModel_Factory(Provider<Gone> goneProvider) {
    this.goneProvider = goneProvider;
  }

  @Override
  public CampaignDetailsViewModel get() {
    return newInstance(goneProvider.get());
  }

  public static CampaignDetailsViewModel_Factory create(Provider<Gone> goneProvider) {
    return new CampaignDetailsViewModel_Factory(goneProvider);
  }

  /**
   * Static path for callers that already hold a Gone value; no provider is involved.
   */
  public static CampaignDetailsViewModel newInstance(Gone gone) {
    return new CampaignDetailsViewModel(gone);
  }
}
