/*
 * Runs as a callback that records a user cancel time for this survey in the survey history DAO,
 * inside a coroutine tied to the activity's lifecycle.
 */
package com.cydara.mytvsuper.atv.ui.home

import androidx.lifecycle.lifecycleScope

import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.helper.Utils

import kotlinx.coroutines.launch

internal class MainActivityObserveSurvey(
  private val activity: MainActivity,
  private val survey: Survey
) : () -> Unit {
  override fun invoke() {
        activity.lifecycleScope.launch {
          Utils.addUserCancelTime(activity.surveyHistoryDao, survey)
        }
      }
}
