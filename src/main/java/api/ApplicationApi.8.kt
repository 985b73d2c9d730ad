package api

import helper.ConfigHelper
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.BossApiError
import model.lp.LPUrl
import model.lp.ReportLPEvent
import model.lp.RequestLPCheckInEvent
import model.lp.RequestLPUrl
import model.mgm.MGMPrograms
import model.mgm.PromotionUrl
import model.mgm.RedeemOfferUrl
import model.mgm.RedeemUrl
import model.mgm.RequestPromotionUrl
import model.mgm.RequestRedeemOfferUrl
import model.mgm.RequestRedeemUrl
import model.scoop_plus.ScoopPlusArticleResponse

// Launchers that start API calls on the application dispatcher (MGM promotion and redeem URLs,
// MGM programs, LP URLs, LP check-in events and Scoop Plus articles) and hand their results to callbacks.
class ApplicationApi {

    fun getMGMPromotionUrl(
        body: RequestPromotionUrl,
        callback: (HttpResponse, PromotionUrl?, BossApiError?) -> Unit
    ): Job {
        // Each call builds a fresh scope with its own Job, so no caller lifecycle cancels the
        // request; the returned Job is the only handle for cancelling it. The same holds for every
        // launcher in this class.
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getMGMPromotionUrlRequest(callback, body)
            }
        }
    }

    fun getMGMRedeemOfferUrl(
        body: RequestRedeemOfferUrl,
        callback: (HttpResponse, RedeemOfferUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getMGMRedeemOfferUrlRequest(callback, body)
            }
        }
    }

    fun getRedeemUrl(
        body: RequestRedeemUrl,
        callback: (HttpResponse, RedeemUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getRedeemUrlRequest(callback, body)
            }
        }
    }

    fun getMGMPrograms(
        callback: (HttpResponse, MGMPrograms?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getMGMProgramsRequest(callback)
            }
        }
    }

    fun getLPUrl(
        body: RequestLPUrl,
        callback: (HttpResponse, LPUrl?, BossApiError?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getLPUrlRequest(callback, body)
            }
        }
    }

    /**
     * Unlike the other launchers, this callback gets a non-null ReportLPEvent and no BossApiError
     * slot, so callers cannot read errors from its arguments.
     */
    fun checkInLpEvent(
        body: RequestLPCheckInEvent,
        callback: (HttpResponse, ReportLPEvent) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                checkInLpEventRequest(callback, body)
            }
        }
    }

    fun getScoopPlusArticle(
        bossId: String,
        callback: (HttpResponse, ScoopPlusArticleResponse?) -> Unit
    ): Job {
        // The platform is read once here, when this overload is called, so a later change to
        // ConfigHelper.platform does not affect a request already started.
        return getScoopPlusArticle(ConfigHelper.platform.value, bossId, callback)
    }

    /**
     * Use this overload to request articles for a platform other than the configured one.
     */
    fun getScoopPlusArticle(
        platform: String,
        bossId: String,
        callback: (HttpResponse, ScoopPlusArticleResponse?) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback) {
                getScoopPlusArticleRequest(
                    callback,
                    platform,
                    bossId
                )
            }
        }
    }

}
