/*
 * One survey entry parsed from snake_case JSON keys, tying a survey_id to a product_id and
 * recording whether it was answered.
 */
package com.cydara.gone.model.survey

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSurvey(
    @SerializedName("id")
    var id: Int,
    @SerializedName("survey_id")
    var surveyId: Int,
    @SerializedName("product_id")
    var productId: Int,
    @SerializedName("answered")
    var answered: Boolean
) : Parcelable
