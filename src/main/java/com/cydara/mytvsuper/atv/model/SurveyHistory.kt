/*
 * Room entity for the survey_history table, keyed by survey id. It records a timestamp, a type, a
 * frequency-cap flag, whether the survey was answered and the user's cancel count, and the last
 * three fields are mutable.
 */
package com.cydara.mytvsuper.atv.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "survey_history")
data class SurveyHistory(
    @PrimaryKey @ColumnInfo(name = "survey_id") val surveyId : Int,
    @ColumnInfo(name = "survey_type") val surveyType : String,
    @ColumnInfo(name = "date_time") var dateTime : Long,
    @ColumnInfo(name = "frequency_cap") val frequencyCap : Boolean, //true=yes, false=no
    @ColumnInfo(name = "is_answered") var isAnswered : Boolean = false,
    @ColumnInfo(name = "user_cancel_times") var userCancelTimes : Int = 0,
)
