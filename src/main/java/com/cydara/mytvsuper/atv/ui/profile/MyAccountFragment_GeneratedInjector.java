/*
 * Declares the hook through which Hilt injects a MyAccountFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface MyAccountFragment_GeneratedInjector {
  void injectMyAccountFragment(MyAccountFragment myAccountFragment);
}
