/*
 * Fills the injected fields of a FavoriteFragment from three Dagger providers: the language
 * string, a ContentCallback and the customer DAO. The providers are held from construction or from
 * create. Each injectMembers call asks every provider for a new value, in a fixed order: language
 * first through the base fragment's injector, then the callback, then the DAO. The static inject
 * methods each assign one field directly and can be called on their own.
 */
package com.cydara.mytvsuper.atv.ui.favorite;

import com.cydara.mytvsuper.atv.listener.ContentCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteFragment_MembersInjector implements MembersInjector<FavoriteFragment> {
  private final Provider<String> languageProvider;

  private final Provider<ContentCallback> contentCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public FavoriteFragment_MembersInjector(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.contentCallbackProvider = contentCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<FavoriteFragment> create(Provider<String> languageProvider,
      Provider<ContentCallback> contentCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new FavoriteFragment_MembersInjector(languageProvider, contentCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(FavoriteFragment instance) {
    // The base fragment's language field is set before the fields this fragment type declares.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectContentCallback(instance, contentCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  public static void injectContentCallback(FavoriteFragment instance,
      ContentCallback contentCallback) {
    // Assigns the field directly, so contentCallback must be visible from this package.
    instance.contentCallback = contentCallback;
  }

  public static void injectCustomerDao(FavoriteFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
