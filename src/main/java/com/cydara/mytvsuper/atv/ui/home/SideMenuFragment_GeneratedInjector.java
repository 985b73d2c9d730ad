/*
 * Interface the Hilt component implements to inject SideMenuFragment's fields.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface SideMenuFragment_GeneratedInjector {
  void injectSideMenuFragment(SideMenuFragment sideMenuFragment);
}
