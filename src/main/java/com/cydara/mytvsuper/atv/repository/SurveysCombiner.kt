/*
 * Joins two Surveys into one list, with the first pair element's results placed ahead of the
 * second element's results.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.Survey
import com.cydara.gone.model.survey.Surveys

internal object SurveysCombiner:
    (Pair<Surveys, Surveys>) -> List<Survey> {
    override fun invoke(it: Pair<Surveys, Surveys>):
            List<Survey> {
        return it.first.results + it.second.results
    }
}
