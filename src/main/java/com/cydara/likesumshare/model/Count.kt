package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of updateNumOfUsers. The value may be absent, so it is nullable.
 */
data class Count(
    @SerializedName("value")
    var value: Int?
)
