/*
 * Fills the injectable fields of an LpFragment that already exists. It uses a language string and
 * a ContentCallback, taken from providers stored when the injector is built. injectMembers sets
 * the base-class language field first, through the base fragment's injector, and then the
 * fragment's own callback field. It calls each provider's get once per injection.
 */
package com.cydara.mytvsuper.atv.ui.lps;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LpFragment_MembersInjector implements MembersInjector<LpFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  public LpFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
  }

  public static MembersInjector<LpFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider) {
    return new LpFragment_MembersInjector(languageProvider, contentCallbackProvider);
  }

  @Override
  public void injectMembers(LpFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
  }

  /**
   * Writes the field directly, so contentCallback must be non-private and non-final for this
   * package to assign it. Callers can use it alone to set just the callback.
   */
  public static void injectContentCallback(LpFragment instance, ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }
}
