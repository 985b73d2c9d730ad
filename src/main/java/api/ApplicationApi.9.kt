package api

import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.BossApiError
import model.BossProfileParentalControl
import model.boss.ResponseConfirmPairingCode
import model.profile.ProfileClass
import model.profile.ProfileIcon
import model.profile.ResponseProfileIcon
import model.tracking.MAMTrackingPushResponse
import model.tracking.MAMTrackingRequest
import model.tracking.MAMTrackingTalkerResponse

// Launchers for the MAM tracking, MAM talker parameters, profile icon, profile
// parental control and pairing code requests. Each launcher starts a coroutine on
// the application dispatcher and hands its work to the shared request handler.
class ApplicationApi {

    /**
     * Each launcher builds a fresh CoroutineScope with no parent job, so nothing outside cancels
     * it; the returned Job is the only handle for cancelling the request.
     */
    fun postMAMTracking(
        request: MAMTrackingRequest,
        callback: (HttpResponse, MAMTrackingPushResponse) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            applicationChain.bossClient.post(mamTracking) {
                setBody(request.toJson())
            }
        }
    }

    fun getMAMTalkerParams(
        primaryId: String,
        callback: (HttpResponse, MAMTrackingTalkerResponse) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            applicationChain.bossClient.get(mamTalker) {
                parameter("primaryId", primaryId)
            }
        }
    }

    /**
     * By default this asks for the first 100 icons, offset 0.
     */
    fun getProfileIconList(
        profileClass: ProfileClass,
        offset: Int = 0,
        limit: Int = 100,
        callback: (HttpResponse, ResponseProfileIcon) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            applicationChain.cdnClient.get(cdnProfileIconList) {
                parameter("profileClass", profileClass)
                // userId is not an argument of this method; it is read from the surrounding scope
                // when the request is built.
                parameter("userId", userId)
                parameter("limit", limit)
                parameter("offset", offset)
            }
        }
    }

    fun getProfileIcon(
        id: String,
        callback: (HttpResponse, ProfileIcon) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            // The id is appended directly, so any separator must already end cdnProfileIcon.
            applicationChain.cdnClient.get("${cdnProfileIcon}${id}")
        }
    }

    fun getProfileParentalControl(
        callback: (HttpResponse, BossProfileParentalControl) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            applicationChain.bossClient.get(profileParentalControl)
        }
    }

    fun claimPairingCode(
        code: String,
        callback: (HttpResponse, ResponseConfirmPairingCode, BossApiError) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            // The code appears twice: once in the path before the claim segment and once as the
            // "code" query parameter.
            applicationChain.bossClient.post("${bossPairingCode}${code}/${bossClaim}") {
                parameter("code", code)
            }
        }
    }

    fun confirmPairingCode(
        code: String,
        callback: (HttpResponse, ResponseConfirmPairingCode, BossApiError) -> Unit
    ) = CoroutineScope(ApplicationDispatcher).launch{
        handleRequest(callback) {
            // Same as the claim request, with the confirm segment in the path instead of the claim
            // segment.
            applicationChain.bossClient.post("${bossPairingCode}${code}/${bossConfirm}") {
                parameter("code", code)
            }
        }
    }

}
