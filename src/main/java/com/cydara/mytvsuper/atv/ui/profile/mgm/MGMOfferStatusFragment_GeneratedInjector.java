/*
 * Declares the hook a component uses to inject fields into MGMOfferStatusFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

public interface MGMOfferStatusFragment_GeneratedInjector {
  void injectMGMOfferStatusFragment(MGMOfferStatusFragment mGMOfferStatusFragment);
}
