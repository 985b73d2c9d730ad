/*
 * Injects three dependencies into a HorseVideoPlayerActivity. The language string is set through
 * the base activity's injector, and a CustomerDao and a Gone instance are written straight to the
 * activity's fields. The providers are fixed at construction, and injectMembers calls each one's
 * get once, in that order.
 */
package com.cydara.mytvsuper.atv.ui.player;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HorseVideoPlayerActivity_MembersInjector implements MembersInjector<HorseVideoPlayerActivity> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  /**
   * Only stores the providers; no dependency is obtained until injectMembers runs.
   */
  public HorseVideoPlayerActivity_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<HorseVideoPlayerActivity> create(
      Provider<String> languageProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider) {
    return new HorseVideoPlayerActivity_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(HorseVideoPlayerActivity instance) {
    // The language field belongs to the base activity, so that class's injector sets it.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  /**
   * The static setters assign fields directly, so a caller can inject a single dependency without
   * building a full injector.
   */
  public static void injectCustomerDao(HorseVideoPlayerActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(HorseVideoPlayerActivity instance, Gone gone) {
    instance.gone = gone;
  }
}
