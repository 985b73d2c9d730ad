/*
 * Bundles active surveys, surveys and the nullable frequency-cap retry day count into one Triple,
 * in that order, so they travel together as one value.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.ActiveSurvey
import com.cydara.gone.model.survey.Survey

internal object SurveyTripleFactory : (
    List<ActiveSurvey>,
    List<Survey>,
    Int?
) -> Triple<List<ActiveSurvey>, List<Survey>, Int?> {
    override fun invoke(
        activeSurveyList: List<ActiveSurvey>,
        activeSurvey: List<Survey>,
        frequencyCapRetryDayNum: Int?
    ) = Triple(
        activeSurveyList,
        activeSurvey,
        frequencyCapRetryDayNum
    )
}
