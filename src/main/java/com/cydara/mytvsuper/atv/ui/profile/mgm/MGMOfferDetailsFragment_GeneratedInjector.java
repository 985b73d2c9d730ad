/*
 * Declares the hook a component uses to inject fields into MGMOfferDetailsFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

public interface MGMOfferDetailsFragment_GeneratedInjector {
  void injectMGMOfferDetailsFragment(MGMOfferDetailsFragment mGMOfferDetailsFragment);
}
