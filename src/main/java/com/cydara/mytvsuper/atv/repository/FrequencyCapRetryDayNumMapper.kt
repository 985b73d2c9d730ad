/*
 * Maps survey settings to their frequency cap, which may be null.
 */
package com.cydara.mytvsuper.atv.repository

import com.cydara.gone.model.survey.SurveySetting

internal object FrequencyCapRetryDayNumMapper : (SurveySetting) -> Int? {

    override fun invoke(it: SurveySetting): Int? = it.frequencyCap
}
