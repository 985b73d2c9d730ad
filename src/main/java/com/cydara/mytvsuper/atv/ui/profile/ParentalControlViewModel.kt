/*
 * Loads and updates the parental-control settings through gone and publishes the results as
 * LiveData: the current settings, an update success flag and the error code of a failed update.
 * Both requests are added to one CompositeDisposable that is cleared in onCleared.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import com.cydara.gone.Gone
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

class ParentalControlViewModel @Inject constructor(
    private val gone: Gone,
    private val moshi: Moshi,
    private val customerDao: CustomerDao
) : ViewModel() {

    private val disposable = CompositeDisposable()

    private val _parentalControlResponse: MutableLiveData<ParentalControlInfoResponse> =
        MutableLiveData()
    val parentalControlResponse: LiveData<ParentalControlInfoResponse>
        get() = _parentalControlResponse

    private val _isSuccessUpdate: MutableLiveData<Boolean> =
        MutableLiveData()
    val isSuccessUpdate: LiveData<Boolean>
        get() = _isSuccessUpdate

    private val _errorMessage: MutableLiveData<String?> = MutableLiveData()
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    /**
     * A failed load is only logged; no LiveData changes, so observers keep their previous value.
     */
    fun getParentalControlInfo() {
        disposable.add(
            gone.getParentalControlInfo(
                { data ->
                    _parentalControlResponse.value = data
                },
                { error ->
                    Timber.d("get ParentalControl Info failed : $error")
                })
        )
    }

    fun updateParentalControl(openReminder: Boolean, startTime: String, endTime: String) {
        disposable.add(
            gone.parentalControlUpdate(startTime, endTime, openReminder, { data ->
                Timber.d("update ParentalControl Info : ${data?.parentalControlItems?.enabled}")
                // The settings are republished before the success flag, so the fragment's settings
                // observer refreshes its time fields before its success observer saves them.
                _parentalControlResponse.value = data

                _isSuccessUpdate.value = true
            }, { error ->
                Timber.d("update ParentalControl Info failed : $error")
                // Failure sets the flag to false before the error code, which may be null, is
                // published.
                _isSuccessUpdate.value = false
                _errorMessage.value = error?.code
            })
        )
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }

}
