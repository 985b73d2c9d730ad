/*
 * Wraps a single message string, read from the JSON key message.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class ConnectError (
    @SerializedName("message")
    var message: String?
)
