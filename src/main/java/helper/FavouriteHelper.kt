/*
 * Keeps a per-type cache of the user's favourites and wraps the API calls that read, add and
 * remove them. FavouriteHelper builds one SingleFavouriteHelper per FavouriteType at construction
 * and routes every public call by type to it. Each single helper holds the fetched items, the
 * paging offset, the hasMore flag and the total count, and guards its list request with listJob.
 * After a successful add or delete, that type's cache is reset and its first page fetched again,
 * so isFavorite matches the server once that fetch returns.
 */
package helper

import api.ApplicationApi
import extension.isSuccess
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Job
import model.common.GeneralResponse
import model.favourite.FavouriteType
import model.favourite.delete_list.RequestBulkDeleteFavourite
import model.favourite.delete_list.RequestBulkDeleteFavouriteItem
import model.favourite.get_list.FavouriteListItem
import model.favourite.get_list.ResponseFavouriteList
import model.favourite.get_one.ResponseFavourite

class FavouriteHelper {

    companion object {
        private const val LIMIT = 50
    }

    interface IsFavoriteListener {
        fun onGotResult(isFavorite: Boolean)
    }

    private val typeToHelpers = mutableMapOf<FavouriteType, SingleFavouriteHelper>()

    init {
        FavouriteType.values().forEach {
            typeToHelpers[it] = SingleFavouriteHelper(it)
        }
    }

    fun getHelperWithType(type: FavouriteType): SingleFavouriteHelper {
        // Safe to force-unwrap because init fills the map with an entry for every FavouriteType
        // value.
        return typeToHelpers[type]!!
    }

    // True once the cached list holds more than LIMIT items.
    fun isOverLimit(type: FavouriteType): Boolean {
        // With LIMIT at 50, a cached list of exactly 50 gives false and 51 gives true; a null list
        // counts as 0.
        return (typeToHelpers[type]?.items?.size ?: 0) > LIMIT
    }

    fun fetchAll() {
        typeToHelpers.forEach {
            it.value.reset()
            // Reset first clears listJob, so the fetch is not skipped by the in-flight guard;
            // results are kept only in the helper's state.
            it.value.fetchFavouriteList { _, _ -> /* ignore */ }
        }
    }

    fun toggleUserFavorites(
        type: FavouriteType,
        ref: Int,
        onToggleFinished: IsFavoriteListener? = null
    ) {
        // Decides from the cached list alone, so before the first fetch completes every ref takes
        // the add path.
        if (isFavorite(type, ref)) {
            removeUserFavorites(type, ref, onToggleFinished)
        } else {
            addUserFavorites(type, ref, null, onToggleFinished)
        }
    }

    private fun addUserFavorites(
        type: FavouriteType,
        ref: Int,
        adPath: String?,
        onToggleFinished: IsFavoriteListener?
    ) {
        val helper = typeToHelpers[type] ?: return
        helper.addFavourite(ref, adPath) { response, _ ->
            if (response != null && response.isSuccess()) {
                helper.reset()
                // The helper was just reset, so this first-page fetch is never blocked by an
                // earlier list job.
                fetchFavoriteList(type, false) {}
                onToggleFinished?.onGotResult(true)
            } else {
                // Failure reports false, meaning the ref is still not a favourite.
                onToggleFinished?.onGotResult(false)
            }
        }
    }

    private fun removeUserFavorites(
        type: FavouriteType,
        ref: Int,
        onToggleFinished: IsFavoriteListener?
    ) {
        val helper = typeToHelpers[type] ?: return
        helper.deleteFavouriteList(listOf(ref)) { response, _ ->
            if (response != null && response.isSuccess()) {
                helper.reset()
                fetchFavoriteList(type, false) {}
                onToggleFinished?.onGotResult(false)
            } else {
                // Failure reports true, meaning the ref is still a favourite.
                onToggleFinished?.onGotResult(true)
            }
        }
    }

    fun isFavorite(type: FavouriteType, ref: Int): Boolean {
        return typeToHelpers[type]?.items?.any { it.ref == ref } ?: false
    }

    /**
     * Asks the server directly instead of reading the cache; any failed response or missing result
     * is reported as false.
     */
    fun isFavoriteAsync(type: FavouriteType, ref: String, listener: IsFavoriteListener) {
        typeToHelpers[type]?.let { helper ->
            helper.fetchIsFavourite(ref) { response, result ->
                listener.onGotResult(response != null && response.isSuccess() && result?.isFavourite == true)
            }
        }
    }

    fun fetchFavoriteList(
        type: FavouriteType,
        withNext: Boolean,
        callback: ((ResponseFavouriteList?) -> Unit)?
    ) {
        val helper = typeToHelpers[type] ?: return
        helper.fetchFavouriteList(withNext) { response, result ->
            if (response != null && response.isSuccess() && result?.items != null) {
                callback?.invoke(result)
            } else {
                callback?.invoke(null)
            }
        }
    }

    fun getHasMore(type: FavouriteType): Boolean {
        return typeToHelpers[type]?.hasMore == true
    }

    fun getItems(type: FavouriteType): List<FavouriteListItem> {
        return typeToHelpers[type]?.items ?: emptyList()
    }

    fun getTotalCount(type: FavouriteType): Int {
        return typeToHelpers[type]?.totalCount ?: 0
    }

    class SingleFavouriteHelper(private val type: FavouriteType) {

        private val applicationApi = ApplicationApi()
        var items: List<FavouriteListItem>? = emptyList()
            private set
        var hasMore: Boolean = false
            private set
        var offset = 0L

        var totalCount = 0

        private var listJob: Job? = null

        fun reset() {
            offset = 0L
            items = emptyList()
            listJob?.cancel()
            listJob = null
            hasMore = false
        }

        fun fetchIsFavourite(
            ref: String,
            callback: (HttpResponse?, result: ResponseFavourite?) -> Unit,
        ): Job? {
            return applicationApi.getIsFavourite(type, ref, callback)
        }

        fun fetchFavouriteList(
            withNext: Boolean = false,
            callback: (HttpResponse?, ResponseFavouriteList?) -> Unit
        ): Job? {
            // Returns null and never calls back when a list request is already running, or when
            // asking for the next page after hasMore is false (for example, after a last page).
            return if (listJob == null && (!withNext || hasMore)) {
                applicationApi.getFavouriteList(
                    favouriteType = type,
                    offset = if (!withNext) 0L else offset,
                    limit = 50
                ) { response, result ->
                    if (result != null) {
                        // Next-page results are appended to the cached items, while a first-page
                        // fetch replaces them.
                        items = if (withNext) items.orEmpty() + result.items else result.items
                    }
                    // On a null result, offset, hasMore and totalCount fall back to zero values,
                    // while items keep their old contents.
                    offset = result?.offset ?: 0
                    hasMore = result?.hasMore == true
                    totalCount = result?.total ?: 0
                    // Clearing the job before the callback lets the callback start another fetch.
                    listJob = null
                    callback.invoke(response, result)
                }.apply {
                    // Stores the launched job so later calls see a request in flight and reset can
                    // cancel it.
                    listJob = this
                }
            } else {
                null
            }
        }

        fun addFavourite(
            ref: Int,
            adPath: String?,
            callback: (HttpResponse?, GeneralResponse?) -> Unit
        ): Job? {
            return applicationApi.addFavourite(type, ref, adPath, callback)
        }

        fun deleteFavouriteList(refList: List<Int>, callback: (HttpResponse?, GeneralResponse?) -> Unit): Job? {
            // An empty list sends nothing and returns null without invoking the callback.
            if (refList.isEmpty()) return null
            return if (refList.size == 1) {
                applicationApi.deleteFavourite(type, refList.first(), callback)
            } else {
                // Two or more refs go in one bulk request, with each ref tagged with this helper's
                // type.
                applicationApi.bulkDeleteFavourite(
                    requestBody = RequestBulkDeleteFavourite(
                        refList.map { RequestBulkDeleteFavouriteItem(type, it) }
                    ),
                    callback = callback
                )
            }
        }

    }

}
