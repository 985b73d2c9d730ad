/*
 * Fetches a payment-gateway token, builds a language-specific card-update page URL from it, then
 * polls the customer profile and reports what it finds through LiveData. One CompositeDisposable
 * holds both the fetch and the poll, so clearing it stops both. isFromProfile must be set before
 * polling begins, because it decides which LiveData each poll updates.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.PaymentGatewayAPSMSResponse
import com.cydara.mytvsuper.atv.enum_.Language
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UpdateCreditCardViewModel @Inject constructor(
    private val gone: Gone,
    private val moshi: Moshi
) : ViewModel() {

    var isFromProfile = false

    private val disposable = CompositeDisposable()
    private val _updateCreditCardUrl = MutableLiveData<String>()
    private val _updateStatus = MutableLiveData<Boolean>()
    private val _updatedCreditCardNo = MutableLiveData<String>()
    val updateCreditCardUrl: LiveData<String>
        get() = _updateCreditCardUrl
    val updateStatus: LiveData<Boolean>
        get() = _updateStatus
    val updatedCreditCardNo: LiveData<String>
        get() = _updatedCreditCardNo

    fun refreshUpdateCreditCardUrl(language: String) {
        // Clearing first stops any earlier fetch or poll, so only one poll runs at a time.
        clearDisposable()
        getUpdateCreditCardToken(language)
    }

    fun getUpdateCreditCardToken(language: String) {
        val d = gone.paymentGatewayAPSMS(
            false,
            null,
            null,
            null,
            null,
            null,
            { t: PaymentGatewayAPSMSResponse? ->
                val url = t?.url?.substringAfterLast("/")
                // Only the last path segment of the returned url is kept: ".../x/tok1" gives
                // "tok1". Language "tc" is used only for the Chinese value; every other language
                // gets "en".
                val updateCreditCardUrl =
                    "https://qr.videoapp.example/${if (language == Language.CHINESE.value) "tc" else "en"}/mz/updateCreditCard/${url}/?device=android_tv"
                _updateCreditCardUrl.value = updateCreditCardUrl
                // Polling starts only after the URL has been published.
                checkCreditCardUpdateSuccess()
            }, {})
        disposable.add(d)
    }

    // Polls the customer profile every five seconds to detect the card update.
    internal fun checkCreditCardUpdateSuccess() {
        // The first tick comes five seconds after subscribing, not right away.
        val d = Observable.interval(5000, TimeUnit.MILLISECONDS)
            .doOnNext {
                gone.customerProfile({
                    if (isFromProfile) {
                        // In profile mode, each tick posts the first debit method's masked number
                        // and polling keeps running.
                        _updatedCreditCardNo.value = it?.debitMethods!![0].maskedCardNumber
                    } else {
                        if (it?.expiredCreditCard == 0) {
                            // Clearing before setting the status stops further ticks once the card
                            // is no longer marked expired.
                            clearDisposable()
                            _updateStatus.value = true
                        }
                    }
                }, {})
            }
            .subscribe({}, {})
        disposable.add(d)
    }

    fun clearDisposable() {
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
