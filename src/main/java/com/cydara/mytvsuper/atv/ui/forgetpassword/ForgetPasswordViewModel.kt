/*
 * Asks gone for a customer's masked mobile number and gives the outcome to the UI through three
 * LiveData streams: loading, the response, or an error. Each request is held in one
 * CompositeDisposable. That disposable is cleared on demand or when the ViewModel is destroyed.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.Gone
import com.cydara.gone.model.Error
import com.cydara.gone.model.MaskedMobileNumberResponse
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ForgetPasswordViewModel @Inject constructor(
    private val gone: Gone,
    private val customerDao: CustomerDao
) : ViewModel() {

    val loading: LiveData<Boolean>
        get() = _loading
    private val _loading = MutableLiveData<Boolean>()
    val error: LiveData<Error>
        get() = _error
    private val _error = MutableLiveData<Error>()
    val maskedMobileNumberResponse: LiveData<MaskedMobileNumberResponse>
        get() = _maskedMobileNumberResponse
    private val _maskedMobileNumberResponse = MutableLiveData<MaskedMobileNumberResponse>()
    private val disposable = CompositeDisposable()

    /**
     * The method sets loading to true, and then either callback sets it to false. Only one of the
     * response or the error gets a value for each request.
     */
    fun maskedMobileNumber(customerID: String) {
        this._loading.value = true
        // The returned Disposable is added here so clearing the container stops callbacks that
        // have not yet come back.
        disposable.add(gone.maskedMobileNumber(customerID,
            { maskedMobileNumberResponse ->
                this._loading.value = false
                this._maskedMobileNumberResponse.value = maskedMobileNumberResponse
            }, { error ->
                this._loading.value = false
                this._error.value = error
            }))
    }

    /**
     * clear(), unlike dispose(), keeps the container usable, so maskedMobileNumber can still be
     * called afterwards.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    /**
     * The container is cleared here so no callback writes to LiveData after the ViewModel is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
