/*
 * Wraps the SDK's backend requests, a Firestore listener, error mapping and token storage. Each
 * backend method builds a new Controller from the current context and the companion's goneConfig,
 * so init must run first, and returns its Observable composed with PrintLogTransformer. Most have
 * a callback overload that adds SchedulerTransformer, subscribes, and maps thrown errors through
 * getErrorFromThrowable; where the response has an errors field, a non-null value goes to onError
 * through getErrorFromBossError even though the call succeeded. The two custom home page builders
 * merge extra row requests into the listing and prune rows. User token and boss id live in
 * DataStore, read with runBlocking.
 */
package com.cydara.gone

import android.content.Context
import android.util.Log
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.ActivationCampaignsResponse
import com.cydara.gone.model.AvailableUpsellTypesRequest
import com.cydara.gone.model.AvailableUpsellTypesResponse
import com.cydara.gone.model.BossError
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
import com.cydara.gone.model.Content
import com.cydara.gone.model.CustomEpgDetailsResponse
import com.cydara.gone.model.CustomHomeData
import com.cydara.gone.model.CustomPageResponse
import com.cydara.gone.model.Customer
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.CustomerResponse
import com.cydara.gone.model.Device
import com.cydara.gone.model.Error
import com.cydara.gone.model.FilteredPurchasableItemsRequest
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.FireStoreData
import com.cydara.gone.model.ForceUpdateResponse
import com.cydara.gone.model.GenOTCCodeAndSMSRequest
import com.cydara.gone.model.GenOTCCodeAndSMSResponse
import com.cydara.gone.model.GenPairingCodeRequest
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
import com.cydara.gone.model.PairDevice
import com.cydara.gone.model.PairRequest
import com.cydara.gone.model.PairingCode
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.gone.model.ParentalControlUpdateRequest
import com.cydara.gone.model.PaymentGatewayAPSMSRequest
import com.cydara.gone.model.PaymentGatewayAPSMSResponse
import com.cydara.gone.model.PremiumTVODSubscriptions
import com.cydara.gone.model.PremiumTVODSubscriptionsResponse
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileRequest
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
import com.cydara.gone.model.SFMError
import com.cydara.gone.model.SniperString
import com.cydara.gone.model.StatementDetailRequest
import com.cydara.gone.model.StatementResponse
import com.cydara.gone.model.Subscription
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.SuccessResponse
import com.cydara.gone.model.UpdateA20DeviceIdDevice
import com.cydara.gone.model.UpdateA20DeviceIdRequest
import com.cydara.gone.model.UpdateA20DeviceIdResponse
import com.cydara.gone.model.UpdateCustomer
import com.cydara.gone.model.UpdateCustomerInfoRequest
import com.cydara.gone.model.UpdateDrmIdRequest
import com.cydara.gone.model.UpdateDrmIdResponse
import com.cydara.gone.model.UpdateStatusOfTemporaryTokenRequest
import com.cydara.gone.model.V2CustomHomeData
import com.cydara.gone.model.V2CustomPageResponse
import com.cydara.gone.model.ValidatePinRequest
import com.cydara.gone.model.VoidOTCCodeRequest
import com.cydara.gone.model.survey.ActiveSurveys
import com.cydara.gone.model.survey.SurveySetting
import com.cydara.gone.model.survey.Surveys
import com.cydara.gone.utils.DataStoreManager
import com.cydara.gone.utils.DataStoreManager.Companion.BOSS_ID
import com.cydara.gone.utils.DataStoreManager.Companion.USER_TOKEN
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.SingletonHolder
import com.cydara.gone.utils.Utils
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.swagger.client.model.AddFavourite
import io.swagger.client.model.AddHistory
import io.swagger.client.model.CategoryResponse
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelResponse
import io.swagger.client.model.CheckoutError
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
import io.swagger.client.model.ItemsObject
import io.swagger.client.model.ProfileIconList
import io.swagger.client.model.ProfileIcons
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProfilePreferenceList.ProfileClassEnum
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
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

/**
 * Error callback shape used by the later request methods; it matches the inline (Error) -> Unit
 * parameters used elsewhere, so the same lambda fits both.
 */
typealias onErrorObserver = (Error) -> Unit

/**
 * Instances come through the companion, whose SingletonHolder is given the constructor reference;
 * the internal constructor keeps code outside this module from calling it directly.
 */
class Gone internal constructor(context: Context) {
    /**
     * The companion supplies the instance holder and also keeps the configuration that every
     * backend method reads when it builds a Controller.
     */
    companion object : SingletonHolder<Gone, Context>(::Gone) {
        /**
         * Read by every backend method and by request bodies that need the platform or language;
         * touching it before init has run throws UninitializedPropertyAccessException, so init
         * must be called before the first request.
         */
        private lateinit var goneConfig: GoneConfig

        /**
         * Replaces the shared configuration. Observables already built keep the Controller they
         * were created with; only calls made afterwards see the new value.
         */
        fun init(goneConfig: GoneConfig) {
            Gone.goneConfig = goneConfig
        }

        /**
         * Called only from the callback form of getProgrammeRecommendationList. Both branches send
         * an Error to onError; the RECOMMENDATION_AUTO_NOT_PROVIDE code only adds a warning log
         * first, so callers still receive it as a failure and must check the code themselves.
         */
        private fun handleRecommendationListError(onError: (Error) -> Unit, gone: Gone, it: Throwable) {
            val error = gone.getErrorFromThrowable(it)
            if (error.errorCode == GoneRecommendationErrorCode.RECOMMENDATION_AUTO_NOT_PROVIDE) {
                PGLog.w("No Recommendation Items Available. Auto Recommendation is not provided.")
                onError(error)
            } else {
                // Builds a fresh Error from the same throwable rather than reusing error, so
                // getErrorFromThrowable runs a second time for this path.
                onError (gone.getErrorFromThrowable(it))
            }
        }
    }

    /**
     * Log tag taken from the class's simple name; used by the V2 home page builder and the
     * Firestore listener.
     */
    private val TAG = Gone::class.java.simpleName

    /**
     * Mutable; each request reads it at the moment it builds its Controller, so replacing it
     * affects only calls made afterwards, not Observables already returned.
     */
    var context: Context = context

    /** Property-style reads of the stored user token, boss id and IP call (the app uses both forms). */
    val userToken: String @JvmName("userToken") get() = getUserToken()
    /**
     * Like userToken, each read goes to DataStore through runBlocking and blocks the calling
     * thread; nothing is cached between reads.
     */
    val bossId: String @JvmName("bossId") get() = getBossId()
    /**
     * Each read returns a new Observable; no request is made until something subscribes to it.
     */
    val myIP: Observable<MyIP> @JvmName("myIP") get() = getMyIP()

    /**
     * A member extension with this receiver compiles to a method with the same JVM signature as
     * the member getErrorFromBossError(BossError?), so the separate JvmName is needed for the
     * class to compile. It only forwards to the member.
     */
    @JvmName("errorOfBossError") private fun BossError?.getErrorFromBossError() = getErrorFromBossError(this)
    /**
     * Same arrangement for throwables, which lets later subscribe lambdas write
     * it.getErrorFromThrowable() while the member overload keeps its plain name.
     */
    @JvmName("errorOfThrowable") private fun Throwable.getErrorFromThrowable() = getErrorFromThrowable(this)

    /**
     * Get home page from TVB
     *
     * @return Observable of [HomepageListing] object
     */
    fun getHomePage() = Controller(context, goneConfig).getHomePage().compose(PrintLogTransformer<HomepageListing>())

    /**
     * Get home page from TVB wih callback
     *
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [io.swagger.client.model.HomepageListing] object
     * @return Disposable
     */
    fun getHomePage(onNext: (HomepageListing) -> Unit, onError: (Error) -> Unit) =
        getHomePage().compose(SchedulerTransformer<HomepageListing>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get custom home page for android
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     * @param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @return Observable of [CustomHomeData] which includes the original [HomepageListing] object together with other extra data of this algorithm.
     */
    fun getHomePage(noOfRows: Int): Observable<CustomHomeData> {
        // Created once per call and filled inside flatMap; the final map passes this same list to
        // CustomHomeData, so it holds the refs of editorial_pick rows found among the first
        // noOfRows rows, in row order.
        val fireStoreRefStringList = arrayListOf<String>()
        // The listing request runs on subscription; all the work below runs for the listing it
        // emits, and the listing object itself is modified in place.
        return Controller(context, goneConfig).getHomePage().flatMap { home ->
            var personalObservable: Observable<HomePagePersonalisedListing> = Observable.just(HomePagePersonalisedListing())
            // Row ids for the single universal row request, collected in row order; a ref shared
            // by two rows is added twice.
            var universalRowIds = arrayListOf<Long>()
            // An empty user token means a guest user
            val guest = runBlocking { getUserToken() }.isEmpty()
            // Get all rows from home
            for (i in 0 until minOf(noOfRows, home.rows.size)) {
                if (home.rows.size > i) {
                    // Only these three row types trigger extra work; every other type passes
                    // through untouched until the pruning step in the zip function.
                    when (home.rows[i].type) {
                        "recom_personalised" -> {
                            // With several personalised rows each assignment replaces the previous
                            // Observable, so only the last one is subscribed and its items go into
                            // every such row. A failure is replaced by an empty listing so zip
                            // still emits.
                            personalObservable = getPersonalisedRowHomePage(null, null, null).onErrorReturn { HomePagePersonalisedListing() }
                        }
                        "recom_universal" -> {
                            // The ref is untyped: a Long is used as is, a String is parsed, and
                            // any other type is skipped. A String that is not a number makes
                            // toLong throw inside flatMap, which ends the returned stream with
                            // that exception.
                            home.rows[i].ref.let {
                                when (it) {
                                    is Long -> universalRowIds.add(it)
                                    is String -> universalRowIds.add(it.toLong())
                                }
                            }
                        }
                        "editorial_pick" -> {
                            // The cast expects editorial refs to be Strings; any other type throws
                            // ClassCastException and fails the stream. Only the ref is collected
                            // here; no Firestore request is made by this method.
                            fireStoreRefStringList.add((home.rows[i].ref as String))
                        }
                        else -> {}
                    }
                }
            }
            // With no universal rows an empty list is emitted at once so zip is not left waiting;
            // with ids, a failed request is replaced by a one-element list holding a blank
            // UniversalRowListing.
            val universalObservable: Observable<List<UniversalRowListing>> = if(universalRowIds.size > 0) {
                getUniversalRows(universalRowIds).onErrorReturn { listOf(UniversalRowListing()) }
            } else {
                Observable.just(arrayListOf())
            }
            // zip takes one value from each side and combines them once. Both sides were made to
            // fall back to defaults above, so a failure in either extra request does not fail the
            // home page.
            return@flatMap Observable.zip(
                personalObservable,
                universalObservable,
                BiFunction<HomePagePersonalisedListing, List<UniversalRowListing>, HomepageListing> { personalResponse, universalResponse ->
                    for (i in 0 until minOf(noOfRows, home.rows.size)) {
                        // Merging covers the same first noOfRows rows as the collection loop, so
                        // rows beyond that index keep whatever items the listing already had.
                        when (home.rows[i].type) {
                            "recom_personalised" -> {
                                // Every personalised row in range gets the items of the one
                                // personalised response, or the items of a default
                                // HomePagePersonalisedListing when that request failed.
                                home.rows[i].items = personalResponse.items
                            }
                            "recom_universal" -> {
                                // Linear search over the returned listings; the first one whose
                                // ref matches supplies titles and items, and later listings with
                                // the same ref are ignored.
                                for (listing in universalResponse) {
                                    // The comparison is equals on the raw refs, so a row whose ref
                                    // is the String "12" does not match a listing whose ref holds
                                    // a number 12, even though the id sent in the request was
                                    // parsed from that String.
                                    if (home.rows[i].ref == listing.ref) {
                                        home.rows[i].titleTc = listing.titleTc
                                        home.rows[i].titleEn = listing.titleEn
                                        home.rows[i].items = listing.items
                                        break
                                    }
                                }
                            }
                            else -> {

                            }
                        }
                    }

                    // Remove rows without any items
                    home.rows = home.rows.filterIndexed { index, element ->
                        element.items != null  && (element.items.size > 0 || index >= noOfRows || element.type == "history" || element.type == "editorial_pick" || element.type == "episode_list" || element.type == "programme_list" || element.type == "recom_trendy" || element.type == "recom_free_preview") }

                    // Guest users cannot see rows like history / recom_personalised
                    home.rows = home.rows.filter {
                        // Reduces to: drop a row only when the user is a guest and its type is
                        // history or recom_personalised. For a guest, a history row gives !(true
                        // && true) = false and is dropped, a channel row gives !(true && false) =
                        // true and stays; for a signed-in user guest is false and every row stays.
                        !(guest && (!guest || ((it.type == "history" || it.type == "recom_personalised")))) as Boolean
                    }

                    // The zip emits this same listing after pruning. The earlier filter kept a row
                    // only if its items list is non-null and it is either non-empty, at index
                    // noOfRows or beyond, or of a listed type such as history. With noOfRows 5, an
                    // empty recom_universal row at index 2 is dropped, the same row at index 7
                    // stays, and a row with null items is dropped at any index.
                    home
                }
            )
        }.map {
            // Pairs the processed listing with the editorial refs gathered during flatMap; a
            // listing with no editorial_pick rows in range gives an empty list here.
            CustomHomeData(it, fireStoreRefStringList)
        }.compose(PrintLogTransformer<CustomHomeData>())
    }

    /**
     * Get custom home page for android with callback
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     *@param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [CustomHomeData] object
     */
    fun getHomePage(noOfRows: Int, onNext: (CustomHomeData) -> Unit, onError: (Error) -> Unit) =
        getHomePage(noOfRows).compose(SchedulerTransformer<CustomHomeData>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get home page from TVB (for the given profile class)
     *
     * @return Observable of [V2HomepageListing] object
     */
    fun getHomePageV2(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()) = Controller(context, goneConfig).getHomePageV2(profileClass).compose(PrintLogTransformer<V2HomepageListing>())

    /**
     * Get home page from TVB wih callback (for the general profile class)
     *
     * @param onNext Success callback together with result
     * @param onError
     *
     * Success callback together with [io.swagger.client.model.V2HomepageListing] object
     * @return Disposable
     */
    fun getHomePageV2(onNext: (V2HomepageListing) -> Unit, onError: (Error) -> Unit) =
        getHomePageV2().compose(SchedulerTransformer<V2HomepageListing>())
            .subscribe({ onNext(it) }, { onError(getErrorFromThrowable(it)) })

    /**
     * Get custom home page for android (for the given profile class)
     *
     * This methods calls already some requests to TVB backend in order to request detailed information for most of the rows in the home page.
     *
     * @param noOfRows How many rows should be treated in the custom home page algorithm (e.g. for rows without items, or for preloading data).
     * In most of the time you want to set this number covering all android rows.
     * @return Observable of [V2CustomHomeData] which includes the original [V2HomepageListing] object together with other extra data of this algorithm.
     */
    fun getHomePageV2(noOfRows: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<V2CustomHomeData> {
        // Holds documentId values from editorial_pick rows among the first noOfRows rows, in row
        // order, and is handed to V2CustomHomeData at the end.
        val fireStoreRefDocumentIdList = arrayListOf<String>()
        // Same flow as getHomePage(noOfRows), but profileClass is forwarded to the listing,
        // personalised and universal requests, and refs are read from the nested ref object
        // instead of an untyped value.
        return Controller(context, goneConfig).getHomePageV2(profileClass).flatMap { home ->
            var personalObservable: Observable<HomePagePersonalisedListing> = Observable.just(HomePagePersonalisedListing())
            // Filled only from numeric ref.ref values of recom_universal rows; it stays empty when
            // none are in range, which short-circuits the universal request below.
            val universalRowIds = arrayListOf<Long>()
            // An empty user token means a guest user
            val guest = runBlocking { getUserToken() }.isEmpty()
            // Get all rows from home
            for (i in 0 until minOf(noOfRows, home.rows.size)) {
                if (home.rows.size > i) {
                    when (home.rows[i].type) {
                        "recom_personalised" -> {
                            // tags and limit are left null; as in the V1 builder only the last
                            // assignment is subscribed, and a failure becomes an empty listing so
                            // the page still builds.
                            personalObservable = getPersonalisedRowHomePage(null, null, profileClass).onErrorReturn { HomePagePersonalisedListing() }
                        }
                        "recom_universal" -> {
                            // A null ref.ref skips the row. Non-numeric text is logged and skipped
                            // rather than failing the stream: "42" adds 42, "top10" only writes a
                            // debug log and the row is left for pruning.
                            home.rows[i].ref.ref?.let {
                                try {
                                    universalRowIds.add(it.toLong())
                                } catch (e: NumberFormatException) {
                                    Log.d(TAG, "$it is not an integer! Ignored")
                                }
                            }
                        }
                        "editorial_pick" -> {
                            // Collects the nested documentId as given, in the same order the rows
                            // appear.
                            fireStoreRefDocumentIdList.add((home.rows[i].ref.documentId))
                        }
                        else -> {}
                    }
                }
            }
            // Empty ids give an immediate empty list; otherwise a failed request is replaced by a
            // one-element list with a blank listing, so the zip below still gets a value.
            val universalObservable: Observable<List<UniversalRowListing>> = if(universalRowIds.size > 0) {
                getUniversalRows(universalRowIds, profileClass).onErrorReturn { listOf(UniversalRowListing()) }
            } else {
                Observable.just(arrayListOf())
            }
            // zip waits for one value from each source and combines them once; both sources
            // already fall back to defaults on error.
            return@flatMap Observable.zip(
                personalObservable,
                universalObservable,
                BiFunction<HomePagePersonalisedListing, List<UniversalRowListing>, V2HomepageListing> { personalResponse, universalResponse ->
                    for (i in 0 until minOf(noOfRows, home.rows.size)) {
                        when (home.rows[i].type) {
                            "recom_personalised" -> {
                                // Every personalised row in range gets the items of the single
                                // personalised response, or the default listing's items after a
                                // failure.
                                home.rows[i].items = personalResponse.items
                            }
                            "recom_universal" -> {
                                for (listing in universalResponse) {
                                    // Matches on ref.ref against listing.ref with equals; when
                                    // nothing matches the row keeps its own titles, items and
                                    // params.
                                    if (home.rows[i].ref.ref == listing.ref) {
                                        home.rows[i].titleTc = listing.titleTc
                                        home.rows[i].titleEn = listing.titleEn
                                        home.rows[i].items = listing.items
                                        // Unlike the V1 builder, params from the universal listing
                                        // are copied onto the row as well.
                                        home.rows[i].params = listing.params
                                        break
                                    }
                                }
                            }
                            else -> {
                            }
                        }
                    }

                    // Remove rows without any items
                    home.rows = home.rows.filterIndexed { index, element ->
                        element.items != null && (element.items.size > 0 || index >= noOfRows || element.type == "history" || element.type == "editorial_pick" || element.type == "episode_list" || element.type == "programme_list" || element.type == "recom_trendy" || element.type == "recom_free_preview") }

                    // Guest users cannot see rows like history / recom_personalised
                    home.rows = home.rows.filter {
                        // Same rule as in getHomePage(noOfRows): guests lose history and
                        // recom_personalised rows, signed-in users keep all rows.
                        !(guest && (!guest || ((it.type == "history" || it.type == "recom_personalised")))) as Boolean
                    }

                    // Returns the input listing object after the replacements, with rows pruned by
                    // the same rule as the V1 builder: non-null items and either non-empty, beyond
                    // noOfRows, or one of the listed types.
                    home
                }
            )
        }.map {
            // Pairs the processed listing with the collected document ids.
            V2CustomHomeData(it, fireStoreRefDocumentIdList)
        }.compose(PrintLogTransformer<V2CustomHomeData>())
    }

    /**
     * This callback form always uses the general profile class; a caller needing another class
     * must subscribe to getHomePageV2(noOfRows, profileClass) directly.
     */
    fun getHomePageV2(noOfRows: Int,
                      onNext: (V2CustomHomeData) -> Unit,
                      onError: (Error) -> Unit): Disposable {

        // Errors reaching this point are only those from the listing request itself or thrown
        // while processing it, because the extra row requests already fall back to defaults.
        return getHomePageV2(noOfRows)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    /**
     * Retrieve personalised row
     * @param tags Array of Tag Id (category ID) for which row needs to be retrieved
     * @param limit Maximun number to be retrieved
     * @param profileClass Profile class of the profile which retrieving this API. E.g. kid / parent
     */
    fun getPersonalisedRowHomePage(tags: List<Int>?,
                                   limit: Int?,
                                   profileClass: String?): Observable<HomePagePersonalisedListing> {

        // Null tags or limit stay null instead of being replaced by defaults; each tag is widened
        // to Long then to BigDecimal, so [3, 7] is sent as the BigDecimals 3 and 7 in the same
        // order.
        return Controller(context, goneConfig).getPersonalisedRowHomePage(tags?.map { id -> BigDecimal.valueOf(id.toLong()) },
                                                                          limit?.let { limit -> BigDecimal.valueOf(limit.toLong()) },
                                                                          profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * Unlike the Observable form, this overload requires non-null tags and limit, so it cannot ask
     * for the server's defaults.
     */
    fun getPersonalisedRowHomePage(tags: List<Int>,
                                   limit: Int,
                                   profileClass: String?,
                                   onNext: (HomePagePersonalisedListing) -> Unit,
                                   onError: (Error) -> Unit): Disposable {

        // Errors from the request are mapped through getErrorFromThrowable; the response has no
        // errors field to inspect.
        return getPersonalisedRowHomePage(tags, limit, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    /**
     * Wraps the single id in a one-element list and calls the same Controller method that
     * getUniversalRows uses.
     */
    fun getUniversalRow(rowId: Int,
                        profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<List<UniversalRowListing>> {

        val controller = Controller(context, goneConfig)
        // A new Controller is built per call, as elsewhere in this class.
        return controller.getUniversalRow(listOf(BigDecimal.valueOf(rowId.toLong())), profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * profileClass has a default but sits before the callbacks, so callers relying on the default
     * must pass onNext and onError by name.
     */
    fun getUniversalRow(rowId: Int,
                        profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                        onNext: (UniversalRowListing?) -> Unit,
                        onError: (Error) -> Unit): Disposable {

        return getUniversalRow(rowId, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data.firstOrNull())

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Long ids go straight to BigDecimal, keeping their order; an empty list is sent as empty.
     */
    fun getUniversalRows(rowIds: List<Long>,
                         profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<List<UniversalRowListing>> {

        return Controller(context, goneConfig).getUniversalRow(rowIds.map { id -> BigDecimal.valueOf(id) }, profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * Passes the whole list on, unlike getUniversalRow's callback which keeps only the first
     * entry.
     */
    fun getUniversalRows(rowIds: List<Long>,
                         profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                         onNext: (List<UniversalRowListing>) -> Unit,
                         onError: (Error) -> Unit): Disposable {

        return getUniversalRows(rowIds, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Category List
     */
    fun getCategoryList(): Observable<CategoryResponse> {

        // Takes no parameters; every call issues a fresh request through a new Controller.
        return Controller(context, goneConfig).getCategoryList()
            .compose(PrintLogTransformer())
    }


    /**
     * Wraps getCategoryList(); thrown errors are mapped through getErrorFromThrowable.
     */
    fun getCategoryList(onNext: (CategoryResponse) -> Unit,
                        onError: (Error) -> Unit): Disposable {

        return getCategoryList()
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * level is widened to BigDecimal; profileClass defaults to the general class.
     */
    fun getCategoryListV2(level: Int,
                          profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<V2CategoryResponse> {

        return Controller(context, goneConfig).getCategoryListV2(BigDecimal.valueOf(level.toLong()), profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * Has no profileClass parameter, so it always requests the general class.
     */
    fun getCategoryListV2(level: Int,
                          onNext: (V2CategoryResponse) -> Unit,
                          onError: (Error) -> Unit): Disposable {

        return getCategoryListV2(level)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }


    /**
     * Each tag becomes a BigDecimal in the same order; an empty list is sent as empty.
     */
    fun getSubCatFilterList(tags: List<Int>): Observable<SubcatFilterResponse> {

        return Controller(context, goneConfig).getSubCatFilterList(tags.map { tag -> BigDecimal.valueOf(tag.toLong()) })
            .compose(PrintLogTransformer())
    }

    /**
     * Wraps getSubCatFilterList(tags); thrown errors are mapped through getErrorFromThrowable.
     */
    fun getSubCatFilterList(tags: List<Int>,
                            onNext: (SubcatFilterResponse) -> Unit,
                            onError: (Error) -> Unit): Disposable {

        return getSubCatFilterList(tags)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * rowId is passed through as a String, unlike most ids in this class, which are converted to
     * BigDecimal.
     */
    fun getRow(rowId: String)
        : Observable<List<V2RowItem>> {

        return Controller(context, goneConfig).getRow(rowId)
            .compose(PrintLogTransformer())
    }

    /**
     * Hands the list of row items on as received.
     */
    fun getRow(rowId: String,
               onNext: (List<V2RowItem>) -> Unit,
               onError: (Error) -> Unit): Disposable {

        return getRow(rowId)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * profileClass defaults to the general class; the value is passed to the Controller unchanged.
     */
    fun getChannelList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
        : Observable<ChannelResponse> {

        return Controller(context, goneConfig).getChannelList(profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * profileClass has a default but comes before the callbacks, so using it needs named callback
     * arguments.
     */
    fun getChannelList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                       onNext: (ChannelResponse) -> Unit,
                       onError: (Error) -> Unit): Disposable {

        return getChannelList(profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ data ->

                onNext(data)

            }, { e ->

                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Migrate profiles
     */
    fun profileMigrate(): Observable<SuccessfulMessage> {

        // No arguments; the Controller call carries whatever state it reads itself.
        return Controller(context, goneConfig).profileMigrate()
            .compose(PrintLogTransformer())
    }

    /**
     * Calls invoke explicitly; routing is the same as the other callback overloads.
     */
    fun profileMigrate(onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        return profileMigrate()
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /*******************************
     ** <p>Profile API</p>
     *******************************/

    /**
     * GET /profile/pics - get profile icon list
     * get profile icon list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     *
     */
    fun getProfileIconList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), offset: BigDecimal, limit: BigDecimal): Observable<ProfileIconList> {
        // profileClass has a default but offset and limit do not, so to rely on the default a
        // caller must pass offset and limit by name.
        return Controller(context, goneConfig)
                .getProfileIconList(profileClass, offset, limit)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/pics - get profile icon list
     * get profile icon list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     *
     */
    fun getProfileIconList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), offset: BigDecimal, limit: BigDecimal, onNext: (ProfileIconList) -> Unit, onError: (Error) -> Unit): Disposable {
        // Same parameter order as the Observable form; thrown errors are mapped through
        // getErrorFromThrowable.
        return getProfileIconList(profileClass, offset, limit)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /profile/pics/{id} - get profile icons by id
     * get profile icons by id<br/>
     * @param id - Profile Pic ID (required)
     *
     */
    fun getProfileIconById(id: String): Observable<ProfileIcons> {
        // id is passed as a String, with no conversion.
        return Controller(context, goneConfig)
                .getProfileIconById(id)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/pics/{id} - get profile icons by id
     * get profile icons by id<br/>
     * @param id - Profile Pic ID (required)
     *
     */
    fun getProfileIconById(id: String, onNext: (ProfileIcons) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getProfileIconById(id); onError receives the mapped Error.
        return getProfileIconById(id)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /profile/prefs - get profile preference list
     * get profile preference list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getProfilePreferenceList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<ProfilePreferenceList> {
        // The only input is profileClass, defaulting to the general class.
        return Controller(context, goneConfig)
                .getProfilePreferenceList(profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /profile/prefs - get profile preference list
     * get profile preference list<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getProfilePreferenceList(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (ProfilePreferenceList) -> Unit, onError: (Error) -> Unit): Disposable {
        // Using the default profileClass here requires naming onNext and onError.
        return getProfilePreferenceList(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }



    /*******************************
     ** <p>History API</p>
     *******************************/

    /**
     * GET /summary/histories - get history to last seen episodes and programmes
     * get history with last seen episode list<br/>
     * @param tags - tag IDs (required)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getHistoryList(tags: List<Int>, offset: BigDecimal, limit: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryListWithLastSeenEpisode> {
        // Tags become BigDecimal values and limit is widened from Int; offset is already a
        // BigDecimal and passes through unchanged.
        return Controller(context, goneConfig)
                .getHistoryList(tags.map { BigDecimal.valueOf(it.toLong()) }, offset, BigDecimal.valueOf(limit.toLong()), profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /summary/histories - get history to last seen episodes and programmes
     * get history with last seen episode list<br/>
     * @param tags - tag IDs (required)
     * @param offset - to get the nth record of a request in order to make another request. (optional)
     * @param limit - how many records required. (optional)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getHistoryList(tags: List<Int>, offset: BigDecimal, limit: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (HistoryListWithLastSeenEpisode) -> Unit, onError: (Error) -> Unit): Disposable {
        // Forwards all four values in the same order to the Observable form.
        return getHistoryList(tags, offset, limit, profileClass )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }


    /**
     * GET /history/episodes/{programmeId} - get history to last seen episodes by programme ID
     * get history to last seen episodes by programme ID<br/>
     * @param programmeId - programme ID (required)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getEpisodesHistoryList(programmeId: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryEpisodeLastseen> {
        // programmeId is widened to Long, then to BigDecimal, before reaching the Controller.
        return Controller(context, goneConfig)
                .getEpisodesHistoryList(BigDecimal.valueOf(programmeId.toLong()), profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /history/episodes/{programmeId} - get history to last seen episodes by programme ID
     * get history to last seen episodes by programme ID<br/>
     * @param programmeId - programme ID (required)
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getEpisodesHistoryList(programmeId: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (HistoryEpisodeLastseen) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getEpisodesHistoryList; onError receives the mapped Error.
        return getEpisodesHistoryList(programmeId, profileClass )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * GET /history/lastseens - get history to last seen episodes and programmes
     * get history to last seen episodes and programmes<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getLastSeenHistory(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<HistoryLastseen> {
        // Only profileClass is sent; it defaults to the general class.
        return Controller(context, goneConfig)
                .getLastSeenHistory(profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * GET /history/lastseens - get history to last seen episodes and programmes
     * get history to last seen episodes and programmes<br/>
     * @param profileClass - Profile Class: [&quot;general&quot;, &quot;kids&quot;] (optional)
     *
     */
    fun getLastSeenHistory(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),  onNext: (HistoryLastseen) -> Unit, onError: (Error) -> Unit): Disposable {
        // With the default profileClass the callbacks must be passed by name.
        return getLastSeenHistory(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * POST /history - post history (For example: post media item)
     * post history<br/>
     * @param addHistory add single history request body (required)
     *
     */
    fun postHistory(addHistory: AddHistory): Observable<SuccessfulMessage> {
        // The AddHistory body is passed as built by the caller; nothing is filled in here.
        return Controller(context, goneConfig)
                .postHistory(addHistory)
                .compose(PrintLogTransformer())
    }

    /**
     * POST /history - post history (For example: post media item)
     * post history<br/>
     * @param addHistory add single history request body (required)
     *
     */
    fun postHistory(addHistory: AddHistory, onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        // Routes the result and mapped errors to the callbacks.
        return postHistory(addHistory )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * DELETE /history - Delete history (For example: delete media item from watch history)
     * delete history<br/>
     * @param type - History types: [&quot;mediaitem&quot;, &quot;channel&quot;, &quot;marker&quot;] (required)
     * @param ref - ProgrammeId (Media Item), ChannelId (Channel), BookmarkId (Marker) in integer (required)
     *
     */
    fun deleteHistory(type: String, ref: Int): Observable<SuccessfulMessage> {
        // ref is widened from Int to BigDecimal; type is sent as given.
        return Controller(context, goneConfig)
                .deleteHistory(type, BigDecimal.valueOf(ref.toLong()))
                .compose(PrintLogTransformer())
    }

    /**
     * DELETE /history - Delete history (For example: delete media item from watch history)
     * delete history<br/>
     * @param type - History types: [&quot;mediaitem&quot;, &quot;channel&quot;, &quot;marker&quot;] (required)
     * @param ref - ProgrammeId (Media Item), ChannelId (Channel), BookmarkId (Marker) in integer (required)
     *
     */
    fun deleteHistory(type: String, ref: Int, onNext: (SuccessfulMessage) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps deleteHistory(type, ref); onError receives the mapped Error.
        return deleteHistory(type, ref )
                .compose(SchedulerTransformer())
                .subscribe({
                    onNext.invoke(it)
                }, {
                    onError.invoke(getErrorFromThrowable(it))
                })
    }

    /**
     * Named arguments select the Controller constructor parameters; the body is passed unchanged.
     */
    fun bulkDeleteHistory(history: HistoryBulkdeleteBody): Observable<SuccessfulMessage> {
        return Controller(context = context, goneConfig = goneConfig).bulkDeleteHistory(history).compose(PrintLogTransformer())
    }

    /**
     * Wraps bulkDeleteHistory; thrown errors go through getErrorFromThrowable.
     */
    fun bulkDeleteHistory(history: HistoryBulkdeleteBody,
                          onNext: (SuccessfulMessage) -> Unit,
                          onError: (Error) -> Unit): Disposable {
        return bulkDeleteHistory(history)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * Both type and ref are Strings here, unlike deleteFavourite and postFavourite, where ref is
     * an Int converted to BigDecimal.
     */
    fun getFavourite(type: String,
                     ref: String,
                     profileClass: String = ProfileClassEnum.GENERAL.toString()
                     ): Observable<IsFavouriteObject> {
        return Controller(context = context, goneConfig = goneConfig).getFavourite(type, ref, profileClass).compose(PrintLogTransformer())
    }

    /**
     * Using the default profileClass needs named callback arguments.
     */
    fun getFavourite(type: String,
                     ref: String,
                     profileClass: String = ProfileClassEnum.GENERAL.toString(),
                     onNext: (IsFavouriteObject) -> Unit,
                     onError: (Error) -> Unit): Disposable {
        return getFavourite(type, ref, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * limit is widened to BigDecimal; offset is already a BigDecimal.
     */
    fun getFavouriteList(type: String,
                         offset: BigDecimal,
                         limit: Int,
                         profileClass: String = ProfileClassEnum.GENERAL.toString()
                         ): Observable<FavouriteList> {
        // The Controller receives type, offset, the converted limit and profileClass in that
        // order.
        return Controller(context = context, goneConfig = goneConfig).getFavouriteList(type, offset, BigDecimal.valueOf(limit.toLong()), profileClass).compose(PrintLogTransformer())
    }

    /**
     * Wraps getFavouriteList with the same argument order.
     */
    fun getFavouriteList(type: String,
                         offset: BigDecimal,
                         limit: Int,
                         profileClass: String = ProfileClassEnum.GENERAL.toString(),
                         onNext: (FavouriteList) -> Unit,
                         onError: (Error) -> Unit): Disposable  {
        return getFavouriteList(type, offset, limit, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * ref is widened from Int to BigDecimal before the request.
     */
    fun deleteFavourite(type: String, ref: Int): Observable<SuccessfulMessage> {
        return Controller(context = context, goneConfig = goneConfig).deleteFavourite(type, BigDecimal.valueOf(ref.toLong())).compose(PrintLogTransformer())
    }

    /**
     * Wraps deleteFavourite(type, ref); onError receives the mapped Error.
     */
    fun deleteFavourite(type: String,
                        ref: Int,
                        onNext: (SuccessfulMessage) -> Unit,
                        onError: (Error) -> Unit): Disposable {
        return deleteFavourite(type, ref)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * Builds the AddFavourite body from the three values instead of taking a prepared body as
     * postHistory does.
     */
    fun postFavourite(type: String,
                      ref: Int,
                      adPath: String
                      ): Observable<SuccessfulMessage>  {
        // Fields are set one by one on a new instance; the ref is converted to BigDecimal on the
        // way.
        val addFavourite= AddFavourite()
        addFavourite.type  = type
        addFavourite.ref  = BigDecimal.valueOf(ref.toLong())
        addFavourite.adPath   = adPath

        // The body built above is the only request input.
        return Controller(context = context, goneConfig = goneConfig)
                .postFavourite(addFavourite).compose(PrintLogTransformer())
    }

    /**
     * Wraps postFavourite; thrown errors are mapped through getErrorFromThrowable.
     */
    fun postFavourite(type: String,
                      ref: Int,
                      adPath: String,
                      onNext: (SuccessfulMessage) -> Unit,
                      onError: (Error) -> Unit): Disposable {
        return postFavourite(type, ref, adPath)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * The bulk delete body is passed as given by the caller.
     */
    fun bulkDeleteFavourite(favourite: FavouriteBulkdeleteBody): Observable<SuccessfulMessage>{
        return Controller(context = context, goneConfig = goneConfig)
                .bulkDeleteFavourite(favourite).compose(PrintLogTransformer())
    }
    /**
     * Wraps bulkDeleteFavourite; onError receives the mapped Error.
     */
    fun bulkDeleteFavourite(favourite: FavouriteBulkdeleteBody,
                            onNext: (SuccessfulMessage) -> Unit,
                            onError: (Error) -> Unit): Disposable {
        return bulkDeleteFavourite(favourite)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * programmeId is widened to BigDecimal before the request.
     */
    fun getProgrammeDetails(programmeId: Int): Observable<ProgrammeDetailResponse> {
        return Controller(context = context, goneConfig = goneConfig).getProgrammeDetails(BigDecimal.valueOf(programmeId.toLong())).compose(PrintLogTransformer())
    }
    /**
     * Wraps getProgrammeDetails(programmeId) for callback use.
     */
    fun getProgrammeDetails(programmeId: Int,
                            onNext: (ProgrammeDetailResponse) -> Unit,
                            onError: (Error) -> Unit): Disposable {
        return getProgrammeDetails(programmeId)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * freeEpisodesOnly defaults to false but is nullable, so an explicit null reaches the
     * Controller unchanged; limit, tags and offset are converted to BigDecimal.
     */
    fun getProgrammeList(limit: Int,
                         tags: List<Int>,
                         offset: Int,
                         freeEpisodesOnly: Boolean? = false): Observable<ProgrammeList> {
        return Controller(context = context, goneConfig = goneConfig)
                .getProgrammeList(BigDecimal.valueOf(limit.toLong()),
                        tags.map { BigDecimal.valueOf(it.toLong()) },
                        BigDecimal.valueOf(offset.toLong()),
                        freeEpisodesOnly).compose(PrintLogTransformer())
    }
    /**
     * Using the default freeEpisodesOnly needs named callback arguments.
     */
    fun getProgrammeList(limit: Int,
                         tags: List<Int>,
                         offset: Int,
                         freeEpisodesOnly: Boolean? = false,
                         onNext: (ProgrammeList) -> Unit,
                         onError: (Error) -> Unit): Disposable {
        return getProgrammeList(limit, tags, offset, freeEpisodesOnly)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { onError(getErrorFromThrowable(it)) })
    }

    /**
     * programmeId is widened to BigDecimal before the request.
     */
    fun getProgrammeRecommendationList(programmeId: Int): Observable<ProgrammeRecommendationResponse> {
        return Controller(context = context, goneConfig = goneConfig).getProgrammeRecommendationList(BigDecimal.valueOf(programmeId.toLong())).compose(PrintLogTransformer())
    }
    /**
     * Differs from the other wrappers in its error path, which goes through
     * handleRecommendationListError.
     */
    fun getProgrammeRecommendationList(programmeId: Int,
                                       onNext: (ProgrammeRecommendationResponse) -> Unit,
                                       onError: (Error) -> Unit): Disposable {
        // Errors are passed to the companion helper with this instance so it can map them and log
        // the auto-recommendation case.
        return getProgrammeRecommendationList(programmeId)
                .compose(SchedulerTransformer())
                .subscribe({ onNext(it) },
                        { handleRecommendationListError(onError, this, it) })

    }

    /**
     * Get Programme Series List
     */
    fun getProgrammeSeriesList(programmeId: Int, limit: Int, offset: Int, onNext: (ProgrammeSeriesList) -> Unit, onError: (Error) -> Unit): Disposable {
        // Declared before its Observable form; Kotlin picks the overload by the callback
        // parameters, so order in the file has no effect.
        return getProgrammeSeriesList(programmeId, limit, offset)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * Get Programme Series List (Observable)
     */
    fun getProgrammeSeriesList(programmeId: Int, limit: Int, offset: Int): Observable<ProgrammeSeriesList> {
        // All three Ints are widened to BigDecimal in the order programmeId, limit, offset.
        return Controller(context, goneConfig).getProgrammeSeriesList(BigDecimal.valueOf(programmeId.toLong()), BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
                .compose(PrintLogTransformer())
    }

    /**
     * Get Episode Info
     */
    fun getEpisodeInfo(episodeId: Int, onNext: (EpisodeIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getEpisodeInfo(episodeId); onError receives the mapped Error.
        return getEpisodeInfo(episodeId)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Episode Info (Observable)
     */
    fun getEpisodeInfo(episodeId: Int): Observable<EpisodeIdResponse> {
        // episodeId is widened to BigDecimal before the request.
        return Controller(context, goneConfig).getEpisodeInfo(BigDecimal.valueOf(episodeId.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * Get Episode Info
     */
    @Suppress("unused")
    fun getEpisodeInfoV2(episodeId: Int, onNext: (V2EpisodeIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // V2 counterpart of getEpisodeInfo's callback form, returning a V2EpisodeIdResponse.
        return getEpisodeInfoV2(episodeId)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * Get Episode Info (Observable)
     */
    @Suppress("unused")
    fun getEpisodeInfoV2(episodeId: Int): Observable<V2EpisodeIdResponse> {
        // episodeId is widened to BigDecimal, as in the V1 form.
        return Controller(context, goneConfig).getEpisodeInfoV2(BigDecimal.valueOf(episodeId.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * @param programmeId       Programme Id
     * @param startEpisodeNo    Start Episodes Sequence
     * @param endEpisodeNo      End Episodes Sequence
     * @param sortDesc          Sorting Order (true: Descending, false: Ascending)
     *
     * get Episodes of @param programmeId @param startEpisodeNo to @param endEpisodeNo
     */
    fun getEpisodeList(programmeId: Int, startEpisodeNo: Int, endEpisodeNo: Int, sortDesc: Boolean, onNext: (EpisodeListResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getEpisodeList with the same four arguments.
        return getEpisodeList(programmeId, startEpisodeNo, endEpisodeNo, sortDesc)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param programmeId       Programme Id
     * @param startEpisodeNo    Start Episodes Sequence
     * @param endEpisodeNo      End Episodes Sequence
     * @param sortDesc          Sorting Order (true: Descending, false: Ascending)
     *
     * get Episodes of @param programmeId @param startEpisodeNo to @param endEpisodeNo (Observable)
     */
    fun getEpisodeList(programmeId: Int, startEpisodeNo: Int, endEpisodeNo: Int, sortDesc: Boolean): Observable<EpisodeListResponse> {
        // The three numbers are widened to BigDecimal; sortDesc is sent unchanged.
        return Controller(context, goneConfig).getEpisodeList(BigDecimal.valueOf(programmeId.toLong()), BigDecimal.valueOf(startEpisodeNo.toLong()), BigDecimal.valueOf(endEpisodeNo.toLong()), sortDesc)
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Programme name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Programmes
     */
    fun getSearchProgrammes(keyword: String, limit: Int, offset: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchProgrammeResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // profileClass has a default but precedes the callbacks, so using it needs named callback
        // arguments.
        return getSearchProgrammes(keyword, limit, offset, profileClass)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Programme name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Programmes (Observable)
     */
    fun getSearchProgrammes(keyword: String, limit: Int, offset: Int, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchProgrammeResponse> {
        // keyword is sent as given; limit and offset are widened to BigDecimal.
        return Controller(context, goneConfig).getSearchProgrammes(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()),profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Artists name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Artists
     */
    fun getSearchArtists(keyword: String, limit: Int, offset: Int, onNext: (SearchArtistResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getSearchArtists; onError receives the mapped Error.
        return getSearchArtists(keyword, limit, offset)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Artists name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Artists (Observable)
     */
    fun getSearchArtists(keyword: String, limit: Int, offset: Int): Observable<SearchArtistResponse> {
        // limit and offset are widened to BigDecimal; there is no profileClass for artist search.
        return Controller(context, goneConfig).getSearchArtists(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * @param keyword           Keyword of Clips name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Clips
     */
    fun getSearchClips(keyword: String, limit: Int, offset: Int, onNext: (SearchClipsResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Wraps getSearchClips; onError receives the mapped Error.
        return getSearchClips(keyword, limit, offset)
            .compose(SchedulerTransformer())
            .subscribe({ response ->
                onNext(response)
            }, { e ->
                onError(getErrorFromThrowable(e))
            })
    }

    /**
     * @param keyword           Keyword of Clips name
     * @param limit             amount of response items
     * @param offset            response items from which offset
     *
     * get Search Clips (Observable)
     */
    fun getSearchClips(keyword: String, limit: Int, offset: Int): Observable<SearchClipsResponse> {
        // limit and offset are widened to BigDecimal; clip search takes no profileClass.
        return Controller(context, goneConfig).getSearchClips(keyword, BigDecimal.valueOf(limit.toLong()), BigDecimal.valueOf(offset.toLong()))
            .compose(PrintLogTransformer())
    }

    /**
     * Using the default profileClass here needs named callback arguments.
     */
    fun getSearchAutocomplete(keyword:String, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchAutoCompleteV2Response) -> Unit, onError: (Error) -> Unit): Disposable {
        // Delegates to the Observable form below.
        return getSearchAutocomplete(keyword, profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * keyword and profileClass are sent unchanged.
     */
    fun getSearchAutocomplete(keyword: String, profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchAutoCompleteV2Response> {
        return Controller(context, goneConfig)
                .getSearchAutocomplete(keyword,profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * profileClass is first and defaults to the general class.
     */
    fun getSearchHot(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(), onNext: (SearchHotResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        return getSearchHot(profileClass)
                .compose(SchedulerTransformer())
                .subscribe({ response ->
                    onNext(response)
                }, { e ->
                    onError(getErrorFromThrowable(e))
                })
    }

    /**
     * Only profileClass is sent.
     */
    fun getSearchHot(profileClass: String = ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()): Observable<SearchHotResponse> {
        return Controller(context, goneConfig)
                .getSearchHot(profileClass)
                .compose(PrintLogTransformer())
    }

    /**
     * A null categoryId is passed through unchanged to the Controller.
     */
    fun getPage(categoryId: Int?, pageId: String) : Observable<CustomPageResponse> {
        return Controller(context, goneConfig).getPage(categoryId, pageId)
            .compose(PrintLogTransformer())
    }

    /**
     * get TVB4 Page data with callback routine
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId this is the current page ID
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getPage(categoryId: Int?, pageId: String, onNext: (CustomPageResponse) -> Unit, onError: (Error?) -> Unit) =
        getPage(categoryId, pageId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * get TVB4 V2 Page data
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId the current page ID
     * @param profileClass this is the customer profile class
     * @return tvb4 page response Observable
     */
    fun getPageV2(categoryId: Int?, pageId: String?, profileClass: String?) : Observable<V2CustomPageResponse> {
        // All three values are nullable and passed as given; the callback form below requires
        // non-null pageId and profileClass.
        return Controller(context, goneConfig).getPageV2(categoryId, pageId, profileClass)
            .compose(PrintLogTransformer())
    }

    /**
     * get TVB4 V2 Page data with callback routine
     *
     * @param categoryId Category ID for current level, can be null when open top level list
     * @param pageId this is the current page ID
     * @param profileClass this is the customer profile class
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getPageV2(categoryId: Int?, pageId: String, profileClass: String, onNext: (V2CustomPageResponse) -> Unit, onError: (Error?) -> Unit) =
        getPageV2(categoryId, pageId, profileClass)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get channel checkout url
     *
     * @param networkCode The network code
     * @return native checkout Observable
     */
    fun getChannelCheckout(networkCode: String) =
        Controller(context, goneConfig).getChannelCheckout(networkCode)
            .compose(PrintLogTransformer())


    /**
     * Get channel checkout url with callback routine
     *
     * @param networkCode The network code
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getChannelCheckout(networkCode: String, onNext: (ChannelCheckoutResponse) -> Unit, onError: (Error?) -> Unit) =
        getChannelCheckout(networkCode)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get clip checkout url
     *
     * @param videoId The video id
     * @return native checkout Observable
     */
    fun getVideoCheckout(videoId: String) =
        Controller(context, goneConfig).getVideoCheckout(videoId)
            .compose(PrintLogTransformer())


    /**
     * Get clip checkout url with callback routine
     *
     * @param videoId The video id
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getVideoCheckout(videoId: String, onNext: (VideoCheckoutResponse) -> Unit, onError: (Error?) -> Unit) =
        getVideoCheckout(videoId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })


    /**
     * get geo ip check
     *
     * @param ip the ip address
     * @return geo ip details Observable
     */
    fun getGeoIp(ip: String) =
        Controller(context, goneConfig).getGeoIp(getBossId(), ip)
            .compose(PrintLogTransformer())


    /**
     * Get Geo IP Check
     *
     * @param ip The ip address
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getGeoIp(ip: String, onNext: (GeoipResponseObj) -> Unit, onError: (Error?) -> Unit) =
        getGeoIp(ip)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get horse race details
     *
     * @param contentType the content type
     * @return horserace details Observable
     */
    fun getHorseraceDetails(contentType: String) =
        Controller(context, goneConfig).getHorseraceDetails(contentType)
            .compose(PrintLogTransformer())


    /**
     * Get horse race details with callback routine
     *
     * @param contentType the content type
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceDetails(contentType: String, onNext: (HorseraceDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceDetails(contentType)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get coming horse race history details
     *
     * @return horserace details Observable
     */
    fun getHorseraceHistoryComingRace() =
        Controller(context, goneConfig).getHorseraceHistoryComingRace()
            .compose(PrintLogTransformer())


    /**
     * Get coming horse race details with callback routine
     *
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceHistoryComingRace(onNext: (HorseraceHistoryComingRaceResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceHistoryComingRace()
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * Get horse race history details
     *
     * @param horseId the horse id
     * @return horserace details Observable
     */
    fun getHorseraceHistoryDetails(horseId: String) =
        Controller(context, goneConfig).getHorseraceHistoryDetails(horseId)
            .compose(PrintLogTransformer())


    /**
     * Get horse race history details with callback routine
     *
     * @param horseId the horse id
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getHorseraceHistoryDetails(horseId: String, onNext: (HorseraceHistoryDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getHorseraceHistoryDetails(horseId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })


    /**
     * Get clip details
     *
     * @param clipId - The Relation ID of the clip
     * @return TVB4 Clip Details Observable
     */
    fun getClipDetails(clipId: Int) =
        Controller(context, goneConfig).getClipDetails(clipId.toBigDecimal())
            .compose(PrintLogTransformer())

    /**
     * get Clip details with callback routine
     *
     * @param clipId - The Relation ID of the clip
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getClipDetails(clipId: Int, onNext: (ClipDetailsResponse) -> Unit, onError: (Error?) -> Unit) =
        getClipDetails(clipId)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * limit, each tag and offset are converted with toBigDecimal; tag order is kept.
     */
    fun getClipList(limit: Int,
                    tags: List<Int>,
                    offset: Int) =
        Controller(context, goneConfig).getClipList(limit.toBigDecimal(),
            tags.map{ it.toBigDecimal() },
            offset.toBigDecimal())
            .compose(PrintLogTransformer())

    /**
     * onError is typed as accepting null, but getErrorFromThrowable always returns an Error
     * instance.
     */
    fun getClipList(limit: Int,
                    tags: List<Int>,
                    offset: Int,
                    onNext: (ClipList) -> Unit,
                    onError: (Error?) -> Unit) =
        getClipList(limit, tags, offset)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * get EPG schedule list
     *
     * @param networkCode the network code
     * @param from the time range starts from
     * @param to the time range end
     * @return EPG custom details Observable instance
     */
    fun getEpgCustom(networkCode: String, from: String, to: String) =
        Controller(context, goneConfig).getEpgCustom(networkCode, from, to)
            .compose(PrintLogTransformer())


    /**
     * get EPG schedule list with callback routine
     *
     * @param networkCode the network code
     * @param from the time range starts from
     * @param to the time range end
     * @param onNext called when request succeed
     * @param onError called when request fail
     * @return subscription instance
     */
    fun getEpgCustom(networkCode: String,
                     from: String,
                     to: String,
                     onNext: (List<CustomEpgDetailsResponse>) -> Unit,
                     onError: (Error?) -> Unit) =
        getEpgCustom(networkCode, from, to)
            .compose(SchedulerTransformer())
            .subscribe(
                { onNext(it) },
                { onError(getErrorFromThrowable(it)) })

    /**
     * No request body is built; networkCode is passed straight to the Controller.
     */
    @Suppress("unused")
    fun getTrafficLog(networkCode: String) = Controller(context, goneConfig)
        .getTrafficLog(networkCode)
        .compose(PrintLogTransformer())

    /**
     * The response is handed on without inspecting any error field; only thrown errors reach
     * onError.
     */
    @Suppress("unused")
    fun getTrafficLog(
        networkCode: String,
        onNext: (TrafficlogDetailsResponse) -> Unit,
        onError: (Error) -> Unit
    ) = getTrafficLog(networkCode)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                onNext(it)
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * The Device body is built from the local device through Utils and the configured platform,
     * which fills two positions; the three optional values are passed through and may be null.
     */
    @Suppress("unused")
    fun generateTVBIDPairingCode(
        campaignCode: String? = null,
        subscribeAcqOffer: Boolean? = null,
        createNewAccount: Boolean? = null
    ) = Controller(context, goneConfig).generateTVBIDPairingCode(
        GenPairingCodeRequest(
            Device(
                Utils.getDeviceId(context),
                goneConfig.platform.bossPlatform,
                Utils.getDeviceName(),
                Utils.getManufacturer(),
                Utils.getOS(),
                Utils.getOSVersion(),
                Utils.getModel(),
                goneConfig.platform.bossPlatform,
                subscribeAcqOffer,
                createNewAccount,
                campaignCode
            )
        )
    ).compose(PrintLogTransformer())

    /**
     * All three optional values come first, so callers that leave them to their defaults must pass
     * onNext and onError by name.
     */
    @Suppress("unused")
    fun generateTVBIDPairingCode(
        campaignCode: String? = null,
        subscribeAcqOffer: Boolean? = null,
        createNewAccount: Boolean? = null,
        onNext: (PairingCode?) -> Unit,
        onError: (Error) -> Unit
    ) = generateTVBIDPairingCode(campaignCode, subscribeAcqOffer, createNewAccount)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                // A response can arrive normally and still carry errors; then the pairing code is
                // not delivered and the mapped BossError goes to onError.
                if (it.errors == null) {
                    // The pairing code may be null even on success, which is why onNext takes a
                    // nullable value.
                    onNext(it.pairingCode)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * A null code is wrapped into the request as is.
     */
    @Suppress("unused")
    fun checkPairingCodePaired(code: String?) = Controller(context, goneConfig)
        .checkPairingCodePaired(CheckCodePairedRequest(code))
        .compose(PrintLogTransformer()).doOnNext {
            // For an error-free response, goneCheckPairingCodePairedLambda runs inside
            // runBlocking, so the emitting thread waits for it before any subscriber sees the
            // response; an exception it throws turns into an error on the stream.
            if (it.errors == null)
                runBlocking { goneCheckPairingCodePairedLambda(it) }
        }

    /**
     * Subscribes to the Observable form, so the doOnNext step above runs before these callbacks.
     */
    @Suppress("unused")
    fun checkPairingCodePaired(
        code: String?,
        onNext: (Customer?) -> Unit,
        onError: (Error) -> Unit
    ) = checkPairingCodePaired(code)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    // A response with no errors and a null customer makes !! throw; RxJava's
                    // lambda observer passes that to the error lambda, which maps it through
                    // getErrorFromThrowable to G_00000012.
                    onNext(it.customer!!)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * No arguments; the request reads whatever the Controller needs itself.
     */
    @Suppress("unused")
    fun customerProfile() = Controller(context, goneConfig)
        .customerProfile()
        .compose(PrintLogTransformer())

    /**
     * Delivers only the nested customerProfile, which may be null, rather than the whole response.
     */
    @Suppress("unused")
    fun customerProfile(
        onNext: (CustomerProfile?) -> Unit,
        onError: (Error) -> Unit
    ) = customerProfile().compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    // Reached only when errors is null.
                    onNext(it.customerProfile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            })

    /**
     * No arguments; returns the full response so callers can read the profile list from it.
     */
    @Suppress("unused")
    fun profiles() = Controller(context, goneConfig)
        .profiles()
        .compose(PrintLogTransformer())

    /**
     * Unlike customerProfile, this hands the whole response to onNext.
     */
    @Suppress("unused")
    fun profiles(
        onNext: (ProfilesResponse) -> Unit,
        onError: (Error) -> Unit
    ) = profiles().compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    // Reached only when errors is null.
                    onNext(it)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            })

    /**
     * profileId is sent as given.
     */
    @Suppress("unused")
    fun profile(profileId: String) = Controller(context, goneConfig)
        .profile(profileId)
        .compose(PrintLogTransformer())

    /**
     * Delivers only the nested profile, which may be null.
     */
    @Suppress("unused")
    fun profile(
        profileId: String,
        onNext: (Profile?) -> Unit,
        onError: (Error) -> Unit
    ) = profile(profileId)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    onNext(it.profile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * The ProfileRequest is passed as built by the caller.
     */
    @Suppress("unused")
    fun createProfile(request: ProfileRequest) = Controller(context, goneConfig)
        .createProfile(request)
        .compose(PrintLogTransformer())

    /**
     * Delivers the created profile from the response, possibly null.
     */
    @Suppress("unused")
    fun createProfile(
        request: ProfileRequest,
        onNext: (Profile?) -> Unit,
        onError: (Error) -> Unit
    ) = createProfile(request).compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    onNext(it.profile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * profileId selects the profile; request carries the new values.
     */
    @Suppress("unused")
    fun updateProfile(profileId: String, request: ProfileRequest) = Controller(context, goneConfig)
        .updateProfile(profileId, request)
        .compose(PrintLogTransformer())

    /**
     * Same routing as createProfile's callback form.
     */
    @Suppress("unused")
    fun updateProfile(
        profileId: String,
        request: ProfileRequest,
        onNext: (Profile?) -> Unit,
        onError: (Error) -> Unit
    ) = updateProfile(profileId, request)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    onNext(it.profile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    // A profile is deleted by updating its status to "inactive".
    @Suppress("unused")
    fun deleteProfile(profileId: String) = Controller(context, goneConfig)
        .updateProfile(
            profileId,
            ProfileRequest(
                Profile(
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "inactive",
                    null,
                    null
                )
            )
        )
        .compose(PrintLogTransformer())

    /**
     * Routes the update response exactly like updateProfile, delivering the returned profile.
     */
    @Suppress("unused")
    fun deleteProfile(
        profileId: String,
        onNext: (Profile?) -> Unit,
        onError: (Error) -> Unit
    ) = deleteProfile(profileId)
        .compose(SchedulerTransformer())
        .subscribe(
            {
                // Reached only when errors is null.
                if (it.errors == null) {
                    onNext(it.profile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * The configured platform is added as the third request field; id and pin are sent as given.
     */
    fun check(id: String, pin: String): Observable<CheckResponse> {
        return Controller(context, goneConfig).check(CheckRequest(id, pin, goneConfig.platform.bossPlatform)).compose(
            PrintLogTransformer()
        )
    }

    /**
     * The whole response goes to onNext when it has no errors.
     */
    fun check(
        id: String,
        pin: String,
        onNext: (CheckResponse) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return check(id, pin)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext(it)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * drmId: optional DRM id sent along with the pair request.
     * */
    fun pair(
        profileId: String?,
        accountToken: String?,
        bossId: String?,
        tempLoginToken: String?,
        pairNewMaster: Boolean?,
        drmId:String?
    ): Observable<CustomerResponse> {
        // Read synchronously when pair is called, before any subscription, so the caller's thread
        // blocks until DataStore yields its first value.
        val defaultBossId = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.BOSS_ID).first()
        }
        // A bossId given by the caller wins; otherwise the stored id is used, and an empty stored
        // id is sent as null. accountToken is likewise sent as null when empty. The device block
        // uses the model for both model and deviceName and the platform for both type and
        // platform.
        return Controller(context, goneConfig)
            .pair(
                PairRequest(
                    // Fall back to the stored boss id when none is given
                    bossId ?: defaultBossId.takeIf { it.isNotEmpty() },
                    profileId,
                    PairDevice(
                        id = Utils.getDeviceId(context),
                        type = goneConfig.platform.bossPlatform,
                        model = Utils.getModel(),
                        manufacturer = Utils.getManufacturer(),
                        os = Utils.getOS(),
                        osVersion = Utils.getOSVersion(),
                        deviceName = Utils.getModel(),
                        platform = goneConfig.platform.bossPlatform,
                        drmId = drmId
                    ),
                    accountToken?.takeIf { it.isNotEmpty() },
                    tempLoginToken,
                    pairNewMaster
                )
            ).compose(
                PrintLogTransformer()
            ).doOnNext {
                // Persist the customer only on success
                if (it.errors == null)
                // gonePairLambda runs inside runBlocking, so the emitting thread waits for it
                // before subscribers, including the callback overload below, see the response; an
                // exception it throws fails the stream.
                runBlocking {
                    gonePairLambda(it)
                }
            }
    }

    /**
     * drmId: optional DRM id sent along with the pair request.
     * */
    fun pair(
        profileId: String?,
        accountToken: String?,
        bossId: String?,
        tempLoginToken: String?,
        pairNewMaster: Boolean?,
        drmId:String?,
        onNext: (Customer) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        // Subscribes to the Observable form, so the doOnNext step there has already finished when
        // these callbacks run.
        return pair(profileId, accountToken, bossId, tempLoginToken, pairNewMaster,drmId)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    // A response without errors and without a customer makes !! throw; the lambda
                    // observer routes that to the error lambda, mapping it to G_00000012.
                    onNext(it.customer!!)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * The request object is passed as built by the caller.
     */
    fun checkPinCardWithAccount(request: CheckPinCardWithAccountRequest): Observable<CheckPinCardWithAccountResponse> {
        return Controller(context, goneConfig).checkPinCardWithAccount(request).compose(
            PrintLogTransformer()
        )
    }

    /**
     * The whole response goes to onNext when it carries no errors.
     */
    fun checkPinCardWithAccount(
        request: CheckPinCardWithAccountRequest,
        onNext: (CheckPinCardWithAccountResponse) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return checkPinCardWithAccount(request)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext(it)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * No arguments; the Controller issues the request.
     */
    fun subscriptions(): Observable<SubscriptionsResponse> {
        return Controller(context, goneConfig).subscriptions().compose(
            PrintLogTransformer()
        )
    }

    /**
     * Delivers only the subscriptions list, not the whole response.
     */
    fun subscriptions(
        onNext: (List<Subscription>) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return subscriptions()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    // A null list with no errors makes !! throw, which the lambda observer routes
                    // to the error lambda.
                    onNext(it.subscriptions!!)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * No arguments; the Controller issues the request.
     */
    fun premiumTVODSubscriptions(): Observable<PremiumTVODSubscriptionsResponse> {
        return Controller(context, goneConfig).premiumTVODSubscriptions().compose(
            PrintLogTransformer()
        )
    }

    fun premiumTVODSubscriptions(
        onNext: (List<PremiumTVODSubscriptions>) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return premiumTVODSubscriptions()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    // As in subscriptions, a null list with no errors throws here and ends up in
                    // the error lambda.
                    onNext(it.premiumTvodSubscriptions!!)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }


    /**
     * No arguments; the Controller issues the request.
     */
    fun getTemporaryToken(): Observable<ResponseTemporaryToken> {
        return Controller(context, goneConfig).getTemporaryToken().compose(
            PrintLogTransformer()
        )
    }

    /**
     * Hands the whole token response to onNext when it has no errors.
     */
    fun getTemporaryToken(
        onNext: (ResponseTemporaryToken) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return getTemporaryToken()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext(it)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * Generates a purchase URL through the Gone client API.
     * */
    fun purchaseUrl(
        lang: String?,
        subscriptionTags: MutableList<String>?,
        trackingMap: Any?,
        platform: String?,
        offerGroupCode: String?,
        campaignCode: String?,
        upsellType: String?,
    ): Observable<PurchaseUrlResponse> {
        // PurchaseUrlRequest takes platform after campaignCode, so the arguments are reordered
        // here; keep both orders in step if either signature changes.
        return Controller(context, goneConfig=goneConfig).purchaseUrl(
                PurchaseUrlRequest(
                    lang,
                    subscriptionTags,
                    trackingMap,
                    offerGroupCode,
                    campaignCode,
                    platform,
                    upsellType
            )
        ).compose(PrintLogTransformer())
    }

    /**
     * Generates a purchase URL through the Gone client API.
     * */
    fun purchaseUrl(
        lang: String?,
        subscriptionTags: MutableList<String>?,
        trackingMap: Any?,
        platform: String?,
        offerGroupCode: String?,
        campaignCode: String?,
        upsellType: String?,
        onNext: (PurchaseUrlResponse) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ) : Disposable{
        // Passes the seven values in this method's own order; the Observable form does the
        // reordering.
        return purchaseUrl(
            lang, subscriptionTags,
            trackingMap, platform, offerGroupCode,
            campaignCode, upsellType
        ).compose(SchedulerTransformer()).subscribe({
            // A response without errors is passed whole to onNext.
            if (it.errors == null)
                onNext(it)
            else onError(getErrorFromBossError(it.errors))
        },{
            onError(getErrorFromThrowable(it))
        })
    }

    /**
     * A null temporaryToken is wrapped into the request unchanged.
     */
    fun retrieveUserToken(temporaryToken: String?) : Observable<RetrieveUserTokenResponse> {
        return Controller(context, goneConfig).retrieveUserToken(RetrieveUserTokenRequest(temporaryToken))
            .compose(PrintLogTransformer())
    }

    /** ---------------------------------------------------------- */
    /** ----------------------- RxJava methods ------------------- */
    /** ---------------------------------------------------------- */
    fun retrieveUserToken(temporaryToken: String?, onNext: (RetrieveUserTokenResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        // The error lambda is passed as a trailing lambda after the parentheses; it is still
        // subscribe's second argument.
        return retrieveUserToken(temporaryToken)
                .compose(SchedulerTransformer())
                .subscribe({
                    // Any non-null errors value, even an empty one, is treated as failure.
                    when (it.errors) {
                        null -> {
                            onNext(it)
                        }
                        else -> {
                            onError(getErrorFromBossError(it.errors))
                        }
                    }
                }
        ) {
            onError(getErrorFromThrowable(it))
        }

    }

    /**
     * Both values are nullable and placed into the request as given.
     */
    fun updateStatusOfTemporaryToken(temporaryToken: String?, status: String?): Observable<SuccessResponse> {

        // Start API call
        return Controller(context, goneConfig)
                .updateStatusOfTemporaryToken(UpdateStatusOfTemporaryTokenRequest(temporaryToken, status))
                .compose(PrintLogTransformer())

    }

    /**
     * Routes a response with errors to onError as a mapped BossError.
     */
    fun updateStatusOfTemporaryToken(temporaryToken: String?, status: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return updateStatusOfTemporaryToken(temporaryToken, status)
                .compose(SchedulerTransformer())
                .subscribe({
                    when(it.errors){
                        null -> onNext(it)
                        else -> onError(getErrorFromBossError(it.errors))
                    }

                }, {

                    onError(getErrorFromThrowable(it))

                })

    }

    /**
     * FilteredPurchasableItemsRequest takes upsellType before isOversea, the reverse of this
     * method's parameters; keep both orders in step.
     */
    fun getFilteredPurchasableItems(serviceMean: List<String>?, subscriptionTags: List<String>?, libs: List<String>?, isOversea: Boolean?, upsellType: String? = null): Observable<FilteredPurchasableItemsResponse> {

        // Start API call
        return Controller(context, goneConfig)
                .getFilteredPurchasableItems(FilteredPurchasableItemsRequest(serviceMean, subscriptionTags, libs, upsellType, isOversea))
                .compose(PrintLogTransformer())

    }

    /**
     * upsellType has a default but precedes the callbacks, so relying on it needs named callback
     * arguments.
     */
    fun getFilteredPurchasableItems(serviceMean: List<String>?, subscriptionTags: List<String>?, libs: List<String>?, isOversea: Boolean?, upsellType: String? = null, onNext: (FilteredPurchasableItemsResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return getFilteredPurchasableItems(serviceMean, subscriptionTags, libs, isOversea, upsellType)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors){
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * The second request field is always false here; callers cannot set it.
     */
    fun validatePin(pin: String?): Observable<SuccessResponse> {
        // Start API call
        return Controller(context, goneConfig)
                .validatePin(ValidatePinRequest(pin, false))
                .compose(PrintLogTransformer())

    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun validatePin(pin: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return validatePin(pin)
                .compose(SchedulerTransformer())
                .subscribe({

                when (it.errors){
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * Old and new pins are sent in that order; null values are passed through.
     */
    fun changePin(old_pin: String?, new_pin: String?): Observable<SuccessResponse> {
        // Start API call
        return Controller(context, goneConfig)
                .changePin(ChangePinRequest(old_pin, new_pin))
                .compose(PrintLogTransformer())
    }

    /**
     * Routes the result the same way as validatePin.
     */
    fun changePin(old_pin: String?, new_pin: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return changePin(old_pin, new_pin)
                .compose(SchedulerTransformer())
                .subscribe({

                    when(it.errors) {
                        null -> onNext(it)
                        else -> onError(getErrorFromBossError(it.errors))
                    }

                }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * All six values are nullable and copied into the request in the same order.
     */
    fun paymentGatewayAPSMS(sendOutSms: Boolean?, areaCode: String?, mobileNumber: String?, offerGroupCode: String?, campaignCode: String?, trackingMap: Any?): Observable<PaymentGatewayAPSMSResponse> {

        return Controller(context, goneConfig)
                .paymentGatewayAPSMS(PaymentGatewayAPSMSRequest(sendOutSms, areaCode, mobileNumber, offerGroupCode, campaignCode, trackingMap))
                .compose(PrintLogTransformer())

    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun paymentGatewayAPSMS(sendOutSms: Boolean?, areaCode: String?, mobileNumber: String?, offerGroupCode: String?, campaignCode: String?, trackingMap: Any?, onNext: (PaymentGatewayAPSMSResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return paymentGatewayAPSMS(sendOutSms, areaCode, mobileNumber, offerGroupCode, campaignCode, trackingMap)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * The four values are wrapped in UpdateCustomer and then in the request.
     */
    fun updateCustomerInfo(idType: String?, idValue: String?, acceptsPromotionalInfo: Boolean?, acceptsTelemarketing: Boolean?): Observable<CustomerProfileResponse> {

        return Controller(context, goneConfig)
                .updateCustomerInfo(UpdateCustomerInfoRequest(UpdateCustomer(idType, idValue, acceptsPromotionalInfo, acceptsTelemarketing)))
                .compose(PrintLogTransformer())

    }

    /**
     * The whole profile response goes to onNext when it carries no errors.
     */
    fun updateCustomerInfo(idType: String?, idValue: String?, acceptsPromotionalInfo: Boolean?, acceptsTelemarketing: Boolean?, onNext: (CustomerProfileResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return updateCustomerInfo(idType, idValue, acceptsPromotionalInfo, acceptsTelemarketing)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * Nine caller values fill the request, and a fixed false fills the ninth position before
     * agent; callers cannot set that field.
     */
    fun purchase(pin: String?, pin_card: String?, code: String?, skipPinChecking: Boolean?, tvodDeductedFromPackage: Boolean?, id_type: String?, id_value: String?, paidByCreditcard: Boolean?, agent: String?): Observable<PurchaseResponse> {

        return Controller(context, goneConfig)
                .purchase(PurchaseRequest(pin, pin_card, code, skipPinChecking, tvodDeductedFromPackage, id_type, id_value, paidByCreditcard, false, agent))
                .compose(PrintLogTransformer())

    }

    /**
     * Forwards all nine values unchanged to the Observable form.
     */
    fun purchase(pin: String?, pin_card: String?, code: String?, skipPinChecking: Boolean?, tvodDeductedFromPackage: Boolean?, id_type: String?, id_value: String?, paidByCreditcard: Boolean?, agent: String?, onNext: (PurchaseResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return purchase(pin, pin_card, code, skipPinChecking, tvodDeductedFromPackage, id_type, id_value, paidByCreditcard, agent)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    /**
     * A fixed false fills the fifth request position, before agent; the caller's five values fill
     * the rest in order.
     */
    fun offerGroupRetain(campaignId: String?, offerGroupId: String?, pin: String?, paidByCreditcard: Boolean?, agent: String?): Observable<OfferGroupRetainResponse> {

        return Controller(context, goneConfig)
                .offerGroupRetain(OfferGroupRetainRequest(campaignId, offerGroupId, pin, paidByCreditcard, false, agent))
                .compose(PrintLogTransformer())

    }

    /**
     * Routes a response with errors to onError as a mapped BossError.
     */
    fun offerGroupRetain(campaignId: String?, offerGroupId: String?, pin: String?, paidByCreditcard: Boolean?, agent: String?, onNext: (OfferGroupRetainResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return offerGroupRetain(campaignId, offerGroupId, pin, paidByCreditcard, agent)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    // Request methods for OTC codes, password handling, statements and MGM, each with
    // a plain observable form and a callback form that routes success and error
    // results to the given handlers.
    fun genOTCCodeAndSMS(action: String?, title: String?, lang: String?, trackingMap: Any?, sendSMS: Boolean?): Observable<GenOTCCodeAndSMSResponse> {
        // The content block combines the caller's values with the configured platform and the
        // stored boss id, read synchronously at call time; lang appears both inside the content
        // and on the outer request, and one content field is always null.
        return Controller(context, goneConfig)
            .genOTCCodeAndSMS(GenOTCCodeAndSMSRequest(Content(action, goneConfig.platform.bossPlatform, getBossId(), null, title, lang, trackingMap), lang, sendSMS))
            .compose(PrintLogTransformer())
    }

    /**
     * Checks errors first, then delivers the whole response.
     */
    fun genOTCCodeAndSMS(action: String?, title: String?, lang: String?, trackingMap: Any?, sendSMS: Boolean?, onNext: (GenOTCCodeAndSMSResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return genOTCCodeAndSMS(action, title, lang, trackingMap, sendSMS)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * A null code is wrapped into the request unchanged.
     */
    fun voidOTCCode(otcRedCode: String?): Observable<SuccessResponse> {
        return Controller(context, goneConfig)
            .voidOTCCode(VoidOTCCodeRequest(otcRedCode))
            .compose(PrintLogTransformer())
    }

    /**
     * Routes the result like the other OTC methods.
     */
    fun voidOTCCode(otcRedCode: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return voidOTCCode(otcRedCode)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * A fixed false is the second request field; callers cannot set it.
     */
    fun checkOTCCodeStatus(otcRedCode: String?): Observable<CheckOTCCodeStatusResponse> {
        return Controller(context, goneConfig)
            .checkOTCCodeStatus(CheckOTCCodeStatusRequest(otcRedCode, false))
            .compose(PrintLogTransformer())
    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun checkOTCCodeStatus(otcRedCode: String?, onNext: (CheckOTCCodeStatusResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return checkOTCCodeStatus(otcRedCode)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * A null id is wrapped into the request unchanged.
     */
    fun checkStatus(id: String?): Observable<CheckStatusResponse> {
        return Controller(context, goneConfig)
            .checkStatus(CheckStatusRequest(id))
            .compose(PrintLogTransformer())
    }

    /**
     * Routes the result like the OTC methods.
     */
    fun checkStatus(id: String?, onNext: (CheckStatusResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return checkStatus(id)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * username is sent as given, possibly null.
     */
    fun maskedMobileNumber(username: String?): Observable<MaskedMobileNumberResponse> {
        return Controller(context, goneConfig)
            .maskedMobileNumber(MaskedMobileNumberRequest(username))
            .compose(PrintLogTransformer())
    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun maskedMobileNumber(username: String?, onNext: (MaskedMobileNumberResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return maskedMobileNumber(username)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * The stored boss id is read synchronously when this method is called and sent with the mobile
     * number.
     */
    fun regeneratePassword(mobileNumber: String?): Observable<SuccessResponse> {
        return Controller(context, goneConfig)
            .regeneratePassword(RegeneratePasswordRequest(getBossId(), mobileNumber))
            .compose(PrintLogTransformer())
    }

    /**
     * Routes the result like regeneratePasswordByEmail.
     */
    fun regeneratePassword(mobileNumber: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return regeneratePassword(mobileNumber)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * The three values are copied into the request in order; nulls pass through.
     */
    fun regeneratePasswordByEmail(email: String?, forRegister: Boolean?, locale: String?): Observable<SuccessResponse> {
        return Controller(context, goneConfig)
            .regeneratePasswordByEmail(RegeneratePasswordByEmailRequest(email, forRegister, locale))
            .compose(PrintLogTransformer())
    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun regeneratePasswordByEmail(email: String?, forRegister: Boolean?, locale: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return regeneratePasswordByEmail(email, forRegister, locale)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * No arguments; the Controller issues the request.
     */
    fun getStatements(): Observable<StatementResponse> {
        return Controller(context, goneConfig)
            .getStatements()
            .compose(PrintLogTransformer())
    }

    /**
     * The whole statement response goes to onNext when it has no errors.
     */
    fun getStatements(onNext: (StatementResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return getStatements()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * Emits the response as a plain String with no errors field, so the only failure signal is a
     * thrown error.
     */
    fun getStatementDetail(statementId: Int?, print: Boolean?): Observable<String> {
        return Controller(context, goneConfig)
            .getStatementDetail(StatementDetailRequest(statementId, print))
            .compose(PrintLogTransformer())
    }

    // Failures are delivered to onNext as an empty string rather than to onError.
    fun getStatementDetail(statementId: Int?, print: Boolean?, onNext: (String) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return getStatementDetail(statementId, print)
            .compose(SchedulerTransformer())
            .subscribe({
                onNext(it)
            }, {
                onNext("")
            })
    }

    /**
     * No arguments; the Controller issues the request.
     */
    fun getMGMPrograms(): Observable<MGMProgramResponse> {
        return Controller(context, goneConfig)
            .getMGMPrograms()
            .compose(PrintLogTransformer())
    }

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun getMGMPrograms(onNext: (MGMProgramResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return getMGMPrograms()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * The three values are placed into the request unchanged.
     */
    fun getMGMPromotionUrl(agent: String?, language: String?, trackingMap: Any?): Observable<MGMPromotionUrlResponse> {
        return Controller(context, goneConfig)
            .getMGMPromotionUrl(MGMPromotionUrlRequest(agent, language, trackingMap))
            .compose(PrintLogTransformer())
    }

    /**
     * Get MGM promotion url
     */
    fun getMGMPromotionUrl(
        agent: String?,
        language: String?,
        trackingMap: Any?,
        onNext: (MGMPromotionUrlResponse) -> Unit,
        onError: (Error) -> Unit
    ): Disposable {
        // Routes a response with errors to onError as a mapped BossError.
        return getMGMPromotionUrl(agent, language, trackingMap)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Get MGM redeem offer url
     */
    fun getMGMRedeemOfferUrl(
        mgmReferralCode: String?,
        agent: String?,
        language: String?,
        trackingMap: Any?
    ): Observable<MGMRedeemOfferUrlResponse> {
        // Accepts a null referral code, while the callback overload below requires a non-null one.
        return Controller(
            context,
            goneConfig
        ).getMGMRedeemOfferUrl(
            MGMRedeemOfferUrlRequest(
                mgmReferralCode,
                agent,
                language,
                trackingMap
            )
        )
            .compose(PrintLogTransformer())
    }

    /**
     * Get MGM redeem offer url
     */
    fun getMGMRedeemOfferUrl(
        mgmReferralCode: String,
        agent: String?,
        language: String?,
        trackingMap: Any?,
        onNext: (MGMRedeemOfferUrlResponse) -> Unit,
        onError: (Error) -> Unit
    ): Disposable {
        // Routes the result like getMGMPromotionUrl.
        return getMGMRedeemOfferUrl(mgmReferralCode, agent, language, trackingMap)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Update Parental Control
     */
    fun parentalControlUpdate(
        start_time: String,
        end_time: String,
        enable: Boolean
    ): Observable<ParentalControlInfoResponse> {
        // start_time and end_time are sent as given Strings; no format check is made here.
        return Controller(context, goneConfig).parentalControlUpdate(
            ParentalControlUpdateRequest(start_time, end_time, enable)
        )
            .compose(PrintLogTransformer())
    }

    /**
     * Update Parental Control
     */
    fun parentalControlUpdate(
        start_time: String,
        end_time: String,
        enable: Boolean,
        onNext: (ParentalControlInfoResponse) -> Unit,
        onError: (Error) -> Unit
    ): Disposable {
        // Any non-null errors value sends the mapped BossError to onError.
        return parentalControlUpdate(start_time, end_time, enable)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Get Parental Control Info
     */
    fun getParentalControlInfo(): Observable<ParentalControlInfoResponse> {
        // No arguments; returns the same response type as parentalControlUpdate.
        return Controller(context, goneConfig).getParentalControlInfo()
            .compose(PrintLogTransformer())
    }

    /**
     * Get Parental Control Info
     */
    fun getParentalControlInfo(
        onNext: (ParentalControlInfoResponse) -> Unit,
        onError: (Error) -> Unit
    ): Disposable {
        // Routes the result like parentalControlUpdate.
        return getParentalControlInfo()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Update DRM id
     */
    fun updateDrmId(drmId: String): Observable<UpdateDrmIdResponse> {
        // Only the DRM id goes into the request.
        return Controller(context, goneConfig).updateDrmId(UpdateDrmIdRequest(drmId))
            .compose(PrintLogTransformer())
    }

    /**
     * Update DRM id
     */
    fun updateDrmId(drmId: String, onNext: (UpdateDrmIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Any non-null errors value sends the mapped BossError to onError.
        return updateDrmId(drmId)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Get available upsell types
     */
    fun getAvailableUpsellTypes(upsellType: String? = null): Observable<AvailableUpsellTypesResponse> {
        // A null upsellType is wrapped into the request unchanged.
        return Controller(context, goneConfig)
            .getAvailableUpsellTypes(
                AvailableUpsellTypesRequest(upsellType)
            )
            .compose(PrintLogTransformer())
    }

    /**
     * Get available upsell types
     */
    fun getAvailableUpsellTypes(upsellType: String? = null,
                                onNext: (AvailableUpsellTypesResponse) -> Unit,
                                onError: (Error) -> Unit): Disposable {
        // upsellType has a default but precedes the callbacks, so using it needs named callback
        // arguments.
        return getAvailableUpsellTypes(upsellType)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Update A20 device id; on success the returned access token is stored as the user token
     */
    @Throws(InterruptedException::class)
    fun updateA20DeviceId(drmId: String?): Observable<UpdateA20DeviceIdResponse> {
        val bossId = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.BOSS_ID).first()
        }
        // The device block is filled from Utils and the configured platform; the model fills two
        // positions, and drmId may be null.
        return Controller(context, goneConfig)
            .updateA20DeviceId(
                UpdateA20DeviceIdRequest(
                    UpdateA20DeviceIdDevice(
                        Utils.getDeviceId(context),
                        goneConfig.platform.bossPlatform,
                        Utils.getModel(),
                        Utils.getManufacturer(),
                        Utils.getOS(),
                        Utils.getOSVersion(),
                        Utils.getModel(),
                        drmId)
                )
            )
            .compose(PrintLogTransformer())
            .doOnNext {
                // On an error-free response the save is launched on Dispatchers.IO without
                // waiting, so the stream goes on to deliver the response while the write may still
                // be in progress.
                if (it.errors == null) {
                    DataStoreManager(context).let { dataStoreManager ->
                        GlobalScope.launch(Dispatchers.IO) {
                            // The stored value is the response's accessToken, passed as possibly
                            // null.
                            dataStoreManager.saveToDataStore(DataStoreManager.USER_TOKEN, it?.accessToken)
                        }
                    }
                }
            }
    }

    /**
     * Update A20 device id
     */
    @Throws(InterruptedException::class)
    fun updateA20DeviceId(drmId: String?, onNext: (UpdateA20DeviceIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
        // Subscribes to the Observable form, so the doOnNext save there has already been launched
        // when this lambda runs.
        return updateA20DeviceId(drmId)
            .compose(SchedulerTransformer())
            .subscribe( {
                // Launches a second save of the same accessToken, in addition to the one in
                // doOnNext, then calls onNext without waiting for either write.
                if (it.errors == null) {
                    DataStoreManager(context).let { dataStoreManager ->
                        GlobalScope.launch(Dispatchers.IO) {
                            dataStoreManager.saveToDataStore(DataStoreManager.USER_TOKEN, it.accessToken)
                        }
                    }
                    onNext.invoke(it)
                } else {
                    onError.invoke(getErrorFromBossError(it.errors!!))
                }
            }, {
                onError.invoke(getErrorFromThrowable(it))
            })
    }

    /**
     * Routes a response: with errors present, onError gets the mapped BossError and the method
     * returns; otherwise onNext gets the response.
     */
    private fun updateA20DeviceIdSuccess(onNext:(UpdateA20DeviceIdResponse)->Unit, onError:(Error)->Unit, response: UpdateA20DeviceIdResponse) {

        if (response.errors != null) {
            return onError(response.errors.getErrorFromBossError())
        }

        onNext(response)
    }

    /**
     * Maps the throwable through the extension and hands the Error to onError.
     */
    private fun updateA20DeviceIdError(onError:(Error)->Unit, it: Throwable) {
        onError(it.getErrorFromThrowable())
    }

    // region apis

    fun registerPromotion() = Controller(context, goneConfig).registerPromotion()
        .compose(PrintLogTransformer())

    /**
     * Uses the onErrorObserver alias for the error callback.
     */
    fun registerPromotion(onNext: (RegisterPromotionResponse) -> Unit, onError: onErrorObserver) = registerPromotion()
        .compose(SchedulerTransformer())
        .subscribe( { response ->

            if (response.errors != null) {
                // Maps the response's errors and stops with return@subscribe, so onNext is not
                // reached.
                onError(response.errors.getErrorFromBossError())
                return@subscribe
            }

            onNext(response)
        }, {
            onError(it.getErrorFromThrowable())
        })

    /**
     * All five values are passed to the Controller unchanged; the response is not inspected here.
     */
    fun activationCampaigns(serviceMean: String, campaignType: String, customerType: String, sellInUI: Boolean, withSTB: Boolean) = Controller(context, goneConfig).activationCampaigns(serviceMean, campaignType, customerType, sellInUI, withSTB)
        .compose(PrintLogTransformer())

    /**
     * Any non-null errors value sends the mapped BossError to onError.
     */
    fun activationCampaigns(serviceMean: String, campaignType: String, customerType: String, sellInUI: Boolean, withSTB: Boolean, onNext: (ActivationCampaignsResponse) -> Unit, onError: onErrorObserver) = activationCampaigns(serviceMean, campaignType, customerType, sellInUI, withSTB)
        .compose(SchedulerTransformer())
        .subscribe( { response ->
            if (response.errors == null) {
                onNext(response)
            }
            else {
                onError(response.errors.getErrorFromBossError())
            }
        }, {
            onError(it.getErrorFromThrowable())
        })

    /**
     * A null campaignCode is wrapped into the request unchanged.
     */
    fun loginUpsell(campaignCode: String? = null) = Controller(context, goneConfig).loginUpsell(LoginUpsellRequest(campaignCode))
        .compose(PrintLogTransformer())

    /**
     * Using the default campaignCode needs named callback arguments.
     */
    fun loginUpsell(campaignCode: String? = null, onNext: (LoginUpsellResponse) -> Unit, onError: onErrorObserver) =
        loginUpsell(campaignCode)
            .compose(SchedulerTransformer())
            .subscribe( { response ->
                if (response.errors == null) {
                    onNext(response)
                }
                else {
                    onError(response.errors.getErrorFromBossError())
                }
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * All six values are passed to the Controller unchanged.
     */
    fun getForceUpdate(env: String?, platform: String?, lang: String?, appVersion: String?, osVersion: String?, productName: String?) = Controller(context, goneConfig).getForceUpdate(env, platform, lang, appVersion, osVersion, productName)
        .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext without checking an errors field; only thrown errors reach
     * onError.
     */
    fun getForceUpdate(env: String?, platform: String?, lang: String?, appVersion: String?, osVersion: String?, productName: String?, onNext: (ForceUpdateResponse) -> Unit, onError: onErrorObserver) =
        getForceUpdate(env, platform, lang, appVersion, osVersion, productName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * Turns the response's comma-separated segment list into key/value maps; the raw response is
     * not returned.
     */
    fun getCustomADParams(domain: String, p: String?, g: String?, xl8Id: String?, idtype: String?, s: String?, j: String?) = Controller(context, goneConfig).getCustomADParams(domain, p, g, xl8Id, idtype, s, j)
        .map {
            val results = ArrayList<Map<String, String>>()

            // For "age_25,male,geo_hk_x" the result is [{key=age, value=25}, {key=geo, value=hk}]:
            // "male" has no underscore and is skipped, extra parts after the second are ignored. A
            // null user or segments gives an empty list.
            it.user?.segments?.split(",")?.forEach {
                val seg = it.split("_")
                val count = seg.size

                // Needs at least two parts so seg[1] exists.
                if (count > 1) {
                    results.add(hashMapOf("key" to seg[0], "value" to seg[1]))
                }
            }

            // An ArrayList of maps, each with exactly the keys "key" and "value".
            return@map results
        }
        .compose(PrintLogTransformer())

    /**
     * The Observable form already composes PrintLogTransformer, and this overload composes it once
     * more before SchedulerTransformer.
     */
    fun getCustomADParams(domain: String, p: String?, g: String?, xl8Id: String?, idtype: String?, s: String?, j: String?, onNext: (ArrayList<Map<String, String>>) -> Unit, onError: onErrorObserver) =
        getCustomADParams(domain, p, g, xl8Id, idtype, s, j)
            .compose(PrintLogTransformer())
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * primaryId is passed to the Controller unchanged.
     */
    fun getMAMSegmentIds(primaryId: String) = Controller(context, goneConfig).getMAMSegmentIds(primaryId)
            .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext; only thrown errors are mapped.
     */
    fun getMAMSegmentIds(primaryId: String, onNext: (MAMSegmentIdsResponse) -> Unit, onError: onErrorObserver) = getMAMSegmentIds(primaryId)
            .compose(SchedulerTransformer())
            .subscribe({
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * No arguments; also backs the myIP property.
     */
    fun getMyIP() = Controller(context, goneConfig).getMyIP()
        .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext; only thrown errors are mapped.
     */
    fun getMyIP(onNext: (MyIP) -> Unit, onError: onErrorObserver) = getMyIP()
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * Both values are passed to the Controller unchanged.
     */
    fun getActiveSurveys(customerType: String, salesChannel: String) = Controller(context, goneConfig).getActiveSurveys(customerType, salesChannel)
            .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext; only thrown errors are mapped.
     */
    fun getActiveSurveys(customerType: String, salesChannel: String, onNext: (ActiveSurveys) -> Unit, onError: onErrorObserver) = getActiveSurveys(customerType, salesChannel)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * fileName is passed to the Controller unchanged.
     */
    fun getSurveySetting(fileName: String) = Controller(context, goneConfig).getSurveySetting(fileName)
            .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext; only thrown errors are mapped.
     */
    fun getSurveySetting(fileName: String, onNext: (SurveySetting) -> Unit, onError: onErrorObserver) = getSurveySetting(fileName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    /**
     * fileName is passed to the Controller unchanged.
     */
    fun getSurveys(fileName: String) = Controller(context, goneConfig).getSurveys(fileName)
            .compose(PrintLogTransformer())

    /**
     * Hands every response to onNext; only thrown errors are mapped.
     */
    fun getSurveys(fileName: String, onNext: (Surveys) -> Unit, onError: onErrorObserver) = getSurveys(fileName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    // endregion

    // Gets Sniper strings and Firestore snapshots, maps failures to Error values,
    // and stores or reads the user token and boss ID.
    fun getSniperString(sniperPlatform: String, token: String, timeStamp: String): Observable<Map<String, SniperString>> {
        // The three values are passed to the Controller unchanged; the result is a map of strings
        // by key.
        return Controller(context, goneConfig).getSniperString(sniperPlatform, token, timeStamp)
                .compose(PrintLogTransformer())
    }

    fun getSniperString(sniperPlatform: String,
                        token: String,
                        timeStamp: String,
                        onNext: (Map<String, SniperString>) -> Unit,
                        onError: (Error) -> Unit): Disposable {
        // The trailing comma after the error lambda is allowed by Kotlin and does not add an
        // argument.
        return getSniperString(sniperPlatform, token, timeStamp)
                .compose(SchedulerTransformer())
                .subscribe(
                        { map -> onNext(map)},
                        { error -> onError(getErrorFromThrowable(error))},
                )
    }

    /**
     * ref is split on "/": "pages/home" reads collection pages, document home; "a/b/c" uses only a
     * and b. A ref without "/" throws IndexOutOfBoundsException here, synchronously, before any
     * Observable exists.
     */
    fun getObservableFromFirestore(ref: String): Observable<FireStoreData> {
        val refs = ref.split("/")
        val collection = refs[0]
        val document = refs[1]
        // The listener is registered on subscription, and each later change to the document emits
        // again, so the stream does not complete on its own.
        return Observable.create<FireStoreData> {
            // The Firestore listener registration is kept so that disposal can remove it.
            val registration = Firebase.firestore.collection(collection).document(document)
                    .addSnapshotListener { snapshot, err ->
                        if (err != null) {
                            // A listener error ends the stream; RxJava's create emitter disposes
                            // itself after onError, which runs the cancellable and removes the
                            // listener.
                            Log.d(TAG, "firestore api fail")
                            it.onError(err)
                            return@addSnapshotListener
                        }
                        // A null snapshot without an error emits nothing.
                        if (snapshot != null) {
                            try {
                                // Pretty printing only affects the intermediate JSON text, not the
                                // parsed result.
                                val gson = GsonBuilder().setPrettyPrinting().create()
                                // The document data is turned into JSON and back into ItemsObject.
                                // A missing document has null data, Gson round-trips it to null,
                                // the cast then throws, and the catch below emits an empty
                                // FireStoreData instead of failing.
                                val itemsObject = gson.fromJson(gson.toJson(snapshot.data),
                                        object: TypeToken<ItemsObject>() {}.type) as ItemsObject
                                // The original ref is carried with the data so callers can match
                                // it against the ids from the home page builders.
                                val o = FireStoreData(ref, itemsObject)
                                it.onNext(o)
                            } catch (e: Exception) {
                                Log.d(TAG, "firestore api exception")
                                e.printStackTrace()
                                // Parse failures keep the stream alive by emitting an empty
                                // FireStoreData rather than an error.
                                it.onNext(FireStoreData())
                            }
                        }
                    }
            // Disposal removes the Firestore listener, stopping further snapshots.
            it.setCancellable { registration.remove() }
        }.compose(SchedulerTransformer()).compose(PrintLogTransformer())
    }

    /**
     * A null BossError still gives an Error, with a null code and whatever Utils.getErrorMessage
     * returns for null code and message.
     */
    fun getErrorFromBossError(bossError: BossError?) =
            Error(bossError?.code,
                    Utils.getErrorMessage(context, bossError?.code, bossError?.message))

    /**
     * Picks the display message whose language equals the configured sfmLang; with no match the
     * message is null.
     */
    fun getErrorFromSFMError(sfmError: SFMError?): Error {
        var message: String? = null
        // When several entries match, the last one wins: for en "A", zh "B", en "C" with sfmLang
        // en, the message is "C".
        sfmError?.messages?.display?.forEach {
            if (it.language.equals(goneConfig.language.sfmLang)) {
                message = it.message
            }
        }
        // The code is copied as is, so a null SFMError gives an Error with both fields null.
        return Error(sfmError?.code, message)
    }

    /**
     * Copies code and message directly, with no localisation lookup.
     */
    fun getErrorFromCheckoutError(checkoutError: CheckoutError?) =
            Error(checkoutError?.errorCode, checkoutError?.errorMessage)

    /**
     * Maps a throwable to an Error code: SocketTimeoutException gives G_00000010, ConnectException
     * G_00000014, HttpException a parsed body error or a status based code, anything else
     * G_00000012.
     */
    fun getErrorFromThrowable(throwable: Throwable?): Error {
        // Prints the stack trace on every call, including when the callback paths call this more
        // than once.
        throwable?.printStackTrace()
        when (throwable) {
            is SocketTimeoutException -> {
                return Error("G_00000010", Utils.getErrorMessage(context, "G_00000010"))
            }
            is HttpException -> {
                return try {
                    // The error body can be read only once, so it is read into jsonString and
                    // parsed twice from that text.
                    val jsonString = throwable.response()?.errorBody()?.string()
                    Log.d(TAG, "jsonString: $jsonString")
                    // Gson returns null for null input and leaves missing fields null, so the
                    // checks below decide which shape the body really had.
                    val sfmError: SFMError? = Gson().fromJson(jsonString, SFMError::class.java)
                    val checkoutError: CheckoutError? = Gson().fromJson(jsonString, CheckoutError::class.java)
                    when {
                        // An SFM shaped body wins over a checkout shaped body when both sets of
                        // fields are present.
                        sfmError?.code != null && sfmError.messages != null -> {
                            getErrorFromSFMError(sfmError)
                        }
                        checkoutError?.errorCode != null && checkoutError.errorMessage != null -> {
                            getErrorFromCheckoutError(checkoutError)
                        }
                        else -> {
                            when {
                                // With no recognised body, a status of 500 or above gives
                                // G_00000011 and anything lower gives G_00000012; for example a
                                // 503 with an empty body gives G_00000011, a 404 gives G_00000012.
                                throwable.code() >= 500 -> {
                                    Error("G_00000011", Utils.getErrorMessage(context, "G_00000011"))
                                }
                                else -> {
                                    Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while reading or parsing the body falls back to G_00000012.
                    Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
                }
            }
            is ConnectException -> {
                // Connection failures get their own code, separate from timeouts.
                return Error("G_00000014", Utils.getErrorMessage(context, "G_00000014"))
            }
            else -> {
                // Also reached for a null throwable and for exceptions thrown inside onNext
                // lambdas that RxJava routes to the error lambda.
                return Error("G_00000012", Utils.getErrorMessage(context, "G_00000012"))
            }
        }
    }

    /**
     * Blocks the calling thread until the DataStore write finishes, unlike the asynchronous saves
     * in updateA20DeviceId.
     */
    fun setUserToken(userToken: String) {
        runBlocking {
            DataStoreManager(context).saveToDataStore(USER_TOKEN, userToken)
        }
    }

    /**
     * Blocks until DataStore yields its first value; the cast throws if that value is not a
     * String.
     */
    fun getUserToken(): String =
            runBlocking {
                DataStoreManager(context).getFromDataStore(USER_TOKEN).first() as String
            }

    /**
     * Blocks until DataStore yields its first value; read synchronously by several request
     * builders at call time.
     */
    fun getBossId(): String =
            runBlocking {
                DataStoreManager(context).getFromDataStore(BOSS_ID).first() as String
            }

    /**
     * Removes the user token first and then the boss id, both inside one runBlocking, so the call
     * returns only after both removals complete.
     */
    fun clearUserTokenAndBossId() {
        runBlocking {
            DataStoreManager(context).apply {
                removeFromDataStore(USER_TOKEN)
                removeFromDataStore(BOSS_ID)
            }
        }
    }
}
