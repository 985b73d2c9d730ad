/*
 * Declares the hook a component uses to inject fields into SettingListFragment.
 */
package com.cydara.mytvsuper.atv.ui.setting;

public interface SettingListFragment_GeneratedInjector {
  void injectSettingListFragment(SettingListFragment settingListFragment);
}
