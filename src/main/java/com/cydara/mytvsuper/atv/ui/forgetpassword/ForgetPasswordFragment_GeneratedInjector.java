/*
 * Declares the one method a Hilt component implements to inject ForgetPasswordFragment.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

public interface ForgetPasswordFragment_GeneratedInjector {
  void injectForgetPasswordFragment(ForgetPasswordFragment forgetPasswordFragment);
}
