/*
 * A ViewModel that asks `gone` for the profile list as soon as it is built, and for activation
 * campaigns only when getCampaigns is called, publishing each result and a loading flag through
 * read-only LiveData. Both requests share the one loading flag, which is set true before a request
 * and false on its success or error callback. Both subscriptions go into one CompositeDisposable
 * that clearDisposable empties.
 */
package com.cydara.mytvsuper.atv.ui.upsell

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cydara.gone.Gone
import com.cydara.gone.model.ActivationCampaign
import com.cydara.gone.model.Profile
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class SubscribePlanLoginModel @Inject constructor(private val gone: Gone) : ViewModel() {

    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    private val _campaign: MutableLiveData<List<ActivationCampaign>> = MutableLiveData()
    private val _profiles: MutableLiveData<List<Profile>> = MutableLiveData()

    val loading: LiveData<Boolean> get() = _loading
    val campaigns: LiveData<List<ActivationCampaign>> get() = _campaign
    val profiles: LiveData<List<Profile>> get() = _profiles


    private val disposable = CompositeDisposable()

    init {
        _loading.value = true
        disposable.add(gone.profiles(
            { result ->
                _loading.value = false
                // A null result publishes null, which replaces any earlier profile list.
                _profiles.value = result?.profiles
            },
            {
                _loading.value = false
            }))
    }

    fun getCampaigns() {
        _loading.value = true
        disposable.add(
            gone.activationCampaigns(
                "set_top_box",
                "acquisition",
                "PVC",
                true,
                false,
                {
                    // A response without campaigns leaves the previously published list in place.
                    if (it?.campaigns != null) {
                        _campaign.value = it.campaigns
                    }
                    _loading.value = false
                },
                {
                    _loading.value = false
                }
            )
        )
    }

    /**
     * clear() disposes pending requests but keeps the container usable, so getCampaigns can still
     * be called afterwards.
     */
    fun clearDisposable() {
        disposable.clear()
    }

}
