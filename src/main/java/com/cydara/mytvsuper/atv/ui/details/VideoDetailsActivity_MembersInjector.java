/*
 * Fills the four injectable fields of a VideoDetailsActivity from providers for the language
 * string, a CustomerDao, a Gone and an ErrorCodeDao. It follows the same pattern as the
 * special-details activity injector, with one more field, gone. A component obtains it through
 * create and calls injectMembers once per activity. Every call asks each provider again, so
 * sharing depends on the providers' scope.
 */
package com.cydara.mytvsuper.atv.ui.details;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VideoDetailsActivity_MembersInjector implements MembersInjector<VideoDetailsActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  public VideoDetailsActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
  }

  public static MembersInjector<VideoDetailsActivity> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider) {
    return new VideoDetailsActivity_MembersInjector(languageProvider, customerDaoProvider, goneProvider, errorCodeDaoProvider);
  }

  @Override
  public void injectMembers(VideoDetailsActivity instance) {
    // The language field lives in the base activity, so that class's own injector helper writes
    // it. The remaining three fields are written by the helpers below.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
  }

  public static void injectCustomerDao(VideoDetailsActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  // Like the other helpers, it writes the field directly, so gone must not be private in the
  // activity.
  public static void injectGone(VideoDetailsActivity instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectErrorCodeDao(VideoDetailsActivity instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }
}
