package model.favourite.delete_list

import kotlinx.serialization.Serializable
import model.favourite.FavouriteType

/**
 * One favourite to delete, with the same type and ref keys as RequestAddFavourite.
 */
@Serializable
data class RequestBulkDeleteFavouriteItem(
    val type: FavouriteType,
    val ref: Int
)
