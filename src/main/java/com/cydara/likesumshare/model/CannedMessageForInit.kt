/*
 * Gson model of a canned message option; msgId reads the JSON _id key.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class CannedMessageForInit (
    @SerializedName("_id")
    var msgId: String?,
    @SerializedName("text")
    var text: String?
)
