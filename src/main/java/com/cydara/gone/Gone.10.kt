package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.CheckOTCCodeStatusRequest
import com.cydara.gone.model.CheckOTCCodeStatusResponse
import com.cydara.gone.model.CheckStatusRequest
import com.cydara.gone.model.CheckStatusResponse
import com.cydara.gone.model.Content
import com.cydara.gone.model.GenOTCCodeAndSMSRequest
import com.cydara.gone.model.GenOTCCodeAndSMSResponse
import com.cydara.gone.model.MGMProgramResponse
import com.cydara.gone.model.MGMPromotionUrlRequest
import com.cydara.gone.model.MGMPromotionUrlResponse
import com.cydara.gone.model.MaskedMobileNumberRequest
import com.cydara.gone.model.MaskedMobileNumberResponse
import com.cydara.gone.model.RegeneratePasswordByEmailRequest
import com.cydara.gone.model.RegeneratePasswordRequest
import com.cydara.gone.model.StatementDetailRequest
import com.cydara.gone.model.StatementResponse
import com.cydara.gone.model.SuccessResponse
import com.cydara.gone.model.VoidOTCCodeRequest
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// Request methods for OTC codes, password handling, statements and MGM, each with
// a plain observable form and a callback form that routes success and error
// results to the given handlers.
class Gone {
    /**
     * Must be set before any request method runs, because every method reads it when building its
     * Controller; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context

    /**
     * The plain form applies only PrintLogTransformer. SchedulerTransformer is added only in the
     * callback form, so a direct subscriber gets no scheduling from this class.
     */
    fun genOTCCodeAndSMS(action: String?, title: String?, lang: String?, trackingMap: Any?, sendSMS: Boolean?): Observable<GenOTCCodeAndSMSResponse> {
        // lang is sent twice, inside Content and at the request level. The platform comes from the
        // shared config and the id from getBossId() at call time.
        return Controller(context, goneConfig)
            .genOTCCodeAndSMS(GenOTCCodeAndSMSRequest(Content(action, goneConfig.platform.bossPlatform, getBossId(), null, title, lang, trackingMap), lang, sendSMS))
            .compose(PrintLogTransformer())
    }

    /**
     * The returned Disposable is the caller's to dispose. Until it is disposed, onNext or onError
     * can still fire after the caller has gone away.
     */
    fun genOTCCodeAndSMS(action: String?, title: String?, lang: String?, trackingMap: Any?, sendSMS: Boolean?, onNext: (GenOTCCodeAndSMSResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return genOTCCodeAndSMS(action, title, lang, trackingMap, sendSMS)
            .compose(SchedulerTransformer())
            .subscribe({
                // A response that arrives but carries a non-null errors field still counts as a
                // failure: it goes to onError, never to onNext. Only an errors field that is null
                // reaches onNext.
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                // Transport or parsing failures arrive as a Throwable. They are converted to the
                // same Error type, so callers handle both failure paths in one place.
                onError(getErrorFromThrowable(it))
            })
    }

    fun voidOTCCode(otcRedCode: String?): Observable<SuccessResponse> {
        return Controller(context, goneConfig)
            .voidOTCCode(VoidOTCCodeRequest(otcRedCode))
            .compose(PrintLogTransformer())
    }

    fun voidOTCCode(otcRedCode: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return voidOTCCode(otcRedCode)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun checkOTCCodeStatus(otcRedCode: String?): Observable<CheckOTCCodeStatusResponse> {
        // The second request argument is always false here. Callers cannot set it.
        return Controller(context, goneConfig)
            .checkOTCCodeStatus(CheckOTCCodeStatusRequest(otcRedCode, false))
            .compose(PrintLogTransformer())
    }

    fun checkOTCCodeStatus(otcRedCode: String?, onNext: (CheckOTCCodeStatusResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return checkOTCCodeStatus(otcRedCode)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun checkStatus(id: String?): Observable<CheckStatusResponse> {
        return Controller(context, goneConfig)
            .checkStatus(CheckStatusRequest(id))
            .compose(PrintLogTransformer())
    }

    fun checkStatus(id: String?, onNext: (CheckStatusResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return checkStatus(id)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun maskedMobileNumber(username: String?): Observable<MaskedMobileNumberResponse> {
        return Controller(context, goneConfig)
            .maskedMobileNumber(MaskedMobileNumberRequest(username))
            .compose(PrintLogTransformer())
    }

    fun maskedMobileNumber(username: String?, onNext: (MaskedMobileNumberResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return maskedMobileNumber(username)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun regeneratePassword(mobileNumber: String?): Observable<SuccessResponse> {
        // getBossId() is read on every call, so the request carries whatever id is current at that
        // moment.
        return Controller(context, goneConfig)
            .regeneratePassword(RegeneratePasswordRequest(getBossId(), mobileNumber))
            .compose(PrintLogTransformer())
    }

    fun regeneratePassword(mobileNumber: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return regeneratePassword(mobileNumber)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun regeneratePasswordByEmail(email: String?, forRegister: Boolean?, locale: String?): Observable<SuccessResponse> {
        return Controller(context, goneConfig)
            .regeneratePasswordByEmail(RegeneratePasswordByEmailRequest(email, forRegister, locale))
            .compose(PrintLogTransformer())
    }

    fun regeneratePasswordByEmail(email: String?, forRegister: Boolean?, locale: String?, onNext: (SuccessResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return regeneratePasswordByEmail(email, forRegister, locale)
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun getStatements(): Observable<StatementResponse> {
        return Controller(context, goneConfig)
            .getStatements()
            .compose(PrintLogTransformer())
    }

    fun getStatements(onNext: (StatementResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return getStatements()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    /**
     * This emits a raw String rather than a response model, so there is no errors field to
     * inspect.
     */
    fun getStatementDetail(statementId: Int?, print: Boolean?): Observable<String> {
        return Controller(context, goneConfig)
            .getStatementDetail(StatementDetailRequest(statementId, print))
            .compose(PrintLogTransformer())
    }

    // Failures are delivered to onNext as an empty string rather than to onError.
    fun getStatementDetail(statementId: Int?, print: Boolean?, onNext: (String) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        // Unlike the other callback forms, there is no check on an errors field. Every emitted
        // String is passed through as it is.
        return getStatementDetail(statementId, print)
            .compose(SchedulerTransformer())
            .subscribe({
                onNext(it)
            }, {
                onNext("")
            })
    }

    fun getMGMPrograms(): Observable<MGMProgramResponse> {
        return Controller(context, goneConfig)
            .getMGMPrograms()
            .compose(PrintLogTransformer())
    }

    fun getMGMPrograms(onNext: (MGMProgramResponse) -> Unit, onError: (com.cydara.gone.model.Error) -> Unit): Disposable {
        return getMGMPrograms()
            .compose(SchedulerTransformer())
            .subscribe({
                if (it.errors == null) onNext(it) else onError(getErrorFromBossError(it.errors))
            }, {
                onError(getErrorFromThrowable(it))
            })
    }

    fun getMGMPromotionUrl(agent: String?, language: String?, trackingMap: Any?): Observable<MGMPromotionUrlResponse> {
        return Controller(context, goneConfig)
            .getMGMPromotionUrl(MGMPromotionUrlRequest(agent, language, trackingMap))
            .compose(PrintLogTransformer())
    }

    companion object {
        /**
         * Held in the companion, so one config is shared by every Gone instance. It must be
         * initialized before the first request, and a replaced config applies from the next call,
         * since each call builds a fresh Controller.
         */
        private lateinit var goneConfig: GoneConfig
    }
}
