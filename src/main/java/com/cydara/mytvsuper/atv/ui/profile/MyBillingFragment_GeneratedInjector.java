/*
 * Declares the hook through which Hilt injects a MyBillingFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface MyBillingFragment_GeneratedInjector {
  void injectMyBillingFragment(MyBillingFragment myBillingFragment);
}
