/*
 * Request body naming the otc_ref_code to void; the code may be null.
 */
package com.cydara.gone.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class VoidOTCCodeRequest(

    @SerializedName("otc_ref_code")
    val otcRefCode: String?
) : Parcelable
