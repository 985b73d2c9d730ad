/*
 * Runs a PIN change and a PIN validation through the injected `gone` object and publishes each
 * outcome as a Boolean LiveData. Both calls set the inherited loading state before the request and
 * clear it in either callback. Each returned disposable goes into one CompositeDisposable, which
 * onCleared empties.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import timber.log.Timber

class ChangePasswordViewModel @Inject constructor(
    val gone: Gone,
) : BaseViewModel() {
    private val _pinChanged = MutableLiveData<Boolean>()
    val pinChanged: LiveData<Boolean> get() = _pinChanged
    private val _pinValidated = MutableLiveData<Boolean>()
    val pinValidated: LiveData<Boolean> get() = _pinValidated
    val disposable = CompositeDisposable()
    fun changePin(old_pin: String, new_pin: String) {
        updateLoading(true)
        val d = gone.changePin(old_pin, new_pin, {
            updateLoading(false)
            // A null response, or a success that is null or false, yields false, so observers
            // always get a definite Boolean.
            _pinChanged.value = it?.success == true
        }, {
            // On error, loading is cleared, the message logged and `pinChanged` reports false.
            updateLoading(false)
            Timber.d(" Error change pin : $it")
            _pinChanged.value = false
        })
        disposable.add(d)
    }

    fun validatePin(pin: String) {
        updateLoading(true)
        val d = gone.validatePin(pin, {
            updateLoading(false)
            _pinValidated.value = it?.success == true
        }, {
            updateLoading(false)
            Timber.d("Error in valid pin : $it")
            _pinValidated.value = false
        })
        disposable.add(d)

    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every request still pending.
        disposable.clear()
    }
}
