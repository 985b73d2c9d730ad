/*
 * Fills the four injected fields of a BaseHomeFragment: a ContentCallback, the language string, a
 * SubMenuCallback and a CustomerDao. injectMembers pulls one value from each provider per call, in
 * a fixed order. Each static setter assigns exactly one field, and this class sets language with
 * its own injectLanguage rather than a base fragment injector.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHomeFragment_MembersInjector implements MembersInjector<BaseHomeFragment> {
  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public BaseHomeFragment_MembersInjector(Provider<ContentCallback> contentCallbackProvider,
      Provider<String> languageProvider, Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.contentCallbackProvider = contentCallbackProvider;
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<BaseHomeFragment> create(
      Provider<ContentCallback> contentCallbackProvider, Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new BaseHomeFragment_MembersInjector(contentCallbackProvider, languageProvider, subMenuCallbackProvider, customerDaoProvider);
  }

  /**
   * The four setters write separate fields, so no assignment depends on another. The provider
   * calls still run in the order listed.
   */
  @Override
  public void injectMembers(BaseHomeFragment instance) {
    injectContentCallback(instance, contentCallbackProvider.get());
    injectLanguage(instance, languageProvider.get());
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Each static setter writes one non-private field directly and does no null check, so whatever
   * the provider returns is stored as is.
   */
  public static void injectContentCallback(BaseHomeFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }

  /**
   * Public and static, so other code can set language on any BaseHomeFragment instance without a
   * provider.
   */
  public static void injectLanguage(BaseHomeFragment instance, String language) {
    instance.language = language;
  }

  public static void injectSubMenuCallback(BaseHomeFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  public static void injectCustomerDao(BaseHomeFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
