/*
 * Manages playback for a video-on-demand player, loading episode data, resume position, video
 * checkout and upsell options from the backend, and publishing each result through its own
 * LiveData stream. Requests are RxJava chains held in one CompositeDisposable; their callbacks set
 * LiveData values directly, which LiveData permits only on the main thread, so
 * SchedulerTransformer must deliver results there. The current customer is copied from the DAO's
 * stream into a field when the ViewModel is created, and the history request reads that field. The
 * ViewModel also records watch history, sends a video-start event and performs logout.
 */
package com.cydara.mytvsuper.atv.ui.player

import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.UpsellType
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import helper.FreePreviewRowHelper
import helper.LpApiHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.swagger.client.model.AddHistory
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseen
import io.swagger.client.model.ProfilePreferenceList
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.V2EpisodeIdResponse
import io.swagger.client.model.VideoCheckoutResponse
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.Pair
import timber.log.Timber

class VODPlayerViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val dataStoreManager: DataStoreManager,
) : ViewModel() {

    /**
     * Set to true when a checkout starts and set back to false by every success or failure
     * callback, so an observer can show and hide a progress indicator.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _checkoutEpisode = MutableLiveData<CheckoutEpisodeData>()
    val checkoutEpisode: LiveData<CheckoutEpisodeData>
        get() = _checkoutEpisode

    private val _checkoutByVideoId = MutableLiveData<VideoCheckoutResponse>()
    val checkoutByVideoId: LiveData<VideoCheckoutResponse>
        get() = _checkoutByVideoId

    private val _episodeStartTime = MutableLiveData<Int>()
    val episodeStartTime: LiveData<Int>
        get() = _episodeStartTime

    private val _upsellTypesAndWatchedStatus =
        MutableLiveData<Pair<List<UpsellType>?, VideoWatchedStatus?>>()
    val upsellTypesAndWatchedStatus: LiveData<Pair<List<UpsellType>?, VideoWatchedStatus?>>
        get() = _upsellTypesAndWatchedStatus

    private val _error = MutableLiveData<Error>()
    val error: LiveData<Error>
        get() = _error

    /**
     * Updated whenever the DAO emits a value. It is null until the first emission, and in that
     * case getProgrammeStartTime falls back to the GENERAL profile class.
     */
    var customer: Customer? = null

    private val disposable = CompositeDisposable()

    init {
        viewModelScope.launch {
            customerDao.getCustomer().collect {
                customer = it
            }
        }
    }

    /**
     * The three requests run in parallel on IO threads, and zip emits a single combined value only
     * after all three succeed. If any request still fails after its retries, the error callback
     * runs instead and no CheckoutEpisodeData is published.
     */
    fun checkoutEpisode(episode: EpisodeObject, programmeId: Int) {
        _loading.value = true
        disposable.add(
            Observable.zip(
                getEpisodeInfo(episode.episodeId!!.toInt()).subscribeOn(Schedulers.io()),
                getProgrammeStartTime(programmeId).subscribeOn(Schedulers.io()),
                videoCheckout(episode.videoId!!.toInt()).subscribeOn(Schedulers.io()),
                { t1, t2, t3 ->
                    CheckoutEpisodeData(t1, t2, t3)
                })
                .compose(SchedulerTransformer())
                .subscribe({ it ->
                    _loading.value = false

                    // The inner `it` is a history item and shadows the zipped result. The lookup
                    // finds the saved progress for this particular episode.
                    val currentEpisode = it.episodeHistory.items.firstOrNull {
                        it.episodeId.toInt() == episode.episodeId!!.toInt()
                    }

                    // Playback resumes only when the saved position is before the end. For
                    // example, a position of 120 with a duration of 1500 starts at 120, while 1500
                    // of 1500 starts at 0.
                    if (currentEpisode != null &&
                        currentEpisode.videoDuration != null &&
                        currentEpisode.playbackTime < currentEpisode.videoDuration
                    ) {
                        _episodeStartTime.value = currentEpisode.playbackTime.toInt()
                    } else {
                        _episodeStartTime.value = 0
                    }

                    _checkoutEpisode.value = it
                }, {
                    _loading.value = false
                    _error.value = gone.getErrorFromThrowable(it)
                    // The start time is reset to 0 on failure as well, so an observer waiting for
                    // it always receives a value.
                    _episodeStartTime.value = 0
                })
        )
    }

    fun checkoutByVideoId(videoId: Int) {
        _loading.value = true

        disposable.add(
            videoCheckout(videoId)
                .compose(SchedulerTransformer())
                .subscribe({
                    _loading.value = false
                    _checkoutByVideoId.value = it
                }, {
                    _loading.value = false
                    _error.value = gone.getErrorFromThrowable(it)
                })
        )
    }

    /**
     * retry(2) resubscribes after up to two errors, which gives three attempts in total before the
     * error reaches the subscriber.
     */
    private fun getEpisodeInfo(episodeId: Int): Observable<V2EpisodeIdResponse> =
        gone.getEpisodeInfoV2(episodeId).retry(2)

    private fun videoCheckout(videoId: Int): Observable<VideoCheckoutResponse> =
        gone.getVideoCheckout(videoId.toString()).retry(2)

    fun addHistory(
        type: String,
        programmeId: Int,
        episodeId: Int,
        playBackTime: Int,
        videoDuration: Int,
        adPath: String = ""
    ) {
        // Converts the integer arguments to the BigDecimal fields of the request. The programme id
        // is stored as `ref`.
        val history = AddHistory().apply {
            this.type = type
            ref = BigDecimal.valueOf(programmeId.toLong())
            this.episodeId = BigDecimal.valueOf(episodeId.toLong())
            this.playbackTime = BigDecimal.valueOf(playBackTime.toLong())
            this.videoDuration = BigDecimal.valueOf(videoDuration.toLong())
            this.adPath = adPath
        }
        disposable.add(gone.postHistory(history, {
            _loading.value = false
        }, {
            _loading.value = false
        }))
    }

    /**
     * History is requested only while a boss id is stored. Otherwise an empty response is emitted
     * so the zip in checkoutEpisode can still complete. The profile class is read when this method
     * is called, not when the request runs.
     */
    private fun getProgrammeStartTime(programmeId: Int): Observable<HistoryEpisodeLastseen> {
        return if (gone.getBossId().isNotEmpty()) {
            return gone.getEpisodesHistoryList(
                programmeId,
                customer?.profileClass ?: ProfilePreferenceList.ProfileClassEnum.GENERAL.toString()
            ).retry(2)
        } else {
            Observable.just(HistoryEpisodeLastseen())
        }
    }

    /**
     * The caller's watched status is forwarded on both success and failure, so the observer always
     * gets it back. On failure the list of upsell types is null.
     */
    fun getAvailableUpsellTypes(videoWatchedStatus: VideoWatchedStatus?) {
        disposable.add(
            gone.getAvailableUpsellTypes(null, {
                _upsellTypesAndWatchedStatus.value = Pair(it?.upsellTypes, videoWatchedStatus)
            }, {
                _upsellTypesAndWatchedStatus.value = Pair(null, videoWatchedStatus)
            })
        )
    }

    /**
     * runBlocking blocks the calling thread until the data store is cleared. Deleting the customer
     * is only launched, so it may finish after this method returns.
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
     * Cancels every pending request. clear() leaves the container usable, so later calls can still
     * add new subscriptions.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    fun lpVideoStartEvent(programmeId: String, episodeId: String, programmeDetails: ProgrammeDetailResponse?)
    {
        // Builds comma-separated English tag names grouped by tag type, and ignores any other
        // type. For example, main_cat "Drama" together with categories "Family" and "Romance"
        // gives "Drama" and "Family,Romance".
        val mainCatList = StringBuffer()
        val catList = StringBuffer()

        programmeDetails?.tags?.forEach{
            when(it.type) {
                "main_cat" -> mainCatList.append(if (mainCatList.isNotEmpty()) "," else "").append(it.nameEn)
                "category" -> catList.append(if (catList.isNotEmpty()) "," else "").append(it.nameEn)
            }

        }

        LpApiHelper.checkInLpEvent(
            ContextWrapper(SuperApplication.instance),
            gone.getBossId(),
            LpApiHelper.Companion.LPEvent.VIDEO_START,
            "VOD",
            null,
            programmeId,
            episodeId,
            mainCatList.toString(),
            catList.toString()
        ){ result ->
            if (result != null) {
                // A non-null result is logged as success and a null result as failure.
                Timber.d("lp_checkin_video_start: success")
            }

            if (result == null) {
                Timber.d("lp_checkin_video_start: fail")
            }
        }
    }

    /**
     * Holds the three zipped responses together so that observers receive them as one value.
     */
    data class CheckoutEpisodeData(
        val episodeInfo: V2EpisodeIdResponse,
        val episodeHistory: HistoryEpisodeLastseen,
        val checkout: VideoCheckoutResponse,
    )
}
