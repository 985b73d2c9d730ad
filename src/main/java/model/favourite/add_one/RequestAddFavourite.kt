/*
 * Body adding one favourite by type and ref; nullable adPath serializes under key ad_path.
 */
package model.favourite.add_one

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.favourite.FavouriteType

@Serializable
data class RequestAddFavourite(
    val type: FavouriteType,
    val ref: Int,
    @SerialName("ad_path") val adPath: String?
)
