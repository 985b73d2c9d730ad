/*
 * Fills a SurveyWebViewActivity's injected fields. The language is set through
 * BaseFragmentActivity's injector, then the survey history DAO through this class's static setter.
 * Both providers are queried on each injectMembers call.
 */
package com.cydara.mytvsuper.atv.ui.home;

import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao;
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyWebViewActivity_MembersInjector implements MembersInjector<SurveyWebViewActivity> {
  private final Provider<String> languageProvider;

  private final Provider<SurveyHistoryDao> surveyHistoryDaoProvider;

  public SurveyWebViewActivity_MembersInjector(Provider<String> languageProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    this.languageProvider = languageProvider;
    this.surveyHistoryDaoProvider = surveyHistoryDaoProvider;
  }

  public static MembersInjector<SurveyWebViewActivity> create(Provider<String> languageProvider,
      Provider<SurveyHistoryDao> surveyHistoryDaoProvider) {
    return new SurveyWebViewActivity_MembersInjector(languageProvider, surveyHistoryDaoProvider);
  }

  @Override
  public void injectMembers(SurveyWebViewActivity instance) {
    // The language field is declared on BaseFragmentActivity, so that class's injector assigns it,
    // before the subclass field.
    BaseFragmentActivity_MembersInjector.injectLanguage(instance, languageProvider.get());
    injectSurveyHistoryDao(instance, surveyHistoryDaoProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the activity without a
   * DAO.
   */
  public static void injectSurveyHistoryDao(SurveyWebViewActivity instance,
      SurveyHistoryDao surveyHistoryDao) {
    instance.surveyHistoryDao = surveyHistoryDao;
  }
}
