/*
 * Sets the two injectable fields of an UpdateCreditCardFragment, the Gone instance and the
 * language string, taking one value from each provider on every injectMembers call. Unlike the
 * activity injectors in this package, it writes the language field through its own static setter,
 * not through a base-class injector.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCreditCardFragment_MembersInjector implements MembersInjector<UpdateCreditCardFragment> {
  private final Provider<Gone> goneProvider;

  private final Provider<String> languageProvider;

  public UpdateCreditCardFragment_MembersInjector(Provider<Gone> goneProvider,
      Provider<String> languageProvider) {
    this.goneProvider = goneProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<UpdateCreditCardFragment> create(Provider<Gone> goneProvider,
      Provider<String> languageProvider) {
    return new UpdateCreditCardFragment_MembersInjector(goneProvider, languageProvider);
  }

  @Override
  public void injectMembers(UpdateCreditCardFragment instance) {
    // Each get() may build a new object or return a shared one, depending on the scope of that
    // provider's binding.
    injectGone(instance, goneProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectGone(UpdateCreditCardFragment instance, Gone gone) {
    instance.gone = gone;
  }

  // Plain field write, with no check on the value; a null language is stored as is.
  public static void injectLanguage(UpdateCreditCardFragment instance, String language) {
    instance.language = language;
  }
}
