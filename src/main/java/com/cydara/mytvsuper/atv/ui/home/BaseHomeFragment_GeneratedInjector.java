/*
 * Declares the one method a Hilt component implements to inject BaseHomeFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface BaseHomeFragment_GeneratedInjector {
  void injectBaseHomeFragment(BaseHomeFragment baseHomeFragment);
}
