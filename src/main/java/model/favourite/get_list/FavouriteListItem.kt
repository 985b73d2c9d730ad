/*
 * Holds one favourites-list entry decoded by kotlinx.serialization; every field is nullable, so
 * JSON nulls decode without error.
 */
package model.favourite.get_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.common.ApiImage
import model.favourite.FavouriteType

@Serializable
data class FavouriteListItem(
    val type: FavouriteType?,
    val ref:Int?,
    val path: String?,
    val image: ApiImage?,
    @SerialName("name_tc") val nameTc: String?,
    @SerialName("name_en") val nameEn: String?,
    @SerialName("is_onshelf") val isOnShelf: Boolean?,
    @SerialName("ad_path") val adPath: String?,
    @SerialName("library_id")  val libraryId: Int?
)
