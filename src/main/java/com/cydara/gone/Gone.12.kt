package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.ActivationCampaignsResponse
import com.cydara.gone.model.Error
import com.cydara.gone.model.ForceUpdateResponse
import com.cydara.gone.model.LoginUpsellRequest
import com.cydara.gone.model.LoginUpsellResponse
import com.cydara.gone.model.MAMSegmentIdsResponse
import com.cydara.gone.model.MyIP
import com.cydara.gone.model.RegisterPromotionResponse
import com.cydara.gone.model.UpdateA20DeviceIdResponse
import com.cydara.gone.model.survey.ActiveSurveys
import com.cydara.gone.model.survey.SurveySetting
import com.cydara.gone.model.survey.Surveys
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer

/**
 * Each plain overload returns the logged stream without subscribing. Each callback overload adds
 * SchedulerTransformer and subscribes, handing results to onNext and failures to onError.
 */
class Gone {

    companion object {

        /**
         * Never assigned in this class. Any API call made before it is set throws
         * UninitializedPropertyAccessException. Being in the companion object, the value is shared
         * by every Gone instance.
         */
        private lateinit var goneConfig: GoneConfig




    }

    /**
     * Must be set before any API method runs, because each call builds a new Controller from it.
     */
    lateinit var context: Context


    private fun updateA20DeviceIdSuccess(onNext:(UpdateA20DeviceIdResponse)->Unit, onError:(Error)->Unit, response: UpdateA20DeviceIdResponse) {

        // An error block in the response body counts as a failure even when the request succeeded.
        // The return stops onNext from running as well.
        if (response.errors != null) {
            return onError(response.errors.getErrorFromBossError())
        }

        onNext(response)
    }

    private fun updateA20DeviceIdError(onError:(Error)->Unit, it: Throwable) {
        onError(it.getErrorFromThrowable())
    }

    // region apis

    fun registerPromotion() = Controller(context, goneConfig).registerPromotion()
        .compose(PrintLogTransformer())

    fun registerPromotion(onNext: (RegisterPromotionResponse) -> Unit, onError: onErrorObserver) = registerPromotion()
        .compose(SchedulerTransformer())
        .subscribe( { response ->

            if (response.errors != null) {
                onError(response.errors.getErrorFromBossError())
                return@subscribe
            }

            onNext(response)
        }, {
            // Transport and parse failures are turned into the same Error type as body errors.
            // Callers therefore handle both through one path.
            onError(it.getErrorFromThrowable())
        })

    fun activationCampaigns(serviceMean: String, campaignType: String, customerType: String, sellInUI: Boolean, withSTB: Boolean) = Controller(context, goneConfig).activationCampaigns(serviceMean, campaignType, customerType, sellInUI, withSTB)
        .compose(PrintLogTransformer())

    fun activationCampaigns(serviceMean: String, campaignType: String, customerType: String, sellInUI: Boolean, withSTB: Boolean, onNext: (ActivationCampaignsResponse) -> Unit, onError: onErrorObserver) = activationCampaigns(serviceMean, campaignType, customerType, sellInUI, withSTB)
        .compose(SchedulerTransformer())
        .subscribe( { response ->
            if (response.errors == null) {
                onNext(response)
            }
            else {
                onError(response.errors.getErrorFromBossError())
            }
        }, {
            onError(it.getErrorFromThrowable())
        })

    fun loginUpsell(campaignCode: String? = null) = Controller(context, goneConfig).loginUpsell(LoginUpsellRequest(campaignCode))
        .compose(PrintLogTransformer())

    /**
     * Because campaignCode has a default and comes first, leaving it out means onNext must be
     * passed by name.
     */
    fun loginUpsell(campaignCode: String? = null, onNext: (LoginUpsellResponse) -> Unit, onError: onErrorObserver) =
        loginUpsell(campaignCode)
            .compose(SchedulerTransformer())
            .subscribe( { response ->
                if (response.errors == null) {
                    onNext(response)
                }
                else {
                    onError(response.errors.getErrorFromBossError())
                }
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getForceUpdate(env: String?, platform: String?, lang: String?, appVersion: String?, osVersion: String?, productName: String?) = Controller(context, goneConfig).getForceUpdate(env, platform, lang, appVersion, osVersion, productName)
        .compose(PrintLogTransformer())

    fun getForceUpdate(env: String?, platform: String?, lang: String?, appVersion: String?, osVersion: String?, productName: String?, onNext: (ForceUpdateResponse) -> Unit, onError: onErrorObserver) =
        getForceUpdate(env, platform, lang, appVersion, osVersion, productName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getCustomADParams(domain: String, p: String?, g: String?, xl8Id: String?, idtype: String?, s: String?, j: String?) = Controller(context, goneConfig).getCustomADParams(domain, p, g, xl8Id, idtype, s, j)
        .map {
            val results = ArrayList<Map<String, String>>()

            // A null user or null segments yields an empty list. For example, "a_b,c_d" gives
            // [{key=a, value=b}, {key=c, value=d}].
            it.user?.segments?.split(",")?.forEach {
                val seg = it.split("_")
                val count = seg.size

                // A segment with no "_" is dropped. Only the first two parts are kept, so "a_b_c"
                // gives key a and value b.
                if (count > 1) {
                    results.add(hashMapOf("key" to seg[0], "value" to seg[1]))
                }
            }

            return@map results
        }
        .compose(PrintLogTransformer())

    fun getCustomADParams(domain: String, p: String?, g: String?, xl8Id: String?, idtype: String?, s: String?, j: String?, onNext: (ArrayList<Map<String, String>>) -> Unit, onError: onErrorObserver) =
        getCustomADParams(domain, p, g, xl8Id, idtype, s, j)
            .compose(PrintLogTransformer())
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getMAMSegmentIds(primaryId: String) = Controller(context, goneConfig).getMAMSegmentIds(primaryId)
            .compose(PrintLogTransformer())

    fun getMAMSegmentIds(primaryId: String, onNext: (MAMSegmentIdsResponse) -> Unit, onError: onErrorObserver) = getMAMSegmentIds(primaryId)
            .compose(SchedulerTransformer())
            .subscribe({
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getMyIP() = Controller(context, goneConfig).getMyIP()
        .compose(PrintLogTransformer())

    fun getMyIP(onNext: (MyIP) -> Unit, onError: onErrorObserver) = getMyIP()
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getActiveSurveys(customerType: String, salesChannel: String) = Controller(context, goneConfig).getActiveSurveys(customerType, salesChannel)
            .compose(PrintLogTransformer())

    fun getActiveSurveys(customerType: String, salesChannel: String, onNext: (ActiveSurveys) -> Unit, onError: onErrorObserver) = getActiveSurveys(customerType, salesChannel)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getSurveySetting(fileName: String) = Controller(context, goneConfig).getSurveySetting(fileName)
            .compose(PrintLogTransformer())

    fun getSurveySetting(fileName: String, onNext: (SurveySetting) -> Unit, onError: onErrorObserver) = getSurveySetting(fileName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    fun getSurveys(fileName: String) = Controller(context, goneConfig).getSurveys(fileName)
            .compose(PrintLogTransformer())

    fun getSurveys(fileName: String, onNext: (Surveys) -> Unit, onError: onErrorObserver) = getSurveys(fileName)
            .compose(SchedulerTransformer())
            .subscribe( {
                onNext(it)
            }, {
                onError(it.getErrorFromThrowable())
            })

    // endregion

}
