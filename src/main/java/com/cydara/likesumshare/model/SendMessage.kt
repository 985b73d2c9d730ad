package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of sendMessage: the text written by the user.
 */
data class SendMessage(
    @SerializedName("text")
    var text: String
)
