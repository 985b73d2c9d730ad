package com.cydara.mytvsuper.atv.model.videocheckout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Groups the four quality variants under "low", "high", "hd" and "auto"; each defaults to an empty
 * instance when its key is absent, though an explicit JSON null still makes it null.
 */
data class Profiles(

    @SerializedName("low"  ) var low  : Low?  = Low(),
    @SerializedName("high" ) var high : High? = High(),
    @SerializedName("hd"   ) var hd   : Hd?   = Hd(),
    @SerializedName("auto" ) var auto : Auto? = Auto()

): Serializable
