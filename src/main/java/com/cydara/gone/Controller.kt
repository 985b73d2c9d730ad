/*
 * Wraps each backend call the app makes as an RxJava Observable built with Retrofit, Gson and
 * OkHttp. Every public method creates a fresh ApiClient and gives it a Retrofit.Builder from one
 * of four private factories. It then builds that builder, creates the matching service interface
 * and returns the interface's Observable without subscribing to it. The factories differ in target
 * and headers: the SFM one adds headers from stored data through sfmHeaderBuilder, the BOSS one
 * adds fixed JSON and client-token headers plus bossHeaderBuilder output, the sniper one forces
 * HTTP/1.1 and no-cache, and the plain one only logs. The only shared state is the four
 * constructor values, which are read each time a builder is made, and nothing is cached between
 * calls. A request is sent only when the returned Observable is subscribed, and it runs on the
 * subscribing thread.
 */
package com.cydara.gone

import android.content.Context
import android.util.Log

import com.cydara.gone.api.BossApi
import com.cydara.gone.api.CustomPageApi
import com.cydara.gone.api.ForceUpdateApi
import com.cydara.gone.api.OtherApi
import com.cydara.gone.api.TempPersonalisedRowApi
import com.cydara.gone.api.TempSearchApi
import com.cydara.gone.config.ApiConfig
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.enum_.Platform
import com.cydara.gone.model.ActivationCampaignsResponse
import com.cydara.gone.model.AvailableUpsellTypesRequest
import com.cydara.gone.model.AvailableUpsellTypesResponse
import com.cydara.gone.model.ChangePinRequest
import com.cydara.gone.model.CheckCodePairedRequest
import com.cydara.gone.model.CheckOTCCodeStatusRequest
import com.cydara.gone.model.CheckOTCCodeStatusResponse
import com.cydara.gone.model.CheckPinCardWithAccountRequest
import com.cydara.gone.model.CheckPinCardWithAccountResponse
import com.cydara.gone.model.CheckRequest
import com.cydara.gone.model.CheckResponse
import com.cydara.gone.model.CheckStatusRequest
import com.cydara.gone.model.CheckStatusResponse
import com.cydara.gone.model.CustomAdParamsResponse
import com.cydara.gone.model.CustomEpgDetailsResponse
import com.cydara.gone.model.CustomPageResponse
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.CustomerResponse
import com.cydara.gone.model.FilteredPurchasableItemsRequest
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.ForceUpdateResponse
import com.cydara.gone.model.GenOTCCodeAndSMSRequest
import com.cydara.gone.model.GenOTCCodeAndSMSResponse
import com.cydara.gone.model.GenPairingCodeRequest
import com.cydara.gone.model.GenPairingCodeResponse
import com.cydara.gone.model.LoginUpsellRequest
import com.cydara.gone.model.LoginUpsellResponse
import com.cydara.gone.model.MAMSegmentIdsResponse
import com.cydara.gone.model.MGMProgramResponse
import com.cydara.gone.model.MGMPromotionUrlRequest
import com.cydara.gone.model.MGMPromotionUrlResponse
import com.cydara.gone.model.MGMRedeemOfferUrlRequest
import com.cydara.gone.model.MGMRedeemOfferUrlResponse
import com.cydara.gone.model.MaskedMobileNumberRequest
import com.cydara.gone.model.MaskedMobileNumberResponse
import com.cydara.gone.model.MyIP
import com.cydara.gone.model.OfferGroupRetainRequest
import com.cydara.gone.model.OfferGroupRetainResponse
import com.cydara.gone.model.PairRequest
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.gone.model.ParentalControlUpdateRequest
import com.cydara.gone.model.PaymentGatewayAPSMSRequest
import com.cydara.gone.model.PaymentGatewayAPSMSResponse
import com.cydara.gone.model.PremiumTVODSubscriptionsResponse
import com.cydara.gone.model.ProfileRequest
import com.cydara.gone.model.ProfileResponse
import com.cydara.gone.model.ProfilesResponse
import com.cydara.gone.model.PurchaseRequest
import com.cydara.gone.model.PurchaseResponse
import com.cydara.gone.model.PurchaseUrlRequest
import com.cydara.gone.model.PurchaseUrlResponse
import com.cydara.gone.model.RegeneratePasswordByEmailRequest
import com.cydara.gone.model.RegeneratePasswordRequest
import com.cydara.gone.model.RegisterPromotionResponse
import com.cydara.gone.model.ResponseTemporaryToken
import com.cydara.gone.model.RetrieveUserTokenRequest
import com.cydara.gone.model.RetrieveUserTokenResponse
import com.cydara.gone.model.SniperString
import com.cydara.gone.model.StatementDetailRequest
import com.cydara.gone.model.StatementResponse
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.SuccessResponse
import com.cydara.gone.model.UpdateA20DeviceIdRequest
import com.cydara.gone.model.UpdateA20DeviceIdResponse
import com.cydara.gone.model.UpdateCustomerInfoRequest
import com.cydara.gone.model.UpdateDrmIdRequest
import com.cydara.gone.model.UpdateDrmIdResponse
import com.cydara.gone.model.UpdateStatusOfTemporaryTokenRequest
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.gone.model.ValidatePinRequest
import com.cydara.gone.model.VoidOTCCodeRequest
import com.cydara.gone.model.survey.ActiveSurveys
import com.cydara.gone.model.survey.SurveySetting
import com.cydara.gone.model.survey.Surveys
import com.cydara.gone.utils.DataStoreManager

import io.reactivex.Observable
import io.swagger.client.ApiClient
import io.swagger.client.api.CategoryApi
import io.swagger.client.api.ChannelApi
import io.swagger.client.api.CheckoutApi
import io.swagger.client.api.ClipApi
import io.swagger.client.api.EpisodeApi
import io.swagger.client.api.FavouriteApi
import io.swagger.client.api.HistoryApi
import io.swagger.client.api.HorseraceApi
import io.swagger.client.api.PageApi
import io.swagger.client.api.ProfileApi
import io.swagger.client.api.ProgrammeApi
import io.swagger.client.api.RowApi
import io.swagger.client.api.SearchApi
import io.swagger.client.api.TrafficlogApi
import io.swagger.client.model.AddFavourite
import io.swagger.client.model.AddHistory
import io.swagger.client.model.CategoryResponse
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelResponse
import io.swagger.client.model.ClipDetailsResponse
import io.swagger.client.model.ClipList
import io.swagger.client.model.EpisodeIdResponse
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.FavouriteBulkdeleteBody
import io.swagger.client.model.FavouriteList
import io.swagger.client.model.GeoipResponseObj
import io.swagger.client.model.HistoryBulkdeleteBody
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.HistoryLastseen
import io.swagger.client.model.HistoryListWithLastSeenEpisode
import io.swagger.client.model.HomePagePersonalisedListing
import io.swagger.client.model.HomepageListing
import io.swagger.client.model.HorseraceDetailsResponse
import io.swagger.client.model.HorseraceHistoryComingRaceResponse
import io.swagger.client.model.HorseraceHistoryDetailsResponse
import io.swagger.client.model.IsFavouriteObject
import io.swagger.client.model.ProfileIconList
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeList
import io.swagger.client.model.ProgrammeRecommendationResponse
import io.swagger.client.model.ProgrammeSeriesList
import io.swagger.client.model.SearchArtistResponse
import io.swagger.client.model.SearchAutoCompleteV2Response
import io.swagger.client.model.SearchClipsResponse
import io.swagger.client.model.SearchHotResponse
import io.swagger.client.model.SearchProgrammeResponse
import io.swagger.client.model.SubcatFilterResponse
import io.swagger.client.model.SuccessfulMessage
import io.swagger.client.model.TrafficlogDetailsResponse
import io.swagger.client.model.UniversalRowListing
import io.swagger.client.model.V2CategoryResponse
import io.swagger.client.model.V2EpisodeIdResponse
import io.swagger.client.model.V2HomepageListing
import io.swagger.client.model.V2RowItem
import io.swagger.client.model.VideoCheckoutResponse

import java.io.IOException
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the four values every request builder reads. The context is used for DataStoreManager
 * lookups, apiConfig supplies the domains and the client token, and platform supplies the
 * sfmPlatform value sent with each SFM call. timeoutSecond sets the plain, SFM and BOSS client
 * timeouts and falls back to 10 seconds when null. apiConfig is internal, so other code in the
 * module can read the same domains.
 */
class Controller constructor(
    private val context: Context,
    internal val apiConfig: ApiConfig,
    private val platform: Platform,
    private val timeoutSecond: Long?
) {

    /**
     * Tag for the logging interceptors; since it is the class's simpleName, request logs appear
     * under "Controller".
     */
    private val TAG = Controller::class.java.simpleName

    /**
     * Unpacks a GoneConfig into the same four fields, so callers that hold one config object get
     * identical behaviour to passing the parts separately.
     */
    constructor(context: Context, goneConfig: GoneConfig) : this(
        context,
        goneConfig.apiConfig,
        goneConfig.platform,
        goneConfig.timeoutSecond,
    )

    // region SFM
    // Recommendation
    fun getHomePage(): Observable<HomepageListing> {
        // A new ApiClient is made per call and nothing is reused, so each request gets its own
        // OkHttpClient with its own connection pool and dispatcher.
        val apiClient = ApiClient()
        // Overwrites the ApiClient's builder so that only the recommendation-domain SFM builder
        // configures this client; the next statement reads it back from apiClient, so this
        // assignment has to come first.
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)

        // Building and creating the service sends nothing. With RxJava2CallAdapterFactory.create()
        // the Observable is cold: the HTTP call runs synchronously on whichever thread subscribes,
        // and again for each new subscription. The only argument is platform.sfmPlatform; the SFM
        // interceptor adds the remaining headers at send time.
        return apiClient.adapterBuilder
            .build()
            .create(PageApi::class.java)
            .v1RecommendationMpmHomepageGet(
                platform.sfmPlatform
            )
    }

    /**
     * Same recommendation-domain home page as getHomePage, but through the v2 endpoint, which also
     * takes profileClass and decodes into V2HomepageListing.
     */
    fun getHomePageV2(profileClass: String): Observable<V2HomepageListing> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)

        return apiClient.adapterBuilder
            .build()
            .create(PageApi::class.java)
            .v2RecommendationMpmHomepageGet(
                platform.sfmPlatform, profileClass
            )
    }

    /**
     * Goes through TempPersonalisedRowApi rather than PageApi. Unlike the other methods, which
     * pass tag lists through as a List, it joins the tags into one comma-separated string: tags
     * [3, 15] become "3,15", and a null list stays null instead of becoming text.
     */
    fun getPersonalisedRowHomePage(
        tags: List<BigDecimal>?,
        limit: BigDecimal?,
        profileClass: String?
    ): Observable<HomePagePersonalisedListing> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)
        // limit and profileClass are nullable and forwarded unchanged. joinToString uses
        // BigDecimal.toString, so a tag created as 1.0 is sent as "1.0", not "1".
        return apiClient.adapterBuilder
            .build()
            .create(TempPersonalisedRowApi::class.java)
            .v1RecommendationMpmPersonalisedRowGet(
                platform.sfmPlatform,
                tags?.joinToString(","),
                limit,
                profileClass
            )
    }

    /**
     * Row ids are passed as a List of BigDecimal on the recommendation domain, and the response
     * decodes as a list of listings rather than one wrapper object.
     */
    fun getUniversalRow(
        rowIds: List<BigDecimal>,
        profileClass: String
    ): Observable<List<UniversalRowListing>> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)

        return apiClient.adapterBuilder
            .build()
            .create(PageApi::class.java)
            .v1RecommendationMpmUniversalRowGet(
                platform.sfmPlatform, rowIds, profileClass
            )
    }

    // content
    fun getCategoryList(): Observable<CategoryResponse> {
        // Category list from the content domain, with platform.sfmPlatform as its only argument;
        // getCategoryListV2 adds level and profileClass.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CategoryApi::class.java)
            .v1CategoryListGet(
                platform.sfmPlatform
            )
    }

    /**
     * level is forwarded exactly as given, and the response type is V2CategoryResponse, which
     * differs from the v1 call's CategoryResponse.
     */
    fun getCategoryListV2(level: BigDecimal, profileClass: String): Observable<V2CategoryResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CategoryApi::class.java)
            .v2CategoryListGet(
                platform.sfmPlatform, level, profileClass
            )
    }

    /**
     * Sub-category filters for the given tag ids, passed to v1SubcatFilterListGet as the List
     * itself rather than a joined string.
     */
    fun getSubCatFilterList(tags: List<BigDecimal>): Observable<SubcatFilterResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CategoryApi::class.java)
            .v1SubcatFilterListGet(
                platform.sfmPlatform, tags
            )
    }

    /**
     * rowId is a String here, while getUniversalRow takes BigDecimal ids; RowApi returns a bare
     * list of V2RowItem.
     */
    fun getRow(rowId: String): Observable<List<V2RowItem>> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(RowApi::class.java)
            .v1RowGet(
                platform.sfmPlatform, rowId
            )
    }

    /**
     * The second argument of v1ChannelListGet is always null from this method, so callers can only
     * vary profileClass.
     */
    fun getChannelList(profileClass: String): Observable<ChannelResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ChannelApi::class.java)
            .v1ChannelListGet(
                platform.sfmPlatform, null, profileClass
            )
    }

    /**
     * Posts with platform.sfmPlatform as its only argument, so the request carries nothing else
     * from the caller beyond the SFM interceptor's headers. It targets the user domain, unlike the
     * other ProfileApi calls here, which go to the content domain.
     */
    fun profileMigrate(): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProfileApi::class.java)
            .v1ProfileMigratePost(
                platform.sfmPlatform
            )
    }

    /**
     * Paged icon list: profileClass, offset and limit are forwarded unchanged, and no range check
     * is made on offset or limit before sending.
     */
    fun getProfileIconList(
        profileClass: String,
        offset: BigDecimal,
        limit: BigDecimal
    ): Observable<ProfileIconList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProfileApi::class.java)
            .v1ProfileIconListGet(
                platform.sfmPlatform, profileClass, offset, limit
            )
    }

    /**
     * Fetches one profile icon by its String id from the content domain.
     */
    fun getProfileIconById(id: String): Observable<ProfileIcons> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProfileApi::class.java)
            .v1ProfileIconIdGet(
                platform.sfmPlatform, id
            )
    }

    /**
     * Preference list for one profile class on the content domain; it takes no paging arguments.
     */
    fun getProfilePreferenceList(profileClass: String): Observable<ProfilePreferenceList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProfileApi::class.java)
            .v1ProfilePreferenceListGet(
                platform.sfmPlatform, profileClass
            )
    }

    // User
    fun getHistoryList(
        tags: List<BigDecimal>,
        offset: BigDecimal,
        limit: BigDecimal,
        profileClass: String
    ): Observable<HistoryListWithLastSeenEpisode> {
        // Every history and favourite call goes to the user domain. Here the tags list, offset and
        // limit are sent as given, with no validation of their values.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryListGet(
                platform.sfmPlatform, tags, offset, limit, profileClass
            )
    }

    /**
     * Episode history scoped to one programmeId and profileClass; it is not paged.
     */
    fun getEpisodesHistoryList(
        programmeId: BigDecimal,
        profileClass: String
    ): Observable<HistoryEpisodeLastseen> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryEpisodesListGet(
                platform.sfmPlatform, programmeId, profileClass
            )
    }

    /**
     * Last-seen history for profileClass, with no paging or tag arguments.
     */
    fun getLastSeenHistory(profileClass: String): Observable<HistoryLastseen> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryLastSeenGet(
                platform.sfmPlatform, profileClass
            )
    }

    /**
     * Posts the caller's AddHistory body unchanged, together with platform.sfmPlatform.
     */
    fun postHistory(addHistory: AddHistory): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryPost(
                platform.sfmPlatform, addHistory
            )
    }

    /**
     * Deletes a single history entry by type and ref; bulkDeleteHistory covers several entries in
     * one request.
     */
    fun deleteHistory(type: String, ref: BigDecimal): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryDelete(
                platform.sfmPlatform, type, ref
            )
    }

    /**
     * Sends the whole HistoryBulkdeleteBody in a single POST instead of one delete per entry.
     */
    fun bulkDeleteHistory(history: HistoryBulkdeleteBody): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HistoryApi::class.java)
            .v1HistoryBulkDeletePost(
                platform.sfmPlatform, history
            )
    }

    /**
     * ref is a String here but a BigDecimal in deleteFavourite, so callers have to convert the
     * same item's id between the two forms.
     */
    fun getFavourite(
        type: String,
        ref: String,
        profileClass: String
    ): Observable<IsFavouriteObject> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(FavouriteApi::class.java)
            .v1FavouriteGet(
                platform.sfmPlatform, type, ref, profileClass
            )
    }

    /**
     * Paged favourites of one type for a profile class; offset and limit are passed as given.
     */
    fun getFavouriteList(
        type: String,
        offset: BigDecimal,
        limit: BigDecimal,
        profileClass: String
    ): Observable<FavouriteList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(FavouriteApi::class.java)
            .v1FavouriteListGet(
                platform.sfmPlatform, type, offset, limit, profileClass
            )
    }

    /**
     * Removes one favourite identified by type and a numeric ref on the user domain.
     */
    fun deleteFavourite(type: String, ref: BigDecimal): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(FavouriteApi::class.java)
            .v1FavouriteDelete(
                platform.sfmPlatform, type, ref
            )
    }

    /**
     * Posts the caller's AddFavourite body unchanged on the user domain.
     */
    fun postFavourite(addFavourite: AddFavourite): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(FavouriteApi::class.java)
            .v1FavouritePost(
                platform.sfmPlatform, addFavourite
            )
    }

    /**
     * Bulk removal of favourites in one POST, mirroring bulkDeleteHistory.
     */
    fun bulkDeleteFavourite(favourite: FavouriteBulkdeleteBody): Observable<SuccessfulMessage> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(FavouriteApi::class.java)
            .v1FavouriteBulkDeletePost(
                platform.sfmPlatform, favourite
            )
    }

    // Programme

    fun getProgrammeDetails(programmeId: BigDecimal): Observable<ProgrammeDetailResponse> {
        // The third argument of v1ProgrammeDetailsGet is always null from this method; only
        // programmeId varies.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProgrammeApi::class.java)
            .v1ProgrammeDetailsGet(
                platform.sfmPlatform, programmeId, null
            )
    }

    /**
     * freeEpisodesOnly defaults to false. Because it is a Boolean?, a caller can still pass null
     * explicitly, and that null is forwarded rather than replaced by false.
     */
    fun getProgrammeList(
        limit: BigDecimal,
        tags: List<BigDecimal>,
        offset: BigDecimal,
        freeEpisodesOnly: Boolean? = false
    ): Observable<ProgrammeList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProgrammeApi::class.java)
            .v1ProgrammeListGet(
                platform.sfmPlatform, limit, tags, offset, freeEpisodesOnly
            )
    }

    /**
     * Recommendations for one programme from the content domain, keyed only by programmeId.
     */
    fun getProgrammeRecommendationList(programmeId: BigDecimal): Observable<ProgrammeRecommendationResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProgrammeApi::class.java)
            .v1ProgrammeRecommendationListGet(
                platform.sfmPlatform, programmeId
            )
    }

    /**
     * Paged series list for one programme; limit comes before offset in the call, matching
     * v1ProgrammeSeriesListGet's parameter order.
     */
    fun getProgrammeSeriesList(
        programmeId: BigDecimal,
        limit: BigDecimal,
        offset: BigDecimal
    ): Observable<ProgrammeSeriesList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ProgrammeApi::class.java)
            .v1ProgrammeSeriesListGet(
                platform.sfmPlatform, programmeId, limit, offset
            )
    }

    // Episode
    fun getEpisodeInfo(episodeId: BigDecimal): Observable<EpisodeIdResponse> {
        // v1 episode lookup by numeric id on the content domain; getEpisodeInfoV2 calls the v2
        // endpoint with the same arguments.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(EpisodeApi::class.java)
            .v1EpisodeIdGet(
                platform.sfmPlatform, episodeId
            )
    }

    /**
     * Same arguments as getEpisodeInfo, decoded into V2EpisodeIdResponse instead.
     */
    fun getEpisodeInfoV2(episodeId: BigDecimal): Observable<V2EpisodeIdResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(EpisodeApi::class.java)
            .v2EpisodeIdGet(
                platform.sfmPlatform, episodeId
            )
    }

    /**
     * Passes the episode-number range and sortDesc straight through; nothing here checks that
     * startEpisodeNo is not above endEpisodeNo.
     */
    fun getEpisodeList(
        programmeId: BigDecimal,
        startEpisodeNo: BigDecimal,
        endEpisodeNo: BigDecimal,
        sortDesc: Boolean
    ): Observable<EpisodeListResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(EpisodeApi::class.java)
            .v1EpisodeListGet(
                platform.sfmPlatform, programmeId, startEpisodeNo, endEpisodeNo, sortDesc
            )
    }

    // Search

    fun getSearchProgrammes(
        keyword: String,
        limit: BigDecimal,
        offset: BigDecimal,
        profileClass: String
    ): Observable<SearchProgrammeResponse> {
        // Goes through TempSearchApi rather than SearchApi, and it is the only paged search here
        // that also sends profileClass.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(TempSearchApi::class.java)
            .v1SearchProgrammesGet(
                platform.sfmPlatform, keyword, limit, offset, profileClass
            )
    }

    /**
     * Artist search through SearchApi: keyword, limit and offset are forwarded, and there is no
     * profileClass.
     */
    fun getSearchArtists(
        keyword: String,
        limit: BigDecimal,
        offset: BigDecimal
    ): Observable<SearchArtistResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(SearchApi::class.java)
            .v1SearchArtistsGet(
                platform.sfmPlatform, keyword, limit, offset
            )
    }

    /**
     * Clip search with the same keyword, limit and offset arguments as getSearchArtists, but
     * decoded into SearchClipsResponse.
     */
    fun getSearchClips(
        keyword: String,
        limit: BigDecimal,
        offset: BigDecimal
    ): Observable<SearchClipsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(SearchApi::class.java)
            .v1SearchClipsGet(
                platform.sfmPlatform, keyword, limit, offset
            )
    }

    /**
     * Autocomplete uses the v2 endpoint on TempSearchApi and takes no paging arguments.
     */
    fun getSearchAutocomplete(
        keyword: String,
        profileClass: String
    ): Observable<SearchAutoCompleteV2Response> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(TempSearchApi::class.java)
            .v2SearchAutocompleteGet(
                platform.sfmPlatform, keyword, profileClass
            )
    }

    /**
     * Hot searches for profileClass from the content domain; it needs no keyword.
     */
    fun getSearchHot(profileClass: String): Observable<SearchHotResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(SearchApi::class.java)
            .v1SearchHotGet(
                platform.sfmPlatform, profileClass
            )
    }

    // Page
    fun getPage(categoryId: Int?, pageId: String?): Observable<CustomPageResponse> {
        // categoryId and pageId are both nullable and sent as given; this method does not require
        // either one to be set. It uses the recommendation domain through CustomPageApi.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CustomPageApi::class.java)
            .v1PageGet(
                platform.sfmPlatform,
                categoryId,
                pageId
            )
    }

    /**
     * v2 page request where profileClass is nullable as well, so all three selectors may be null
     * when they reach v2PageGet.
     */
    fun getPageV2(
        categoryId: Int?,
        pageId: String?,
        profileClass: String?
    ): Observable<V2CustomPageResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmRecommendationDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CustomPageApi::class.java)
            .v2PageGet(
                platform.sfmPlatform, categoryId, pageId, profileClass
            )
    }

    // Checkout
    fun getChannelCheckout(networkCode: String): Observable<ChannelCheckoutResponse> {
        // Checkout and geo-IP calls use the user domain. Here a channel is identified by its
        // networkCode string.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CheckoutApi::class.java)
            .v1ChannelCheckoutGet(
                platform.sfmPlatform, networkCode
            )
    }

    /**
     * Video checkout identified by a String videoId on the user domain.
     */
    fun getVideoCheckout(videoId: String): Observable<VideoCheckoutResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CheckoutApi::class.java)
            .v1VideoCheckoutGet(
                platform.sfmPlatform, videoId
            )
    }

    /**
     * Takes both bossId and the ip to look up as explicit arguments; getMyIP, by contrast, reads
     * the user token from DataStore itself.
     */
    fun getGeoIp(bossId: String, ip: String): Observable<GeoipResponseObj> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmUserDomain)

        return apiClient.adapterBuilder
            .build()
            .create(CheckoutApi::class.java)
            .v1GeoipGet(
                platform.sfmPlatform, bossId, ip
            )
    }

    // Horserace
    fun getHorseraceDetails(contentType: String): Observable<HorseraceDetailsResponse> {
        // Horse race details filtered by contentType on the content domain.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HorseraceApi::class.java)
            .v1HorseraceDetailsGet(
                platform.sfmPlatform, contentType
            )
    }

    /**
     * Takes no arguments beyond platform.sfmPlatform.
     */
    fun getHorseraceHistoryComingRace(): Observable<HorseraceHistoryComingRaceResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HorseraceApi::class.java)
            .v1HorseraceHistoryComingRaceGet(
                platform.sfmPlatform
            )
    }

    /**
     * Race history for a single horse, identified by a String horseId.
     */
    fun getHorseraceHistoryDetails(horseId: String): Observable<HorseraceHistoryDetailsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(HorseraceApi::class.java)
            .v1HorseraceHistoryDetailsGet(
                platform.sfmPlatform, horseId
            )
    }

    // Clip
    fun getClipDetails(clipId: BigDecimal): Observable<ClipDetailsResponse> {
        // Clip details by numeric clipId on the content domain.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ClipApi::class.java)
            .v1ClipDetailsGet(
                platform.sfmPlatform,
                clipId
            )
    }

    /**
     * The parameter order is limit, tags, offset, passed positionally to v1ClipListGet. Since
     * limit and offset are both BigDecimal, swapping them on either side would still compile and
     * silently exchange the values.
     */
    fun getClipList(
        limit: BigDecimal,
        tags: List<BigDecimal>,
        offset: BigDecimal
    ): Observable<ClipList> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ClipApi::class.java)
            .v1ClipListGet(
                platform.sfmPlatform,
                limit,
                tags,
                offset
            )
    }

    // Other
    fun getEpgCustom(
        networkCode: String,
        from: String,
        to: String
    ): Observable<List<CustomEpgDetailsResponse>> {
        // from and to are plain Strings forwarded unchanged; their format is not checked here. The
        // response is a list with one entry per EPG item.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .v1EpgGetCustom(
                platform.sfmPlatform, networkCode, from, to
            )
    }

    /**
     * Traffic log for one networkCode, fetched from the content domain with the SFM headers.
     */
    fun getTrafficLog(networkCode: String): Observable<TrafficlogDetailsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSFMAdapterBuilder(apiConfig.sfmContentDomain)

        return apiClient.adapterBuilder
            .build()
            .create(TrafficlogApi::class.java)
            .v1TrafficlogGet(
                platform.sfmPlatform, networkCode
            )
    }

    // endregion SFM

    // region BOSS
    fun generateTVBIDPairingCode(
        request: GenPairingCodeRequest
    ): Observable<GenPairingCodeResponse> {
        // The BOSS calls use getBossAdapterBuilder, whose base URL is apiConfig.bossDomain and
        // whose interceptor adds the JSON and client-token headers. That is why this call takes
        // only its request object, which is sent to obtain a pairing code.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .generateTVBIDPairingCode(
                request
            )
    }

    /**
     * Returns a CustomerResponse, the same type that pair returns, so callers can handle both
     * results the same way.
     */
    fun checkPairingCodePaired(request: CheckCodePairedRequest): Observable<CustomerResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .checkPairingCodePaired(
                request
            )
    }

    /**
     * Takes no arguments, so the request carries only what the BOSS interceptor and
     * bossHeaderBuilder add.
     */
    fun customerProfile(): Observable<CustomerProfileResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .customerProfile()
    }

    /**
     * Lists profiles, again identified only by the BOSS headers.
     */
    fun profiles(): Observable<ProfilesResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .profiles()
    }

    /**
     * Fetches one profile by its String id.
     */
    fun profile(profileId: String): Observable<ProfileResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .profile(
                profileId
            )
    }

    /**
     * Creates a profile from a ProfileRequest; updateProfile reuses the same request type.
     */
    fun createProfile(
        request: ProfileRequest
    ): Observable<ProfileResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .createProfile(
                request
            )
    }

    /**
     * profileId selects the profile to change, and the request body carries the new values; the
     * response type matches createProfile's.
     */
    fun updateProfile(
        profileId: String,
        request: ProfileRequest
    ): Observable<ProfileResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .updateProfile(
                profileId,
                request
            )
    }

    /**
     * Sends the CheckRequest body unchanged and decodes a CheckResponse.
     */
    fun check(request: CheckRequest): Observable<CheckResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .check(
                request
            )
    }

    /**
     * Sends a PairRequest and, like checkPairingCodePaired, decodes a CustomerResponse.
     */
    fun pair(request: PairRequest): Observable<CustomerResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .pair(
                request
            )
    }

    /**
     * Forwards the pin-card check request with no local validation of its fields.
     */
    fun checkPinCardWithAccount(
        request: CheckPinCardWithAccountRequest
    ): Observable<CheckPinCardWithAccountResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .checkPinCardWithAccount(
                request
            )
    }

    /**
     * No-argument subscription lookup on the BOSS domain.
     */
    fun subscriptions(): Observable<SubscriptionsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .subscriptions()
    }

    /**
     * A separate no-argument lookup with its own response type, PremiumTVODSubscriptionsResponse.
     */
    fun premiumTVODSubscriptions(): Observable<PremiumTVODSubscriptionsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .premiumTVODSubscriptions()
    }

    /**
     * Requests a purchase URL; the response carries the result, and nothing here opens or follows
     * it.
     */
    fun purchaseUrl(
        request: PurchaseUrlRequest
    ): Observable<PurchaseUrlResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .purchaseUrl(
                request
            )
    }

    /**
     * No-argument temporary token request. retrieveUserToken and updateStatusOfTemporaryToken take
     * the related requests, but nothing in this class enforces an order among the three.
     */
    fun getTemporaryToken(): Observable<ResponseTemporaryToken> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getTemporaryToken()
    }

    /**
     * Sends a RetrieveUserTokenRequest. The result is only returned to the caller and is not
     * written to DataStore here.
     */
    fun retrieveUserToken(
        request: RetrieveUserTokenRequest
    ): Observable<RetrieveUserTokenResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .retrieveUserToken(
                request
            )
    }

    /**
     * Reports a temporary token status change and decodes the shared SuccessResponse type.
     */
    fun updateStatusOfTemporaryToken(
        request: UpdateStatusOfTemporaryTokenRequest
    ): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .updateStatusOfTemporaryToken(
                request
            )
    }

    /**
     * Sends the filter request body and decodes the purchasable items that match it.
     */
    fun getFilteredPurchasableItems(
        request: FilteredPurchasableItemsRequest
    ): Observable<FilteredPurchasableItemsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getFilteredPurchasableItems(
                request
            )
    }

    /**
     * PIN validation. A non-2xx reply surfaces as an Observable error through the RxJava adapter,
     * not as a SuccessResponse.
     */
    fun validatePin(request: ValidatePinRequest): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .validatePin(
                request
            )
    }

    /**
     * PIN change, which decodes the same SuccessResponse as validatePin.
     */
    fun changePin(request: ChangePinRequest): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .changePin(
                request
            )
    }

    /**
     * Forwards the payment gateway SMS request unchanged.
     */
    fun paymentGatewayAPSMS(
        request: PaymentGatewayAPSMSRequest
    ): Observable<PaymentGatewayAPSMSResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .paymentGatewayAPSMS(
                request
            )
    }

    /**
     * Returns a CustomerProfileResponse, the same type that customerProfile returns.
     */
    fun updateCustomerInfo(
        request: UpdateCustomerInfoRequest
    ): Observable<CustomerProfileResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .updateCustomerInfo(
                request
            )
    }

    /**
     * Sends the PurchaseRequest body and decodes a PurchaseResponse; it does not retry if the call
     * fails.
     */
    fun purchase(
        request: PurchaseRequest
    ): Observable<PurchaseResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .purchase(
                request
            )
    }

    /**
     * Forwards the retain request for an offer group.
     */
    fun offerGroupRetain(
        request: OfferGroupRetainRequest
    ): Observable<OfferGroupRetainResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .offerGroupRetain(
                request
            )
    }

    /**
     * Requests that a code be generated and sent by SMS; voidOTCCode and checkOTCCodeStatus take
     * the follow-up requests.
     */
    fun genOTCCodeAndSMS(
        request: GenOTCCodeAndSMSRequest
    ): Observable<GenOTCCodeAndSMSResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .genOTCCodeAndSMS(
                request
            )
    }

    /**
     * Voids a code and decodes a SuccessResponse.
     */
    fun voidOTCCode(
        request: VoidOTCCodeRequest
    ): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .voidOTCCode(
                request
            )
    }

    /**
     * Queries the status of a code.
     */
    fun checkOTCCodeStatus(
        request: CheckOTCCodeStatusRequest
    ): Observable<CheckOTCCodeStatusResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .checkOTCCodeStatus(
                request
            )
    }

    /**
     * Sends a CheckStatusRequest; despite the similar name, it is separate from check.
     */
    fun checkStatus(request: CheckStatusRequest): Observable<CheckStatusResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .checkStatus(
                request
            )
    }

    /**
     * Requests a masked mobile number for the details in the request.
     */
    fun maskedMobileNumber(request: MaskedMobileNumberRequest): Observable<MaskedMobileNumberResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .maskedMobileNumber(
                request
            )
    }

    /**
     * Password regeneration that returns only a SuccessResponse.
     */
    fun regeneratePassword(request: RegeneratePasswordRequest): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .regeneratePassword(
                request
            )
    }

    /**
     * Email-based variant of regeneratePassword with its own request type.
     */
    fun regeneratePasswordByEmail(
        request: RegeneratePasswordByEmailRequest
    ): Observable<SuccessResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .regeneratePasswordByEmail(
                request
            )
    }

    /**
     * Sends the DRM id update request unchanged.
     */
    fun updateDrmId(request: UpdateDrmIdRequest): Observable<UpdateDrmIdResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .updateDrmId(
                request
            )
    }

    // Upsell

    fun getAvailableUpsellTypes(
        request: AvailableUpsellTypesRequest
    ): Observable<AvailableUpsellTypesResponse> {
        // Upsell type lookup through the BOSS client, driven by the request body.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getAvailableUpsellTypes(
                request
            )
    }

    /**
     * Sends the A20 device id update unchanged.
     */
    fun updateA20DeviceId(
        request: UpdateA20DeviceIdRequest
    ): Observable<UpdateA20DeviceIdResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .updateA20DeviceId(
                request
            )
    }

// Promotion

    fun registerPromotion(): Observable<RegisterPromotionResponse> {
        // No-argument promotion registration that relies only on the BOSS headers.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .registerPromotion()
    }

    /**
     * Unlike the other BOSS calls, this one takes five separate arguments instead of a request
     * object. Three are Strings and two are Booleans next to each other, so their positional order
     * must match BossApi.activationCampaigns exactly.
     */
    fun activationCampaigns(
        serviceMean: String,
        campaignType: String,
        customerType: String,
        sellInUI: Boolean,
        withSTB: Boolean
    ): Observable<ActivationCampaignsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .activationCampaigns(
                serviceMean,
                campaignType,
                customerType,
                sellInUI,
                withSTB
            )
    }

    /**
     * Upsell shown at login, sent as a LoginUpsellRequest.
     */
    fun loginUpsell(
        request: LoginUpsellRequest
    ): Observable<LoginUpsellResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .loginUpsell(
                request
            )
    }

    // endregion BOSS

    fun getForceUpdate(
        env: String?,
        platform: String?,
        lang: String?,
        appVersion: String?,
        osVersion: String?,
        productName: String?
    ): Observable<ForceUpdateResponse> {
        // The platform parameter shadows the class property, so the caller's String is sent rather
        // than platform.sfmPlatform. The call uses the plain client on forceUpdateDomain without
        // the SFM or BOSS headers, and all six nullable values are forwarded unchanged.
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.forceUpdateDomain)

        return apiClient.adapterBuilder
            .build()
            .create(ForceUpdateApi::class.java)
            .getForceUpdate(
                env,
                platform,
                lang,
                appVersion,
                osVersion,
                productName
            )
    }

    /**
     * domain comes from the caller rather than apiConfig, so an invalid base URL makes
     * getAdapterBuilder throw while this method runs, before any Observable exists. The six
     * remaining arguments are forwarded in order.
     */
    fun getCustomADParams(
        domain : String,
        p: String?,
        g: String?,
        xl8Id: String?,
        idtype: String?,
        s: String?,
        j: String?
    ): Observable<CustomAdParamsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(domain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getCustomADParams(
                p,
                g,
                xl8Id,
                idtype,
                s,
                j
            )
    }

    /**
     * Uses the plain client on mamDomain, so primaryId is the only caller data in the request.
     */
    fun getMAMSegmentIds(primaryId: String): Observable<MAMSegmentIdsResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.mamDomain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getMAMSegmentIds(
                primaryId
            )
    }

    /**
     * The plain client adds no auth headers, so the client token and the stored user token are
     * passed as method arguments instead.
     */
    fun getMyIP(): Observable<MyIP> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.ipDomain)

        // Reads the stored user token once, blocking the calling thread until the DataStore flow
        // emits its first value. That value is fixed into this Observable, so a token saved after
        // this call but before subscription is not used.
        val userToken = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.USER_TOKEN).first()
        }

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getMyIP(
                apiConfig.bossClientToken,
                userToken
            )
    }

    /**
     * Builds on apiConfig.ipDomain with the plain client and sends bossClientToken and the stored
     * user token as arguments, together with customerType and salesChannel.
     */
    fun getActiveSurveys(
        customerType: String,
        salesChannel: String
    ): Observable<ActiveSurveys> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.ipDomain)

        // Same one-time blocking token read as getMyIP; calling it on the main thread stalls that
        // thread until the DataStore read finishes.
        val userToken = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.USER_TOKEN).first()
        }

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getActiveSurveys(
                apiConfig.bossClientToken,
                userToken,
                customerType,
                salesChannel
            )
    }

    /**
     * Survey data from surveyDomain, selected by fileName, with no tokens attached.
     */
    fun getSurveys(fileName: String): Observable<Surveys> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.surveyDomain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getSurveys(
                fileName
            )
    }

    /**
     * Survey settings from the same surveyDomain, also selected by fileName.
     */
    fun getSurveySetting(fileName: String): Observable<SurveySetting> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getAdapterBuilder(apiConfig.surveyDomain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getSurveySetting(
                fileName
            )
    }

    /**
     * The only method that uses the sniper client, which offers HTTP/1.1 only, fixes the timeouts
     * at 60 seconds and sends no-cache. Gson decodes the body into a map keyed by the JSON
     * object's field names.
     */
    fun getSniperString(
        sniperPlatform: String,
        token: String,
        timeStamp: String
    ): Observable<Map<String, SniperString>> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getSniperAdapterBuilder(apiConfig.sniperDomain)

        return apiClient.adapterBuilder
            .build()
            .create(OtherApi::class.java)
            .getSniperString(
                sniperPlatform,
                token,
                timeStamp
            )
    }

    /**
     * Although it sits outside the BOSS region, it still uses the BOSS builder and headers.
     */
    fun getStatements(): Observable<StatementResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getStatements()
    }

    /**
     * The only call here typed as a plain String; the body is decoded by the same Gson converter
     * as every other response.
     */
    fun getStatementDetail(
        request: StatementDetailRequest
    ): Observable<String> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getStatementDetail(
                request
            )
    }

    /**
     * No-argument MGM program lookup through the BOSS client.
     */
    fun getMGMPrograms(): Observable<MGMProgramResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getMGMPrograms()
    }

    /**
     * Sends the request for a promotion URL; the URL is only returned to the caller.
     */
    fun getMGMPromotionUrl(
        request: MGMPromotionUrlRequest
    ): Observable<MGMPromotionUrlResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getMGMPromotionUrl(
                request
            )
    }

    /**
     * Same pattern as getMGMPromotionUrl, with redeem-offer request and response types.
     */
    fun getMGMRedeemOfferUrl(
        request: MGMRedeemOfferUrlRequest
    ): Observable<MGMRedeemOfferUrlResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getMGMRedeemOfferUrl(
                request
            )
    }

    /**
     * Parental control info, identified only by the BOSS headers.
     */
    fun getParentalControlInfo(): Observable<ParentalControlInfoResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .getParentalControlInfo()
    }

    /**
     * Returns the same ParentalControlInfoResponse type as getParentalControlInfo, so callers can
     * treat the reply as the updated state.
     */
    fun parentalControlUpdate(
        request: ParentalControlUpdateRequest
    ): Observable<ParentalControlInfoResponse> {
        val apiClient = ApiClient()
        apiClient.adapterBuilder = getBossAdapterBuilder()

        return apiClient.adapterBuilder
            .build()
            .create(BossApi::class.java)
            .parentalControlUpdate(
                request
            )
    }

    private fun getAdapterBuilder(domain: String): Retrofit.Builder {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(object : Interceptor {
                    // Rebuilding with the same URL leaves the request unchanged, so this
                    // interceptor only logs. OkHttp 3's Request.toString includes the method and
                    // URL but not headers or body.
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()

                        val request = original.newBuilder()
                            .url(original.url())
                            .build()
                        Log.d(TAG, request.toString())
                        // Returns the response untouched. An IOException from proceed reaches the
                        // subscriber as onError through the RxJava call adapter.
                        return chain.proceed(request)
                    }
                })
                    .connectTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .callTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .readTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(domain)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * Ignores timeoutSecond: connect and read are fixed at 60 s, and write and call keep OkHttp's
     * defaults of 10 s write and no overall call limit. Only HTTP/1.1 is offered, so HTTP/2 is
     * never negotiated even with a server that supports it.
     */
    private fun getSniperAdapterBuilder(domain: String): Retrofit.Builder {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .protocols(listOf(Protocol.HTTP_1_1))
                    .addInterceptor(object : Interceptor {
                        @Throws(IOException::class)
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val original = chain.request()

                            // header() replaces any existing value rather than adding to it, so
                            // any Cache-Control the OtherApi method declares is overwritten with
                            // no-cache.
                            val request = original.newBuilder()
                                .url(original.url())
                                .header("Cache-Control", "no-cache")
                                .build()
                            Log.d(TAG, request.toString())
                            return chain.proceed(request)
                        }
                    })
                    .build()
            )
            .baseUrl(domain)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * Interceptors run in the order they are added, so the logger sees the request before the SFM
     * headers exist. callTimeout covers the whole exchange: with the default 10 s, a call whose
     * connection took 7 s has about 3 s left to write and read.
     */
    private fun getSFMAdapterBuilder(domain: String): Retrofit.Builder {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()

                        val request = original.newBuilder()
                            .url(original.url())
                            .build()
                        Log.d(TAG, request.toString())
                        return chain.proceed(request)
                    }
                }).addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        // newBuilder copies the request, so headers added to builder do not change
                        // the request object the chain handed in.
                        var builder: Request.Builder = chain.request().newBuilder()
                        // Because the app sets Accept-Encoding itself, OkHttp neither adds its own
                        // gzip request nor decompresses the body; identity asks the server for an
                        // unencoded body.
                        builder.addHeader("Accept-Encoding", "identity")
                        // A new DataStoreManager is made on every request, so the header values
                        // come from storage at send time, not from when the Observable was built.
                        val dataStoreManager = DataStoreManager(context)
                        // runBlocking lets this non-suspending interceptor wait for
                        // sfmHeaderBuilder, blocking the thread that runs the call, which with
                        // this adapter is the subscriber's thread. The builder it returns replaces
                        // the local one.
                        builder = runBlocking {
                            // this@Controller passes the outer Controller, because a bare this
                            // inside the object expression would refer to the Interceptor.
                            sfmHeaderBuilder(
                                dataStoreManager,
                                builder,
                                this@Controller
                            )
                        }
                        // Sends the request built from sfmHeaderBuilder's builder; the logger's
                        // line was already written without these headers.
                        return chain.proceed(builder.build())
                    }
                })
                    .connectTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .callTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .readTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(domain)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }

    /**
     * The base URL is fixed to apiConfig.bossDomain, so unlike the other factories this one takes
     * no domain. It follows the SFM builder's logger-then-headers order and its timeoutSecond ?:
     * 10 timeouts.
     */
    private fun getBossAdapterBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .client(
                OkHttpClient.Builder().addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()

                        val request = original.newBuilder()
                            .url(original.url())
                            .build()
                        Log.d(TAG, request.toString())
                        return chain.proceed(request)
                    }
                }).addInterceptor(object : Interceptor {
                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                        // addHeader appends rather than replaces, so if a BossApi method already
                        // declares Content-Type or Accept, the request carries two values for that
                        // header.
                        var builder: Request.Builder = chain.request().newBuilder()
                        // Three fixed headers go on every BOSS call. The client-token value is
                        // read from apiConfig when each request is intercepted, not when the
                        // builder is made.
                        builder.addHeader("Content-Type", "application/json")
                            .addHeader("Tvb-Boss-Client-Token", apiConfig.bossClientToken)
                            .addHeader("Accept", "*/*")
                        val dataStoreManager = DataStoreManager(context)
                        // bossHeaderBuilder receives only the data store and the builder, not the
                        // Controller; its result replaces the local builder after runBlocking
                        // blocks the calling thread.
                        builder = runBlocking {
                            bossHeaderBuilder(
                                dataStoreManager,
                                builder
                            )
                        }
                        // Proceeds with the request as returned by bossHeaderBuilder; as in the
                        // SFM client, the earlier log line does not show these headers.
                        return chain.proceed(builder.build())
                    }
                })
                    .connectTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .callTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .readTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSecond ?: 10, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(apiConfig.bossDomain)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
