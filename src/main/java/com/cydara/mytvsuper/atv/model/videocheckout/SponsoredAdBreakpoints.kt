/*
 * Pairs a fractional "time" with an "action" string, both null when the JSON omits them.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SponsoredAdBreakpoints(

    @SerializedName("time") var time: Double? = null,
    @SerializedName("action") var action: String? = null
): Serializable
