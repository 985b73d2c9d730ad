package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.AvailableUpsellTypesRequest
import com.cydara.gone.model.AvailableUpsellTypesResponse
import com.cydara.gone.model.Error
import com.cydara.gone.model.MGMPromotionUrlResponse
import com.cydara.gone.model.MGMRedeemOfferUrlRequest
import com.cydara.gone.model.MGMRedeemOfferUrlResponse
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.gone.model.ParentalControlUpdateRequest
import com.cydara.gone.model.UpdateA20DeviceIdDevice
import com.cydara.gone.model.UpdateA20DeviceIdRequest
import com.cydara.gone.model.UpdateA20DeviceIdResponse
import com.cydara.gone.model.UpdateDrmIdRequest
import com.cydara.gone.model.UpdateDrmIdResponse
import com.cydara.gone.utils.DataStoreManager
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.SingletonHolder
import com.cydara.gone.utils.Utils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class Gone private constructor(private val context: Context) {
    /**
     * The instance is built once from the Context passed to the first getInstance call. Later
     * calls get that same instance, whatever Context they pass.
     */
    companion object : SingletonHolder<Gone, Context>(::Gone) {

        /**
         * This is shared by all calls. Any request made before init throws
         * UninitializedPropertyAccessException, because the field is lateinit.
         */
        private lateinit var goneConfig: GoneConfig

        /**
         * This must run before the first request. Calling it again replaces the config for every
         * request made after it.
         */
        fun init(goneConfig: GoneConfig) {
            Companion.goneConfig = goneConfig
        }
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
        // Two kinds of failure reach onError. A response whose errors is non-null arrives as a
        // normal emission, and a thrown failure (network, parsing) arrives through the error path.
        // The caller must keep the returned Disposable and dispose it to stop further callbacks.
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
        // A new Controller is built on each call, so it always uses the goneConfig set by the most
        // recent init.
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
        // The non-null mgmReferralCode here is handed to the overload that accepts null. The
        // errors check below works the same way as in getMGMPromotionUrl.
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
        // start_time and end_time are passed through as given, with no check of their format or
        // order.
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
        return Controller(context, goneConfig).updateDrmId(UpdateDrmIdRequest(drmId))
            .compose(PrintLogTransformer())
    }

    /**
     * Update DRM id
     */
    fun updateDrmId(drmId: String, onNext: (UpdateDrmIdResponse) -> Unit, onError: (Error) -> Unit): Disposable {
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
        // Leaving upsellType as null still sends a request, with a null type in the body.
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
        // runBlocking holds the calling thread until the stored BOSS_ID emits its first value.
        // This is why the method declares InterruptedException.
        val bossId = runBlocking {
            DataStoreManager(context).getFromDataStore(DataStoreManager.BOSS_ID).first()
        }
        // Utils.getModel() fills two separate fields of the device record.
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
                // The token is written only when the response has no errors. The write runs on its
                // own IO coroutine and is not awaited, so subscribers may see the response before
                // the token is stored.
                if (it.errors == null) {
                    DataStoreManager(context).let { dataStoreManager ->
                        GlobalScope.launch(Dispatchers.IO) {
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
        // The errors check below works the same way as in getMGMPromotionUrl.
        return updateA20DeviceId(drmId)
            .compose(SchedulerTransformer())
            .subscribe( {
                // onNext is called right away and does not wait for this token write to finish.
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
}
