package com.cydara.mytvsuper.atv.model

/**
 * dateTime, isAnswered and userCancelTimes are var so they can be updated in place. The cancel
 * count starts at 0.
 */
data class SurveyHistory(
    val surveyId : Int,
    val surveyType : String,
    var dateTime : Long,
    val frequencyCap : Boolean, //true=yes, false=no
    var isAnswered : Boolean = false,
    var userCancelTimes : Int = 0,
)
