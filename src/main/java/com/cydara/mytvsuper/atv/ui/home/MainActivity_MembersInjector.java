/*
 * Fills the injected fields of an existing MainActivity from six providers held since
 * construction. injectMembers first sets the language through BaseFragmentActivity's injector. It
 * then assigns the survey history DAO, error code DAO, customer DAO, Gone and Navigator through
 * this class's static inject methods. Those methods write the activity's fields directly, so the
 * fields cannot be private, and each can also be called alone when only one field needs setting.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.gone.Gone;
import com.cydara.mytvsuper.atv.helper.Navigator;
import com.cydara.mytvsuper.atv.persistence.CustomerDao;
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao;
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<String> languageProvider;

  private final Provider<SurveyHistoryDao> surveyHistoryDaoProvider;

  private final Provider<ErrorCodeDao> errorCodeDaoProvider;

  private final Provider<CustomerDao> customerDaoProvider;

  private final Provider<Gone> goneProvider;

  private final Provider<Navigator> navigatorProvider;

  public MainActivity_MembersInjector(Provider<String> languageProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider, Provider<Navigator> navigatorProvider) {
    this.languageProvider = languageProvider;
    this.surveyHistoryDaoProvider = surveyHistoryDaoProvider;
    this.errorCodeDaoProvider = errorCodeDaoProvider;
    this.customerDaoProvider = customerDaoProvider;
    this.goneProvider = goneProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<String> languageProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider,
      Provider<ErrorCodeDao> errorCodeDaoProvider, Provider<CustomerDao> customerDaoProvider,
      Provider<Gone> goneProvider, Provider<Navigator> navigatorProvider) {
    return new MainActivity_MembersInjector(languageProvider, surveyHistoryDaoProvider, errorCodeDaoProvider, customerDaoProvider, goneProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The language field belongs to BaseFragmentActivity, so that class's injector writes it. This
    // happens first, so superclass fields are in place before the subclass fields.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    // Each get() runs at injection time, so an unscoped provider yields a separate object for
    // every activity injected.
    injectSurveyHistoryDao(instance, surveyHistoryDaoProvider.get());
    injectErrorCodeDao(instance, errorCodeDaoProvider.get());
    injectCustomerDao(instance, customerDaoProvider.get());
    injectGone(instance, goneProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectSurveyHistoryDao(MainActivity instance,
      SurveyHistoryDao surveyHistoryDao) {
    instance.surveyHistoryDao = surveyHistoryDao;
  }

  public static void injectErrorCodeDao(MainActivity instance, ErrorCodeDao errorCodeDao) {
    instance.errorCodeDao = errorCodeDao;
  }

  public static void injectCustomerDao(MainActivity instance, CustomerDao customerDao) {
    instance.customerDao = customerDao;
  }

  public static void injectGone(MainActivity instance, Gone gone) {
    instance.gone = gone;
  }

  public static void injectNavigator(MainActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
