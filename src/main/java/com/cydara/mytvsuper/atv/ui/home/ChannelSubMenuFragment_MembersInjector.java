/*
 * Fills a ChannelSubMenuFragment's four injected fields: the language string, a shared
 * SubMenuCallback, the fragment's nested ChannelSubMenuCallback type and a CustomerDao.
 * injectMembers asks each provider for a value on every call. Language goes through the base
 * fragment's injector, and the other three fields are set by this class's static setters, in
 * declaration order.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelSubMenuFragment_MembersInjector implements MembersInjector<ChannelSubMenuFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  /**
   * Typed by the nested callback inside ChannelSubMenuFragment, so whatever binding the component
   * holds for that type becomes channelSubMenuCallback.
   */
  private final Provider<ChannelSubMenuFragment.ChannelSubMenuCallback> channelSubMenuCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  public ChannelSubMenuFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<ChannelSubMenuFragment.ChannelSubMenuCallback> channelSubMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.channelSubMenuCallbackProvider = channelSubMenuCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
  }

  public static MembersInjector<ChannelSubMenuFragment> create(
      Provider<String> languageProvider, Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<ChannelSubMenuFragment.ChannelSubMenuCallback> channelSubMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider) {
    return new ChannelSubMenuFragment_MembersInjector(languageProvider, subMenuCallbackProvider, channelSubMenuCallbackProvider, customerDaoProvider);
  }

  @Override
  public void injectMembers(ChannelSubMenuFragment instance) {
    // Language is written first, through the base fragment's setter, because that injector owns
    // the field's assignment.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectChannelSubMenuCallback(instance, channelSubMenuCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
  }

  /**
   * Each static setter below writes one non-private field directly and performs no null check.
   * Callers can use them without building this injector.
   */
  public static void injectSubMenuCallback(ChannelSubMenuFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  public static void injectChannelSubMenuCallback(ChannelSubMenuFragment instance,
      ChannelSubMenuFragment.ChannelSubMenuCallback channelSubMenuCallback) {
    instance.channelSubMenuCallback = channelSubMenuCallback;
  }

  /**
   * CustomerDao is injected here but not in CategorySubMenuFragment_MembersInjector, so only this
   * sub menu fragment receives a CustomerDao.
   */
  public static void injectCustomerDao(ChannelSubMenuFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }
}
