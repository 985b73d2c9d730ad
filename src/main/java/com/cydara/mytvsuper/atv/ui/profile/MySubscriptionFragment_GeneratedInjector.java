/*
 * Declares the hook through which Hilt injects a MySubscriptionFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface MySubscriptionFragment_GeneratedInjector {
  void injectMySubscriptionFragment(MySubscriptionFragment mySubscriptionFragment);
}
