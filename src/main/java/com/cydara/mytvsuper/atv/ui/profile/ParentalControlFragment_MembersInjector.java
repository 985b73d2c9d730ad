/*
 * Fills a ParentalControlFragment's injectable fields under Dagger's MembersInjector contract. The
 * two providers are kept from construction. Each injectMembers call draws the language string and
 * an ErrorCodeDao from them, handing the language to the base fragment's injector and writing the
 * DAO field here.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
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
public final class ParentalControlFragment_MembersInjector implements MembersInjector<ParentalControlFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public ParentalControlFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<ParentalControlFragment> create(Provider<String> languageProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new ParentalControlFragment_MembersInjector(languageProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(ParentalControlFragment instance) {
    // The base-class field is set first, then this class's own. Each provider is asked afresh on
    // every call, so the binding's scope decides whether the same ErrorCodeDao comes back.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  public static void injectErrorCodeDao(ParentalControlFragment instance,
      ErrorCodeDao errorCodeDao) {
    // This is a plain field write from the same package, so errorCodeDao must not become private.
    instance.errorCodeDao = errorCodeDao;
  }
}
