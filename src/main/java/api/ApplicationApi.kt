/*
 * Exposes the app's network calls as callback-style methods on a shared ApplicationApi object.
 * Each public method builds a fresh CoroutineScope on applicationDispatcher, launches one
 * coroutine and returns its Job, so a caller can cancel that request alone. Inside the coroutine
 * the work runs through one of two private handleRequest overloads, picked by whether the callback
 * takes two or three arguments. The request functions receive the callback and deliver the success
 * result themselves; when the work throws, handleRequest logs it and calls the callback with every
 * argument null. The combined checkOutVOD overload instead makes two GETs with the shared client,
 * zips their responses and catches its own failures.
 */
package api

import api.videoDownload as requestVideoDownload
import helper.ConfigHelper
import helper.HelperUtil
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.Url
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import model.BossApiError
import model.BossProfileParentalControl
import model.ResponseOTC
import model.ResponseOTCCheckStatus
import model.ResponseProfileMobileNumberUpdate
import model.ResponseProfileMobileNumberValid
import model.ResponseStickerUrl
import model.ResponseTradeDeskToken
import model.VideoPath
import model.boss.RequestAvailableUpsell
import model.boss.ResponseAvailableUpsell
import model.boss.ResponseConfirmPairingCode
import model.boss.ResponseSTBList
import model.category.category_list.ResponseCategoryList
import model.category.subcat_filter_list.ResponseSubcatFilter
import model.channel.channel_list.ResponseChannel
import model.clip.clip_detail.ClipDetail
import model.common.ApiError
import model.common.GeneralResponse
import model.epg.ResponseEpg
import model.episode.episode.ResponseNextEpisode
import model.episode.episode_list.ResponseEpisodeList
import model.favourite.FavouriteType
import model.favourite.delete_list.RequestBulkDeleteFavourite
import model.favourite.get_list.ResponseFavouriteList
import model.favourite.get_one.ResponseFavourite
import model.history.add_one.RequestHistory
import model.history.delete_list.RequestBulkDeleteUserHistory
import model.history.episode_list.ResponseEpisodeHistoryList
import model.history.get_list.ResponseHistoryList
import model.history.last_seen.LastSeenHistory
import model.horse_race.horse_detail.HorseDetail
import model.horse_race.horse_race_detail.HorseRaceContentType
import model.horse_race.horse_race_detail.ResponseHorseRace
import model.horse_race.horse_race_list.ResponseHorseRaceList
import model.lp.LPUrl
import model.lp.ReportLPEvent
import model.lp.RequestLPCheckInEvent
import model.lp.RequestLPUrl
import model.mgm.MGMPrograms
import model.mgm.PromotionUrl
import model.mgm.RedeemOfferUrl
import model.mgm.RedeemUrl
import model.mgm.RequestPromotionUrl
import model.mgm.RequestRedeemOfferUrl
import model.mgm.RequestRedeemUrl
import model.page.ResponsePage
import model.page.page_v2.ResponsePageV2
import model.page.page_v2.ResponseRecommendationFreePreviewRow
import model.profile.ProfileClass
import model.profile.ProfileIcon
import model.profile.ResponseProfileIcon
import model.programme.programme_detail.ProgrammeDetail
import model.programme.programme_label.ResponseProgrammeLabel
import model.programme.programme_list.ResponseProgrammeList
import model.programme.recommendation_list.ResponseProgrammeRecommendation
import model.s6bo.S6BoInfoResponse
import model.scoop_plus.ScoopPlusArticleResponse
import model.search.artist.ResponseSearchArtist
import model.search.autocomplete.ResponseSuggestions
import model.search.clips.ResponseSearchClip
import model.search.hot.ResponseHotSearch
import model.search.programme.ResponseSearchProgramme
import model.tracking.MAMTrackingPushResponse
import model.tracking.MAMTrackingRequest
import model.tracking.MAMTrackingTalkerResponse

class ApplicationApi {

    companion object {
        @JvmField
        val instance = ApplicationApi()
        fun getInstance(): ApplicationApi {
            return instance
        }
    }


    /**
     * Prefix for every warning that handleRequest and the combined checkOutVOD write to
     * HelperUtil.logger.
     */
    val TAG = "ApplicationApi"

    /**
     * Built once from clientConfig when the instance is created. The combined checkOutVOD calls it
     * directly, and request builders that are handed this@ApplicationApi can reach it through that
     * reference.
     */
    val client = httpClient(clientConfig)

    private val CHost = Url("http://capi.qa.tvservice.example")

    private val address = Url("https://cors-test.appspot.com/test")


    // Runs the request; on failure logs the error and reports nulls to the callback.
    private suspend fun <T> handleRequest(callback: (HttpResponse?, T?) -> Unit, requestBlock: suspend () -> Unit) {
        // handleRequest never calls the callback on success, so the request block has to do it.
        // That is why every launcher passes the callback both here and into its request function.
        try {
            requestBlock()
        } catch (e: Throwable) {
            HelperUtil.logger.w("$TAG handleRequest: ${e.message}")
            e.printStackTrace()
            // Both slots are null, so the caller sees a network error and a decode error the same
            // way, as (null, null).
            callback(null, null)
        }
    }

    /**
     * Overload for callbacks with a third slot, such as a BossApiError or ApiError. Kotlin picks
     * it from the callback's arity: checkOutLive's (HttpResponse?, VideoPath?, ApiError?) resolves
     * here with T = VideoPath and R = ApiError.
     */
    private suspend fun <T, R> handleRequest(callback: (HttpResponse?, T?, R?) -> Unit, requestBlock: suspend () -> Unit) {
        try {
            requestBlock()
        } catch (e: Throwable) {
            HelperUtil.logger.w("$TAG handleRequest: ${e.message}")
            e.printStackTrace()
            // A thrown failure therefore leaves the error slot null too, so a filled third
            // argument always comes from the request function, never from this path.
            callback(null, null, null)
        }
    }


    fun getSearchProgrammeByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchProgramme?) -> Unit
    ): Job {
        // The scope is created per call and kept nowhere else, so the returned Job is the only
        // handle on this search.
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // Kotlin accepts positional arguments after named ones only when the named ones
                // sit in their own positions. That means api and callback must remain the first
                // two parameters of searchProgrammeByKeywordRequest for this call to compile.
                searchProgrammeByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    fun getHotSearch(
        platform: Platform,
        callback: (HttpResponse?, ResponseHotSearch?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // The request receives only the platform: no keyword or paging values are passed
                // for hot search.
                hotSearchRequest(api = this@ApplicationApi, callback = callback, platform)
            }
        }
    }

    fun getSearchClipByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchClip?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // Same argument order as the programme search, with limit before offset.
                // getProgrammeListByTags takes offset first, so the two orders must not be swapped
                // when copying calls.
                searchClipByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    fun getSearchArtistByKeyword(
        platform: Platform,
        keyword: String,
        limit: Int,
        offset: Int,
        callback: (HttpResponse?, ResponseSearchArtist?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                searchArtistByKeywordRequest(api = this@ApplicationApi, callback = callback, platform, keyword, limit, offset)
            }
        }
    }

    fun getPage(
        platform: Platform,
        categoryId: Int?,
        pageId: Int?,
        callback: (HttpResponse?, ResponsePage?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // categoryId and pageId are both nullable and go through unchecked; this launcher
                // does nothing when both are null or both are set.
                pageRequest(api = this@ApplicationApi, callback = callback, platform, categoryId, pageId)
            }
        }
    }

    /**
     * Unlike getPage, the page id here is a String, and the launched Job is returned through the
     * expression body.
     */
    fun getPageV2(
        platform: Platform,
        categoryId: Int?,
        pageId: String?,
        callback: (HttpResponse?, ResponsePageV2?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // The callback runs only after the body decodes, so a mismatched payload throws inside
            // handleRequest and never reaches the callback.
            fetchPageV2(platform, categoryId, pageId, callback)
        }
    }

    fun getHome(
        callback: (HttpResponse?, ResponsePageV2?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // Takes no platform or ids, yet delivers the same ResponsePageV2 type as getPageV2.
            fetchHome(callback)
        }
    }

    fun getChannel(
        platform: Platform,
        callback: (HttpResponse?, ResponseChannel?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // requestChannel takes the callback before the platform, while requestProgrammeDetail
            // takes it last; both are called positionally, so the order has to match each
            // function.
            requestChannel(callback, platform)
        }
    }

    fun getProgrammeDetail(
        platform: Platform,
        programmeId: Int?,
        path: String?,
        callback: (HttpResponse?, ProgrammeDetail?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            requestProgrammeDetail(platform, programmeId, path, callback)
        }
    }

    /**
     * Kotlin prefers a candidate that needs no default values. A call without freeEpisodeOnly
     * therefore resolves to this overload, which passes false explicitly to the six-argument
     * version.
     */
    fun getProgrammeListByTags(
        platform: Platform,
        offset: Int,
        limit: Int,
        tags: List<Int>,
        callback: (HttpResponse?, ResponseProgrammeList?) -> Unit
    ): Job = getProgrammeListByTags(platform, offset, limit, tags, false, callback)

    fun getProgrammeListByTags(
        platform: Platform,
        offset: Int,
        limit: Int,
        tags: List<Int>,
        freeEpisodeOnly: Boolean = false,
        callback: (HttpResponse?, ResponseProgrammeList?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // Construction and send() both run inside the block, so a failure in either is caught.
            // The constructor takes freeEpisodeOnly before tags, the reverse of this method's
            // parameter order.
            ProgrammeListByTagsRequest(
                this@ApplicationApi, callback, platform, offset, limit, freeEpisodeOnly, tags
            ).send()
        }
    }

    fun getEpisodeList(
        platform: Platform,
        programmeId: Int,
        startEpisodeNo: Int,
        endEpisodeNo: Int,
        isSortDesc: Boolean = false,
        callback: (HttpResponse?, ResponseEpisodeList?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // The episode range is forwarded as given. A start above the end, such as 10 and 5,
            // reaches fetchEpisodeList unchanged, and ordering comes only from isSortDesc, which
            // defaults to false.
            fetchEpisodeList(
                platform, programmeId, startEpisodeNo, endEpisodeNo, isSortDesc, callback
            )
        }
    }

    fun checkOutLive(
        platform: Platform,
        networkCode: String,
        callback: (
            HttpResponse?, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // The named arguments resolve to the three-argument handleRequest. After a thrown failure
        // the caller gets (null, null, null), so a null ApiError alone does not mean the checkout
        // succeeded.
        handleRequest(
            callback = callback,
            requestBlock = {
                // Live checkout sends network_code where VOD checkout (/v1/video/checkout)
                // sends video_id.
                checkOutLiveRequest(callback, platform, networkCode)
            }
        )
    }

    fun checkOutVOD(
        platform: Platform,
        videoID: String,
        callback: (
            HttpResponse?, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(
            callback = callback,
            requestBlock = {
                checkOutVodRequest(callback, platform, videoID)
            }
        )
    }

    fun videoDownload(
        platform: Platform,
        videoID: String,
        callback: (
            HttpResponse?, VideoPath?, ApiError?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // requestVideoDownload is the import alias of the top-level api.videoDownload. Inside this
        // class the bare name videoDownload would resolve to this member, so the alias is what
        // reaches the top-level function.
        handleRequest(
            callback = callback,
            requestBlock = {
                requestVideoDownload(platform, videoID, callback)
            }
        )
    }

    fun getVODNextEpisode(
        platform: Platform,
        episodeID: String,
        callback: (
            HttpResponse?, ResponseNextEpisode?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // Fetches only the next episode. The combined checkOutVOD below fetches it together with
        // the checkout in one call.
        handleRequest(
            callback = callback,
            requestBlock = {
                requestVodNextEpisode(platform, episodeID, callback)
            }
        )
    }

    /**
     * Its callback has no HttpResponse slot, so it cannot go through handleRequest and instead
     * catches its own failures.
     */
    fun checkOutVOD(
        platform: Platform,
        videoId: String, episodeId: String,
        callback: (
            VideoPath?, ResponseNextEpisode?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        try {
        // flowOf takes ready values, so client.get runs here before the flow exists. The checkout
        // GET therefore completes before the episode GET starts, and the two run in sequence, not
        // in parallel.
        val checkOutFlow = flowOf(
            client.get(ConfigHelper.SFM_USER_HOST + "/v1/video/checkout") {
                headers {
                    append(HttpHeaders.Accept, "application/json")
                }
                headers(CheckOutFlowHeaders)
                parameter("platform", platform.value)
                parameter("video_id", videoId)
            }
        )
        val nextEpisodeFlow = flowOf(
            client.get(ConfigHelper.SFM_CONTENT_HOST + "/v2/episode/id") {
                headers {
                    append(HttpHeaders.Accept, "application/json")
                }
                headers(NextEpisodeFlowHeaders)
                parameter("platform", platform.value)
                parameter("episode_id", episodeId)
            }
        )
        // Each flow holds exactly one response, so zip pairs them once and the transform runs a
        // single time. checkOutVodLauncher(callback) maps the pair to a function, and collect
        // invokes it; the lambda parameter named launch shadows the coroutine builder inside this
        // lambda.
        checkOutFlow.zip(
            other = nextEpisodeFlow,
            transform = checkOutVodLauncher(callback)
        ).collect { launch -> launch() }
        } catch (e: Throwable) {
            // A failure in either GET, the zip or the invoked function ends here. The caller gets
            // (null, null) and has no HttpResponse to inspect.
            HelperUtil.logger.w("$TAG checkOutVOD: ${e.message}")
            e.printStackTrace()
            callback(null, null)
        }
    }

    fun getIsFavourite(
        favouriteType: FavouriteType,
        ref: String,
        callback: (
            HttpResponse?, ResponseFavourite?
        ) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // ref is a String here, while addFavourite and deleteFavourite take an Int ref.
        handleRequest(
            callback = callback,
            requestBlock = {
                fetchFavourite(favouriteType, ref, callback)
            }
        )
    }

    // Favourite and history calls: each one launches a coroutine on the application
    // dispatcher and hands its request block to the shared handleRequest helper.
    fun getFavouriteList(
        favouriteType: FavouriteType,
        offset: Long?,
        limit: Int?,
        callback: (HttpResponse?, ResponseFavouriteList?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // requestBlock receives the value returned by getFavouriteListRequest, and Kotlin
            // evaluates that call before handleRequest starts. Anything the builder does before
            // returning its block therefore runs outside the try; only running the returned block
            // is covered.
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
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // adPath is nullable and forwarded as is; the favourite type and ref go alongside it
            // into the request builder.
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
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // Deletes a single favourite by type and ref; bulkDeleteFavourite handles several in
            // one request body.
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

    fun bulkDeleteFavourite(
        requestBody: RequestBulkDeleteFavourite,
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The caller builds the RequestBulkDeleteFavourite, and this launcher forwards it
            // without inspecting it.
            handleRequest(
                callback = callback,
                requestBlock = bulkDeleteFavouriteRequest(callback = callback, requestBody = requestBody)
            )
        }
    }

    fun addHistory(
        platform: Platform,
        requestHistory: RequestHistory,
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ): Job {
        // History calls take a Platform, while the favourite calls above do not.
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
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ): Job {
        // The history entry is identified by a FavouriteType plus an Int ref, the same pair
        // deleteFavourite uses.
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

    fun getHistoryList(
        platform: Platform,
        tags: List<Int>,
        offset: Long?,
        limit: Int,
        callback: (HttpResponse?, ResponseHistoryList?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // limit is required here, while offset may be null. In getFavouriteList both are
            // nullable.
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

    // Launchers that start history, recommendation, clip, category and subcategory-filter
    // requests in a coroutine scope and pass each one's request block to the shared request handler.
    fun getLastSeenHistory(
        platform: Platform,
        callback: (HttpResponse?, LastSeenHistory?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // Here the request call sits inside a trailing lambda, so all of lastSeenHistoryRequest
        // runs inside handleRequest's try, unlike the launchers that pass a prebuilt block.
        handleRequest(callback) { lastSeenHistoryRequest(callback, platform) }
    }

    fun getEpisodeHistoryList(
        platform: Platform,
        programmeId: Int,
        callback: (HttpResponse?, ResponseEpisodeHistoryList?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // programmeId is required here but nullable in getProgrammeRecommendation.
            episodeHistoryListRequest(callback, platform, programmeId)
        }
    }

    fun bulkDeleteUserHistory(
        platform: Platform,
        requestBulkDeleteUserHistory: RequestBulkDeleteUserHistory,
        callback: (HttpResponse?, GeneralResponse?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        handleRequest(callback) {
            // The caller-built RequestBulkDeleteUserHistory is sent together with the platform.
            bulkDeleteUserHistoryRequest(callback, platform, requestBulkDeleteUserHistory)
        }
    }

    fun getProgrammeRecommendation(
        platform: Platform,
        programmeId: Int?,
        callback: (HttpResponse?, ResponseProgrammeRecommendation?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // A null programmeId is passed through to programmeRecommendationRequest without any check
        // here.
        handleRequest(callback) { programmeRecommendationRequest(callback, platform, programmeId) }
    }

    /* Clip Api
     -------------------------------------------------------------------------*/
    fun getClipDetail(
        platform: Platform,
        clipId: Int,
        callback: (HttpResponse?, ClipDetail?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // clipId is a non-null Int, so every call names one clip.
        handleRequest(callback) { clipDetailRequest(callback, platform, clipId) }
    }

    /* Category Api
     -------------------------------------------------------------------------*/
    fun getCategoryList(
        platform: Platform,
        level: Int?,
        callback: (HttpResponse?, ResponseCategoryList?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // level is nullable and forwarded unchanged to categoryListRequest.
        handleRequest(callback) { categoryListRequest(callback, platform, level) }
    }

    fun getSubcatFilter(
        platform: Platform,
        tags: List<Int>,
        callback: (HttpResponse?, ResponseSubcatFilter?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch {
        // An empty tags list is forwarded as is; nothing here rejects it.
        handleRequest(callback) { subcatFilterRequest(callback, platform, tags) }
    }

    // Launches API calls in a coroutine scope on the application dispatcher and hands each call's
    // result to the caller's callback.
    fun getAutoCompleteV2(
        platform: Platform,
        keyword: String,
        callback: (HttpResponse?, ResponseSuggestions?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // getAutoCompleteV2Request(callback, platform, keyword) runs first to build the block.
            // Only running that block is inside the try.
            handleRequest(callback, getAutoCompleteV2Request(callback, platform, keyword))
        }
    }

    fun checkIsProfilePhoneNumberValid(
        mobile: String,
        callback: (
            HttpResponse?,
            ResponseProfileMobileNumberValid?,
            BossApiError?
        ) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The three-argument callback picks the BossApiError overload, so a thrown failure
            // reaches the caller as (null, null, null).
            handleRequest(callback, checkIsProfilePhoneNumberValidRequest(callback, mobile))
        }
    }

    fun sendOTC(
        mobile: String?, lang: String = "tc", content: HashMap<String, String>?,
        callback: (HttpResponse?, ResponseOTC?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // lang defaults to "tc" when omitted. mobile and content are nullable and are passed
            // on without checks.
            handleRequest(callback, sendOTCRequest(callback, mobile, lang, content))
        }
    }

    fun checkOTCStatus(
        refCode: String,
        callback: (HttpResponse?, ResponseOTCCheckStatus?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // Uses the reference code from an earlier OTC send; a thrown failure reaches the
            // caller as three nulls.
            handleRequest(callback, checkOTCStatusRequest(callback, refCode))
        }
    }

    fun voidOTC(
        refCode: String,
        callback: (HttpResponse?, Any?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The success slot is typed Any?, so callers get no typed body from voidOTC and can
            // only inspect the response or the BossApiError.
            handleRequest(callback, voidOTCRequest(callback, refCode))
        }
    }

    fun updateProfileMobileNumber(
        profileId: Int, mobileNumber: String, acceptPics: Boolean,
        callback: (
            HttpResponse?,
            ResponseProfileMobileNumberUpdate?,
            BossApiError?
        ) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The builder call with all four values runs before handleRequest, so only its
            // returned block is covered by the try.
            handleRequest(
                callback, updateProfileMobileNumberRequest(
                    callback,
                    profileId,
                    mobileNumber,
                    acceptPics
                )
            )
        }
    }

    fun getHorseRaceDetail(
        type: HorseRaceContentType,
        callback: (HttpResponse?, ResponseHorseRace?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // HorseRaceContentType chooses which race detail is requested, and the builder is
            // called before the try is entered.
            handleRequest(callback, getHorseRaceDetailRequest(callback, type))
        }
    }

    // Each launcher runs its request on the application dispatcher and passes the result to the callback.
    fun getHorseRaceList(
        callback: (HttpResponse?, ResponseHorseRaceList?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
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
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getHorseDetail(horseId = horseId, callback = callback)
                }
            )
        }
    }

    fun getEpg(
        networkCode: String,
        from: String,
        to: String?,
        callback: (HttpResponse?, List<ResponseEpg>?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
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
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getTradeDeskToken(callback = callback)
                }
            )
        }
    }

    fun getRecommendationFreePreviewRow(
        limit: Int?,
        tags: List<Int> = emptyList(),
        callback: (HttpResponse?, ResponseRecommendationFreePreviewRow?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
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
        return CoroutineScope(applicationDispatcher).launch {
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
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = {
                    ApiRepository.getStickerUrl(callback = callback)
                }
            )
        }
    }

    // Launchers that start API calls on the application dispatcher (MGM promotion and redeem URLs,
    // MGM programs, LP URLs, LP check-in events and Scoop Plus articles) and hand their results to callbacks.
    fun getMGMPromotionUrl(
        body: RequestPromotionUrl,
        callback: (HttpResponse?, PromotionUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // The three-argument callback picks the BossApiError overload, so a thrown failure
                // arrives with a null error as well.
                getMGMPromotionUrlRequest(callback, body)
            }
        }
    }

    fun getMGMRedeemOfferUrl(
        body: RequestRedeemOfferUrl,
        callback: (HttpResponse?, RedeemOfferUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // Same pattern as getMGMPromotionUrl: the request body and callback are forwarded,
                // and a thrown failure yields three nulls.
                getMGMRedeemOfferUrlRequest(callback, body)
            }
        }
    }

    fun getRedeemUrl(
        body: RequestRedeemUrl,
        callback: (HttpResponse?, RedeemUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // Same shape as the other MGM calls, with RequestRedeemUrl as the body.
                getRedeemUrlRequest(callback, body)
            }
        }
    }

    fun getMGMPrograms(
        callback: (HttpResponse?, MGMPrograms?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // The only MGM call with no request body.
                getMGMProgramsRequest(callback)
            }
        }
    }

    fun getLPUrl(
        body: RequestLPUrl,
        callback: (HttpResponse?, LPUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // Same pattern as the MGM calls, using an LP body and an LPUrl result.
                getLPUrlRequest(callback, body)
            }
        }
    }

    /**
     * Unlike the other launchers, this callback gets a ReportLPEvent (null on failure) and no BossApiError
     * slot, so callers cannot read errors from its arguments.
     */
    fun checkInLpEvent(
        body: RequestLPCheckInEvent,
        callback: (HttpResponse?, ReportLPEvent?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // Selects the two-argument handleRequest, so a thrown failure arrives as (null, null).
            handleRequest(callback) {
                checkInLpEventRequest(callback, body)
            }
        }
    }

    fun getScoopPlusArticle(
        bossId: String,
        callback: (HttpResponse?, ScoopPlusArticleResponse?) -> Unit
    ): Job {
        // Reads ConfigHelper.platform at call time and passes its String value to the overload
        // below. Callers that need another platform string call that overload directly.
        return getScoopPlusArticle(ConfigHelper.platform.value, bossId, callback)
    }

    fun getScoopPlusArticle(
        platform: String,
        bossId: String,
        callback: (HttpResponse?, ScoopPlusArticleResponse?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                // The platform here is a plain String, not a Platform, so no conversion happens
                // before getScoopPlusArticleRequest.
                getScoopPlusArticleRequest(
                    callback,
                    platform,
                    bossId
                )
            }
        }
    }

    // Launchers for the MAM tracking, MAM talker parameters, profile icon, profile
    // parental control and pairing code requests. Each launcher starts a coroutine on
    // the application dispatcher and hands its work to the shared request handler.
    fun postMAMTracking(
        request: MAMTrackingRequest,
        callback: (HttpResponse?, MAMTrackingPushResponse?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // The request comes first and the callback second, the reverse of the many request
            // functions in this class that take the callback first.
            pushMamTracking(request, callback)
        }
    }

    fun getMAMTalkerParams(
        primaryId: String,
        callback: (HttpResponse?, MAMTrackingTalkerResponse?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // primaryId is forwarded unchanged with the callback last.
            fetchMAMTalkerParams(primaryId, callback)
        }
    }

    fun getProfileIconList(
        profileClass: ProfileClass,
        offset: Int = 0,
        limit: Int = 100,
        callback: (HttpResponse?, ResponseProfileIcon?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // When the caller omits offset and limit, they default to 0 and 100, so a plain call
            // asks for up to 100 icons from offset 0.
            requestProfileIconList(profileClass, offset, limit, callback)
        }
    }

    fun getProfileIcon(
        id: String,
        callback: (HttpResponse?, ProfileIcon?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // The icon id is a String and is forwarded unchanged.
            requestProfileIcon(id, callback)
        }
    }

    fun getProfileParentalControl(
        callback: (HttpResponse?, BossProfileParentalControl?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // Takes no input besides the callback.
            requestProfileParentalControl(callback)
        }
    }

    fun claimPairingCode(
        code: String,
        callback: (HttpResponse?, ResponseConfirmPairingCode?, BossApiError?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // Claim and confirm share the same callback type. A thrown failure in either arrives
            // as three nulls.
            claimPairingCodeRequest(code, callback)
        }
    }

    fun confirmPairingCode(
        code: String,
        callback: (HttpResponse?, ResponseConfirmPairingCode?, BossApiError?) -> Unit
    ) = CoroutineScope(applicationDispatcher).launch{
        handleRequest(callback) {
            // Same arguments as claimPairingCode, but sent through confirmPairingCodeRequest.
            confirmPairingCodeRequest(code, callback)
        }
    }

    // Launches the API requests as coroutines on the application dispatcher
    // and passes each one on to handleRequest.
    fun getProgrammeLabel(callback: ((httpResponse: HttpResponse?, responseProgrammeLabel: ResponseProgrammeLabel?) -> Unit)): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // programmeLabelBlock is called with this instance and the callback before
            // handleRequest starts. It returns the block that then runs inside the try.
            handleRequest(
                callback = callback,
                requestBlock = programmeLabelBlock(this@ApplicationApi, callback)
            )
        }
    }

    fun getAvailableUpsellType(
        body: RequestAvailableUpsell,
        callback: ((httpResponse: HttpResponse?, responseAvailableUpsell: ResponseAvailableUpsell?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The block builder receives this instance, the callback and the body, and it runs
            // before the try.
            handleRequest(
                callback = callback,
                requestBlock = availableUpsellTypeBlock(this@ApplicationApi, callback, body)
            )
        }
    }

    fun getRemoteSTBList(
        skipEncryption: Boolean,
        callback: ((httpResponse: HttpResponse?, responseSTBList: ResponseSTBList?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // skipEncryption is forwarded unchanged to the block builder.
            handleRequest(
                callback = callback,
                requestBlock = remoteSTBListBlock(this@ApplicationApi, callback, skipEncryption)
            )
        }
    }


    fun changeEmailPassword(
        oldPassword: String,
        newPassword: String,
        callback: ((httpResponse: HttpResponse?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The two-argument callback (HttpResponse?, BossApiError?) matches the first
            // handleRequest overload with T = BossApiError. A thrown failure therefore arrives
            // with both the response and the error null.
            handleRequest(
                callback = callback,
                requestBlock = changeEmailPasswordBlock(this@ApplicationApi, callback, oldPassword, newPassword)
            )
        }
    }

    fun changePin(
        oldPin: String,
        newPin: String,
        callback: ((httpResponse: HttpResponse?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // Same shape as changeEmailPassword: both PINs go to the builder, and a thrown failure
            // reports (null, null).
            handleRequest(
                callback = callback,
                requestBlock = changePinBlock(this@ApplicationApi, callback, oldPin, newPin)
            )
        }
    }

    fun skipPasswordUpdate(
        callback: ((httpResponse: HttpResponse?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // The builder needs only this instance and the callback.
            handleRequest(
                callback = callback,
                requestBlock = skipPasswordUpdateBlock(this@ApplicationApi, callback)
            )
        }
    }

    fun regeneratePasswordByEmail(
        email: String,
        forRegister: Boolean,
        locale: String,
        callback: ((httpResponse: HttpResponse?, bossApiError: BossApiError?) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            // email, forRegister and locale are forwarded as given. A thrown failure reaches the
            // caller with a null response and a null BossApiError.
            handleRequest(
                callback = callback,
                requestBlock = regeneratePasswordByEmailBlock(this@ApplicationApi, callback, email, forRegister, locale)
            )
        }
    }
}
