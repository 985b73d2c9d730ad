/*
 * Backs the video details screen: it loads a programme's details, recommendations, favourite
 * state, watch history and the customer's subscriptions in parallel and zips them into one
 * VideoDetailsData. When the user is logged in and holds no subscription that matches the
 * programme, it also fetches purchasable items, filtered by whether the user counts as overseas.
 * Each request reports through LiveData fields that the screen observes, and it toggles the shared
 * loading flag as it starts and ends. The programmeId used by the favourite and episode calls
 * comes from the last loaded details, so getAllVideoDetails must have delivered first. Two
 * one-shot PublishSubjects, armed by the screen, are fired by the next episode list load to report
 * a TVOD purchase or to replay an episode after login.
 */
package com.cydara.mytvsuper.atv.ui.videoDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.PurchasableItem
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.ResourcesHelper
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SubscriptionData
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import helper.FreePreviewRowHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.IsFavouriteObject
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeRecommendationResponse
import io.swagger.client.model.V2EpisodeIdResponse
import io.swagger.client.model.VideoCheckoutResponse
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * All remote calls go through gone. Login state throughout is read as gone.bossId being non-empty.
 */
class NewVideoDetailsViewModel @Inject constructor(
    private val gone: Gone,
    val customerDao: CustomerDao,
    private val resourcesHelper: ResourcesHelper,
    private val dataStoreManager: DataStoreManager,
    private val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
) : ViewModel() {
    /**
     * One flag is shared by every request, so whichever callback runs last decides its final
     * value.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Mirrors the latest row emitted by customerDao.customer, which is collected in init. It is
     * null until the first emission, so calls made before then fall back to GENERAL profile
     * defaults or skip recommendations.
     */
    var customer: Customer? = null

    /**
     * The first five fields come straight from the zip in getAllVideoDetails. The flatMap that
     * follows fills at most one of subscribedItem and purchasableItems, by mutating this same
     * instance.
     */
    data class VideoDetailsData(
        val programmeDetails: ProgrammeDetailResponse,
        val programmeRecommendation: ProgrammeRecommendationResponse,
        val videoFavorite: IsFavouriteObject,
        val videoHistories: HistoryEpisodeLastseen,
        val customerSubscriptions: SubscriptionsResponse,
        var subscribedItem: SubscriptionData? = null,
        var purchasableItems: FilteredPurchasableItemsResponse? = null
    )

    data class EpisodeData(
        val episode: EpisodeObject,
        val episodeGroup: EpisodeListResponse?
    )

    private val _videoDetailsData = MutableLiveData<VideoDetailsData>()
    val videoDetailsData: LiveData<VideoDetailsData> get() = _videoDetailsData

    private val _episodeNo = MutableLiveData<V2EpisodeIdResponse>()
    val episodeNo: LiveData<V2EpisodeIdResponse> get() = _episodeNo

    private val _favorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean> get() = _favorite

    private val _videoCheckout = MutableLiveData<VideoCheckoutResponse>()
    val videoCheckout: LiveData<VideoCheckoutResponse> get() = _videoCheckout

    private val _episodes = MutableLiveData<EpisodeListResponse>()
    val episodes: LiveData<EpisodeListResponse> get() = _episodes

    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean> get() = _pinValidated

    private val _purchasableItem = MutableLiveData<FilteredPurchasableItemsResponse>()
    val purchasableItem: LiveData<FilteredPurchasableItemsResponse> get() = _purchasableItem

    private val _error = MutableLiveData<Error>()
    val error: LiveData<Error> get() = _error

    private val _validatePinError = MutableLiveData<Error>()
    val validatePinError: LiveData<Error> get() = _validatePinError

    private val _checkoutError = MutableLiveData<Error>()
    val checkoutError: LiveData<Error> get() = _checkoutError

    /**
     * Holds the Rx subscriptions and the disposables returned by gone's callback-style calls, so
     * that onCleared can dispose them together.
     */
    private val disposable = CompositeDisposable()

    private val _addFavError = MutableLiveData<Boolean>()
    val addFavError: LiveData<Boolean> get() = _addFavError

    private val _customerFetched = MutableLiveData<Boolean>()
    val customerFetched: LiveData<Boolean> get() = _customerFetched

    private val _tvodPurchaseSuccess = MutableLiveData<Boolean>()
    val tvodPurchaseSuccess: LiveData<Boolean> get() = _tvodPurchaseSuccess

    private val _playEpisodeAfterLogin = MutableLiveData<EpisodeObject>()
    val playEpisodeAfterLogin: LiveData<EpisodeObject> get() = _playEpisodeAfterLogin

    /**
     * Non-null only between setTvodPurchaseSuccessPublishSubject and the emission that
     * getVideoEpisodes triggers. The subject's own subscriber clears it.
     */
    private var tvodPurchaseSuccessSubject: PublishSubject<Boolean>? = null

    private var playEpisodeAfterLoginSubject: PublishSubject<EpisodeObject>? = null
    /**
     * Episode saved before login so that it can be replayed once episodes reload. It is set back
     * to null after it has been emitted.
     */
    private var tmpEpisodeObject: EpisodeObject? = null

    /**
     * The collection runs in viewModelScope, so it keeps updating customer until the ViewModel is
     * cleared.
     */
    init {
        viewModelScope.launch {
            customerDao.customer.collect {
                customer = it
            }
        }
    }

    /**
     * retry(3) resubscribes up to three more times, so there are four attempts in all. After that
     * an empty response is emitted so that the zip still receives a value.
     */
    private fun getVideoDetails(programmeId: Int): Observable<ProgrammeDetailResponse> {
        return gone.getProgrammeDetails(programmeId).retry(3)
            .onErrorReturn {
                ProgrammeDetailResponse()
            }
    }

    /**
     * Recommendations are requested only for a loaded customer on the general profile. Any other
     * case, or an error, yields an empty response.
     */
    private fun getVideoRecommendation(programmeId: Int): Observable<ProgrammeRecommendationResponse> {
        return if (this.customer != null && this.customer!!.isGeneralProfile()) {
            gone.getProgrammeRecommendationList(programmeId)
                .onErrorReturn {
                    ProgrammeRecommendationResponse()
                }
        } else {
            Observable.just(ProgrammeRecommendationResponse())
        }
    }

    /**
     * The profile class falls back to the GENERAL enum's string when customer is null. A failed
     * lookup becomes isFavourite = false, and a logged-out user gets a default object without any
     * call.
     */
    private fun getVideoFavorite(
        programmeId: Int,
        type: String = "programme"
    ): Observable<IsFavouriteObject> {
        return if (gone.bossId.isNotEmpty()) {
            gone.getFavourite(
                type,
                programmeId.toString(),
                this.customer?.profileClass
                    ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
            ).onErrorReturn {
                IsFavouriteObject().apply { isIsFavourite = false }
            }
        } else {
            Observable.just(IsFavouriteObject())
        }
    }

    /**
     * zip emits only once every one of the five sources has produced an item, and each source runs
     * on the io scheduler. Each helper swallows its own errors into an empty response, so one
     * failed call degrades that part instead of failing the whole screen. The customer parameter
     * is used only for the subscription match; the other helpers read the customer field.
     */
    fun getAllVideoDetails(programmeId: Int, customer: Customer) {
        _loading.value = true

        val videoDetails = getVideoDetails(programmeId)
            .subscribeOn(Schedulers.io())

        val videoRecommendation = getVideoRecommendation(programmeId)
            .subscribeOn(Schedulers.io())

        val videoFavorite = getVideoFavorite(programmeId)
            .subscribeOn(Schedulers.io())

        val videoHistories = getProgrammeHistory(programmeId)
            .subscribeOn(Schedulers.io())

        val customerSubscriptions = getCustomerSubscriptions()
            .subscribeOn(Schedulers.io())

        val combinedResult = Observable.zip(
            videoDetails,
            videoRecommendation,
            videoFavorite,
            videoHistories,
            customerSubscriptions
        ) { videoDetailsItem, videoRecommendationItem, videoFavoriteItem, videoHistoriesItem, customerSubscriptionsItem ->
            VideoDetailsData(
                videoDetailsItem,
                videoRecommendationItem,
                videoFavoriteItem,
                videoHistoriesItem,
                customerSubscriptionsItem
            )
        }.flatMap { videoDetailsData ->
            if (isLogin) {
                // Keeps only tags of type "subscription_tag". The result is null only when tags is
                // null; an empty list is still non-null and goes on to the subscription check.
                val subscriptionTag = videoDetailsData.programmeDetails.tags
                    ?.filter { it.type == "subscription_tag" }

                if (subscriptionTag != null) {
                    // check the user is subscribed correct item
                    val subscribedItem = Utils.subscribedItem(
                        videoDetailsData.customerSubscriptions.subscriptions,
                        subscriptionTag,
                        customer
                    )

                    // A matching subscription means nothing needs buying, so purchasable items are
                    // fetched only when none matches. Their names are passed as nameEn values,
                    // which may hold nulls that getPurchasableItems filters out.
                    if (subscribedItem != null) {
                        videoDetailsData.subscribedItem = subscribedItem
                        Observable.just(videoDetailsData)
                    } else {
                        Observable.just(videoDetailsData)
                            .zipWith(
                                getPurchasableItems(
                                    videoDetailsData.programmeDetails.tags
                                        ?.filter { tag -> tag.type == "subscription_tag" }
                                        ?.map { subscription -> subscription.nameEn }
                                )
                            ) { data, items ->
                                data.apply { purchasableItems = items }
                            }
                    }
                } else {
                    // programmeDetails.tags == null
                    Observable.just(videoDetailsData)
                }
            } else {
                Observable.just(videoDetailsData)
            }
        }.compose(SchedulerTransformer())

        disposable.add(
            combinedResult.subscribe({
                _loading.value = false
                _videoDetailsData.value = it
            }, {
                _loading.value = false
                _error.value = gone.getErrorFromThrowable(it)
            })
        )
    }

    /**
     * The profile is stored only when the response has no errors and currentUiDisplayLevel, pkgId
     * and viewingPlatform are all non-null. customerFetched is set right after the DAO write is
     * launched, not after it finishes. Failures are only logged.
     */
    fun getCustomerProfile() {
        disposable.add(gone.customerProfile()
            .compose(checkDrmIdSchedulerTransformer)
            .compose(SchedulerTransformer())
            .subscribe(
                {
                    if (it.errors == null) {
                        it.customerProfile?.let { customerProfile ->
                            if (customerProfile.currentUiDisplayLevel != null &&
                                customerProfile.pkgId != null &&
                                customerProfile.viewingPlatform != null
                            ) {
                                viewModelScope.launch {
                                    customerDao.updateCustomerProfile(customerProfile)
                                }
                                _customerFetched.value = true
                            }
                        }
                    }
                },
                { throwable ->
                    Timber.e(throwable)
                }
            ))
    }

    /**
     * A logged-out user, or a failed call, yields SubscriptionsResponse(null) rather than an
     * error, which keeps the zip in getAllVideoDetails alive.
     */
    fun getCustomerSubscriptions(): Observable<SubscriptionsResponse> {
        return if (gone.bossId.isNotEmpty()) {
            gone.subscriptions().onErrorReturn {
                SubscriptionsResponse(null)
            }
        } else {
            Observable.just(SubscriptionsResponse(null))
        }
    }

    /**
     * The user counts as overseas when the IP's country code is not "HK" or the customer's
     * areaCode is not "852". For example, area 852 with country HK gives false, area 852 with
     * country JP gives true, and a null customer gives a null areaCode and so true. That flag
     * selects which filtered purchasable items are returned.
     */
    fun getPurchasableItems(subscriptions: List<String?>?): Observable<FilteredPurchasableItemsResponse> {
        return gone.myIP
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap {
                // When ip is null, this lambda returns null. RxJava 2 rejects a null from flatMap
                // with an error, so the chain ends in the onErrorReturn fallback below.
                it.ip?.let { domain ->
                    gone.getGeoIp(domain)
                        .subscribeOn(Schedulers.io())
                        .flatMap { ipInfoClass ->
                            Observable.just(ipInfoClass.countryCode != "HK")
                        }
                }
            }
            .flatMap { isIpOversea ->
                val areaCode = runBlocking { customer?.areaCode }
                Observable.just(areaCode != "852" || isIpOversea)
            }
            .flatMap { isOversea ->
                gone.getFilteredPurchasableItems(null, subscriptions?.filterNotNull(), null, isOversea)
                    .subscribeOn(Schedulers.io())
            }
            .onErrorReturn {
                // Empty item lists take the place of any failure, so the caller's zipWith still
                // emits.
                FilteredPurchasableItemsResponse(PurchasableItem(arrayListOf(), arrayListOf()))
            }
    }

    /**
     * This follows the same pattern as getVideoFavorite. It is only requested when logged in, and
     * an error or a logged-out user yields an empty HistoryEpisodeLastseen.
     */
    private fun getProgrammeHistory(programmeId: Int): Observable<HistoryEpisodeLastseen> {
        return if (gone.bossId.isNotEmpty()) {
            gone.getEpisodesHistoryList(programmeId, this.customer?.profileClass
                ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString())
                .onErrorReturn {
                    HistoryEpisodeLastseen()
                }
        } else {
            Observable.just(HistoryEpisodeLastseen())
        }
    }

    /**
     * Uses the programmeId derived from the loaded details, which is 0 before they arrive. Only a
     * load that did not come from a header click fires the pending subjects. Their subscribers run
     * synchronously inside onNext, clearing their fields and posting to LiveData before the
     * loading flag drops.
     */
    fun getVideoEpisodes(
        startEpisodeNo: Int,
        endEpisodeNo: Int,
        sortDesc: Boolean = false,
        isClickHeaderItem: Boolean = false
    ) {
        _loading.value = true

        disposable.add(
            gone.getEpisodeList(
                programmeId,
                startEpisodeNo,
                endEpisodeNo,
                sortDesc,
                {
                    _episodes.value = it

                    if (!isClickHeaderItem) {
                        Timber.d("[newVideoDetails] !isClickHeaderItem")
                        tvodPurchaseSuccessSubject?.let { subject ->
                            subject.onNext(true)
                            subject.onComplete()
                        }

                        // When no episode was saved, the subject just completes and nothing is
                        // posted to playEpisodeAfterLogin.
                        playEpisodeAfterLoginSubject?.let {
                            Timber.d("[newVideoDetails] playEpisodeAfterLoginSubject tmpEpisodeObject ${tmpEpisodeObject?.nameTc}")
                            if (tmpEpisodeObject != null) {
                                Timber.d("[newVideoDetails] playEpisodeAfterLoginSubject onNext")
                                it.onNext(tmpEpisodeObject!!)
                                tmpEpisodeObject = null
                            }
                            it.onComplete()
                        }
                    }
                    _loading.value = false
                },
                {
                    _loading.value = false
                    _error.value = it
                }
            )
        )
    }

    /**
     * Unlike the other calls, this one does not set loading to true first, but it clears it on
     * both outcomes.
     */
    fun getEpisodeNoById(episodeId: Int) {
        disposable.add(gone.getEpisodeInfoV2(episodeId, {
            _loading.value = false
            _episodeNo.value = it
        }, {
            _loading.value = false
            _error.value = it
        })
        )
    }

    /**
     * programmeId is read when the call is made, so the details must already be loaded. On success
     * favorite becomes true, and a failure goes to the general error LiveData.
     */
    fun addFavourite(type: String = "programme", adPath: String = "") {
        _loading.value = true
        disposable.add(gone.postFavourite(
            type,
            programmeId,
            adPath,
            {
                _loading.value = false
                _favorite.value = true
            },
            {
                _loading.value = false
                _error.value = it
            }
        ))
    }

    fun removeFavourite(type: String = "programme") {
        _loading.value = true
        disposable.add(gone.deleteFavourite(type, programmeId, {
            _loading.value = false
            _favorite.value = false
        }, {
            _loading.value = false
            _error.value = it
        })
        )
    }

    /**
     * Every logged-in check in this class uses this same bossId test.
     */
    val isLogin: Boolean get() = gone.bossId.isNotEmpty()

    /**
     * Falls back to 0 when no details have loaded or when the response has no programmeId.
     */
    val programmeId: Int get() = _videoDetailsData.value?.programmeDetails?.programmeId?.toInt() ?: 0

    val programmeImage: String? get() = _videoDetailsData.value?.programmeDetails?.image?.landscapeMedium

    /**
     * pinValidated is true only when the response is non-null and success is exactly true.
     * Failures go to validatePinError, kept apart from the general error.
     */
    fun validatePin(pin: String) {
        _loading.value = true
        disposable.add(gone.validatePin(pin, {
            _loading.value = false
            _pinValidated.value = it?.success == true
        }, {
            _loading.value = false
            _validatePinError.value = it
        })
        )
    }

    /**
     * The local HKID is written in a coroutine independently of the remote update, and a remote
     * failure does not undo it. A remote success has no callback effect; a failure posts to error.
     */
    fun updateHKID(hkid: String, type: String = "hkid_short") {
        viewModelScope.launch {
            customerDao.updateHKID(hkid)
        }
        gone.updateCustomerInfo(
            type,
            hkid,
            null,
            null,
            { },
            {
                _error.value = it
            })
    }

    fun updateLoading(isLoading: Boolean) {
        _loading.value = isLoading
    }

    /**
     * Each call creates a fresh subject and replaces the reference, and the subscriber clears the
     * field before posting true. The emission comes from the next getVideoEpisodes load that did
     * not come from a header click.
     */
    fun setTvodPurchaseSuccessPublishSubject() {
        val subject = PublishSubject.create<Boolean>()
        tvodPurchaseSuccessSubject = subject
        disposable.add(subject.subscribe {
            tvodPurchaseSuccessSubject = null
            _tvodPurchaseSuccess.value = true
        })
    }

    /**
     * A null episodeObject still arms the subject, which then completes on the next qualifying
     * episode load without posting anything.
     */
    fun setPlayEpisodeAfterLoginPublishSubject(episodeObject: EpisodeObject?) {
        tmpEpisodeObject = episodeObject
        Timber.d("[newVideoDetails] setPlayEpisodeAfterLoginPublishSubject ${tmpEpisodeObject?.nameTc}")
        val subject = PublishSubject.create<EpisodeObject>()
        playEpisodeAfterLoginSubject = subject
        disposable.add(subject.subscribe {
            playEpisodeAfterLoginSubject = null
            _playEpisodeAfterLogin.value = it
        })
    }

    /**
     * runBlocking clears the data store on the calling thread before anything else runs. The
     * customer row, however, is deleted asynchronously, so it may still exist when this method
     * returns. The tracking and Crashlytics user IDs are set to the literal string "null".
     */
    @Throws(InterruptedException::class)
    fun logout() {
        runBlocking {
            dataStoreManager.clearDataStore()
        }

        viewModelScope.launch {
            customerDao.deleteCustomer()
        }

        TrackingManager.setUserId("null")

        gone.clearUserTokenAndBossId()
        ConfigHelper.clearUserConfig()

        FreePreviewRowHelper.clearPageFlipList()
        Firebase.crashlytics.setUserId("null")
        SuperApplication.instance.setTradeDeskToken(null)
    }

    /**
     * clear() disposes every held subscription, so no callback can post to LiveData after the
     * screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
