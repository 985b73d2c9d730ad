/*
 * Declares the single method through which the injected fields of a LoginActivity are filled.
 */
package com.cydara.mytvsuper.atv.ui.profile;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
