/*
 * Declares the hook a component uses to inject fields into MGMRedeemSuccessFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm;

public interface MGMRedeemSuccessFragment_GeneratedInjector {
  void injectMGMRedeemSuccessFragment(MGMRedeemSuccessFragment mGMRedeemSuccessFragment);
}
