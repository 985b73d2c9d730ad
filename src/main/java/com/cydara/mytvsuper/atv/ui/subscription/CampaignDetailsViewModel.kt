/*
 * Drives campaign pin checks, offer retention and purchases through Gone and reports the outcomes
 * as LiveData. Each action raises loading and registers its call in a shared CompositeDisposable.
 * On callback it publishes either a success flag or the Error, then lowers loading. Callers
 * observe pinValidated, payResult and error, and must call clearDisposable to drop outstanding
 * calls, since nothing else here clears them.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.OfferGroupRetainResponse
import com.cydara.gone.model.PurchaseResponse
import com.cydara.gone.model.SuccessResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CampaignDetailsViewModel @Inject constructor(
    private val gone: Gone
) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean>
        get() = _pinValidated

    private val _payResult = MutableLiveData<Boolean>()
    val payResult: LiveData<Boolean>
        get() = _payResult

    private val _error = MutableLiveData<Error>()
    val error: LiveData<Error>
        get() = _error

    private val disposable = CompositeDisposable()

    fun validatePin(pin: String) {
        // Loading goes up before the request, and only a failed or rejected pin lowers it in this
        // method.
        _loading.value = true
        disposable.add(
            gone.validatePin(
                pin,
                { response: SuccessResponse? ->
                    _pinValidated.value = response?.success!!
                    // Keep loading on success; the follow-up call clears it
                    if (response?.success!!.not()) _loading.value = false
                },
                {
                    _error.value = it
                    _loading.value = false
                }
            )
        )
    }

    fun retainOffer(campaignId: String, offerGroupId: String) {
        _loading.value = true
        // Retains the offer group for the campaign. Its success flag lands in payResult, the same
        // stream purchase uses, so observers cannot tell the two apart by stream alone.
        disposable.add(gone.offerGroupRetain(campaignId,offerGroupId,null,true,"android_tv",
            { response: OfferGroupRetainResponse? ->
                _payResult.value = response?.success!!
                _loading.value = false
            },
            {
                _error.value = it
                _loading.value = false
            } ))
    }

    fun purchase(code: String, pin: String, pin_code: String, redeem: Boolean, skipPinChecking: Boolean = false) {
        _loading.value = true
        disposable.add(
            gone.purchase(
                pin,
                if (pin_code.isEmpty()) null else pin_code,
                code,
                skipPinChecking,
                redeem,
                null,
                null,
                !redeem,
                "android_tv",
                { response: PurchaseResponse? ->
                    _payResult.value = response?.success!!
                    _loading.value = false
                },
                {
                    _error.value = it
                    _loading.value = false
                }
            )
        )
    }

    /**
     * Clearing disposes every call added so far while leaving the container usable for later
     * calls.
     */
    fun clearDisposable() {
        disposable.clear()
    }
}
