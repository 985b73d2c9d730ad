package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

/**
 * Open base for received items that come with a count, such as icons. Both fields may be null.
 */
open class ReceiveData(
    @SerializedName("_id")
    var id: String?,
    @SerializedName("value")
    var count: Int?
)
