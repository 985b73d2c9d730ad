/*
 * Declares the single method through which a RegisterAndSubscribeFragment gets its fields
 * injected.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface RegisterAndSubscribeFragment_GeneratedInjector {
  void injectRegisterAndSubscribeFragment(RegisterAndSubscribeFragment registerAndSubscribeFragment);
}
