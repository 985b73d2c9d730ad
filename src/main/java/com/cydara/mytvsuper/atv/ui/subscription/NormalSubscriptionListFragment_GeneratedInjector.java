/*
 * Declares one method that receives a NormalSubscriptionListFragment so its dependencies can be
 * injected.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

public interface NormalSubscriptionListFragment_GeneratedInjector {
  void injectNormalSubscriptionListFragment(
      NormalSubscriptionListFragment normalSubscriptionListFragment);
}
