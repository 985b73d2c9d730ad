/*
 * Picks which survey, if any, the home screen should show. Must-do surveys win over drawable ones;
 * each group is filtered against stored history from surveyHistoryDao and ranked, and the top
 * must-do survey goes straight to shouldShowSurvey. A drawable survey is only offered when a
 * random draw falls below its popup probability.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.Survey
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.HomeSurvey
import com.cydara.mytvsuper.atv.model.SurveyHistory

import timber.log.Timber

import kotlin.random.Random

internal suspend fun HomeRepository.availableSurvey(
    activeSurvey: List<Survey>,
    frequencyCapRetryDayNum: Int?
): HomeSurvey {

    // With history, isAvailableMustDo decides; without, the mustDo flag does. The two stable sorts
    // make priority the main key and higher surveyId the tie-breaker, e.g. (priority 2, id 5), (2,
    // 9), (1, 12) orders as 9, 5, 12.
    val mustDoSurveys = activeSurvey
        .filter {
            val history: SurveyHistory? = surveyHistoryDao.getSurveyHistory(it.surveyId)
            if (history != null) {
                Timber.d("getAvailableSurvey mustDo isAnswered = ${history.isAnswered}")
                it.isAvailableMustDo(history)
            } else {
                it.mustDo
            }
        }
        .sortedByDescending { it.surveyId }
        .sortedByDescending { it.priority }

    // Same filter and ranking for drawable surveys; the filters are independent, so a survey can
    // land in both lists.
    val drawableSurvey = activeSurvey
        .filter {
            val history: SurveyHistory? = surveyHistoryDao.getSurveyHistory(it.surveyId)
            if (history != null) {
                Timber.d("getAvailableSurvey drawable isAnswered = ${history.isAnswered}")
                it.isAvailableDrawable(history)
            } else {
                it.drawable
            }
        }
        .sortedByDescending { it.surveyId }
        .sortedByDescending { it.priority }


    return when {
        mustDoSurveys.isNotEmpty() -> {
            val mustDo = mustDoSurveys.first()
            Timber.d("getAvailableSurvey mustDoSurveyId = ${mustDo.surveyId}")
            // frequencyCapRetryDayNum must be non-null whenever a survey is chosen, or this
            // throws.
            shouldShowSurvey(mustDo, frequencyCapRetryDayNum!!)
        }

        drawableSurvey.isEmpty() -> {
            HomeSurvey.NoSurvey
        }

        else -> {
            val drawable = drawableSurvey.first()

            Timber.d("getAvailableSurvey drawableSurveyId = ${drawable.surveyId}")

            val randomNum = Random.nextDouble()
            Timber.d("getAvailableSurvey randomNum = $randomNum, popupProbability = ${drawable.popupProbability}")

            // nextDouble is in [0, 1), so a popupProbability of 0.3 passes about 30% of the time,
            // 0 never and 1 always.
            if (randomNum < drawable.popupProbability) {
                Timber.d("getAvailableSurvey randomNum < drawable.popupProbability")
                shouldShowSurvey(drawable, frequencyCapRetryDayNum!!)
            } else {
                Timber.d("getAvailableSurvey not in probability")
                val history: SurveyHistory? = surveyHistoryDao.getSurveyHistory(drawable.surveyId)
                if (history != null && !history.isAnswered) {
                    Utils.insertSurveyToDb(surveyHistoryDao, drawable, false)
                }
                HomeSurvey.NoSurvey
            }
        }
    }
}
