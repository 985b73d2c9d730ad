/*
 * Interface the Hilt component implements to inject ProfileSubMenuFragment's fields.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface ProfileSubMenuFragment_GeneratedInjector {
  void injectProfileSubMenuFragment(ProfileSubMenuFragment profileSubMenuFragment);
}
