/*
 * Declares the hook a component uses to inject fields into MGMRedeemFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

public interface MGMRedeemFragment_GeneratedInjector {
  void injectMGMRedeemFragment(MGMRedeemFragment mGMRedeemFragment);
}
