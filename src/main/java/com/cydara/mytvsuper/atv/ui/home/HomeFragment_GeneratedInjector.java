/*
 * Declares the one method a Hilt component implements to inject HomeFragment.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
