/*
 * Runs referral flows against ApplicationApi.instance, caching each asynchronous response in a
 * public mutable field that callers read once their callback fires. startReferralFlow loads the
 * programs, sorts them by isEffective, and only when at least one effective program exists goes on
 * to fetch a promotion URL. startRedeem and startRedeemUrl each make a single request for a
 * referral code. Every start method first overwrites trackingMap, which each request builder
 * reads. Every callback gets the BossApiError on failure or null on success, and a failed call
 * leaves its cached field unchanged.
 */
package helper

import api.ApplicationApi
import api.Platform
import model.BossApiError
import model.mgm.MGMProgram
import model.mgm.PromotionUrl
import model.mgm.RedeemOfferUrl
import model.mgm.RedeemUrl
import model.mgm.RequestPromotionUrl
import model.mgm.RequestRedeemOfferUrl
import model.mgm.RequestRedeemUrl

@Suppress("MemberVisibilityCanBePrivate")
class MGMApiHelper(val platform: Platform, val language: String, var trackingMap: Map<String, String>? = null) {
    var firstReferralProgram: MGMProgram? = null
    var promotionUrl: PromotionUrl? = null
    var redeemOfferUrl: RedeemOfferUrl? = null
    var redeemUrl: RedeemUrl? = null
    var availableMGMPrograms: List<MGMProgram> = listOf()
    var expiredMGMPrograms: List<MGMProgram> = listOf()

    /**
     * The callback gets null both when there is no effective program and after the promotion URL
     * has been stored, so callers must inspect firstReferralProgram and promotionUrl to tell the
     * two apart.
     */
    fun startReferralFlow(trackingMap: Map<String, String>?, callback: (BossApiError?) -> Unit) {
        this.trackingMap = trackingMap
        getMGMPrograms { error ->
            if (error != null) {
                callback(error)
            } else {
                val firstOption = availableMGMPrograms.firstOrNull()
                if (firstOption == null) callback(null)
                else {
                    firstReferralProgram = firstOption
                    getPromotionUrl(callback)
                }
            }
        }
    }

    private fun getMGMPrograms(callback: (BossApiError?) -> Unit) {
        ApplicationApi.instance.getMGMPrograms { _, mgmPrograms, error ->
            if (error != null) callback(error)
            else {
                // A null payload without an error leaves both lists as they were and still reports
                // success.
                if (mgmPrograms != null) {
                    // The two filters split the list by isEffective and keep the server's order,
                    // so firstOrNull in startReferralFlow picks the first effective program as
                    // returned.
                    availableMGMPrograms = mgmPrograms.mgmPrograms.filter { it.isEffective }
                    expiredMGMPrograms = mgmPrograms.mgmPrograms.filter { !it.isEffective }
                }
                callback(null)
            }
        }
    }

    internal fun getPromotionUrl(callback: (BossApiError?) -> Unit) {
        // Platform.STB is sent as "set_top_box", and every other platform sends its own value; the
        // redeem requests below use the same mapping.
        val requestPromotionUrl = RequestPromotionUrl(if (platform == Platform.STB) "set_top_box" else platform.value, language, trackingMap)
        ApplicationApi.instance.getMGMPromotionUrl(requestPromotionUrl) { _, promotionUrl, error ->
            if (error != null) callback(error)
            else {
                // Stored even when null, replacing any earlier URL.
                this.promotionUrl = promotionUrl
                callback(null)
            }
        }
    }

    /**
     * trackingMap must be replaced before the request is built, because getRedeemData reads the
     * field rather than this parameter.
     */
    fun startRedeem(referralCode: String, trackingMap: Map<String, String>?, callback: (BossApiError?) -> Unit) {
        this.trackingMap = trackingMap
        getRedeemData(referralCode, callback)
    }

    private fun getRedeemData(referralCode: String, callback: (BossApiError?) -> Unit) {
        val requestRedeemOfferUrl = RequestRedeemOfferUrl(referralCode, if (platform == Platform.STB) "set_top_box" else platform.value, language, trackingMap)
        ApplicationApi.instance.getMGMRedeemOfferUrl(requestRedeemOfferUrl) { _, redeemOfferUrl, error ->
            if (error != null) callback(error)
            else {
                this.redeemOfferUrl = redeemOfferUrl
                callback(null)
            }
        }
    }

    /**
     * Same ordering as startRedeem: the field is set first, and getRedeemUrl then reads it.
     */
    fun startRedeemUrl(referralCode: String, trackingMap: Map<String, String>?, callback: (BossApiError?) -> Unit) {
        this.trackingMap = trackingMap
        getRedeemUrl(referralCode, callback)
    }

    private fun getRedeemUrl(referralCode: String, callback: (BossApiError?) -> Unit) {
        val requestRedeemUrl = RequestRedeemUrl(referralCode, if (platform == Platform.STB) "set_top_box" else platform.value, language, trackingMap)
        ApplicationApi.instance.getRedeemUrl(requestRedeemUrl) { _, redeemUrl, error ->
            if (error != null) callback(error)
            else {
                this.redeemUrl = redeemUrl
                callback(null)
            }
        }
    }
}
