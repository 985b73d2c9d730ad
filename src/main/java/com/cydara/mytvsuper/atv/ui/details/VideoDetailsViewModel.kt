/*
 * Backs a programme details screen. Each public method starts one or more requests through gone,
 * and the results land in private MutableLiveData fields that the screen reads through read-only
 * LiveData getters. getAllVideoDetails stores the customer that later subscription errors and
 * addFavourite read. It then combines five programme fetches with the customer's subscription list
 * into one VideoDetailsData. Every Rx subscription goes into one CompositeDisposable, so
 * clearDisposable can drop them together, and logout wipes the session from local storage and from
 * the helper singletons.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.Subscription
import com.cydara.gone.model.SuccessResponse
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager

import helper.ConfigHelper
import helper.FreePreviewRowHelper

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.AddHistory
import io.swagger.client.model.EpisodeIdResponse
import io.swagger.client.model.EpisodeListResponse
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.IsFavouriteObject
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeRecommendationResponse
import io.swagger.client.model.ProgrammeSeriesList
import io.swagger.client.model.VideoCheckoutResponse

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@Deprecated("no use anymore, for reference only")
class VideoDetailsViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val dataStoreManager: DataStoreManager
) : ViewModel() {
    /**
     * Set only by getAllVideoDetails and null until then; while null, addFavourite falls back to
     * the GENERAL profile class and a subscription error is handled as for a guest.
     */
    private var customer: Customer? = null

    /**
     * One emission of the zip in getAllVideoDetails; a field holds an empty default object when
     * its own fetch failed.
     */
    data class VideoDetailsData(
        val programmeDetails: ProgrammeDetailResponse,
        val programmeRecommendation: ProgrammeRecommendationResponse,
        val programmeSeries: ProgrammeSeriesList,
        val videoFavorite: IsFavouriteObject,
        val videoHistories: HistoryEpisodeLastseen,
        val customerSubscriptions: List<Subscription>
    )

    /**
     * Most requests set this true when they start and false in their callbacks; some methods only
     * clear it and getPurchasableItems never touches it.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _videoDetailsData = MutableLiveData<VideoDetailsData>()
    val videoDetailsData: LiveData<VideoDetailsData>
        get() = _videoDetailsData

    private val _episodeNo = MutableLiveData<EpisodeIdResponse>()
    val episodeNo: LiveData<EpisodeIdResponse>
        get() = _episodeNo

    private val _favorite = MutableLiveData<Boolean>()
    val favorite: LiveData<Boolean>
        get() = _favorite

    private val _videoCheckout = MutableLiveData<VideoCheckoutResponse>()
    val videoCheckout: LiveData<VideoCheckoutResponse>
        get() = _videoCheckout

    /**
     * Pairs one picked episode with the full list response it was taken from.
     */
    data class EpisodeData(
        val episode: EpisodeObject,
        val episodeGroup: EpisodeListResponse?
    )

    private val _firstEpisode = MutableLiveData<EpisodeData>()
    val firstEpisode: LiveData<EpisodeData>
        get() = _firstEpisode

    private val _lastEpisode = MutableLiveData<EpisodeData>()
    val lastEpisode: LiveData<EpisodeData>
        get() = _lastEpisode

    private val _episodes = MutableLiveData<EpisodeListResponse>()
    val episodes: LiveData<EpisodeListResponse>
        get() = _episodes

    /**
     * False both when the server says no and when the response or its success flag is null.
     */
    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean>
        get() = _pinValidated

    private val _purchasableItem = MutableLiveData<FilteredPurchasableItemsResponse>()
    val purchasableItem: LiveData<FilteredPurchasableItemsResponse>
        get() = _purchasableItem

    private val _error = MutableLiveData<Error>()
    val error: LiveData<Error>
        get() = _error

    /**
     * Holds each Rx subscription started here, including the nested postFavourite one, so
     * clearDisposable cancels in-flight requests.
     */
    private val disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Bridges the callback-style subscriptions call into the zip; a PublishSubject replays
     * nothing, so the zip sees only values pushed after it subscribes.
     */
    private val subscriptionsPublishSubject = PublishSubject.create<List<Subscription>>()

    /**
     * True when addFavourite finds the favourites list reports more items, in which case no
     * favourite is posted.
     */
    private val _addFavError = MutableLiveData<Boolean>()
    val addFavError: LiveData<Boolean> get() = _addFavError

    fun getAllVideoDetails(customer: Customer?, programmeId: Int) {
        this.customer = customer
        _loading.value = true
        // the zip below waits for the subscriptions pushed by this call
        getCustomerSubscriptions()
        // zip emits only once every source has emitted, pairing their first items; each HTTP
        // source subscribes on the io scheduler, so the five fetches run in parallel.
        val zip = Observable.zip(
            getVideoDetails(programmeId).subscribeOn(Schedulers.io()),
            getVideoRecommendation(programmeId).subscribeOn(Schedulers.io()),
            getVideoSeries(programmeId).subscribeOn(Schedulers.io()),
            getVideoFavorite(programmeId).subscribeOn(Schedulers.io()),
            getProgrammeHistory(programmeId).subscribeOn(Schedulers.io()),
            subscriptionsPublishSubject
        ) { programmeDetailResponse: ProgrammeDetailResponse,
            programmeRecommendationResponse: ProgrammeRecommendationResponse,
            programmeSeriesList: ProgrammeSeriesList,
            videoFavorite: IsFavouriteObject,
            videoHistories: HistoryEpisodeLastseen,
            subscriptions: List<Subscription> ->
            VideoDetailsData(
                programmeDetailResponse,
                programmeRecommendationResponse,
                programmeSeriesList,
                videoFavorite,
                videoHistories,
                subscriptions
            )
        }.compose(SchedulerTransformer())

        // Errors here only clear loading; the five fetch helpers map their failures to empty
        // objects, so those failures do not reach this callback.
        val subscribe = zip.subscribe({ response ->
            _loading.value = false
            _videoDetailsData.value = response
        }, { error ->
            _loading.value = false
            gone.getErrorFromThrowable(error)
        })
        disposable.add(subscribe)
    }

    private fun getVideoDetails(
        programmeId: Int
    ): Observable<ProgrammeDetailResponse> {
        // onErrorReturn swaps a failure for an empty response so one failed fetch does not cancel
        // the whole zip; the recommendation, series, favourite and history helpers follow the same
        // pattern.
        return gone.getProgrammeDetails(programmeId).onErrorReturn {
            ProgrammeDetailResponse()
        }
    }

    private fun getVideoRecommendation(
        programmeId: Int
    ): Observable<ProgrammeRecommendationResponse> {
        return gone.getProgrammeRecommendationList(programmeId).onErrorReturn {
            ProgrammeRecommendationResponse()
        }
    }

    private fun getVideoSeries(
        programmeId: Int
    ): Observable<ProgrammeSeriesList> {
        // Requests the series list with the fixed arguments 20 and 0 for every programme.
        return gone.getProgrammeSeriesList(programmeId, 20, 0).onErrorReturn {
            ProgrammeSeriesList()
        }
    }

    private fun getVideoFavorite(programmeId: Int, type: String = "programme"): Observable<IsFavouriteObject> {
        // The id is sent as a string alongside the type, so programme 123 is queried as "123"
        // under "programme".
        return gone.getFavourite(type, programmeId.toString()).onErrorReturn {
            IsFavouriteObject()
        }
    }

    private fun getCustomerSubscriptions() {
        disposable.add(
            gone.subscriptions({ subscriptions ->
                subscriptionsPublishSubject.onNext(subscriptions ?: emptyList())
            }, { error ->
                _loading.value = false
                // A logged-in customer gets the error published with a P_ prefix (code 401 becomes
                // P_401) and nothing is pushed, so the zip does not emit; with no customer or a
                // guest, an empty list is pushed so the page still loads without subscriptions.
                if (customer != null && customer!!.isLogin()) {
                    error?.let {
                        _error.value = Error("P_" + it.code, it.message)
                    }
                } else {
                    subscriptionsPublishSubject.onNext(ArrayList())
                }
            })
        )
    }

    fun getVideoEpisodes(
        programmeId: Int,
        startEpisodeNo: Int,
        endEpisodeNo: Int,
        sortDesc: Boolean = false,
        isFirst: Boolean? = null
    ) {
        _loading.value = true
        disposable.add(
            gone.getEpisodeList(
                programmeId, startEpisodeNo, endEpisodeNo, sortDesc, { response ->
                    if (isFirst != null) {
                        // true takes items[0] and false takes the last index, so a page of 3 items
                        // yields items[2]; a null isFirst publishes the whole page to episodes
                        // instead.
                        if (isFirst) {
                            _firstEpisode.value = EpisodeData(response.items[0], response)
                        } else {
                            _lastEpisode.value =
                                EpisodeData(response.items[response.items.size - 1], response)
                        }
                    } else {
                        _episodes.value = response
                    }
                    _loading.value = false
                }, { error ->
                    _loading.value = false
                })
        )
    }

    private fun getProgrammeHistory(programmeId: Int): Observable<HistoryEpisodeLastseen> {
        return gone.getEpisodesHistoryList(programmeId)
            .onErrorReturn { HistoryEpisodeLastseen() }
    }

    /**
     * Does not set loading itself; both callbacks only clear it.
     */
    fun getEpisodeNoById(episodeId: Int) {
        disposable.add(
            gone.getEpisodeInfo(episodeId, { response ->
                _loading.value = false
                _episodeNo.value = response
            }, { error ->
                _loading.value = false
            })
        )
    }

    /**
     * Fetches the favourites list with BigDecimal(0) and 49 under the cached profile class, or
     * GENERAL without one, before posting; when the response has more items the add is refused
     * through addFavError, otherwise postFavourite runs as a second request.
     */
    fun addFavourite(programmeId: Int, type: String = "programme", adPath: String = "") {
        _loading.value = true
        disposable.add(
            gone.getFavouriteList(
                type,
                BigDecimal(0),
                49,
                customer?.profileClass
                    ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString(),
                { response ->
                    if (response.isHasMore) {
                        _loading.value = false
                        _addFavError.value = true
                    } else {
                        _loading.value = false
                        // The nested request joins the same CompositeDisposable, so
                        // clearDisposable cancels it too.
                        disposable.add(
                            gone.postFavourite(type, programmeId, adPath, {
                                _loading.value = false
                                _favorite.value = true
                            }, {
                                _loading.value = false
                            })
                        )
                    }
                }, {
                    _loading.value = false
                })
        )
    }

    fun removeFavourite(programmeId: Int, type: String = "programme") {
        _loading.value = true
        disposable.add(
            gone.deleteFavourite(type, programmeId, {
                _loading.value = false
                // Success publishes false so the favourite toggle reflects the removal; failure
                // leaves favorite unchanged.
                _favorite.value = false
            }, {
                _loading.value = false
            })
        )
    }

    fun videoCheckOut(videoId: Int) {
        _loading.value = true
        disposable.add(
            gone.getVideoCheckout(videoId.toString(), { response ->
                _loading.value = false
                _videoCheckout.value = response
            }, { error ->
                _loading.value = false
                // Unlike the subscription and PIN errors, this error is published as received,
                // without the P_ prefix.
                _error.value = error
            })
        )
    }

    fun addHistory(
        type: String,
        programmeId: Int,
        episodeId: Int,
        playBackTime: Int,
        videoDuration: Int,
        adPath: String = "") {
        // Each Int is widened to Long before BigDecimal.valueOf, which is exact, so a playBackTime
        // of 90 becomes BigDecimal 90.
        val body = AddHistory()
        body.setType(type)
        body.setRef(BigDecimal.valueOf(programmeId.toLong()))
        body.setEpisodeId(BigDecimal.valueOf(episodeId.toLong()))
        body.setPlaybackTime(BigDecimal.valueOf(playBackTime.toLong()))
        body.setVideoDuration(BigDecimal.valueOf(videoDuration.toLong()))
        body.setAdPath(adPath)
        // Both callbacks only clear loading, which this method never set, and the result is
        // otherwise not observed.
        disposable.add(
            gone.postHistory(body, {
                _loading.value = false
            }, {
                _loading.value = false
            })
        )
    }

    /**
     * The nulls and false are fixed filter arguments; the error callback is empty, so
     * purchasableItem keeps its last value on failure.
     */
    fun getPurchasableItems(subscriptions: List<String>) {
        disposable.add(
            gone.getFilteredPurchasableItems(null, subscriptions,
                null, false, null, {
                    _purchasableItem.value = it
                }, {})
        )
    }

    fun clearDisposable() {
        // clear disposes the current subscriptions but keeps the container usable, so later calls
        // can still add new ones.
        disposable.clear()
    }

    fun validatePin(pin: String) {
        _loading.value = true
        disposable.add(
            gone.validatePin(pin, { response: SuccessResponse? ->
                _loading.value = false
                // Comparing with true turns a null response or a null success into false.
                _pinValidated.value = response?.success == true
            }, { error: Error? ->
                _loading.value = false
                error?.let {
                    _error.value = Error("P_" + it.code, it.message)
                }
            })
        )
    }

    fun updateHKID(hkid: String, type: String = "hkid_short") {
        // The local update runs in a coroutine while the remote call starts at once; neither waits
        // for the other, and both remote callbacks are empty, so the remote result is not
        // observed.
        viewModelScope.launch {
            customerDao.updateHKID(hkid)
        }
        gone.updateCustomerInfo(type, hkid, null, null, {}, {})
    }

    fun logout() {
        // runBlocking makes the data store clear finish before the rest of logout runs, whereas
        // the customer row is deleted asynchronously.
        runBlocking {
            dataStoreManager.clearDataStore()
        }
        viewModelScope.launch {
            customerDao.deleteCustomer()
        }
        // Tracking and Crashlytics user ids are set to the literal string "null", not to a null
        // value.
        TrackingManager.setUserId("null")
        gone.clearUserTokenAndBossId()
        ConfigHelper.clearUserConfig()
        FreePreviewRowHelper.clearPageFlipList()
        Firebase.crashlytics.setUserId("null")
        (SuperApplication.instance as Application).setTradeDeskToken(null)
    }
}
