package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.CheckPinCardWithAccountRequest
import com.cydara.gone.model.CheckPinCardWithAccountResponse
import com.cydara.gone.model.CheckRequest
import com.cydara.gone.model.CheckResponse
import com.cydara.gone.model.Customer
import com.cydara.gone.model.CustomerResponse
import com.cydara.gone.model.PairDevice
import com.cydara.gone.model.PairRequest
import com.cydara.gone.model.PremiumTVODSubscriptions
import com.cydara.gone.model.PremiumTVODSubscriptionsResponse
import com.cydara.gone.model.PurchaseUrlRequest
import com.cydara.gone.model.PurchaseUrlResponse
import com.cydara.gone.model.ResponseTemporaryToken
import com.cydara.gone.model.RetrieveUserTokenRequest
import com.cydara.gone.model.RetrieveUserTokenResponse
import com.cydara.gone.model.Subscription
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.utils.DataStoreManager
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.SingletonHolder
import com.cydara.gone.utils.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * There is one instance per SingletonHolder, built from a Context. Every method also needs
 * goneConfig to have been set through init().
 */
class Gone private constructor(private val context: Context) {

    companion object : SingletonHolder<Gone, Context>(::Gone) {
        /**
         * This config is shared by every Gone instance. Any call that reaches it before init() has
         * run throws UninitializedPropertyAccessException.
         */
        private lateinit var goneConfig: GoneConfig

        /**
         * Call this before using any instance method. A later call replaces the config for calls
         * made after it.
         */
        fun init(goneConfig: GoneConfig) {
            this.goneConfig = goneConfig
        }
    }

    fun check(id: String, pin: String): Observable<CheckResponse> {
        // Each call builds its own Controller from the current goneConfig, so no Controller state
        // carries over between calls.
        return Controller(context, goneConfig).check(CheckRequest(id, pin, goneConfig.platform.bossPlatform)).compose(
            PrintLogTransformer()
        )
    }

    fun check(
        id: String,
        pin: String,
        onNext: (CheckResponse) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        // A response with non-null errors goes to onError, not onNext, even though the call itself
        // finished. Stream failures are mapped separately through getErrorFromThrowable. The same
        // split is used by every callback variant below.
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
        // runBlocking waits for the first stored value when pair() is called, not when the
        // Observable is subscribed, so the calling thread blocks before SchedulerTransformer is
        // applied further down.
        val defaultBossId = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.BOSS_ID).first()
        }
        return Controller(context, goneConfig)
            .pair(
                PairRequest(
                    // Fall back to the stored boss id when none is given
                    bossId ?: defaultBossId.takeIf { it.isNotEmpty() },
                    profileId,
                    PairDevice(
                        deviceId = Utils.getDeviceId(context),
                        platform = goneConfig.platform.bossPlatform,
                        modelName = Utils.getModel(),
                        manufacturer = Utils.getManufacturer(),
                        sourcePlatform = Utils.getOS(),
                        sourcePlatformVersion = Utils.getOSVersion(),
                        deviceName = Utils.getModel(),
                        pullPlatform = goneConfig.platform.bossPlatform,
                        deviceSerialNumber = drmId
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
                // This blocks the thread that emits the response until the customer is saved, so
                // any subscriber of pair() sees the response only after it is stored. The `if` has
                // no braces and guards only this block.
                runBlocking {
                    Utils.saveCustomerResponse(this@Gone, it)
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
        // Only the customer is passed on. By the time onNext runs, the successful response has
        // already been saved by the doOnNext step in pair().
        return pair(profileId, accountToken, bossId, tempLoginToken, pairNewMaster,drmId)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext(it.customer)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun checkPinCardWithAccount(request: CheckPinCardWithAccountRequest): Observable<CheckPinCardWithAccountResponse> {
        return Controller(context, goneConfig).checkPinCardWithAccount(request).compose(
            PrintLogTransformer()
        )
    }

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

    fun subscriptions(): Observable<SubscriptionsResponse> {
        return Controller(context, goneConfig).subscriptions().compose(
            PrintLogTransformer()
        )
    }

    fun subscriptions(
        onNext: (List<Subscription>) -> Unit,
        onError: (com.cydara.gone.model.Error) -> Unit
    ): Disposable {
        return subscriptions()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) {
                    onNext(it.subscriptions)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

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
                    onNext(it.premiumTvodSubscriptions)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            }, {
                onError(getErrorFromThrowable(it))
            })
    }


    fun getTemporaryToken(): Observable<ResponseTemporaryToken> {
        return Controller(context, goneConfig).getTemporaryToken().compose(
            PrintLogTransformer()
        )
    }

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
        // The request takes its arguments by position, and platform goes between campaignCode and
        // upsellType. That differs from this method's own parameter order, so keep these positions
        // in line with PurchaseUrlRequest.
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
        return purchaseUrl(
            lang, subscriptionTags,
            trackingMap, platform, offerGroupCode,
            campaignCode, upsellType
        ).compose(SchedulerTransformer()).subscribe({
            if (it.errors == null)
                onNext(it)
            else onError(getErrorFromBossError(it.errors))
        },{
            onError(getErrorFromThrowable(it))
        })
    }

    fun retrieveUserToken(temporaryToken: String?) : Observable<RetrieveUserTokenResponse> {
        return Controller(context, goneConfig).retrieveUserToken(RetrieveUserTokenRequest(temporaryToken))
            .compose(PrintLogTransformer())
    }

}
