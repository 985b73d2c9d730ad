/*
 * Fills the injectable fields of a PairingFragment under Dagger's MembersInjector contract. The
 * two providers are kept from construction, and each injectMembers call draws one value from each.
 * The language string goes through the base fragment's injector, while the Gone value is written
 * here, so one call sets both the inherited field and the fragment's own.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PairingFragment_MembersInjector implements MembersInjector<PairingFragment> {
  private final Provider<String> languageProvider;

  private final Provider<Gone> goneProvider;

  public PairingFragment_MembersInjector(Provider<String> languageProvider,
      Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<PairingFragment> create(Provider<String> languageProvider,
      Provider<Gone> goneProvider) {
    return new PairingFragment_MembersInjector(languageProvider, goneProvider);
  }

  @Override
  public void injectMembers(PairingFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectGone(PairingFragment instance, Gone gone) {
    // This writes the field directly from the same package, so PairingFragment.gone must not be
    // made private.
    instance.gone = gone;
  }
}
