/*
 * Declares the one method that injects a LoginFragment's dependencies.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
