/*
 * Declares the one method a Hilt component implements to inject BannerQrCodeFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface BannerQrCodeFragment_GeneratedInjector {
  void injectBannerQrCodeFragment(BannerQrCodeFragment bannerQrCodeFragment);
}
