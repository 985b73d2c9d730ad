/*
 * Exposes loading state, the customer profile and the LP URL as LiveData for a screen to observe.
 * getLPUrl waits for LpApiHelper's callback and then reads its lpUrl property. fetchProfileDetail
 * runs a repository stream through SchedulerTransformer, delivers it on the main thread and keeps
 * the subscription in a CompositeDisposable that clearDisposable empties.
 */
package com.cydara.mytvsuper.atv.ui.lps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.model.CustomerProfile
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.repository.HomeRepository
import helper.LpApiHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import model.lp.LPUrl

class LpViewModel @Inject constructor(private val repository: HomeRepository) : ViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading


    private val _profileDetail = MutableLiveData<CustomerProfile>()
    val profileDetail: LiveData<CustomerProfile> get() = _profileDetail

    private val disposable = CompositeDisposable()



    private val _lpUrl = MutableLiveData<LPUrl>()
    val lpUrl: LiveData<LPUrl> get() = _lpUrl

    fun getLPUrl(lpApi: LpApiHelper) {
        _loading.value = true
        lpApi.getLPUrl {
            _loading.value = false
            val lpUrl = lpApi.lpUrl
            // A null URL only clears loading, so lpUrl keeps its previous value and observers get
            // no new emission.
            if (lpUrl != null) {
                _lpUrl.value = lpUrl
            }
        }
    }


    fun fetchProfileDetail() {
        _loading.value = true
        val d =
            repository.getProfileDetail().compose(SchedulerTransformer())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        _loading.value = false
                        _profileDetail.value = it?.first
                    },
                    {
                        // On failure only loading is reset, so profileDetail keeps any earlier
                        // profile.
                        _loading.value = false
                    }
                )
        disposable.add(d)
    }


    fun clearDisposable() {
        // clear() disposes pending fetches but leaves the composite usable for later calls, and
        // nothing in this class calls it.
        disposable.clear()
    }
}
