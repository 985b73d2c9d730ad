/*
 * Holds one popup text in three variants under the JSON keys en, zh_hant and bi, made parcelable
 * through Parcelize.
 */
package com.cydara.gone.model.survey

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Popup(
    @SerializedName("en")
    var en: String,
    @SerializedName("zh_hant")
    var zhHant: String,
    @SerializedName("bi")
    var bi: String
) : Parcelable
