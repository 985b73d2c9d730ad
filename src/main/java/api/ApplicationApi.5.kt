package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import model.category.category_list.ResponseCategoryList
import model.category.subcat_filter_list.ResponseSubcatFilter
import model.clip.clip_detail.ClipDetail
import model.common.GeneralResponse
import model.history.delete_list.RequestBulkDeleteUserHistory
import model.history.episode_list.ResponseEpisodeHistoryList
import model.history.last_seen.LastSeenHistory
import model.programme.recommendation_list.ResponseProgrammeRecommendation

// Launchers that start history, recommendation, clip, category and subcategory-filter
// requests in a coroutine scope and pass each one's request block to the shared request handler.
class ApplicationApi {

    /**
     * Each call builds a new scope and keeps no reference to it, so the returned Job is the only
     * handle for cancelling the request. Nothing here ties it to the caller's lifecycle.
     */
    fun getLastSeenHistory(
        platform: Platform,
        callback: (HttpResponse, LastSeenHistory) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) { lastSeenHistoryRequest(callback, platform) }
    }

    fun getEpisodeHistoryList(
        platform: Platform,
        programmeId: Int,
        callback: (HttpResponse, ResponseEpisodeHistoryList) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            episodeHistoryListRequest(callback, platform, programmeId)
        }
    }

    /**
     * Every launcher starts its own independent coroutine, so a delete started here is not ordered
     * against history reads started by the other launchers.
     */
    fun bulkDeleteUserHistory(
        platform: Platform,
        requestBulkDeleteUserHistory: RequestBulkDeleteUserHistory,
        callback: (HttpResponse, GeneralResponse) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            bulkDeleteUserHistoryRequest(callback, platform, requestBulkDeleteUserHistory)
        }
    }

    /**
     * A null programmeId is forwarded unchanged; no default is applied here.
     */
    fun getProgrammeRecommendation(
        platform: Platform,
        programmeId: Int?,
        callback: (HttpResponse, ResponseProgrammeRecommendation) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) { programmeRecommendationRequest(callback, platform, programmeId) }
    }

    /* Clip Api
     -------------------------------------------------------------------------*/
    fun getClipDetail(
        platform: Platform,
        clipId: Int,
        callback: (HttpResponse, ClipDetail) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) { clipDetailRequest(callback, platform, clipId) }
    }

    /* Category Api
     -------------------------------------------------------------------------*/
    fun getCategoryList(
        platform: Platform,
        level: Int?,
        callback: (HttpResponse, ResponseCategoryList) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // A null level is forwarded as is.
        handleRequest(callback) { categoryListRequest(callback, platform, level) }
    }

    fun getSubcatFilter(
        platform: Platform,
        tags: List<Int>,
        callback: (HttpResponse, ResponseSubcatFilter) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // Tags are not checked here, so an empty list reaches the request unchanged.
        handleRequest(callback) { subcatFilterRequest(callback, platform, tags) }
    }

}
