/*
 * Combines active and upcoming surveys into one pair; only the upcoming side may be null.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.Surveys

object SurveyPairFunction : (Surveys, Surveys?) -> Pair<Surveys, Surveys?> {

    override fun invoke(activeSurveys: Surveys, upcomingSurveys: Surveys?): Pair<Surveys, Surveys?> {
        return Pair(activeSurveys, upcomingSurveys)
    }
}
