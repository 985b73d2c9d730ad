/*
 * Declares the hook a component uses to inject fields into SettingSubMenuFragment.
 */
package com.cydara.mytvsuper.atv.ui.setting;

public interface SettingSubMenuFragment_GeneratedInjector {
  void injectSettingSubMenuFragment(SettingSubMenuFragment settingSubMenuFragment);
}
