package api

import api.addFavourite as addFavouriteCall
import api.addHistory as addHistoryCall
import api.bulkDeleteFavourite as bulkDeleteFavouriteCall
import api.bulkDeleteUserHistory as bulkDeleteUserHistoryCall
import api.changeEmailPassword as changeEmailPasswordCall
import api.changePin as changePinCall
import api.deleteFavourite as deleteFavouriteCall
import api.deleteUserHistory as deleteUserHistoryCall
import api.getAutoCompleteV2 as getAutoCompleteV2Call
import api.getSearchProgrammeByKeyword as getSearchProgrammeByKeywordCall
import api.getStickerUrl as getStickerUrlCall
import api.getSubcatFilter as getSubcatFilterCall
import api.getTradeDeskToken as getTradeDeskTokenCall
import api.regeneratePasswordByEmail as regeneratePasswordByEmailCall
import api.voidOTC as voidOTCCall
import io.ktor.client.statement.HttpResponse
import model.BossApiError
import model.ResponseOTCCheckStatus
import model.ResponseProfileMobileNumberValid
import model.ResponseStickerUrl
import model.ResponseTradeDeskToken
import model.boss.RequestAvailableUpsell
import model.boss.ResponseAvailableUpsell
import model.boss.ResponseSTBList
import model.category.category_list.ResponseCategoryList
import model.category.subcat_filter_list.ResponseSubcatFilter
import model.clip.clip_detail.ClipDetail
import model.common.GeneralResponse
import model.epg.ResponseEpg
import model.favourite.FavouriteType
import model.favourite.delete_list.RequestBulkDeleteFavourite
import model.favourite.get_list.ResponseFavouriteList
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
import model.mgm.RedeemUrl
import model.mgm.RequestPromotionUrl
import model.mgm.RequestRedeemUrl
import model.page.page_v2.ResponseRecommendationFreePreviewRow
import model.programme.programme_label.ResponseProgrammeLabel
import model.programme.recommendation_list.ResponseProgrammeRecommendation
import model.s6bo.S6BoInfoResponse
import model.scoop_plus.ScoopPlusArticleResponse
import model.search.artist.ResponseSearchArtist
import model.search.autocomplete.ResponseSuggestions
import model.search.clips.ResponseSearchClip
import model.search.hot.ResponseHotSearch
import model.search.programme.ResponseSearchProgramme

// The names under which the ApplicationApi launchers call the request functions of this package.
// Several of those functions share their name with an ApplicationApi member, which always wins,
// so they are reached here through the import aliases above (the *Call names).

internal suspend fun searchProgrammeByKeywordRequest(api: ApplicationApi, callback: (HttpResponse, ResponseSearchProgramme) -> Unit, platform: Platform, keyword: String, limit: Int, offset: Int) =
    api.getSearchProgrammeByKeywordCall(platform, keyword, limit, offset, callback)

internal suspend fun hotSearchRequest(api: ApplicationApi, callback: (HttpResponse, ResponseHotSearch) -> Unit, platform: Platform) =
    api.fetchHotSearch(platform, callback)

internal suspend fun searchClipByKeywordRequest(api: ApplicationApi, callback: (HttpResponse, ResponseSearchClip) -> Unit, platform: Platform, keyword: String, limit: Int, offset: Int) =
    api.searchClipByKeyword(callback, platform, keyword, limit, offset)

internal suspend fun searchArtistByKeywordRequest(api: ApplicationApi, callback: (HttpResponse, ResponseSearchArtist) -> Unit, platform: Platform, keyword: String, limit: Int, offset: Int) =
    api.searchArtistByKeyword(callback, platform, keyword, limit, offset)

// Favourites and history: each returns the block that handleRequest runs.

internal fun ApplicationApi.getFavouriteListRequest(callback: (HttpResponse, ResponseFavouriteList) -> Unit, favouriteType: FavouriteType, offset: Long?, limit: Int?): suspend () -> Unit =
    { fetchFavouriteList(favouriteType, offset, limit, callback) }

internal fun ApplicationApi.addFavouriteRequest(callback: (HttpResponse, GeneralResponse) -> Unit, favouriteType: FavouriteType, ref: Int, adPath: String?): suspend () -> Unit =
    { addFavouriteCall(callback, favouriteType, ref, adPath) }

internal fun ApplicationApi.deleteFavouriteRequest(callback: (HttpResponse, GeneralResponse) -> Unit, favouriteType: FavouriteType, ref: Int): suspend () -> Unit =
    { deleteFavouriteCall(callback, favouriteType, ref) }

internal fun ApplicationApi.bulkDeleteFavouriteRequest(callback: (HttpResponse, GeneralResponse) -> Unit, requestBody: RequestBulkDeleteFavourite): suspend () -> Unit =
    { bulkDeleteFavouriteCall(callback, requestBody) }

internal fun ApplicationApi.addHistoryRequest(callback: (HttpResponse, GeneralResponse) -> Unit, platform: Platform, requestHistory: RequestHistory): suspend () -> Unit =
    { addHistoryCall(callback, platform, requestHistory) }

internal fun ApplicationApi.deleteUserHistoryRequest(callback: (HttpResponse, GeneralResponse) -> Unit, platform: Platform, type: FavouriteType, ref: Int): suspend () -> Unit =
    { deleteUserHistoryCall(callback, platform, type, ref) }

internal fun ApplicationApi.getHistoryListRequest(callback: (HttpResponse, ResponseHistoryList) -> Unit, platform: Platform, offset: Long?, limit: Int, tags: List<Int>): suspend () -> Unit =
    { fetchHistoryList(callback, platform, offset, limit, tags) }

internal suspend fun ApplicationApi.lastSeenHistoryRequest(callback: (HttpResponse, LastSeenHistory) -> Unit, platform: Platform) =
    fetchLastSeenHistory(platform, callback)

internal suspend fun ApplicationApi.episodeHistoryListRequest(callback: (HttpResponse, ResponseEpisodeHistoryList) -> Unit, platform: Platform, programmeId: Int) =
    fetchEpisodeHistoryList(platform, programmeId, callback)

internal suspend fun ApplicationApi.bulkDeleteUserHistoryRequest(callback: (HttpResponse, GeneralResponse) -> Unit, platform: Platform, requestBulkDeleteUserHistory: RequestBulkDeleteUserHistory) =
    bulkDeleteUserHistoryCall(callback, platform, requestBulkDeleteUserHistory)

internal suspend fun ApplicationApi.programmeRecommendationRequest(callback: (HttpResponse, ResponseProgrammeRecommendation) -> Unit, platform: Platform, programmeId: Int?) =
    ProgrammeRecommendationRequest(this, callback, platform, programmeId).send()

internal suspend fun ApplicationApi.clipDetailRequest(callback: (HttpResponse, ClipDetail) -> Unit, platform: Platform, clipId: Int) =
    requestClipDetail(callback, platform, clipId)

internal suspend fun ApplicationApi.categoryListRequest(callback: (HttpResponse, ResponseCategoryList) -> Unit, platform: Platform, level: Int?) =
    requestCategoryList(callback, platform, level)

internal suspend fun ApplicationApi.subcatFilterRequest(callback: (HttpResponse, ResponseSubcatFilter) -> Unit, platform: Platform, tags: List<Int>) =
    getSubcatFilterCall(platform, tags, callback)

// Search suggestions, OTC and horse racing: each returns the block that handleRequest runs.

internal fun ApplicationApi.getAutoCompleteV2Request(callback: (HttpResponse, ResponseSuggestions) -> Unit, platform: Platform, keyword: String): suspend () -> Unit =
    { getAutoCompleteV2Call(callback, platform, keyword) }

internal fun ApplicationApi.checkIsProfilePhoneNumberValidRequest(callback: (HttpResponse, ResponseProfileMobileNumberValid?, BossApiError?) -> Unit, mobile: String): suspend () -> Unit =
    { checkIsProfilePhoneNumberValidRequest(mobile, callback) }

internal fun ApplicationApi.checkOTCStatusRequest(callback: (HttpResponse, ResponseOTCCheckStatus?, BossApiError?) -> Unit, refCode: String): suspend () -> Unit =
    { checkOTCStatusRequest(refCode, callback) }

internal fun ApplicationApi.voidOTCRequest(callback: (HttpResponse, Any?, BossApiError?) -> Unit, refCode: String): suspend () -> Unit =
    { voidOTCCall(refCode, callback) }

internal fun ApplicationApi.getHorseRaceDetailRequest(callback: (HttpResponse, ResponseHorseRace) -> Unit, type: HorseRaceContentType): suspend () -> Unit =
    { fetchHorseRaceDetail(callback, type) }

// MGM, LP and Scoop Plus.

internal suspend fun ApplicationApi.getMGMPromotionUrlRequest(callback: (HttpResponse, PromotionUrl?, BossApiError?) -> Unit, body: RequestPromotionUrl) =
    requestMGMPromotionUrl(callback, body)

internal suspend fun ApplicationApi.getRedeemUrlRequest(callback: (HttpResponse, RedeemUrl?, BossApiError?) -> Unit, body: RequestRedeemUrl) =
    RedeemUrlRequest(this, callback, body).execute()

internal suspend fun ApplicationApi.getMGMProgramsRequest(callback: (HttpResponse, MGMPrograms?, BossApiError?) -> Unit) =
    requestMGMPrograms(callback)

internal suspend fun ApplicationApi.getLPUrlRequest(callback: (HttpResponse, LPUrl?, BossApiError?) -> Unit, body: RequestLPUrl) =
    fetchLPUrl(body, callback)

internal suspend fun ApplicationApi.checkInLpEventRequest(callback: (HttpResponse, ReportLPEvent?) -> Unit, body: RequestLPCheckInEvent) =
    checkInLpEventRequest(body, callback)

internal suspend fun ApplicationApi.getScoopPlusArticleRequest(callback: (HttpResponse, ScoopPlusArticleResponse) -> Unit, platform: String, bossId: String) =
    requestScoopPlusArticle(platform, callback, bossId)

// Labels, upsell, STB list and account: each returns the block that handleRequest runs.

internal fun programmeLabelBlock(api: ApplicationApi, callback: (HttpResponse, ResponseProgrammeLabel) -> Unit): suspend () -> Unit =
    { ProgrammeLabelRequest(api, callback).send() }

internal fun availableUpsellTypeBlock(api: ApplicationApi, callback: (HttpResponse, ResponseAvailableUpsell?, BossApiError?) -> Unit, body: RequestAvailableUpsell): suspend () -> Unit =
    { api.requestAvailableUpsellType(callback, body) }

internal fun remoteSTBListBlock(api: ApplicationApi, callback: (HttpResponse, ResponseSTBList?, BossApiError?) -> Unit, skipEncryption: Boolean): suspend () -> Unit =
    { RemoteStbListRequest(api, callback, skipEncryption).execute() }

internal fun changeEmailPasswordBlock(api: ApplicationApi, callback: (HttpResponse, BossApiError?) -> Unit, oldPassword: String, newPassword: String): suspend () -> Unit =
    { api.changeEmailPasswordCall(callback, oldPassword, newPassword) }

internal fun changePinBlock(api: ApplicationApi, callback: (HttpResponse, BossApiError?) -> Unit, oldPin: String, newPin: String): suspend () -> Unit =
    { api.changePinCall(callback, oldPin, newPin) }

internal fun skipPasswordUpdateBlock(api: ApplicationApi, callback: (HttpResponse, BossApiError?) -> Unit): suspend () -> Unit =
    { api.skipPasswordUpdateRequest(callback) }

internal fun regeneratePasswordByEmailBlock(api: ApplicationApi, callback: (HttpResponse, BossApiError?) -> Unit, email: String, forRegister: Boolean, locale: String): suspend () -> Unit =
    { api.regeneratePasswordByEmailCall(email, forRegister, locale, callback) }

/**
 * The repository the horse-racing, EPG, token, free-preview, S6BO and sticker launchers call; it
 * runs each request on the shared ApplicationApi client.
 */
internal object ApiRepository {
    private val api get() = ApplicationApi.instance

    suspend fun getHorseRaceList(callback: (HttpResponse, ResponseHorseRaceList) -> Unit) = api.fetchHorseRaceList(callback)

    suspend fun getHorseDetail(horseId: String, callback: (HttpResponse, HorseDetail) -> Unit) = api.fetchHorseDetail(callback, horseId)

    suspend fun getEpg(networkCode: String, from: String, to: String?, callback: (HttpResponse, List<ResponseEpg>) -> Unit) =
        api.fetchEpg(networkCode, from, to, callback)

    suspend fun getTradeDeskToken(callback: (HttpResponse, ResponseTradeDeskToken) -> Unit) = api.getTradeDeskTokenCall(callback)

    suspend fun getRecommendationFreePreviewRow(limit: Int?, tags: List<Int>, callback: (HttpResponse, ResponseRecommendationFreePreviewRow) -> Unit) =
        RecommendationFreePreviewRowRequest(api, callback, limit, tags).send()

    suspend fun getS6BoInfo(callback: (HttpResponse, S6BoInfoResponse) -> Unit) = api.requestS6BoInfo(callback)

    suspend fun getStickerUrl(callback: (HttpResponse, List<ResponseStickerUrl>) -> Unit) = api.getStickerUrlCall(callback)
}
