/*
 * Loads the user's subscriptions once, when the ViewModel is created, and publishes a display list
 * on mySubscriptions. Entries whose channelNature is "premium_tvod" are folded into one
 * TVODCampaignData, which is appended after all other subscriptions. The other subscriptions keep
 * their original order.
 */
package com.cydara.mytvsuper.atv.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.model.TVODCampaignData
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class MySubscriptionViewModel @Inject constructor(
    val gone: Gone
) : BaseViewModel() {

    private val _mySubscriptions: MutableLiveData<List<Any>> = MutableLiveData<List<Any>>()
    val mySubscriptions: LiveData<List<Any>> get() = _mySubscriptions

    val disposable = CompositeDisposable()

    init {
        updateLoading(true)
        disposable.add(gone.subscriptions({
            updateLoading(false)
            // Stays null when no TVOD entry exists, so no summary row is added.
            var tvodData: TVODCampaignData? = null

            // TVOD subscriptions are merged into one entry with summed quotas
            it?.filter {
                it.item?.channelNature == "premium_tvod"
            }?.forEach {
                if (tvodData == null) {
                    tvodData = TVODCampaignData()
                }

                tvodData?.apply {
                    // Missing quotas count as 0. For example, TVOD entries with remaining quotas 2
                    // and 3 and totals 5 and 5 add 5 to remainQuota and 10 to totalQuota.
                    remainQuota += it.item?.remainingTvodQuota ?: 0
                    totalQuota += it.item?.totalTvodQuota ?: 0
                }
            }

            val subscriptions = mutableListOf<Any>()

            // A null list leaves subscriptions empty, and that empty list is still published.
            it?.let {
                subscriptions.addAll(
                    it.filter {
                        it.item?.channelNature != "premium_tvod"
                    }
                )
            }

            tvodData?.let {
                subscriptions.add(it)
            }

            _mySubscriptions.value = subscriptions

        }, {
            // On error, loading ends but mySubscriptions is never set.
            updateLoading(false)
        }))
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }
}
