/*
 * Wraps favourites to delete in bulk; a missing favourites field decodes as empty.
 */
package model.favourite.delete_list

import kotlinx.serialization.Serializable

@Serializable
data class RequestBulkDeleteFavourite(
    val favourites: List<RequestBulkDeleteFavouriteItem> = emptyList()
)
