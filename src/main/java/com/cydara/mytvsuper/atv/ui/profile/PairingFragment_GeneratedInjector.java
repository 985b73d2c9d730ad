/*
 * Declares the hook through which Hilt injects a PairingFragment.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface PairingFragment_GeneratedInjector {
  void injectPairingFragment(PairingFragment pairingFragment);
}
