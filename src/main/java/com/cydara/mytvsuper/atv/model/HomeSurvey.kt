/*
 * A sealed result that either carries one Survey or marks that there is none.
 */
package com.cydara.mytvsuper.atv.model

import com.cydara.gone.model.survey.Survey

sealed class HomeSurvey {
    data class HasSurvey(val survey: Survey) : HomeSurvey()
    object NoSurvey : HomeSurvey()
}
