/*
 * Holds a favourite flag and an ad path decoded from JSON; either may be null.
 */
package model.favourite.get_one

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResponseFavourite(
    @SerialName("is_favourite") val isFavourite:Boolean?,
    @SerialName("ad_path")val adPath: String?
)
