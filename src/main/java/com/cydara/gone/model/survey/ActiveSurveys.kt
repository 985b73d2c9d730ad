/*
 * Wraps the JSON surveys array as a parcelable list of ActiveSurvey entries.
 */
package com.cydara.gone.model.survey

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSurveys(
    @SerializedName("surveys")
    var surveys: List<ActiveSurvey>
) : Parcelable
