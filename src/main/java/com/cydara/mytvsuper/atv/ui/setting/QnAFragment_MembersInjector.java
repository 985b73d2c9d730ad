/*
 * Fills QnAFragment's injected fields from two providers. The language string is handed to the
 * base-fragment injector, and the content callback is written to the fragment's contentCallback
 * field. injectMembers reads both providers each time it runs.
 */
package com.cydara.mytvsuper.atv.ui.setting;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QnAFragment_MembersInjector implements MembersInjector<QnAFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  public QnAFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
  }

  public static MembersInjector<QnAFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    return new QnAFragment_MembersInjector(languageProvider, contentCallbackProvider);
  }

  @Override
  public void injectMembers(QnAFragment instance) {
    // The language value goes to BaseFragment_MembersInjector instead of being assigned here.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
  }

  /**
   * Sets the callback from a value the caller already holds, bypassing the provider.
   */
  public static void injectContentCallback(QnAFragment instance, ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }
}
