/*
 * Builds a two-step handler: given the checkout and next-episode responses, it returns a starter
 * that, when invoked, launches a coroutine to decode both bodies and pass them to the callback.
 */
package api

import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.VideoPath
import model.episode.episode.ResponseNextEpisode

// A body that fails to parse is passed on to the callback as null.
internal fun checkOutVodLauncher(callback: (VideoPath?, ResponseNextEpisode?) -> Unit): suspend (HttpResponse, HttpResponse) -> (() -> Job) =
    { response, respEpisode ->
        {
            // Each call of the starter launches a new coroutine in a fresh scope, and the returned
            // Job is the only handle for cancelling it.
            CoroutineScope(applicationDispatcher).launch {
                val model = try {
                    response.body<VideoPath>()
                } catch (e: Exception) {
                    null
                }
                val episode = try {
                    respEpisode.body<ResponseNextEpisode>()
                } catch (e: Exception) {
                    null
                }
                callback(model, episode)
            }
        }
    }
