/*
 * Declares the one method a Hilt component implements to inject ForgetPasswordByPhoneFragment.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword;

public interface ForgetPasswordByPhoneFragment_GeneratedInjector {
  void injectForgetPasswordByPhoneFragment(ForgetPasswordByPhoneFragment forgetPasswordByPhoneFragment);
}
