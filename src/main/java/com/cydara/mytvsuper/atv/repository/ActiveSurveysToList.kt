/*
 * Unwraps an ActiveSurveys value into its surveys list, as a reusable mapping function.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.ActiveSurvey
import com.cydara.gone.model.survey.ActiveSurveys

internal object ActiveSurveysToList : (ActiveSurveys) -> List<ActiveSurvey> {
    override fun invoke(it: ActiveSurveys) = it.surveys
}
