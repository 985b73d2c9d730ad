/*
 * Holds one string per JSON key "tc", "sc" and "en", each staying null when the JSON omits it.
 */
package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Subtitle(

        @SerializedName("tc") var tc: String? = null,
        @SerializedName("sc") var sc: String? = null,
        @SerializedName("en") var en: String? = null

) : Serializable
