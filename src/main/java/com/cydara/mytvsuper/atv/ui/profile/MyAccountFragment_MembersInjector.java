/*
 * Fills the injectable fields of a MyAccountFragment from two Dagger providers stored at
 * construction. injectMembers first hands the language to the base fragment's injector. It then
 * resolves an ErrorCodeDao and writes it through injectErrorCodeDao, which other code can also
 * call to set the field directly.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountFragment_MembersInjector implements MembersInjector<MyAccountFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public MyAccountFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<MyAccountFragment> create(Provider<String> languageProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new MyAccountFragment_MembersInjector(languageProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(MyAccountFragment instance) {
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    // The provider is queried on each injection, so the provider's binding decides whether
    // fragments share one ErrorCodeDao.
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  /**
   * Writes the field directly, so MyAccountFragment.errorCodeDao must stay visible to this
   * package.
   */
  public static void injectErrorCodeDao(MyAccountFragment instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
