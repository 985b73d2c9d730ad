/*
 * Fills SettingSubMenuFragment's injected fields from three providers. The language string is
 * passed to the base-fragment injector. Two distinct callbacks are then assigned to the fragment:
 * a general SubMenuCallback and the fragment's own nested SettingSubMenuCallback type. Every
 * provider is read on each injectMembers call, so repeat injection replaces all three values with
 * whatever the providers return then.
 */
package com.cydara.mytvsuper.atv.ui.setting;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingSubMenuFragment_MembersInjector implements MembersInjector<SettingSubMenuFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  /**
   * This provider uses the nested callback type declared inside SettingSubMenuFragment, not
   * SubMenuCallback.
   */
  private final Provider<SettingSubMenuFragment.SettingSubMenuCallback> settingSubMenuCallbackProvider;

  public SettingSubMenuFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<SettingSubMenuFragment.SettingSubMenuCallback> settingSubMenuCallbackProvider) {
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.settingSubMenuCallbackProvider = settingSubMenuCallbackProvider;
  }

  public static MembersInjector<SettingSubMenuFragment> create(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<SettingSubMenuFragment.SettingSubMenuCallback> settingSubMenuCallbackProvider) {
    return new SettingSubMenuFragment_MembersInjector(languageProvider, subMenuCallbackProvider, settingSubMenuCallbackProvider);
  }

  @Override
  public void injectMembers(SettingSubMenuFragment instance) {
    // The language value goes to BaseFragment_MembersInjector instead of being assigned here.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectSettingSubMenuCallback(instance, settingSubMenuCallbackProvider.get());
  }

  /**
   * Writes the subMenuCallback field directly from a value the caller holds.
   */
  public static void injectSubMenuCallback(SettingSubMenuFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  /**
   * Writes the settingSubMenuCallback field, which is separate from subMenuCallback even though
   * both are callbacks.
   */
  public static void injectSettingSubMenuCallback(SettingSubMenuFragment instance,
      SettingSubMenuFragment.SettingSubMenuCallback settingSubMenuCallback) {
    instance.settingSubMenuCallback = settingSubMenuCallback;
  }
}
