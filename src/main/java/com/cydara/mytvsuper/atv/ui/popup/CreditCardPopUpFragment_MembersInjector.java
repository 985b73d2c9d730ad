/*
 * Fills a CreditCardPopUpFragment's gone and language fields from Dagger providers. injectMembers
 * takes a fresh value from each provider per call and passes it to a static setter that assigns
 * the field directly. Both fields therefore have to be visible within this package.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import com.cydara.gone.Gone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreditCardPopUpFragment_MembersInjector implements MembersInjector<CreditCardPopUpFragment> {
  private final Provider<Gone> goneProvider;

  private final Provider<String> languageProvider;

  public CreditCardPopUpFragment_MembersInjector(Provider<Gone> goneProvider,
      Provider<String> languageProvider) {
    this.goneProvider = goneProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<CreditCardPopUpFragment> create(Provider<Gone> goneProvider,
      Provider<String> languageProvider) {
    return new CreditCardPopUpFragment_MembersInjector(goneProvider, languageProvider);
  }

  @Override
  public void injectMembers(CreditCardPopUpFragment instance) {
    // Gone is set first, then language. The setters are independent, so their order has no effect.
    injectGone(instance, goneProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectGone(CreditCardPopUpFragment instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectLanguage(CreditCardPopUpFragment instance, String language) {
    instance.language = language;
  }
}
