/*
 * Fills SettingListFragment's injected fields from three providers. The language string is routed
 * through the base-fragment injector, and the content callback and CustomerDao are assigned
 * straight to the fragment's fields. The constructor and create only keep the providers;
 * injectMembers reads from each of them on every call. The static inject methods allow setting one
 * field directly from an existing value.
 */
package com.cydara.mytvsuper.atv.ui.setting;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingListFragment_MembersInjector implements MembersInjector<SettingListFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public SettingListFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<SettingListFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider, Provider<CustomerDao> customerDaoProvider) {
    return new SettingListFragment_MembersInjector(languageProvider, contentCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(SettingListFragment instance) {
    // The language value goes to BaseFragment_MembersInjector instead of being assigned here.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Writes the fragment's contentCallback field directly, with no provider involved.
   */
  public static void injectContentCallback(SettingListFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }

  /**
   * Writes the fragment's customerDao field directly, with no provider involved.
   */
  public static void injectCustomerDao(SettingListFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
