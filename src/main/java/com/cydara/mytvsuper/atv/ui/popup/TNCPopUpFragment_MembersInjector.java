/*
 * Sets a TNCPopUpFragment's language field from a Dagger provider of String. injectMembers takes
 * one value per call and passes it to the static injectLanguage, which assigns it directly. The
 * field must therefore be reachable from this package.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TNCPopUpFragment_MembersInjector implements MembersInjector<TNCPopUpFragment> {
  private final Provider<String> languageProvider;

  public TNCPopUpFragment_MembersInjector(Provider<String> languageProvider) {
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<TNCPopUpFragment> create(Provider<String> languageProvider) {
    return new TNCPopUpFragment_MembersInjector(languageProvider);
  }

  @Override
  public void injectMembers(TNCPopUpFragment instance) {
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectLanguage(TNCPopUpFragment instance, String language) {
    instance.language = language;
  }
}
