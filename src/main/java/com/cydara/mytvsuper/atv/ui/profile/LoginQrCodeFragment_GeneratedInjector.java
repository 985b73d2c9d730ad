/*
 * Declares the one method that injects a LoginQrCodeFragment's dependencies.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface LoginQrCodeFragment_GeneratedInjector {
  void injectLoginQrCodeFragment(LoginQrCodeFragment loginQrCodeFragment);
}
