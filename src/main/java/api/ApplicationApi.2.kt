package api

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.channel.channel_list.ResponseChannel
import model.episode.episode_list.ResponseEpisodeList
import model.page.page_v2.ResponsePageV2
import model.programme.programme_detail.ProgrammeDetail
import model.programme.programme_list.ResponseProgrammeList

/**
 * Every call starts its own CoroutineScope on applicationDispatcher, so requests are not tied to
 * any caller scope. The returned Job is the only handle for cancelling one.
 */
class ApplicationApi {

    fun getPageV2(
        platform: Platform,
        categoryId: Int?,
        pageId: String?,
        callback: (HttpResponse, ResponsePageV2) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            val response = api.getPageV2(platform, categoryId, pageId)
            // body() decodes to the type of the callback's second parameter. The callback runs
            // only after that decode succeeds, so a mismatched payload throws inside handleRequest
            // and never reaches the callback.
            callback(response, response.body())
        }
    }

    fun getHome(
        callback: (HttpResponse, ResponsePageV2) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            val response = api.getHome()
            callback(response, response.body())
        }
    }

    fun getChannel(
        platform: Platform,
        callback: (HttpResponse, ResponseChannel) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            val response = api.getChannel(platform)
            callback(response, response.body())
        }
    }

    fun getProgrammeDetail(
        platform: Platform,
        programmeId: Int?,
        path: String?,
        callback: (HttpResponse, ProgrammeDetail) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            val response = api.getProgrammeDetail(platform, programmeId, path)
            callback(response, response.body())
        }
    }

    /**
     * Fixes freeEpisodeOnly to false. A call that omits that argument resolves here, because
     * Kotlin prefers the overload that needs no default values.
     */
    fun getProgrammeListByTags(
        platform: Platform,
        offset: Int,
        limit: Int,
        tags: List<Int>,
        callback: (HttpResponse, ResponseProgrammeList) -> Unit
    ): Job = getProgrammeListByTags(platform, offset, limit, tags, false, callback)

    fun getProgrammeListByTags(
        platform: Platform,
        offset: Int,
        limit: Int,
        tags: List<Int>,
        freeEpisodeOnly: Boolean = false,
        callback: (HttpResponse, ResponseProgrammeList) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            val response = api.getProgrammeListByTags(
                platform, offset, limit, tags, freeEpisodeOnly
            )
            callback(response, response.body())
        }
    }

    fun getEpisodeList(
        platform: Platform,
        programmeId: Int,
        startEpisodeNo: Int,
        endEpisodeNo: Int,
        isSortDesc: Boolean = false,
        callback: (HttpResponse, ResponseEpisodeList) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // The episode range and sort flag are passed on unchecked, with no start <= end check
            // here.
            val response = api.getEpisodeList(
                platform, programmeId, startEpisodeNo, endEpisodeNo, isSortDesc
            )
            callback(response, response.body())
        }
    }

}
