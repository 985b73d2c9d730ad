/*
 * Requests the user's premium TVOD subscriptions once, at creation, and publishes the result
 * through mySubscriptions. The loading flag is turned off on both success and error.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.gone.model.PremiumTVODSubscriptions
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MyTVODSubscriptionViewModel @Inject constructor(
    val gone: Gone
) : BaseViewModel() {

    private val _mySubscriptions = MutableLiveData<List<PremiumTVODSubscriptions>>()
    val mySubscriptions: LiveData<List<PremiumTVODSubscriptions>> = _mySubscriptions

    val disposable = CompositeDisposable()

    init {
        updateLoading(true)
        disposable.add(gone.premiumTVODSubscriptions({
            updateLoading(false)
            _mySubscriptions.value = it
        }, {
            // On error the LiveData stays unset, so observers receive nothing.
            updateLoading(false)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes a request still in flight, so its callbacks no longer run.
        disposable.clear()
    }
}
