package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.CheckCodePairedRequest
import com.cydara.gone.model.Customer
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Device
import com.cydara.gone.model.Error
import com.cydara.gone.model.GenPairingCodeRequest
import com.cydara.gone.model.PairingCode
import com.cydara.gone.model.Profile
import com.cydara.gone.model.ProfileRequest
import com.cydara.gone.model.ProfilesResponse
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import com.cydara.gone.utils.Utils
import io.swagger.client.model.TrafficlogDetailsResponse
import kotlinx.coroutines.runBlocking

/**
 * Every call builds a fresh Controller from this context and the shared goneConfig, so no
 * Controller state carries over between calls.
 */
class Gone(internal val context: Context) {

    /**
     * The plain overloads apply only PrintLogTransformer and leave threading to the caller. Each
     * callback overload builds on its plain overload and adds SchedulerTransformer before
     * subscribing.
     */
    @Suppress("unused")
    fun getTrafficLog(networkCode: String) = Controller(context, goneConfig)
        .getTrafficLog(networkCode)
        .compose(PrintLogTransformer())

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
                // Any Throwable from the request is turned into an Error, so callers deal with a
                // single error type.
                onError(getErrorFromThrowable(it))
            }
        )

    /**
     * goneConfig.platform.bossPlatform fills both the second and the eighth Device arguments. The
     * three nullable options default to null when omitted.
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
                // Errors in the response body arrive as a normal emission, so they are routed to
                // onError here. onError therefore covers both failed requests and errors reported
                // in the body, and onNext runs only when errors is null.
                if (it.errors == null) {
                    // This can still be null when errors is null, which is why onNext takes a
                    // nullable PairingCode.
                    onNext(it.pairingCode)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    @Suppress("unused")
    fun checkPairingCodePaired(code: String?) = Controller(context, goneConfig)
        .checkPairingCodePaired(CheckCodePairedRequest(code))
        .compose(PrintLogTransformer()).doOnNext {
            if (it.errors == null)
                // runBlocking holds the emitting thread until checkPairingCodePairedCoroutine
                // returns, so observers receive an error-free response only after that work is
                // done. Responses that carry errors pass straight through without it.
                runBlocking { checkPairingCodePairedCoroutine(it) }
        }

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
                    onNext(it.customer)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            }
        )

    @Suppress("unused")
    fun customerProfile() = Controller(context, goneConfig)
        .customerProfile()
        .compose(PrintLogTransformer())

    @Suppress("unused")
    fun customerProfile(
        onNext: (CustomerProfile?) -> Unit,
        onError: (Error) -> Unit
    ) = customerProfile().compose(SchedulerTransformer())
        .subscribe(
            {
                if (it.errors == null) {
                    onNext(it.customerProfile)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            })

    @Suppress("unused")
    fun profiles() = Controller(context, goneConfig)
        .profiles()
        .compose(PrintLogTransformer())

    @Suppress("unused")
    fun profiles(
        onNext: (ProfilesResponse) -> Unit,
        onError: (Error) -> Unit
    ) = profiles().compose(SchedulerTransformer())
        .subscribe(
            {
                // Unlike the other callbacks, this one passes the whole response rather than a
                // single field of it.
                if (it.errors == null) {
                    onNext(it)
                } else {
                    onError(getErrorFromBossError(it.errors))
                }
            },
            {
                onError(getErrorFromThrowable(it))
            })

    @Suppress("unused")
    fun profile(profileId: String) = Controller(context, goneConfig)
        .profile(profileId)
        .compose(PrintLogTransformer())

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

    @Suppress("unused")
    fun createProfile(request: ProfileRequest) = Controller(context, goneConfig)
        .createProfile(request)
        .compose(PrintLogTransformer())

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

    @Suppress("unused")
    fun updateProfile(profileId: String, request: ProfileRequest) = Controller(context, goneConfig)
        .updateProfile(profileId, request)
        .compose(PrintLogTransformer())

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
     * The Profile passed to onNext comes from the update response of the status change.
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

    companion object {
        // Shared by every Gone instance and read by every method here through the Controller it
        // builds. Reading it before it is assigned throws UninitializedPropertyAccessException.
        // Being private, only this class can assign it.
        private lateinit var goneConfig: GoneConfig
    }
}
