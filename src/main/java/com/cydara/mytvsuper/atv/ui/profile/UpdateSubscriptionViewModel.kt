/*
 * Runs the pin card check through Gone and publishes either the response or the error code as
 * LiveData. The loading flag from BaseViewModel is raised before each call and lowered in both
 * callbacks. Each request's subscription is kept in a CompositeDisposable, which is cleared on
 * demand or when the view model is cleared.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.gone.model.CheckPinCardWithAccountRequest
import com.cydara.gone.model.CheckPinCardWithAccountResponse
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class UpdateSubscriptionViewModel @Inject constructor(private val gone: Gone) : BaseViewModel() {
    private val _updateSubscriptionResponse = MutableLiveData<CheckPinCardWithAccountResponse>()
    val updateSubscriptionResponse: LiveData<CheckPinCardWithAccountResponse>
        get() = _updateSubscriptionResponse

    private val _error = MutableLiveData<String>()
    val error: LiveData<String>
        get() = _error

    private val disposable = CompositeDisposable()

    /**
     * Every call adds a new subscription without cancelling earlier ones, so overlapping calls can
     * each post a result. The error value is the error's code and may be null.
     */
    fun redeem(request: CheckPinCardWithAccountRequest) {
        updateLoading(true)
        val d = gone.checkPinCardWithAccount(
            request = request,
            onNext = {
                updateLoading(false)
                Timber.d("updateSubscriptionResponse is : $it")
                _updateSubscriptionResponse.value = it
            },
            onError = {
                updateLoading(false)
                _error.value = it?.code
                Timber.d("updateSubscriptionResponse error : $it ")
            }
        )
        disposable.add(d)

    }

    /**
     * clear() disposes pending requests but keeps the container usable, so later redeem calls
     * still work.
     */
    fun clearDisposable() {
        disposable.clear()
    }

    override fun onCleared() {
        disposable.clear()
        super.onCleared()
    }
}
