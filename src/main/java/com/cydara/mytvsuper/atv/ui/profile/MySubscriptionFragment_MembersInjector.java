/*
 * Fills the injectable fields of a MySubscriptionFragment from two Dagger providers held since
 * construction. injectMembers sets the language through the base fragment's injector and then
 * resolves a SubMenuCallback. It passes that callback to injectSubMenuCallback, which assigns it
 * straight to the fragment's field.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySubscriptionFragment_MembersInjector implements MembersInjector<MySubscriptionFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  public MySubscriptionFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider) {
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
  }

  public static MembersInjector<MySubscriptionFragment> create(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider) {
    return new MySubscriptionFragment_MembersInjector(languageProvider, subMenuCallbackProvider);
  }

  @Override
  public void injectMembers(MySubscriptionFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    // The callback provider is asked on each injection, so the provider's binding decides whether
    // fragments share one SubMenuCallback.
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
  }

  /**
   * Direct field access means MySubscriptionFragment.subMenuCallback must stay visible to this
   * package.
   */
  public static void injectSubMenuCallback(MySubscriptionFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }
}
