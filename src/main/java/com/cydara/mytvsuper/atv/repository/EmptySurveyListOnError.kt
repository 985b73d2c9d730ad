/*
 * Replaces any error with an empty ActiveSurvey list, ignoring the throwable.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.ActiveSurvey

import kotlin.collections.emptyList

internal object EmptySurveyListOnError : (Throwable) -> List<ActiveSurvey> {
    override fun invoke(it: Throwable) = emptyList<ActiveSurvey>()
}
