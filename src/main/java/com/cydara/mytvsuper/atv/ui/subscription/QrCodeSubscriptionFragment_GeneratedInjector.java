/*
 * Declares one method that receives a QrCodeSubscriptionFragment so its dependencies can be
 * injected.
 */
package com.cydara.mytvsuper.atv.ui.subscription;

public interface QrCodeSubscriptionFragment_GeneratedInjector {
  void injectQrCodeSubscriptionFragment(QrCodeSubscriptionFragment qrCodeSubscriptionFragment);
}
