/*
 * Reports LP events to the backend and fetches an LP URL. The companion's checkInLpEvent overloads
 * build a request stamped with the current epoch second, sign it, post it through ApplicationApi
 * and hand the server reply to an optional callback. The signature uses the platform and user
 * token read from ConfigHelper at call time. Instances hold their own platform, language and
 * tracking map, and cache the fetched URL in lpUrl.
 */
package helper

import android.content.ContextWrapper
import api.ApplicationApi
import api.Platform
import kotlinx.datetime.Clock
import model.BossApiError
import model.lp.LPUrl
import model.lp.ReportLPEvent
import model.lp.RequestLPCheckInEvent
import model.lp.RequestLPUrl

class LpApiHelper (val platform: Platform, val language: String, var trackingMap: Map<String, String>? = null) {
    var lpUrl: LPUrl? = null

    companion object {
        val TAG = "LpApiHelper"
        /**
         * This shared, mutable app id goes into every check-in request and its signature, so
         * changing it affects all later calls.
         */
        var appId = 10000

        fun checkInLpEvent(context: ContextWrapper, bossId: String, event: LPEvent, callback: ((lpEvent: ReportLPEvent?) -> Unit)? = null) {
            val now = Clock.System.now()
            // Both time arguments take the same epoch-second value. The sign is set inside also,
            // after every other field is filled, because the signature covers those fields.
            val lpEvent = RequestLPCheckInEvent(
                appId,
                bossId,
                now.epochSeconds,
                event.value,
                now.epochSeconds,
                platform = ConfigHelper.platform.value
            ).also { data ->
                data.sign = getLpEventSign(context, data)
            }

            HelperUtil.logger.w("$TAG checkInLpEvent: event $event")
            // The lambda's second parameter shadows the local request; it is the server reply,
            // which may be null and is passed to the callback as is.
            ApplicationApi.instance.checkInLpEvent(lpEvent) { req, lpEvent ->
                HelperUtil.logger.w("$TAG checkInLpEvent: result ${lpEvent?.code}")
                callback?.invoke(lpEvent)
            }
        }

        /**
         * Follows the same flow as the shorter overload but also carries video and programme
         * fields; any left null are dropped from the signed string.
         */
        fun checkInLpEvent(context: ContextWrapper, bossId: String, event: LPEvent, videoType: String?, channelNo: String?, programmeId: String?, episodeId: String?, mainCat: String?, category: String?, callback: ((lpEvent: ReportLPEvent?) -> Unit)? = null) {
            val now = Clock.System.now()
            val lpEvent = RequestLPCheckInEvent(
                appId,
                bossId,
                now.epochSeconds,
                event.value,
                now.epochSeconds,
                platform = ConfigHelper.platform.value,
                programmeId = programmeId,
                episodeId = episodeId,
                mainCat = mainCat,
                category = category,
                videoType = videoType,
                channelNo = channelNo,
            ).also { data ->
                data.sign = getLpEventSign(context, data)
            }

            HelperUtil.logger.w("$TAG checkInLpEvent: event $event")
            ApplicationApi.instance.checkInLpEvent(lpEvent) { req, lpEvent ->
                HelperUtil.logger.w("$TAG checkInLpEvent: result ${lpEvent?.code}")
                callback?.invoke(lpEvent)
            }
        }

        // Signs the non-null fields in alphabetical order, followed by the user token and the app secret
        private fun getLpEventSign(context: ContextWrapper, input: RequestLPCheckInEvent): String {
            val param = listOf(
                "app_id=${input.appId}",
                "boss_id=${input.bossId}",
                input.category?.let { "category=$it" },
                input.channelNo?.let { "channel_no=$it" },
                input.completeTime?.let { "complete_time=$it" },
                input.episodeId?.let { "episode_id=$it" },
                "event=${input.event}",
                input.extra?.let { "extra=$it" },
                input.mainCat?.let { "main_cat=$it" },
                "platform=${input.platform}",
                input.programmeId?.let { "programme_id=$it" },
                "request_time=${input.requestTime}",
                input.videoType?.let { "video_type=$it" },
            ).filterNotNull().joinToString("&") + ConfigHelper.userToken + ConfigHelper.LP_APP_SECRET
            // With only the required fields set, the text hashed is
            // app_id=10000&boss_id=B1&event=check_in&platform=P&request_time=T. The token and
            // secret follow it directly with no separator, and the MD5 hex is uppercased.
            return getMD5(context, param).uppercase()
        }

        enum class LPEvent(val value: String) {
            CHECK_IN("check_in"),
            VIDEO_START("video_start"),
            CREATE_PROFILE("create_profile"),
            ADD_PAYMENT_METHOD("payment_method"),
            ADD_ADDRESS("delivery_address"),
        }
    }

    fun getLPUrl(callback: (error: BossApiError?) -> Unit) {
        val url = RequestLPUrl(
            agent = if (platform == Platform.STB) "set_top_box" else platform.value,
            language = language,
            trackingMap = trackingMap,
        )
        ApplicationApi.instance.getLPUrl(url) { req, res, err ->
            when {
                err != null -> {
                    callback(err)
                }
                else -> {
                    // lpUrl is stored before the callback so the callback can read it; on error
                    // the previous value is kept.
                    lpUrl = res
                    callback(null)
                }
            }
        }
    }

}
