/*
 * Fills a CheckPinPopUpFragment's errorCodeDao and language fields from Dagger providers.
 * injectMembers asks each provider for a value on every call and hands it to a static setter,
 * which assigns the fragment's field directly. Because another class writes these fields, they
 * must be visible within this package.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckPinPopUpFragment_MembersInjector implements MembersInjector<CheckPinPopUpFragment> {
  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<String> languageProvider;

  public CheckPinPopUpFragment_MembersInjector(Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<String> languageProvider) {
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<CheckPinPopUpFragment> create(
      Provider<ErrorCodeDao> errorCodeDaoProvider, Provider<String> languageProvider) {
    return new CheckPinPopUpFragment_MembersInjector(errorCodeDaoProvider, languageProvider);
  }

  @Override
  public void injectMembers(CheckPinPopUpFragment instance) {
    // The dao is set before the language. Neither setter reads the other field, so swapping the
    // two lines would change nothing.
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectErrorCodeDao(CheckPinPopUpFragment instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }

  public static void injectLanguage(CheckPinPopUpFragment instance, String language) {
    instance.language = language;
  }
}
