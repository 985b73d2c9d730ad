/*
 * Fills an EditorialDetailFragment's four injected fields: the language string, a ContentCallback,
 * a SubMenuCallback and a CustomerDao. injectMembers resolves each provider once per call. The
 * language field is set through the base fragment's injector, and this class's own static setters
 * assign the other three fields in the order shown.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorialDetailFragment_MembersInjector implements MembersInjector<EditorialDetailFragment> {
  /**
   * The four provider fields keep the constructor's parameter order, which create() also passes
   * through unchanged.
   */
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public EditorialDetailFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<EditorialDetailFragment> create(
      Provider<String> languageProvider, Provider<ContentCallback> contentCallbackProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new EditorialDetailFragment_MembersInjector(languageProvider, contentCallbackProvider, subMenuCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(EditorialDetailFragment instance) {
    // The base fragment's setter writes language, so this class has no injectLanguage of its own.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Each setter assigns one non-private field directly with no null check. A repeated injection
   * overwrites the earlier value.
   */
  public static void injectContentCallback(EditorialDetailFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }

  public static void injectSubMenuCallback(EditorialDetailFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  /**
   * Static and public, so customerDao can be set without a provider or an injector instance.
   */
  public static void injectCustomerDao(EditorialDetailFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
