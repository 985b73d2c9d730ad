/*
 * Declares the one method a Hilt component implements to inject ForgetPasswordSuccessFragment.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

public interface ForgetPasswordSuccessFragment_GeneratedInjector {
  void injectForgetPasswordSuccessFragment(ForgetPasswordSuccessFragment forgetPasswordSuccessFragment);
}
