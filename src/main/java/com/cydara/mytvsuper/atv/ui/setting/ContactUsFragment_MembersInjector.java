/*
 * Fills ContactUsFragment's injected fields from two providers. The language string is passed to
 * the base-fragment injector, and the content callback is assigned directly to the fragment's
 * contentCallback field. Both providers are read on every injectMembers call, not when the
 * injector is created.
 */
package com.cydara.mytvsuper.atv.ui.setting;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  public ContactUsFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
  }

  public static MembersInjector<ContactUsFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    return new ContactUsFragment_MembersInjector(languageProvider, contentCallbackProvider);
  }

  @Override
  public void injectMembers(ContactUsFragment instance) {
    // The language value goes to BaseFragment_MembersInjector instead of being assigned here.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
  }

  /**
   * Sets the callback from a value the caller already holds, bypassing the provider.
   */
  public static void injectContentCallback(ContactUsFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }
}
