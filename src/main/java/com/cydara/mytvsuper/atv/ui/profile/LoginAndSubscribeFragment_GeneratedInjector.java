/*
 * Declares the single method through which the injected fields of a LoginAndSubscribeFragment are
 * filled.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface LoginAndSubscribeFragment_GeneratedInjector {
  void injectLoginAndSubscribeFragment(LoginAndSubscribeFragment loginAndSubscribeFragment);
}
