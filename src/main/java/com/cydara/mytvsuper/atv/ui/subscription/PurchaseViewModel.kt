/*
 * Drives a TV subscription purchase screen through the Gone client. It requests a purchase URL,
 * then polls that response's temporary token every five seconds until the token's extra map
 * reports status "completed", and then sets subscribed to true. Separately, it loads purchasable
 * offers using a new-area flag derived from the device's geo IP and the stored customer's area
 * code, and pairs them with the profile's normalFlow flag. Results reach the UI only through
 * read-only LiveData, and every subscription shares one CompositeDisposable, so clearing it stops
 * the poller together with the other requests it holds.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.internal.LinkedTreeMap
import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.Error
import com.cydara.gone.model.LoginUpsellResponse
import com.cydara.gone.model.PurchasableItem
import com.cydara.gone.model.PurchaseUrlResponse
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.wrapper.Event
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PurchaseViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao,
    private val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
) : ViewModel() {
    private val _purchaseURL = MutableLiveData<PurchaseUrlResponse?>()
    private val _subscribed = MutableLiveData<Boolean>()
    /**
     * Holds the offers paired with the profile's normalFlow flag, where a missing flag counts as
     * false.
     */
    private val _purchasableItemAndNormalFlow = MutableLiveData<Pair<PurchasableItem?, Boolean>?>()
    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<Error?>()
    /**
     * Holds true only when both the normal offers and the offer groups are present and empty.
     */
    private val _noCampaignEvent = MutableLiveData<Event<Boolean>>()
    private val _loginUpsellRspAndProfile = MutableLiveData<Pair<LoginUpsellResponse?, CustomerProfileResponse?>>()

    /**
     * Holds every subscription this class creates, including the polling interval. Clearing it
     * ends polling and drops results from the pending calls.
     */
    private val disposable = CompositeDisposable()

    val purchaseURL: LiveData<PurchaseUrlResponse?>
        get() = _purchaseURL
    val subscribed: LiveData<Boolean>
        get() = _subscribed
    val purchasableItemAndNormalFlow: LiveData<Pair<PurchasableItem?, Boolean>?>
        get() = _purchasableItemAndNormalFlow
    val loading: LiveData<Boolean>
        get() = _loading
    val error: LiveData<Error?>
        get() = _error
    val noCampaignEvent: LiveData<Event<Boolean>>
        get() = _noCampaignEvent
    val loginUpsellRspAndProfile: LiveData<Pair<LoginUpsellResponse?, CustomerProfileResponse?>>
        get() = _loginUpsellRspAndProfile

    /**
     * Clears first, so an earlier polling loop and any pending calls stop before a new URL is
     * requested.
     */
    fun refreshPurchaseURL(
        subscriptionTags: List<String?>,
        randomPurchaseId: String = "",
        lang: String,
        programmeId: Int,
        platform: String,
        campaignCode: String?,
        offerGroupCode: String?
    ) {
        clearDisposable()
        getPurchaseURL(
            subscriptionTags,
            randomPurchaseId,
            lang,
            programmeId,
            platform,
            campaignCode,
            offerGroupCode
        )
    }

    fun getPurchaseURL(
        subscriptionTags: List<String?>,
        randomPurchaseId: String = "",
        lang: String,
        programmeId: Int,
        platform: String,
        campaignCode: String?,
        offerGroupCode: String?
    ) {
        // The platform in this map is fixed to "android_tv", while the platform argument is passed
        // to the call separately.
        val extra = hashMapOf<String, Any?>(
            "from" to "QR",
            "randomPurchaseID" to randomPurchaseId,
            "platform" to "android_tv",
            "programID" to programmeId
        )
        // Null tags are dropped before the request. On success the response is stored before
        // polling starts, because the poller reads its tempToken from _purchaseURL on each tick.
        disposable.add(
                gone.purchaseUrl(
                        lang,
                        subscriptionTags.filterNotNull().toMutableList(),
                        extra,
                        platform,
                        offerGroupCode,
                        campaignCode,
                        null,
                        { data: PurchaseUrlResponse? ->
                            _purchaseURL.value = data

                            checkPurchaseURLSuccess()
                        },
                        {
                            _error.value = it
                        }
                )
        )
    }

    /**
     * Both the success and the failure callbacks clear the whole container, which also stops the
     * poller and any other pending calls.
     */
    fun updateTokenStatus(token: String, status: String = "cancelled") {
        disposable.add(
                gone.updateStatusOfTemporaryToken(
                        token,
                        status,
                        { clearDisposable() },
                        { clearDisposable() }
                )
        )
    }

    // Polls the temporary token every 5 seconds until the purchase is completed.
    private fun checkPurchaseURLSuccess() {
        // The first tick comes after 5 s, not at once. Each tick calls retrieveUserToken with the
        // tempToken current at that moment. Errors from the interval and from retrieveUserToken
        // are ignored, so polling simply goes on.
        disposable.add(
                Observable.interval(5000, TimeUnit.MILLISECONDS)
                        .doOnNext {
                            gone.retrieveUserToken(
                                    _purchaseURL.value?.tempToken,
                                    {
                                        // Clears before publishing the result, so no further ticks
                                        // poll a token that has already completed.
                                        if ((it?.temporaryTokenMapping?.extra as LinkedTreeMap<*, *>)["status"] == "completed") {
                                            clearDisposable()
                                            _subscribed.value = true
                                        }
                                    },
                                    {}
                            )
                        }
                        .subscribe({}, {})
        )
    }

    /**
     * Lazy, so the profile request runs once, on the first read of isNormalFlow. The request's
     * result is written back into this same LiveData.
     */
    private val _normalFlow: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            getCustomerProfile()
        }
    }
    private fun getCustomerProfile() {
        disposable.add(
            gone.customerProfile()
                .compose(checkDrmIdSchedulerTransformer)
                .compose(SchedulerTransformer())
                .subscribe({
                    // A response carrying errors, or a failed request, leaves the value unset. A
                    // profile without normalFlow sets it to false.
                    if (it.errors == null) {
                        _normalFlow.value = it.customerProfile?.normalFlow ?: false
                    }
                }, {})
        )
    }

    fun loginUpsellAndProfile(campaignCode: String?) {
        _loading.value = true
        // Each call runs on the io scheduler, and a failure is turned into a response holding
        // null, so the zip still emits a pair. For example, if only the upsell call fails, the UI
        // receives (LoginUpsellResponse(null), profile).
        val loginUpsell = gone.loginUpsell(campaignCode)
            .onErrorReturn { LoginUpsellResponse(null) }
            .subscribeOn(Schedulers.io())
        val customerProfile = gone.customerProfile()
            .onErrorReturn { CustomerProfileResponse(null) }
            .subscribeOn(Schedulers.io())
        val profileRsp = Observable.zip(loginUpsell, customerProfile) { loginUpsellRsp, profile ->
            loginUpsellRsp to profile
        }.observeOn(AndroidSchedulers.mainThread())

        disposable.add(
            profileRsp.subscribe({
                _loading.value = false
                _loginUpsellRspAndProfile.value = it
            }, {
                _loading.value = false
            })
        )
    }

    /**
     * The chain runs in four steps: device IP, geo IP, then stored area code, and finally offers
     * zipped with the profile. If ip is null, the mapper returns null, which RxJava treats as an
     * error, so only the error callback runs and loading is cleared.
     */
    fun getPurchasableItems(subscriptionTags: List<String?>, upsellType: String?) {
        _loading.value = true
        val platforms = listOf("android_tv")
        disposable.add(
                gone.getMyIP().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap { ipResponse ->
                            ipResponse.ip?.let {
                                gone.getGeoIp(it)
                                    .subscribeOn(Schedulers.io())
                                    .flatMap {
                                        // A region value of 1 gives false; any other region marks
                                        // the user as in a new area.
                                        Observable.just(it.region.value != 1)
                                    }

                            }
                        }
                        .flatMap { newArea ->
                            Observable.just(runBlocking { customerDao.getCustomerInOneShot()?.areaCode } != "852" || newArea)
                        }
                        .flatMap { newArea ->
                            Observable.zip(gone.getFilteredPurchasableItems(platforms, subscriptionTags.filterNotNull(), null, newArea, upsellType)
                                .subscribeOn(Schedulers.io()), gone.customerProfile()
                                .compose(checkDrmIdSchedulerTransformer)
                                .subscribeOn(Schedulers.io())
                            ) { filteredPurchasableItem, customerProfile ->
                                filteredPurchasableItem to (customerProfile.customerProfile?.normalFlow ?: false)
                            }
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            _loading.value = false
                            // When purchasableItems is null, loading is cleared but neither the
                            // no-campaign event nor the item LiveData is updated.
                            it.first.purchasableItems?.let { purchasableItems ->
                                _noCampaignEvent.value = Event(
                                    purchasableItems.normalOffer?.isEmpty() == true &&
                                            purchasableItems.offerGroups?.isEmpty() == true
                                )

                                _purchasableItemAndNormalFlow.value = purchasableItems to it.second
                                Timber.d("purchasableItems is : $purchasableItems")
                                Timber.d("normalFlow is : ${it.second}")
                            }
                        }, {
                            _loading.value = false
                        })
        )
    }

    /**
     * Java callers see the getter as getIsNormalFlow.
     */
    @get:JvmName("getIsNormalFlow")
    val isNormalFlow: LiveData<Boolean>
        get() = _normalFlow

    fun clearDisposable() {
        // Uses clear rather than dispose, so later calls can still add new subscriptions to the
        // same container.
        disposable.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
