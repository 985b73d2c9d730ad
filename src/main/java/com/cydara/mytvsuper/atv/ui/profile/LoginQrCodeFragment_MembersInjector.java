/*
 * Fills a LoginQrCodeFragment's injected fields from three providers. injectMembers sets the
 * language through the base fragment injector first, then assigns the CustomerDao and the Gone
 * object. The static helpers write the fields directly, so those fields must be visible within
 * this package.
 */
package com.cydara.mytvsuper.atv.ui.profile;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginQrCodeFragment_MembersInjector implements MembersInjector<LoginQrCodeFragment> {
  private final Provider<String> languageProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  public LoginQrCodeFragment_MembersInjector(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    this.languageProvider = languageProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
  }

  public static MembersInjector<LoginQrCodeFragment> create(Provider<String> languageProvider,
      Provider<CustomerDao> customerDaoProvider, Provider<Gone> goneProvider) {
    return new LoginQrCodeFragment_MembersInjector(languageProvider, customerDaoProvider, goneProvider);
  }

  @Override
  public void injectMembers(LoginQrCodeFragment instance) {
    // The inherited field is set before the fields declared on LoginQrCodeFragment. Each provider
    // is asked for a value again on every call.
    BaseFragment_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
  }

  public static void injectCustomerDao(LoginQrCodeFragment instance, CustomerDao customerDao) {
    // Plain field assignment with no null check: whatever the provider returned is stored.
    instance.customerDao = customerDao;
  }

  public static void injectGone(LoginQrCodeFragment instance, Gone gone) {
    instance.gone = gone;
  }
}
