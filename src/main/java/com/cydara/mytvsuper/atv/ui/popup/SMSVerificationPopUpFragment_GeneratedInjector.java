/*
 * Lets a Dagger component inject fields into an SMSVerificationPopUpFragment instance.
 */
package com.cydara.mytvsuper.atv.ui.popup;

public interface SMSVerificationPopUpFragment_GeneratedInjector {
  void injectSMSVerificationPopUpFragment(SMSVerificationPopUpFragment sMSVerificationPopUpFragment);
}
