package api

import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.BossApiError
import model.boss.RequestAvailableUpsell
import model.boss.ResponseAvailableUpsell
import model.boss.ResponseSTBList
import model.programme.programme_label.ResponseProgrammeLabel

// Launches the API requests as coroutines on the application dispatcher
// and passes each one on to handleRequest.
class ApplicationApi {
    /**
     * This class holds no state of its own. Each block builder receives it as this@ApplicationApi,
     * so the shared instance and new ones behave alike.
     */
    companion object {
        val instance = ApplicationApi()
    }

    fun getProgrammeLabel(callback: ((httpResponse: HttpResponse, responseProgrammeLabel: ResponseProgrammeLabel) -> Unit)): Job {
        // A fresh CoroutineScope is built on every call, so the request is not bound to any
        // caller's lifecycle. The returned Job is the only handle for cancelling it.
        return CoroutineScope(applicationDispatcher).launch {
            // The same callback goes both to handleRequest and to the block builder, so either one
            // can report back to the caller.
            handleRequest(
                callback = callback,
                requestBlock = programmeLabelBlock(this@ApplicationApi, callback)
            )
        }
    }

    fun getAvailableUpsellType(
        body: RequestAvailableUpsell,
        callback: ((httpResponse: HttpResponse, responseAvailableUpsell: ResponseAvailableUpsell, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = availableUpsellTypeBlock(this@ApplicationApi, callback, body)
            )
        }
    }

    /**
     * skipEncryption is not read here; it is only handed to remoteSTBListBlock.
     */
    fun getRemoteSTBList(
        skipEncryption: Boolean,
        callback: ((httpResponse: HttpResponse, responseSTBList: ResponseSTBList, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = remoteSTBListBlock(this@ApplicationApi, callback, skipEncryption)
            )
        }
    }


    /**
     * Old and new values are passed on unchanged. Empty or identical passwords are not checked at
     * this level.
     */
    fun changeEmailPassword(
        oldPassword: String,
        newPassword: String,
        callback: ((httpResponse: HttpResponse, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = changeEmailPasswordBlock(this@ApplicationApi, callback, oldPassword, newPassword)
            )
        }
    }

    /**
     * As with passwords, PINs are forwarded without any format or equality check.
     */
    fun changePin(
        oldPin: String,
        newPin: String,
        callback: ((httpResponse: HttpResponse, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = changePinBlock(this@ApplicationApi, callback, oldPin, newPin)
            )
        }
    }

    fun skipPasswordUpdate(
        callback: ((httpResponse: HttpResponse, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = skipPasswordUpdateBlock(this@ApplicationApi, callback)
            )
        }
    }

    fun regeneratePasswordByEmail(
        email: String,
        forRegister: Boolean,
        locale: String,
        callback: ((httpResponse: HttpResponse, bossApiError: BossApiError) -> Unit)
    ): Job {
        return CoroutineScope(applicationDispatcher).launch {
            handleRequest(
                callback = callback,
                requestBlock = regeneratePasswordByEmailBlock(this@ApplicationApi, callback, email, forRegister, locale)
            )
        }
    }

}
