/*
 * ViewModel for an SMS one-time-code popup: it asks the Gone client to send a code, then polls
 * every five seconds until the code is verified or expired, or, in the credit card variant, polls
 * the customer profile for an updated card. The UI sees results only through the LiveData fields.
 * Every subscription goes into one CompositeDisposable, which clearDisposable and onCleared empty.
 * Polling and voidOTCCode both read the reference code from otcCode, so genOTCCode must succeed
 * first for them to act.
 */
package com.cydara.mytvsuper.atv.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.OTCCode
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class SMSVerificationViewModel @Inject constructor(private val gone: Gone, private val customerDao: CustomerDao) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    private val _otcCode = MutableLiveData<OTCCode>()
    private val _verified = MutableLiveData<Boolean>()
    private val _voided = MutableLiveData<Boolean>()
    private val _updatedCreditCardNo = MutableLiveData<String>()
    private val _error = MutableLiveData<Error>()
    private val disposable = CompositeDisposable()
    val loading: LiveData<Boolean> get() = _loading
    val otcCode: LiveData<OTCCode> get() = _otcCode
    val verified: LiveData<Boolean> get() = _verified
    val voided: LiveData<Boolean> get() = _voided
    val updatedCreditCardNo: LiveData<String> get() = _updatedCreditCardNo
    val error: LiveData<Error> get() = _error


    /**
     * The language is sent as "tc" when it equals Language.CHINESE.value and as "en" otherwise.
     */
    fun genOTCCode(action: String, title: String, language: String, trackingMap: Any?) {
        _loading.value = true
        disposable.add(gone.genOTCCodeAndSMS(
            action,
            title,
            if (language == Language.CHINESE.value) "tc" else "en",
            trackingMap,
            true,
            { response ->
                _loading.value = false

                // This is stored before polling starts because each tick reads otcRefCode from it.
                // A null response leaves it null, so every tick then does nothing.
                _otcCode.value = response?.otcCode

                /**
                 * check otc code validation
                 */
                checkOTCCodeStatus()
            },
            { error ->
                _loading.value = false

                _error.value = error
            }
        ))
    }

    /**
     * Sends an SMS code for the credit card flow and starts polling the customer profile
     */
    fun genCreditCardOTCCode(areaCode: String, mobileNumber: String, trackingMap: Any?) {
        _loading.value = true
        disposable.add(
            gone.paymentGatewayAPSMS(true, areaCode, mobileNumber, null, null, trackingMap,
                {
                    // Polling starts only after the SMS request succeeds. On error, no polling
                    // runs.
                    _loading.value = false
                    /**
                     * check otc code validation
                     */
                    checkOTCCodeStatus(true)
                },
                {
                    _loading.value = false
                    _error.value = it
                })
        )
    }

    /**
     * interval check otc code status
     */
    fun checkOTCCodeStatus(creditCard: Boolean = false) {
        // The timer is declared before it is assigned so the status callbacks can dispose of the
        // timer that runs them.
        var intervalTimer: Disposable? = null
        // The first tick comes after 5000 ms and then every 5000 ms after that. For example, a
        // code verified at 12 s is seen at the 15 s tick.
        intervalTimer = Observable.interval(5000, TimeUnit.MILLISECONDS)
            .doOnNext {
                if (!creditCard) {
                    otcCode.value?.otcRefCode?.let { otcRefCode ->
                        /**
                         * call check otc code status api until the code is verified or expired
                         */
                        gone.checkOTCCodeStatus(
                            otcRefCode,
                            { response ->
                                Timber.d("[smsVerify] status: ${response?.otcCodeStatus?.status}")
                                if (response?.otcCodeStatus?.status == "verified") {
                                    _verified.value = true
                                    // Verified stops polling and signals the UI. Expired also
                                    // stops polling but sets no LiveData.
                                    intervalTimer?.dispose()
                                } else if (response?.otcCodeStatus?.status == "expired") {
                                    intervalTimer?.dispose()
                                }
                            },
                            { error ->
                                _error.value = error
                            })
                    }
                } else {
                    // Nothing in this branch disposes the timer, so the profile is fetched every
                    // tick until clearDisposable or onCleared runs.
                    gone.customerProfile(
                        { customerProfile ->
                            if (customerProfile != null && customerProfile.expiredCreditCard == 0) {
                                // This is set only when expiredCreditCard is 0, using the first
                                // debit method's masked number. It is posted again on each later
                                // tick.
                                _updatedCreditCardNo.value = customerProfile.debitMethods!![0].maskedCardNumber
                            }
                        },
                        { error ->
                            _error.value = error
                        })
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()

        // The timer is added so that clearing the composite also stops polling.
        disposable.add(intervalTimer)
    }

    fun voidOTCCode() {
        otcCode.value?.otcRefCode?.let {
            // Success and failure both set voided to true, so observers learn that the call
            // finished either way.
            disposable.add(gone.voidOTCCode(it,
                {
                    _voided.value = true
                },
                {
                    _voided.value = true
                }))
        }
    }

    fun getBossId() = gone.bossId

    /**
     * The view can drive the loading indicator directly with this.
     */
    fun updateLoading(state: Boolean) {
        _loading.value = state
    }

    /**
     * clear() disposes the current work but keeps the composite usable, so new requests can still
     * be added afterwards.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
