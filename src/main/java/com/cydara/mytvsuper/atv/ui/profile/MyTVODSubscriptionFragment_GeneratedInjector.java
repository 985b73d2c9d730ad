/*
 * Declares the hook through which Hilt injects a MyTVODSubscriptionFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface MyTVODSubscriptionFragment_GeneratedInjector {
  void injectMyTVODSubscriptionFragment(MyTVODSubscriptionFragment myTVODSubscriptionFragment);
}
