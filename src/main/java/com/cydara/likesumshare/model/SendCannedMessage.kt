/*
 * Carries one non-null message id, written to JSON under the key _id.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class SendCannedMessage (
    @SerializedName("_id")
    var msgId: String
)
