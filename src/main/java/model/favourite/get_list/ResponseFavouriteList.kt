/*
 * Holds one page of favourite items decoded from JSON with kotlinx.serialization, plus paging
 * fields.
 */
package model.favourite.get_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the items key is missing, items becomes an empty list; the other fields accept JSON null.
 */
@Serializable
data class ResponseFavouriteList(
    val offset: Long?,
    val total:Int?,
    val items:List<FavouriteListItem> = emptyList(),
    @SerialName("has_more") val hasMore: Boolean?
)
