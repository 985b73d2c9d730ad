/*
 * Sets the language field of a ProgrammeListingFragment from one provider. Unlike the other
 * fragment injectors here, it writes the field through its own injectLanguage rather than
 * BaseFragment's.
 */
package com.cydara.mytvsuper.atv.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgrammeListingFragment_MembersInjector implements MembersInjector<ProgrammeListingFragment> {
  private final Provider<String> languageProvider;

  public ProgrammeListingFragment_MembersInjector(Provider<String> languageProvider) {
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<ProgrammeListingFragment> create(
      Provider<String> languageProvider) {
    return new ProgrammeListingFragment_MembersInjector(languageProvider);
  }

  @Override
  public void injectMembers(ProgrammeListingFragment instance) {
    // The provider is queried once per injection; this injector does not cache the string.
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectLanguage(ProgrammeListingFragment instance, String language) {
    instance.language = language;
  }
}
