/*
 * Holds the account screen's state: the customer profile and the outcome of a PIN check, each
 * exposed as read-only LiveData backed by a private mutable copy. The profile is requested as soon
 * as the view model is created. Each request turns the shared loading flag on and turns it off
 * again in both its success and error paths. All subscriptions go into one CompositeDisposable,
 * which is cleared when the view model is cleared.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cydara.gone.Gone
import com.cydara.gone.model.CustomerProfile
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.helper.CheckDrmIdSchedulerTransformer
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.repository.HomeRepository
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class MyAccountViewModel @Inject constructor(
        repository: HomeRepository,
        val gone: Gone,
        val checkDrmIdSchedulerTransformer: CheckDrmIdSchedulerTransformer
) : BaseViewModel() {
    private val _myProfile = MutableLiveData<CustomerProfile>()
    val myProfile: LiveData<CustomerProfile>
        get() = _myProfile

    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean>
        get() = _pinValidated

    private val _validatePinError = MutableLiveData<Error>()
    val validatePinError: LiveData<Error>
        get() = _validatePinError

    /**
     * Collects the profile and PIN subscriptions so that onCleared can dispose them together.
     * Results that arrive after clearing then never reach the LiveData.
     */
    val disposable = CompositeDisposable()

    init {
        getProfileDetail()
    }

    /**
     * A failed profile fetch only clears the loading flag, so myProfile keeps its previous value,
     * or none if it was never set.
     */
    fun getProfileDetail() {
        updateLoading(true)

        disposable.add(gone.customerProfile()
                .compose(checkDrmIdSchedulerTransformer)
                .compose(SchedulerTransformer())
                .subscribe({
                    updateLoading(false)
                    _myProfile.value = it.customerProfile
                }, {
                    updateLoading(false)
                })
        )
    }

    /**
     * The outcome goes to one of two LiveData. pinValidated is false both when the result reports
     * no success and when the result is null. validatePinError receives the Error only from the
     * failure callback.
     */
    fun validatePin(pin: String) {
        updateLoading(true)
        disposable.add(
                gone.validatePin(pin, {
                    updateLoading(false)
                    _pinValidated.value = it?.success == true
                }, {
                    updateLoading(false)
                            _validatePinError.value = it }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
