/*
 * Pairs a platform name with a quitable flag, read from JSON keys of the same names.
 */
package com.cydara.gone.model.survey

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Platform(
    @SerializedName("platform")
    var platform: String,
    @SerializedName("quitable")
    var quitable: Boolean
) : Parcelable
