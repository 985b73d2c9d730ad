/*
 * Wraps the shared ApplicationApi instance for playback checkout, with the platform fixed at
 * construction. It picks stream and subtitle paths from a VideoPath using mutable quality and
 * language preferences. Its live, VOD, download and next-episode requests pass the caller's
 * callback through, but null the parsed payload whenever the response is null or unsuccessful. A
 * non-null payload therefore always means a successful response.
 */
package helper

import api.ApplicationApi
import api.Platform
import extension.isSuccess
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.Job
import model.VideoPath
import model.common.ApiError
import model.episode.episode.ResponseNextEpisode

class CheckoutHelper(
    private val platform: Platform,
    var profileQuality: String,
    var subtitleLanguage: String
) {

    fun updateQuality(value: String) {
        profileQuality = value
    }

    /**
     * Prefers the first profile whose quality equals profileQuality; with no match, or a null
     * streamingPath there, it falls back to the first profile. For example, quality "hd" with
     * profiles [sd, hd] gives hd's path, while [sd] gives sd's.
     */
    fun getVideoPathUrl(videoPath: VideoPath): String {
        return videoPath.profiles?.firstOrNull { it.quality == profileQuality }?.streamingPath
            ?: getDefaultVideoPathUrl(videoPath)
    }

    private fun getDefaultVideoPathUrl(videoPath: VideoPath): String {
        return videoPath.profiles?.firstOrNull()?.streamingPath ?: ""
    }

    /**
     * Unlike the video path there is no fallback: no subtitle in the chosen language gives an
     * empty string.
     */
    fun getVideoSubtitle(videoPath: VideoPath): String {
        return videoPath.subtitles?.firstOrNull { it.language == subtitleLanguage }?.path ?: ""
    }

    fun checkoutLive(
        networkCode: String,
        callback: (response: HttpResponse?, videoPath: VideoPath?, apiError: ApiError?) -> Unit
    ): Job = ApplicationApi.instance.checkOutLive(platform, networkCode) { response, videoPath, apiError ->
        if (response != null && response.isSuccess()) {
            callback.invoke(response, videoPath, apiError)
        } else {
            // On failure the API's videoPath is dropped, while response and apiError still reach
            // the caller.
            callback.invoke(response, null, apiError)
        }
    }

    fun checkoutVOD(
        videoID: String,
        callback: (response: HttpResponse?, videoPath: VideoPath?, apiError: ApiError?) -> Unit
    ): Job = ApplicationApi.instance.checkOutVOD(platform, videoID) { response, videoPath, apiError ->
        if (response != null && response.isSuccess()) {
            callback.invoke(response, videoPath, apiError)
        } else {
            callback.invoke(response, null, apiError)
        }
    }

    fun videoDownload(
        videoID: String,
        callback: (response: HttpResponse?, videoPath: VideoPath?, apiError: ApiError?) -> Unit
    ): Job = ApplicationApi.instance.videoDownload(platform, videoID) { response, videoPath, apiError ->
        if (response != null && response.isSuccess()) {
            callback.invoke(response, videoPath, apiError)
        } else {
            callback.invoke(response, null, apiError)
        }
    }

    fun getVideoIdByEpisodeId(
        episodeID: String,
        callback: (response: HttpResponse?, responseNextEpisode: ResponseNextEpisode?) -> Unit
    ): Job = ApplicationApi.instance.getVODNextEpisode(platform, episodeID) { response, responseNextEpisode ->
        if (response != null && response.isSuccess()) {
            callback.invoke(response, responseNextEpisode)
        } else {
            callback.invoke(response, null)
        }
    }
}
