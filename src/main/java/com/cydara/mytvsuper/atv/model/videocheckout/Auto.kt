/*
 * Gson target for the "auto" object: two nullable strings that stay null unless the JSON supplies
 * them.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Auto(
        @SerializedName("Default") var Default: String? = null,
        @SerializedName("quality") var quality: String? = null
) : Serializable
