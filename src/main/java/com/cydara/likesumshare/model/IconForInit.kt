/*
 * Maps an icon's JSON _id and image_url keys to iconId and image.
 */
package com.cydara.likesumshare.model

import com.google.gson.annotations.SerializedName

data class IconForInit(
    @SerializedName("_id")
    var iconId: String?,
    @SerializedName("image_url")
    var image: String?
)
