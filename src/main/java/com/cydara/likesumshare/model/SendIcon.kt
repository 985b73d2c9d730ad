/*
 * Holds an icon id under _id and a count under value, which defaults to 1.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class SendIcon (
    @SerializedName("_id")
    var iconId: String,
    @SerializedName("value")
    var iconCount: Int = 1
)
