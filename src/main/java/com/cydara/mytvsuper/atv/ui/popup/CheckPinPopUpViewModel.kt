/*
 * Checks a PIN through the Gone client and exposes the outcome as LiveData. validatePin raises
 * loading, then either the success callback posts a boolean to pinValidated or the error callback
 * posts to validatePinError, and both lower loading first.
 */
package com.cydara.mytvsuper.atv.ui.popup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CheckPinPopUpViewModel @Inject constructor(private val gone: Gone,
                                                 private val customerDao: CustomerDao) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val disposable = CompositeDisposable()

    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean>
        get() = _pinValidated

    private val _validatePinError = MutableLiveData<Error>()
    val validatePinError: LiveData<Error>
        get() = _validatePinError

    fun validatePin(pin: String) {
        _loading.value = true
        // Keeping the returned subscription in the composite lets clearDisposable or onCleared
        // cancel a pending check.
        disposable.add(gone.validatePin(pin, {
            _loading.value = false
            // A null response or a null success flag counts as a failed PIN.
            _pinValidated.value = it?.success?: false
        }, {
            _loading.value = false
            _validatePinError.value = it
        }))
    }

    fun updateLoading(state: Boolean) {
        _loading.value = state
    }

    fun clearDisposable() {
        // Unlike dispose, clear leaves the composite usable for later validatePin calls.
        disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
