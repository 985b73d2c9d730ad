/*
 * Gson target for the "low" object, with the same two nullable string fields as Auto.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Low(
    @SerializedName("Default") var Default: String? = null,
    @SerializedName("quality") var quality: String? = null
) : Serializable
