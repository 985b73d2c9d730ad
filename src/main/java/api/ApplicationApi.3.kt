package api

import helper.ConfigHelper
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import model.VideoPath
import model.common.ApiError
import model.episode.episode.ResponseNextEpisode
import model.favourite.FavouriteType
import model.favourite.get_one.ResponseFavourite

class ApplicationApi {

    internal val client: HttpClient

    companion object {
        fun getInstance(): ApplicationApi {
            return instance
        }
    }

    /**
     * Each call starts a fresh scope and returns its Job. Nothing else holds it, so cancelling
     * that Job is the only way to stop the request.
     */
    fun checkOutLive(
        platform: Platform,
        networkCode: String,
        callback: (
            HttpResponse, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                val response = client.get<HttpResponse>(ConfigHelper.SFM_USER_HOST + "/v1/channel/checkout") {
                    // Live checkout shares its path with VOD checkout and is told apart only by
                    // network_code in place of video_id.
                    parameter("platform", platform.value)
                    parameter("network_code", networkCode)
                }
                callback(response, response.receive<VideoPath>(), null)
            }
        )
    }

    fun checkOutVOD(
        platform: Platform,
        videoID: String,
        callback: (
            HttpResponse, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                val response = client.get<HttpResponse>(ConfigHelper.SFM_USER_HOST + "/v1/channel/checkout") {
                    parameter("platform", platform.value)
                    parameter("video_id", videoID)
                }
                callback(response, response.receive<VideoPath>(), null)
            }
        )
    }

    fun videoDownload(
        platform: Platform,
        videoID: String,
        callback: (
            HttpResponse, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                val response = client.get<HttpResponse>(ConfigHelper.SFM_USER_HOST + "/v1/video/download") {
                    parameter("platform", platform.value)
                    parameter("video_id", videoID)
                }
                callback(response, response.receive<VideoPath>(), null)
            }
        )
    }

    fun getVODNextEpisode(
        platform: Platform,
        episodeID: String,
        callback: (
            HttpResponse, ResponseNextEpisode?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                val response = client.get<HttpResponse>(ConfigHelper.SFM_CONTENT_HOST + "/v1/channel/checkout") {
                    parameter("platform", platform.value)
                    parameter("episode_id", episodeID)
                }
                callback(response, response.receive<ResponseNextEpisode>())
            }
        )
    }

    fun checkOutVOD(
        platform: Platform,
        videoId: String, episodeId: String,
        callback: (
            VideoPath?, ResponseNextEpisode?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        // Both GET calls run here, one after the other, before either flow is built, because
        // flowOf takes values and client.get is a suspending call. The second request starts only
        // after the first response arrives, and zip only pairs two results that are already
        // fetched.
        val checkOutFlow = flowOf(
            client.get<HttpResponse>(ConfigHelper.SFM_USER_HOST + "/v1/channel/checkout") {
                headers {
                    append(HttpHeaders.Accept, "application/json")
                }
                parameter("platform", platform.value)
                parameter("video_id", videoId)
            }
        )
        val nextEpisodeFlow = flowOf(
            client.get<HttpResponse>(ConfigHelper.SFM_CONTENT_HOST + "/v1/channel/checkout") {
                headers {
                    append(HttpHeaders.Accept, "application/json")
                }
                parameter("platform", platform.value)
                parameter("episode_id", episodeId)
            }
        )
        // Each flow holds exactly one response, so the transform and the callback run once.
        // collect() is what runs them; without it the callback never fires.
        checkOutFlow.zip(
            other = nextEpisodeFlow,
            transform = { checkOut, nextEpisode ->
                callback(checkOut.receive<VideoPath>(), nextEpisode.receive<ResponseNextEpisode>())
            }
        ).collect()
    }

    fun getIsFavourite(
        favouriteType: FavouriteType,
        ref: String,
        callback: (
            HttpResponse, ResponseFavourite?
        ) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                val response = client.get<HttpResponse>(ConfigHelper.SFM_USER_HOST + "/v1/favourite") {
                    // Ktor sends the enum through toString(), so the enum name goes on the wire,
                    // unlike platform, which sends its value.
                    parameter("type", favouriteType)
                    parameter("ref", ref)
                }
                callback(response, response.receive<ResponseFavourite>())
            }
        )
    }
}
