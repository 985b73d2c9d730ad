/*
 * Declares the single hook through which a SubscribePlanLoginFragment receives its injected
 * fields.
 */
package com.cydara.mytvsuper.atv.ui.upsell;

public interface SubscribePlanLoginFragment_GeneratedInjector {
  void injectSubscribePlanLoginFragment(SubscribePlanLoginFragment subscribePlanLoginFragment);
}
