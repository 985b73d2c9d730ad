/*
 * Interface the Hilt component implements to inject SurveyWebViewActivity's fields.
 */
package com.cydara.mytvsuper.atv.ui.home;

public interface SurveyWebViewActivity_GeneratedInjector {
  void injectSurveyWebViewActivity(SurveyWebViewActivity surveyWebViewActivity);
}
