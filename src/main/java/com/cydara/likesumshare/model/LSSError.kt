/*
 * Pairs a status with an error_message that defaults to null when constructed without one.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class LSSError (
    @SerializedName("status")
    var status: String?,
    @SerializedName("error_message")
    var errorMsg: String? = null
)
