/*
 * Fills AboutFragment's injected fields from three providers. The language string is routed
 * through the base-fragment injector, and the content callback and CustomerDao are assigned
 * directly to the fragment. Nothing is fetched when the injector is built; injectMembers reads
 * from every provider each time it runs. The static inject methods let callers set a single field
 * with a value they already hold.
 */
package com.cydara.mytvsuper.atv.ui.setting;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public AboutFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<CustomerDao> customerDaoProvider) {
    return new AboutFragment_MembersInjector(languageProvider, contentCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // The language value goes to BaseFragment_MembersInjector instead of being assigned here.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Writes the fragment's contentCallback field directly, with no provider involved.
   */
  public static void injectContentCallback(AboutFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }

  /**
   * Writes the fragment's customerDao field directly, with no provider involved.
   */
  public static void injectCustomerDao(AboutFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
