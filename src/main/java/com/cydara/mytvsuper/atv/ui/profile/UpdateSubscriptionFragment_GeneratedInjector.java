/*
 * Declares the single method through which a Hilt component injects the fields of an
 * UpdateSubscriptionFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface UpdateSubscriptionFragment_GeneratedInjector {
  void injectUpdateSubscriptionFragment(
      UpdateSubscriptionFragment updateSubscriptionFragment);
}
