/*
 * Runs as a callback that has the activity's navigator open the survey web view for this url and
 * survey, using startForResult.
 */
package com.cydara.mytvsuper.atv.ui.home

import com.cydara.gone.model.survey.Survey

internal class MainActivityOpenSurveyWebView(
  private val activity: MainActivity,
  private val url: String,
  private val survey: Survey
) : () -> Unit {
  override fun invoke() {
          activity.navigator.toSurveyWebView(activity, activity.startForResult, url, survey)
        }
}
