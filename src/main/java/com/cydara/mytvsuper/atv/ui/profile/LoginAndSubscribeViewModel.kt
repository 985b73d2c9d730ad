/*
 * Signs a TV user in either by a pairing code that is polled until another device claims it, or by
 * an ID and PIN, and then fetches the customer profile, stores the merged record through
 * CustomerDao and fires a one-shot navigation event. On the pairing-code path, refreshPairingCode
 * requests a code, publishes it and starts polling every five seconds. On the PIN path,
 * checkAndPairForPin runs check and then pair, and pairNewMaster retries pairing when pairing
 * fails with code 20030802. Every path that yields a customer ends in handleCustomerData and then
 * insertCustomerToDb. All subscriptions share one CompositeDisposable, so clearDisposable cancels
 * polling and any in-flight request together.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.Customer
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.extension.mapToCustomer
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.wrapper.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import helper.ConfigHelper
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@HiltViewModel
class LoginAndSubscribeViewModel @Inject constructor(
    private val gone: Gone,
    internal val moshi: Moshi,
    internal val customerDao: CustomerDao,
    internal val dataStoreManager: DataStoreManager,
) : ViewModel() {
    val loading: LiveData<Boolean>
        get() = _loading
    private val _loading = MutableLiveData<Boolean>()

    val checkPinErr: LiveData<Error>
        get() = _checkPinErr
    private val _checkPinErr = MutableLiveData<Error>()

    val pairingCode: LiveData<String>
        get() = _pairingCode
    private val _pairingCode = MutableLiveData<String>()

    /**
     * Holds the customer id and temp login token from a pairing that failed with code 20030802, so
     * the UI can pass them back to pairNewMaster.
     */
    val alreadyBoundMasterDevice: LiveData<Pair<String?, String?>>
        get() = _alreadyBoundMasterDevice
    private val _alreadyBoundMasterDevice = MutableLiveData<Pair<String?, String?>>()

    val showErrorDialog: LiveData<String>
        get() = _showErrorDialog
    private val _showErrorDialog = MutableLiveData<String>()

    val navigateToLoginPageEvent: LiveData<Event<Unit>>
        get() = _navigateToLoginPageEvent
    private val _navigateToLoginPageEvent = MutableLiveData<Event<Unit>>()

    val startSubscribeActivity: LiveData<Event<Unit>>
        get() = _startSubscribeActivity
    private val _startSubscribeActivity = MutableLiveData<Event<Unit>>()

    /**
     * clear() disposes every held subscription but leaves the container usable, so later flows can
     * add to it again.
     */
    private val disposable = CompositeDisposable()

    fun refreshPairingCode(
        subscribeAcqOffer: Boolean? = null,
        createNewAccount: Boolean? = null,
        campaignCode: String? = null
    ) {
        // Clearing first stops any earlier polling loop, so a refresh never leaves two intervals
        // polling old and new codes.
        clearDisposable()
        getPairingCode(subscribeAcqOffer, createNewAccount, campaignCode)
    }

    private fun getPairingCode(
        subscribeAcqOffer: Boolean? = null,
        createNewAccount: Boolean? = null,
        campaignCode: String? = null
    ) {
        // On success the code, or an empty string when none is returned, is published before
        // polling starts. On error only the error code reaches the dialog and no polling begins.
        disposable.add(gone.generateTVBIDPairingCode(
            campaignCode = campaignCode,
            subscribeAcqOffer = subscribeAcqOffer,
            createNewAccount = createNewAccount,
            onNext = {
                _pairingCode.value = it?.code ?: ""
                checkPairingCodePaired()
            },
            onError = {
                _showErrorDialog.value = it?.code
            }
        ))
    }

    /**
     * A null customer is ignored, so no navigation event fires and loading is left as it was. The
     * stored token is only overwritten when the customer carries one.
     */
    internal fun handleCustomerData(customer: Customer?, isForPin: Boolean = false) {
        if (customer != null) {
            customer.token?.let {
                ConfigHelper.userToken = it
            }
            LoginActivity.LOGIN_INSERT_DB = true
            insertCustomerToDb(customer, isForPin)
        }
    }

    /**
     * The local disposable shadows the field and is added to it at the end, so clearDisposable
     * also cancels this profile fetch.
     */
    private fun insertCustomerToDb(customer: Customer, isForPin: Boolean = false) {
        val customerForDb = customer.mapToCustomer()
        // retry(3) resubscribes up to three more times, giving at most four attempts before the
        // error branch runs.
        val disposable = gone.customerProfile()
            .retry(3)
            .compose(SchedulerTransformer())
            .subscribe({
                _loading.value = false
                // Profile fields are merged only when the response has no errors. Otherwise the
                // record mapped from the login customer is stored as is.
                if (it.errors == null) {
                    customerForDb.apply {
                        it.customerProfile?.let { profile ->
                            ConfigHelper.userUiDisplayLevel = (
                                profile.currentUiDisplayLevel ?: 0
                            )

                            commercialSetting = profile.commercialSetting
                            concurrentCountForStb = profile.concurrentCountForStb
                            customerStage = profile.customerStage
                            salesChannel = profile.salesChannel
                            customerType = profile.customerType
                            pkgid = profile.pkgId
                            expiredCreditCard = profile.expiredCreditCard
                            hkid = profile.idValue
                            // The email goes through Utils.md5 instead of being stored as
                            // returned.
                            email = Utils.md5(profile.email)
                            currentUIDisplayLevel = profile.currentUiDisplayLevel
                            currentUISubDisplayLevel = profile.currentUiSubDisplayLevel
                            adFree = profile.adFree

                            // This comes from the login customer, not the profile, and is true
                            // only for the exact string "verified".
                            emailLogin = customer.loginEmailStatus == "verified"

                            areaCode = profile.areaCode
                            mobile_number = profile.mobileNumber

                            viewingPlatform = profile.viewingPlatform
                        }

                        // Tracking sits outside the profile let, so it still runs for an
                        // error-free response with no profile, and never on the PIN path.
                        if (!isForPin) {
                            TrackingManager.customEvent(
                                "userPropertyUpdate",
                                hashMapOf(
                                    "type" to "api_return",
                                    "label" to "login",
                                    "resID" to "success"
                                )
                            )
                            TrackingManager.setUserProperty(gone.bossId, customerForDb)
                        }
                    }
                }
                // runBlocking waits for the insert, so the navigation event below fires only after
                // the row is written.
                runBlocking {
                    customerDao.insertCustomer(
                        customerForDb
                    )
                }

                // The PIN path opens the subscribe activity and the pairing-code path goes to the
                // login page.
                if (isForPin) _startSubscribeActivity.value = Event(Unit) else _navigateToLoginPageEvent.value = Event(Unit)
            }, {
                // Even after every retry fails, the unmerged record is stored and navigation still
                // happens, so login is not blocked by the profile call.
                _loading.value = false
                runBlocking {
                    customerDao.insertCustomer(
                        customerForDb
                    )
                }
                if (isForPin) _startSubscribeActivity.value = Event(Unit) else _navigateToLoginPageEvent.value = Event(Unit)
            })

        this.disposable.add(disposable)
    }

    /**
     * This cancels everything in the shared container, including a PIN check or pairing in
     * progress, not only the polling.
     */
    fun cancelCheckingPairCode() {
        clearDisposable()
    }

    private fun checkPairingCodePaired() {
        // The first tick comes after five seconds, not at once. Each tick reads the current
        // pairing code and adds a new request to the container, so requests pile up until a
        // customer arrives and clearDisposable stops the interval.
        val checkPairingCodePaired = Observable.interval(5000, TimeUnit.MILLISECONDS)
        val doOnNext = checkPairingCodePaired.doOnNext {
            // Request errors are swallowed, so polling keeps going until cancelled or until a
            // customer is returned.
            disposable.add(gone.checkPairingCodePaired(_pairingCode.value,
                onNext = { customer ->
                    clearDisposable()
                    Timber.d("Checking customer ==> received")
                    handleCustomerData(customer)
                },
                onError = {
                }))
        }
        disposable.add(
            doOnNext.subscribe({}, {})
        )
    }

    /**
     * loading is set true here and stays true through check and pair. On success it is cleared
     * only when the profile fetch finishes.
     */
    fun checkAndPairForPin(id: String, pin: String) {
        _loading.value = true
        // Only the first returned customer is paired. If none is returned, loading is cleared and
        // no error is shown.
        val checkDisposable = gone.check(id = id,
            pin = pin,
            onNext = { checkResponse ->
                checkResponse?.customers?.firstOrNull()?.let { customer ->
                    val pairDisposable = gone.pair(
                        profileId = null,
                        accountToken = null,
                        bossId = customer.id,
                        tempLoginToken = customer.tempLoginToken,
                        pairNewMaster = null,
                        drmId = runBlocking { dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first() },
                        onNext = { customer ->
                            clearDisposable()
                            Timber.d("Checking customer ==> received")
                            handleCustomerData(customer, isForPin = true)
                        },
                        onError = { error ->
                            _loading.value = false
                            if (error?.code == "20030802") {
                                // The pair comes from the checked customer, so a retry through
                                // pairNewMaster reuses the same id and temp login token.
                                _alreadyBoundMasterDevice.value = Pair(customer.id, customer.tempLoginToken)
                            } else {
                                _showErrorDialog.value = error?.code
                            }
                        }
                    )
                    disposable.add(pairDisposable)
                } ?: run {
                    // Reached when the response or its customer list is null or empty.
                    _loading.value = false
                }
            },
            onError = {
                _loading.value = false
                _showErrorDialog.value = it?.code
            }
        )
        disposable.add(checkDisposable)
    }

    /**
     * This is the same pairing as the PIN path but with pairNewMaster set to true. The DRM id is
     * read synchronously from the data store's first emission before the request is built.
     */
    fun pairNewMaster(id: String?, tempLoginToken: String?) {
        _loading.value = true
        val pairDisposable = gone.pair(
            profileId = null,
            accountToken = null,
            bossId = id,
            tempLoginToken = tempLoginToken,
            pairNewMaster = true,
            drmId = runBlocking { dataStoreManager.getFromDataStore(DataStoreManager.DRM_ID).first() },
            onNext = { customer ->
                _loading.value = false
                clearDisposable()
                Timber.d("Checking customer ==> received")
                handleCustomerData(customer, isForPin = true)
            },
            onError = { error ->
                _loading.value = false
                if (error?.code == "20030802") {
                    // The caller's own arguments are published again, so the UI can repeat this
                    // call unchanged.
                    _alreadyBoundMasterDevice.value = Pair(id, tempLoginToken)
                } else {
                    _showErrorDialog.value = error?.code
                }
            }
        )
        disposable.add(pairDisposable)
    }

    /**
     * Any flow can call this, and a later refresh or PIN attempt can start again on the same
     * container.
     */
    fun clearDisposable() {
        disposable.clear()
    }
}
