/*
 * Fills the injectable fields of a LivePlayerActivity from five providers given at construction.
 * injectMembers first sets the language on the base activity through that class's injector. It
 * then writes the CustomerDao, Gone, ErrorCodeDao and ChannelPreviewManager fields in that order,
 * calling each provider's get once per injection. Each static inject method writes exactly one
 * field, so a caller can set a single dependency, such as a substitute in a test, without
 * supplying the other four.
 */
package com.cydara.mytvsuper.atv.ui.player;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerActivity_MembersInjector implements MembersInjector<LivePlayerActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<ChannelPreviewManager> channelPreviewManagerProvider;

  /**
   * Stores the providers without calling them, so creating the injector obtains no dependency.
   */
  public LivePlayerActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<ChannelPreviewManager> channelPreviewManagerProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.channelPreviewManagerProvider = channelPreviewManagerProvider;
  }

  public static MembersInjector<LivePlayerActivity> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider,
      Provider<ChannelPreviewManager> channelPreviewManagerProvider) {
    return new LivePlayerActivity_MembersInjector(languageProvider, customerDaoProvider, goneProvider, errorCodeDaoProvider, channelPreviewManagerProvider);
  }

  @Override
  public void injectMembers(LivePlayerActivity instance) {
    // The language field is declared in the base activity, so the base injector's static setter
    // writes it.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
    injectChannelPreviewManager(instance, channelPreviewManagerProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's fields must be visible to this package and
   * non-final.
   */
  public static void injectCustomerDao(LivePlayerActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(LivePlayerActivity instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectErrorCodeDao(LivePlayerActivity instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }

  public static void injectChannelPreviewManager(LivePlayerActivity instance,
      ChannelPreviewManager channelPreviewManager) {
    instance.channelPreviewManager = channelPreviewManager;
  }
}
