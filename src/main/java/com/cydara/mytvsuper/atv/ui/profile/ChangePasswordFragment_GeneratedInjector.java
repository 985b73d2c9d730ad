/*
 * Declares the single method through which the injected fields of a ChangePasswordFragment are
 * filled.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
