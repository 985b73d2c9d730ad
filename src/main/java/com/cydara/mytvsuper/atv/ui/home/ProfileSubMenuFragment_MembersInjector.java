/*
 * Fills the injected fields of an existing ProfileSubMenuFragment from five providers.
 * injectMembers sets the language through BaseFragment's injector. It then assigns the two
 * callbacks, the customer DAO and Gone through static helpers that write the fields directly.
 * SubMenuCallback and the nested ProfileSubMenuCallback are distinct types, each injected into its
 * own field from its own provider, so they may resolve to different objects.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.listener.SubMenuCallback;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSubMenuFragment_MembersInjector implements MembersInjector<ProfileSubMenuFragment> {
  private final Provider<String> languageProvider;

  private final Provider<SubMenuCallback> subMenuCallbackProvider;

  private final Provider<ProfileSubMenuFragment.ProfileSubMenuCallback> profileSubMenuCallbackProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public ProfileSubMenuFragment_MembersInjector(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<ProfileSubMenuFragment.ProfileSubMenuCallback> profileSubMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.subMenuCallbackProvider = subMenuCallbackProvider;
    this.profileSubMenuCallbackProvider = profileSubMenuCallbackProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<ProfileSubMenuFragment> create(Provider<String> languageProvider,
      Provider<SubMenuCallback> subMenuCallbackProvider,
      Provider<ProfileSubMenuFragment.ProfileSubMenuCallback> profileSubMenuCallbackProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    return new ProfileSubMenuFragment_MembersInjector(languageProvider, subMenuCallbackProvider, profileSubMenuCallbackProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(ProfileSubMenuFragment instance) {
    // The language field is declared on the BaseFragment superclass, so its own injector writes
    // it, before the fragment's own fields are assigned.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    // Callback providers are resolved at each injection, so whichever object the graph binds to
    // these interfaces at that moment becomes the fragment's listener.
    injectSubMenuCallback(instance, subMenuCallbackProvider.get());
    injectProfileSubMenuCallback(instance, profileSubMenuCallbackProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectSubMenuCallback(ProfileSubMenuFragment instance,
      SubMenuCallback subMenuCallback) {
    instance.subMenuCallback = subMenuCallback;
  }

  public static void injectProfileSubMenuCallback(ProfileSubMenuFragment instance,
      ProfileSubMenuFragment.ProfileSubMenuCallback profileSubMenuCallback) {
    instance.profileSubMenuCallback = profileSubMenuCallback;
  }

  public static void injectCustomerDao(ProfileSubMenuFragment instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(ProfileSubMenuFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
