/*
 * Request body pairing a PIN with a byBiometric flag; both fields may be null.
 */
package com.cydara.gone.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ValidatePinRequest(

    @SerializedName("pin")
    val pin: String?,
    @SerializedName("byBiometric")
    val byBiometric: Boolean?
) : Parcelable
