/*
 * Declares the hook through which Hilt injects a LoginWelcomeFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface LoginWelcomeFragment_GeneratedInjector {
  void injectLoginWelcomeFragment(LoginWelcomeFragment loginWelcomeFragment);
}
