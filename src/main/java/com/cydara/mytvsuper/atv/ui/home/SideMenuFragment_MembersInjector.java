/*
 * Fills a SideMenuFragment's two injected fields. The language is set through BaseFragment's
 * injector, then the side menu callback through this class's static setter. Both values are
 * fetched at each injection, not when the injector is built.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.SideMenuCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideMenuFragment_MembersInjector implements MembersInjector<SideMenuFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SideMenuCallback> sideMenuCallbackProvider;

  public SideMenuFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SideMenuCallback> sideMenuCallbackProvider) {
    this.languageProvider = languageProvider;
    this.sideMenuCallbackProvider = sideMenuCallbackProvider;
  }

  public static MembersInjector<SideMenuFragment> create(Provider<String> languageProvider,
      Provider<SideMenuCallback> sideMenuCallbackProvider) {
    return new SideMenuFragment_MembersInjector(languageProvider, sideMenuCallbackProvider);
  }

  @Override
  public void injectMembers(SideMenuFragment instance) {
    // The language field is declared on BaseFragment rather than here, so the base injector sets
    // it first.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectSideMenuCallback(instance, sideMenuCallbackProvider.get());
  }

  /**
   * Can be called alone to replace just the callback; it writes the field directly, so the field
   * cannot be private.
   */
  public static void injectSideMenuCallback(SideMenuFragment instance,
      SideMenuCallback sideMenuCallback) {
    instance.sideMenuCallback = sideMenuCallback;
  }
}
