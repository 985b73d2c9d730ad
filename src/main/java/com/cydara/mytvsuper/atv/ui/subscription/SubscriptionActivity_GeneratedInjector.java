/*
 * Declares one method that receives a SubscriptionActivity so its dependencies can be injected.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
