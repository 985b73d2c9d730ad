/*
 * Declares the hook a component uses to inject fields into ContactUsFragment.
 */
package com.cydara.mytvsuper.atv.ui.setting;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
