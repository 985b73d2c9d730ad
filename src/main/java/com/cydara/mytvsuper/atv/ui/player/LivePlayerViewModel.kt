package com.cydara.mytvsuper.atv.ui.player

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.Subscription
import com.cydara.gone.model.UpsellType
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.extension.setTradeDeskToken
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.model.VideoWatchedStatus
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import helper.ConfigHelper
import helper.FreePreviewRowHelper
import helper.LpApiHelper
import io.reactivex.disposables.CompositeDisposable
import io.swagger.client.model.ChannelCheckoutResponse
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Live player data: the customer's subscriptions, the channel checkout, the like-sum-share data of
 * the channel, and the upsell shown when the stream limit kicks this device out.
 */
class LivePlayerViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val dataStoreManager: DataStoreManager,
) : ViewModel() {

    /**
     * Channels (by channel number) with the like-sum-share bar, and the icon urls by icon id.
     */
    data class LssData(
        val lssChannelList: List<String> = emptyList(),
        val profileIconMap: Map<String, String> = emptyMap(),
        val artistProfileIconMap: Map<String, String> = emptyMap(),
    )

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _subscriptions = MutableLiveData<List<Subscription>>()
    val subscriptions: LiveData<List<Subscription>>
        get() = _subscriptions

    private val _channelCheckout = MutableLiveData<ChannelCheckoutResponse>()
    val channelCheckout: LiveData<ChannelCheckoutResponse>
        get() = _channelCheckout

    private val _lssDataUpdate = MutableLiveData<LssData>()
    val lssDataUpdate: LiveData<LssData>
        get() = _lssDataUpdate

    var lssData = LssData()
        private set

    private val _upsellTypesAndWatchedStatus =
        MutableLiveData<Pair<List<UpsellType>?, VideoWatchedStatus?>>()
    val upsellTypesAndWatchedStatus: LiveData<Pair<List<UpsellType>?, VideoWatchedStatus?>>
        get() = _upsellTypesAndWatchedStatus

    private val _error = MutableLiveData<Error>()
    val error: LiveData<Error>
        get() = _error

    private val disposable = CompositeDisposable()

    fun getCustomerSubscriptions() {
        _loading.value = true
        disposable.add(gone.subscriptions({
            _loading.value = false
            _subscriptions.value = it
        }, {
            _loading.value = false
            _error.value = it
        }))
    }

    /**
     * Checks the channel out; a channel with interactive messaging also gets the like-sum-share
     * data (its channel number and the profile icons) before the checkout is published.
     */
    fun channelCheckOutAndLSSData(
        context: Context,
        networkCode: String,
        isHasIm: Boolean? = false,
        channelNo: String? = null
    ) {
        _loading.value = true
        disposable.add(gone.getChannelCheckout(networkCode, { checkout ->
            _loading.value = false
            if (isHasIm == true && channelNo != null) {
                disposable.add(gone.getProfileIconList(
                    offset = BigDecimal.ZERO, limit = BigDecimal.valueOf(100),
                    onNext = { list ->
                        val icons = list.items.orEmpty().flatMap { it.profileIcons.orEmpty() }
                            .filter { it.iconId != null && it.image?.small != null }
                            .associate { it.iconId to it.image.small }
                        lssData = LssData(listOf(channelNo), icons)
                        _lssDataUpdate.value = lssData
                        _channelCheckout.value = checkout
                    },
                    onError = {
                        lssData = LssData(listOf(channelNo))
                        _lssDataUpdate.value = lssData
                        _channelCheckout.value = checkout
                    }
                ))
            } else {
                lssData = LssData()
                _lssDataUpdate.value = lssData
                _channelCheckout.value = checkout
            }
        }, {
            _loading.value = false
            Timber.d("channel checkout error for $networkCode: ${it?.code}")
            it?.let { error -> _error.value = error }
        }))
    }

    fun getAvailableUpsellTypes(videoWatchedStatus: VideoWatchedStatus?) {
        disposable.add(
            gone.getAvailableUpsellTypes(null, {
                _upsellTypesAndWatchedStatus.value = Pair(it?.upsellTypes, videoWatchedStatus)
            }, {
                _upsellTypesAndWatchedStatus.value = Pair(null, videoWatchedStatus)
            })
        )
    }

    fun updateHKID(hkid: String, type: String = "hkid_short") {
        viewModelScope.launch {
            customerDao.updateHKID(hkid)
        }
        gone.updateCustomerInfo(type, hkid, null, null, {}, {})
    }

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
     * LP video-start check-in for a live channel.
     */
    fun lpVideoStartEvent(channelNo: String) {
        LpApiHelper.checkInLpEvent(
            ContextWrapper(SuperApplication.instance),
            gone.getBossId(),
            LpApiHelper.Companion.LPEvent.VIDEO_START,
            "LIVE",
            channelNo,
            null,
            null,
            null,
            null
        ) { lpEvent ->
            Timber.d("lp_checkin_video_start: %s", lpEvent)
        }
    }

    fun clearDisposable() {
        disposable.clear()
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
