/*
 * Sends a phone-number password regeneration request and reports its progress to the UI through
 * three LiveData streams: loading, error and whether a password was generated. generatePassword
 * passes two callbacks to gone.regeneratePassword and keeps the returned handle in a shared
 * CompositeDisposable, which clearDisposable or onCleared empty.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.cydara.gone.Gone
import com.cydara.gone.model.SuccessResponse
import com.cydara.mytvsuper.atv.persistence.CustomerDao

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ForgetPasswordByPhoneViewModel @Inject constructor(private val gone: Gone, private val customerDao: CustomerDao) : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<com.cydara.gone.model.Error>()
    private val _passwordGenerated = MutableLiveData<Boolean>()

    private val disposable = CompositeDisposable()

    val loading: LiveData<Boolean>
        get() = _loading

    val error: LiveData<com.cydara.gone.model.Error>
        get() = _error

    val passwordGenerated: LiveData<Boolean>
        get() = _passwordGenerated

    fun generatePassword(mobileNo : String) {
        // Set before the request starts; both callbacks set it back to false.
        _loading.value = true
        disposable.add(gone.regeneratePassword(mobileNo, { response: SuccessResponse? ->
            _loading.value = false
            // A null response leaves passwordGenerated unchanged, so observers see only loading go
            // false.
            if (response != null)
                // The !! turns a null success flag into a NullPointerException inside the
                // callback.
                _passwordGenerated.value = response.success!!
        }, {error ->
            _loading.value = false
            _error.value = error
        }))
    }

    fun clearDisposable() {
        // clear() disposes the pending request but leaves the container usable for later
        // generatePassword calls.
        this.disposable.clear()
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
