/*
 * Declares one method that receives a CampaignDetailsFragment so its dependencies can be injected.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

public interface CampaignDetailsFragment_GeneratedInjector {
  void injectCampaignDetailsFragment(CampaignDetailsFragment campaignDetailsFragment);
}
