package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.ResponseStickerUrl
import model.ResponseTradeDeskToken
import model.epg.ResponseEpg
import model.horse_race.horse_detail.HorseDetail
import model.horse_race.horse_race_list.ResponseHorseRaceList
import model.page.page_v2.ResponseRecommendationFreePreviewRow
import model.s6bo.S6BoInfoResponse

// Each launcher runs its request on the application dispatcher and passes the result to the callback.
class ApplicationApi {

    /**
     * Returns at once with the launched Job; the result arrives later through the callback, which
     * is handed both to handleRequest and to the repository call.
     */
    fun getHorseRaceList(
        callback: (HttpResponse?, ResponseHorseRaceList?) -> Unit
    ): Job {
        // A new scope is made per call, so the launched job has no parent; only the returned Job
        // can cancel it, and dropping that Job leaves the request running.
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getHorseRaceList(callback = callback)
                }
            )
        }
    }

    fun getHorseDetail(
        horseId: String,
        callback: (HttpResponse?, HorseDetail?) -> Unit
    ): Job {
        // horseId is forwarded as given, with no check for an empty string here.
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getHorseDetail(horseId = horseId, callback = callback)
                }
            )
        }
    }

    /**
     * from and to are forwarded unchanged, with no format or range check here; to may be null.
     */
    fun getEpg(
        networkCode: String,
        from: String,
        to: String?,
        callback: (HttpResponse?, List<ResponseEpg>?) -> Unit
    ): Job {
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getEpg(networkCode = networkCode, from = from, to = to, callback = callback)
                }
            )
        }
    }

    fun getTradeDeskToken(
        callback: (HttpResponse?, ResponseTradeDeskToken?) -> Unit
    ): Job {
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getTradeDeskToken(callback = callback)
                }
            )
        }
    }

    /**
     * limit is forwarded even when null, and tags defaults to an empty list, so callers may leave
     * tags out.
     */
    fun getRecommendationFreePreviewRow(
        limit: Int?,
        tags: List<Int> = emptyList(),
        callback: (HttpResponse?, ResponseRecommendationFreePreviewRow?) -> Unit
    ): Job {
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getRecommendationFreePreviewRow(
                        limit = limit,
                        tags = tags,
                        callback = callback
                    )
                }
            )
        }
    }

    fun getS6BoInfo(
        callback: (HttpResponse?, S6BoInfoResponse?) -> Unit
    ): Job {
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getS6BoInfo(callback = callback)
                }
            )
        }
    }

    fun getStickerUrl(
        callback: (HttpResponse?, List<ResponseStickerUrl>?) -> Unit
    ): Job {
        return CoroutineScope(ApplicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getStickerUrl(callback = callback)
                }
            )
        }
    }
}
