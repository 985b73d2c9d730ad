package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.common.GeneralResponse
import model.favourite.FavouriteType
import model.favourite.delete_list.RequestBulkDeleteFavourite
import model.favourite.get_list.ResponseFavouriteList
import model.history.add_one.RequestHistory
import model.history.get_list.ResponseHistoryList

// Favourite and history calls: each one launches a coroutine on the application
// dispatcher and hands its request block to the shared handleRequest helper.
class ApplicationApi {

    /**
     * Returns at once, without waiting for the network call. Null offset and limit are passed
     * through unchanged, with no checks or defaults here.
     */
    fun getFavouriteList(
        favouriteType: FavouriteType,
        offset: Long?,
        limit: Int?,
        callback: (HttpResponse, ResponseFavouriteList) -> Unit
    ): Job {
        // CoroutineScope(applicationDispatcher) gets its own fresh Job and no parent, so this work
        // is tied to no caller lifecycle. The returned Job is the only way to cancel it, and
        // cancelling it stops the request coroutine.
        return CoroutineScope(applicationDispatcher).launch {
            // The request builder is an argument expression evaluated inside launch, so it too
            // runs on applicationDispatcher before handleRequest starts.
            handleRequest(
                callback = callback,
                requestBlock = getFavouriteListRequest(
                    callback = callback,
                    favouriteType = favouriteType,
                    offset = offset,
                    limit = limit
                )
            )
        }
    }

    fun addFavourite(
        favouriteType: FavouriteType,
        ref: Int,
        adPath: String?,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = addFavouriteRequest(
                    callback = callback,
                    favouriteType = favouriteType,
                    ref = ref,
                    adPath = adPath
                )
            )
        }
    }

    fun deleteFavourite(
        favouriteType: FavouriteType,
        ref: Int,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = deleteFavouriteRequest(
                    callback = callback,
                    favouriteType = favouriteType,
                    ref = ref
                )
            )
        }
    }

    /**
     * The whole requestBody is forwarded as given. An empty or duplicate list of entries is not
     * filtered here.
     */
    fun bulkDeleteFavourite(
        requestBody: RequestBulkDeleteFavourite,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = bulkDeleteFavouriteRequest(callback = callback, requestBody = requestBody)
            )
        }
    }

    fun addHistory(
        platform: Platform,
        requestHistory: RequestHistory,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = addHistoryRequest(
                    callback = callback,
                    platform = platform,
                    requestHistory = requestHistory
                )
            )
        }
    }

    fun deleteUserHistory(
        platform: Platform,
        type: FavouriteType,
        ref: Int,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = deleteUserHistoryRequest(
                    callback = callback,
                    platform = platform,
                    type = type,
                    ref = ref
                )
            )
        }
    }

    /**
     * Unlike getFavouriteList, limit here cannot be null, while offset may be. Tags are passed on
     * as given, empty list included.
     */
    fun getHistoryList(
        platform: Platform,
        tags: List<Int>,
        offset: Long?,
        limit: Int,
        callback: (HttpResponse, ResponseHistoryList) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = getHistoryListRequest(
                    callback = callback,
                    platform = platform,
                    offset = offset,
                    limit = limit,
                    tags = tags
                )
            )
        }
    }
}
