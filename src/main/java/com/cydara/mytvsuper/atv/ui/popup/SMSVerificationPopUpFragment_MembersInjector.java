/*
 * Fills an SMSVerificationPopUpFragment's errorCodeDao and language fields from Dagger providers.
 * injectMembers draws one value from each provider per call and hands it to a static setter that
 * writes the field directly. Those static setters can also be called on their own with values that
 * did not come from a provider.
 */
package com.cydara.mytvsuper.atv.ui.popup;

import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SMSVerificationPopUpFragment_MembersInjector implements MembersInjector<SMSVerificationPopUpFragment> {
  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<String> languageProvider;

  public SMSVerificationPopUpFragment_MembersInjector(Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<String> languageProvider) {
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.languageProvider = languageProvider;
  }

  public static MembersInjector<SMSVerificationPopUpFragment> create(
      Provider<ErrorCodeDao> errorCodeDaoProvider, Provider<String> languageProvider) {
    return new SMSVerificationPopUpFragment_MembersInjector(errorCodeDaoProvider, languageProvider);
  }

  @Override
  public void injectMembers(SMSVerificationPopUpFragment instance) {
    // The two setters touch separate fields and read neither, so their order does not matter.
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
    injectLanguage(instance, languageProvider.get());
  }

  public static void injectErrorCodeDao(SMSVerificationPopUpFragment instance,
      ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }

  public static void injectLanguage(SMSVerificationPopUpFragment instance, String language) {
    instance.language = language;
  }
}
