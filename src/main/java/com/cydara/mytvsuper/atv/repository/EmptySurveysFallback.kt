/*
 * Turns any failure into an empty survey list and discards the Throwable.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.Survey

internal object EmptySurveysFallback : (Throwable) -> List<Survey> {
    override fun invoke(it: Throwable): List<Survey> {
        return listOf()
    }
}
