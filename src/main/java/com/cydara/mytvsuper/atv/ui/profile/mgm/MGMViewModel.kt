/*
 * Loads MGM programs through the Gone client, reduces them to one of three UI states and publishes
 * the result as LiveData. Separately, it fetches a redeem-offer URL and polls until that
 * redemption is reported completed. getRedeemOfferUrl stores the returned temporary token in
 * tempToken before starting the poll, which reads that field on every tick. All subscriptions
 * share one CompositeDisposable, so clearing it ends pending requests and polling together.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.internal.LinkedTreeMap
import com.cydara.gone.Gone
import com.cydara.gone.model.MGMProgram
import com.cydara.mytvsuper.atv.helper.SchedulerTransformer
import com.cydara.mytvsuper.atv.ui.base.BaseViewModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class MGMViewModel @Inject constructor(private val gone: Gone): BaseViewModel() {

    /**
     * An effective program gives EffectiveState with a promotion URL, a non-empty list without one
     * gives IneffectiveState, and an empty list gives NoDataState.
     */
    sealed class MGMUiState {
        data class EffectiveState(val mgmProgram: MGMProgram?, val allMGMPrograms: List<MGMProgram>, val qrCodeUrl: String?): MGMUiState()
        data class IneffectiveState(val mgmProgram: MGMProgram?, val allMGMPrograms: List<MGMProgram>): MGMUiState()
        object NoDataState: MGMUiState()
    }

    data class MGMData(
        val mgmUiState: MGMUiState,
        val refreshStatusOnly: Boolean
    )

    private val disposables = CompositeDisposable()

    private val _mgmData = MutableLiveData<MGMData>()
    val mgmData: LiveData<MGMData> get() = _mgmData

    private val _redeemUrl = MutableLiveData<String>()
    val redeemUrl: LiveData<String> get() = _redeemUrl

    private val _redeemSuccess = MutableLiveData<Boolean>()
    val redeemSuccess: LiveData<Boolean> get() = _redeemSuccess

    private var tempToken: String? = null

    /**
     * refreshStatusOnly is only copied into each emitted MGMData. Example: programs [A inactive, B
     * effective] give EffectiveState(B, [A, B], url), while [A, B] both inactive give
     * IneffectiveState(A, [A, B]).
     */
    fun getMgmProgram(
        lang: String,
        refreshStatusOnly: Boolean = false,
        utmMedium: String = "organic",
        utmCampaign: String = "7AMGM",
        utmSource: String = "android_tv"
    ) {
        disposables.add(gone.getMGMPrograms().flatMap { response ->
            // A null program list is treated as ineffective, only an empty one as no data
            if (response.mgmPrograms?.isEmpty() != true) {
                // If several programs are flagged effective, the first one wins.
                val effectiveProgram = response.mgmPrograms?.firstOrNull { it.isEffective == true }
                if (effectiveProgram != null) {
                    val trackingMap = hashMapOf(
                        "utmMedium" to utmMedium,
                        "utmCampaign" to utmCampaign,
                        "utmSource" to utmSource
                    )
                    Timber.d("EffectiveState")
                    // The platform argument is fixed and independent of the utmSource value in the
                    // tracking map.
                    gone.getMGMPromotionUrl("android_tv", lang, trackingMap).map {
                        MGMData(
                            mgmUiState = MGMUiState.EffectiveState(
                                effectiveProgram, response.mgmPrograms ?: emptyList(), it.mgmPromotionUrl
                            ), refreshStatusOnly
                        )
                    }
                } else {
                    Timber.d("IneffectiveState")
                    Observable.just(
                        MGMData(
                            mgmUiState = MGMUiState.IneffectiveState(
                                response.mgmPrograms?.getOrNull(0), response.mgmPrograms ?: emptyList()
                            ), refreshStatusOnly
                        )
                    )
                }
            } else {
                Timber.d("NoDataState")
                Observable.just(
                    MGMData(mgmUiState = MGMUiState.NoDataState, refreshStatusOnly)
                )
            }
        }.compose(SchedulerTransformer()).subscribe({
            // Loading is ended on both success and failure.
            updateLoading(false)
            _mgmData.value = it
        }, {
            updateLoading(false)
            updateErrorFromGone(gone.getErrorFromThrowable(it))
        }))
    }

    fun getRedeemOfferUrl(lang: String, trackingMap: HashMap<String, String?>?) {
        disposables.add(gone.getMGMRedeemOfferUrl(null, "android_tv", lang, trackingMap)
            .compose(SchedulerTransformer()).subscribe({
                updateLoading(false)
                // A missing URL is posted as an empty string, so observers never receive null
                // here.
                _redeemUrl.value = it.mgmRedeemOfferUrl ?: ""

                // This must be set before polling starts, because each poll reads this field.
                tempToken = it.tempToken
                checkRedeemSuccess()
            }, {
                updateLoading(false)
                updateErrorFromGone(gone.getErrorFromThrowable(it))
            }))
    }

    // Polls the temporary token every 5 seconds until the redemption is reported as completed
    private fun checkRedeemSuccess() {
        // The first poll fires after five seconds, not immediately.
        disposables.add(Observable.interval(5000, TimeUnit.MILLISECONDS).flatMap {
            gone.retrieveUserToken(tempToken)
        }.compose(SchedulerTransformer()).subscribe({
            val status = (it?.temporaryTokenMapping?.extra as LinkedTreeMap<*, *>)["status"]
            if (status == "completed") {
                // Clearing the shared container stops this polling and disposes any other pending
                // request, but the container stays reusable.
                disposables.clear()
                _redeemSuccess.value = true
            }
        }, {
            // An error terminates the interval stream, so polling stops after the first failed
            // lookup.
            updateErrorFromGone(gone.getErrorFromThrowable(it))
        }))
    }

    override fun onCleared() {
        super.onCleared()
        // Ends every request and poll so nothing posts to LiveData after the ViewModel is cleared.
        disposables.clear()
    }
}
