/*
 * Fills a SubcatRowDetailFragment's injected fields from three providers. The language is set
 * through BaseFragment's injector, then the content callback and customer DAO through static
 * setters that assign the fields directly. Each provider is queried once per injectMembers call,
 * so unscoped bindings give every fragment its own objects.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubcatRowDetailFragment_MembersInjector implements MembersInjector<SubcatRowDetailFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public SubcatRowDetailFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<SubcatRowDetailFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new SubcatRowDetailFragment_MembersInjector(languageProvider, contentCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(SubcatRowDetailFragment instance) {
    // The language field lives on BaseFragment, so the base injector sets it before this
    // fragment's own fields.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  public static void injectContentCallback(SubcatRowDetailFragment instance,
      ContentCallback contentCallback) {
    instance.contentCallback = contentCallback;
  }

  /**
   * Does nothing but the assignment, so it can set the DAO on a fragment without running the full
   * injection.
   */
  public static void injectCustomerDao(SubcatRowDetailFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
