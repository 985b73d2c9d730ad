package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.BossApiError
import model.ResponseOTC
import model.ResponseOTCCheckStatus
import model.ResponseProfileMobileNumberUpdate
import model.ResponseProfileMobileNumberValid
import model.horse_race.horse_race_detail.HorseRaceContentType
import model.horse_race.horse_race_detail.ResponseHorseRace
import model.search.autocomplete.ResponseSuggestions

// Launches API calls in a coroutine scope on the application dispatcher and hands each call's
// result to the caller's callback.
class ApplicationApi {

    fun getAutoCompleteV2(
        platform: Platform,
        keyword: String,
        callback: (HttpResponse, ResponseSuggestions) -> Unit
    ): Job {
        // Each call builds a fresh scope with no parent job, so leaving a screen or cancelling
        // another request never stops this one; the returned Job is the only handle for cancelling
        // it.
        return CoroutineScope(applicationDispatcher).launch {
            // The request is built inside the launched coroutine, so building it also runs on
            // applicationDispatcher, not on the caller's thread.
            handleRequest(callback, getAutoCompleteV2Request(callback, platform, keyword))
        }
    }

    fun checkIsProfilePhoneNumberValid(
        mobile: String,
        callback: (
            HttpResponse,
            ResponseProfileMobileNumberValid,
            BossApiError
        ) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback, checkIsProfilePhoneNumberValidRequest(callback, mobile))
        }
    }

    /**
     * lang falls back to "tc" when omitted; a null mobile or content is passed on unchanged.
     */
    fun sendOTC(
        mobile: String?, lang: String = "tc", content: HashMap<String, String>?,
        callback: (HttpResponse, ResponseOTC, BossApiError) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback, sendOTCRequest(callback, mobile, lang, content))
        }
    }

    fun checkOTCStatus(
        refCode: String,
        callback: (HttpResponse, ResponseOTCCheckStatus, BossApiError) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback, checkOTCStatusRequest(callback, refCode))
        }
    }

    /**
     * The callback receives the body typed only as Any, so callers must cast it themselves.
     */
    fun voidOTC(
        refCode: String,
        callback: (HttpResponse, Any, BossApiError) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback, voidOTCRequest(callback, refCode))
        }
    }

    fun updateProfileMobileNumber(
        profileId: Int, mobileNumber: String, acceptPics: Boolean,
        callback: (
            HttpResponse,
            ResponseProfileMobileNumberUpdate,
            BossApiError
        ) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback, updateProfileMobileNumberRequest(
                    callback,
                    profileId,
                    mobileNumber,
                    acceptPics
                )
            )
        }
    }

    fun getHorseRaceDetail(
        type: HorseRaceContentType,
        callback: (HttpResponse, ResponseHorseRace) -> Unit
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(callback, getHorseRaceDetailRequest(callback, type))
        }
    }
}
