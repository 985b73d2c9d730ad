/*
 * Declares the hook a component uses to inject fields into AboutFragment.
 */
package com.cydara.mytvsuper.atv.ui.setting;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
