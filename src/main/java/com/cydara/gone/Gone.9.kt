package com.cydara.gone

import android.content.Context
import com.cydara.gone.config.GoneConfig
import com.cydara.gone.model.ChangePinRequest
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.Error
import com.cydara.gone.model.FilteredPurchasableItemsRequest
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.OfferGroupRetainRequest
import com.cydara.gone.model.OfferGroupRetainResponse
import com.cydara.gone.model.PaymentGatewayAPSMSRequest
import com.cydara.gone.model.PaymentGatewayAPSMSResponse
import com.cydara.gone.model.PurchaseRequest
import com.cydara.gone.model.PurchaseResponse
import com.cydara.gone.model.RetrieveUserTokenResponse
import com.cydara.gone.model.SuccessResponse
import com.cydara.gone.model.UpdateCustomer
import com.cydara.gone.model.UpdateCustomerInfoRequest
import com.cydara.gone.model.UpdateStatusOfTemporaryTokenRequest
import com.cydara.gone.model.ValidatePinRequest
import com.cydara.gone.utils.PrintLogTransformer
import com.cydara.gone.utils.SchedulerTransformer
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class Gone(context: Context?) {

    /**
     * May be null. It is handed to every Controller unchanged.
     */
    internal var context: Context? = context

    /** ---------------------------------------------------------- */
    /** ----------------------- RxJava methods ------------------- */
    /** ---------------------------------------------------------- */
    fun retrieveUserToken(temporaryToken: String?, onNext: (RetrieveUserTokenResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        // A response that carries a non-null errors field goes to onError even though the call
        // itself completed. onNext only ever sees responses whose errors is null. A thrown failure
        // is mapped by getErrorFromThrowable instead. The returned Disposable must be disposed by
        // the caller to stop callbacks after it goes away.
        return retrieveUserToken(temporaryToken)
                .compose(SchedulerTransformer())
                .subscribe({
                    when (it.errors) {
                        null -> {
                            onNext(it)
                        }
                        else -> {
                            onError(getErrorFromBossError(it.errors))
                        }
                    }
                }
        ) {
            onError(getErrorFromThrowable(it))
        }

    }

    /**
     * The plain Observable variants apply only PrintLogTransformer, so the caller chooses the
     * threads. The callback variants add SchedulerTransformer on top.
     */
    fun updateStatusOfTemporaryToken(temporaryToken: String?, status: String?): Observable<SuccessResponse> {

        // Start API call
        return Controller(context, goneConfig)
                .updateStatusOfTemporaryToken(UpdateStatusOfTemporaryTokenRequest(temporaryToken, status))
                .compose(PrintLogTransformer())

    }

    fun updateStatusOfTemporaryToken(temporaryToken: String?, status: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return updateStatusOfTemporaryToken(temporaryToken, status)
                .compose(SchedulerTransformer())
                .subscribe({
                    when(it.errors){
                        null -> onNext(it)
                        else -> onError(getErrorFromBossError(it.errors))
                    }

                }, {

                    onError(getErrorFromThrowable(it))

                })

    }

    fun getFilteredPurchasableItems(serviceMean: List<String>?, subscriptionTags: List<String>?, libs: List<String>?, isOversea: Boolean?, upsellType: String? = null): Observable<FilteredPurchasableItemsResponse> {

        // Start API call
        return Controller(context, goneConfig)
                .getFilteredPurchasableItems(FilteredPurchasableItemsRequest(serviceMean, subscriptionTags, libs, upsellType, isOversea))
                .compose(PrintLogTransformer())

    }

    /**
     * upsellType has a default but sits before the two lambdas. Callers that omit it must pass
     * onNext by name, and can pass onError as the trailing lambda.
     */
    fun getFilteredPurchasableItems(serviceMean: List<String>?, subscriptionTags: List<String>?, libs: List<String>?, isOversea: Boolean?, upsellType: String? = null, onNext: (FilteredPurchasableItemsResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return getFilteredPurchasableItems(serviceMean, subscriptionTags, libs, isOversea, upsellType)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors){
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    fun validatePin(pin: String?): Observable<SuccessResponse> {
        // Start API call
        return Controller(context, goneConfig)
                .validatePin(ValidatePinRequest(pin, false))
                .compose(PrintLogTransformer())

    }

    fun validatePin(pin: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return validatePin(pin)
                .compose(SchedulerTransformer())
                .subscribe({

                when (it.errors){
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    fun changePin(old_pin: String?, new_pin: String?): Observable<SuccessResponse> {
        // Start API call
        return Controller(context, goneConfig)
                .changePin(ChangePinRequest(old_pin, new_pin))
                .compose(PrintLogTransformer())
    }

    fun changePin(old_pin: String?, new_pin: String?, onNext: (SuccessResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return changePin(old_pin, new_pin)
                .compose(SchedulerTransformer())
                .subscribe({

                    when(it.errors) {
                        null -> onNext(it)
                        else -> onError(getErrorFromBossError(it.errors))
                    }

                }, { onError(getErrorFromThrowable(it)) })

    }

    fun paymentGatewayAPSMS(sendOutSms: Boolean?, areaCode: String?, mobileNumber: String?, offerGroupCode: String?, campaignCode: String?, trackingMap: Any?): Observable<PaymentGatewayAPSMSResponse> {

        // trackingMap is typed Any? and passed through untouched, so its shape is up to
        // PaymentGatewayAPSMSRequest.
        return Controller(context, goneConfig)
                .paymentGatewayAPSMS(PaymentGatewayAPSMSRequest(sendOutSms, areaCode, mobileNumber, offerGroupCode, campaignCode, trackingMap))
                .compose(PrintLogTransformer())

    }

    fun paymentGatewayAPSMS(sendOutSms: Boolean?, areaCode: String?, mobileNumber: String?, offerGroupCode: String?, campaignCode: String?, trackingMap: Any?, onNext: (PaymentGatewayAPSMSResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return paymentGatewayAPSMS(sendOutSms, areaCode, mobileNumber, offerGroupCode, campaignCode, trackingMap)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    fun updateCustomerInfo(idType: String?, idValue: String?, acceptsPromotionalInfo: Boolean?, acceptsTelemarketing: Boolean?): Observable<CustomerProfileResponse> {

        return Controller(context, goneConfig)
                .updateCustomerInfo(UpdateCustomerInfoRequest(UpdateCustomer(idType, idValue, acceptsPromotionalInfo, acceptsTelemarketing)))
                .compose(PrintLogTransformer())

    }

    fun updateCustomerInfo(idType: String?, idValue: String?, acceptsPromotionalInfo: Boolean?, acceptsTelemarketing: Boolean?, onNext: (CustomerProfileResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return updateCustomerInfo(idType, idValue, acceptsPromotionalInfo, acceptsTelemarketing)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    fun purchase(pin: String?, pin_card: String?, code: String?, skipPinChecking: Boolean?, tvodDeductedFromPackage: Boolean?, id_type: String?, id_value: String?, paidByCreditcard: Boolean?, agent: String?): Observable<PurchaseResponse> {

        return Controller(context, goneConfig)
                .purchase(PurchaseRequest(pin, pin_card, code, skipPinChecking, tvodDeductedFromPackage, id_type, id_value, paidByCreditcard, false, agent))
                .compose(PrintLogTransformer())

    }

    fun purchase(pin: String?, pin_card: String?, code: String?, skipPinChecking: Boolean?, tvodDeductedFromPackage: Boolean?, id_type: String?, id_value: String?, paidByCreditcard: Boolean?, agent: String?, onNext: (PurchaseResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return purchase(pin, pin_card, code, skipPinChecking, tvodDeductedFromPackage, id_type, id_value, paidByCreditcard, agent)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    fun offerGroupRetain(campaignId: String?, offerGroupId: String?, pin: String?, paidByCreditcard: Boolean?, agent: String?): Observable<OfferGroupRetainResponse> {

        return Controller(context, goneConfig)
                .offerGroupRetain(OfferGroupRetainRequest(campaignId, offerGroupId, pin, paidByCreditcard, false, agent))
                .compose(PrintLogTransformer())

    }

    fun offerGroupRetain(campaignId: String?, offerGroupId: String?, pin: String?, paidByCreditcard: Boolean?, agent: String?, onNext: (OfferGroupRetainResponse) -> Unit, onError: (Error) -> Unit): Disposable {

        return offerGroupRetain(campaignId, offerGroupId, pin, paidByCreditcard, agent)
                .compose(SchedulerTransformer())
                .subscribe({

                when(it.errors) {
                    null -> onNext(it)
                    else -> onError(getErrorFromBossError(it.errors))
                }

            }, { onError(getErrorFromThrowable(it)) })

    }

    companion object {

        /**
         * Shared by every Gone instance. Each request builder reads it when it creates its
         * Controller, so it must be assigned before the first call, or Kotlin throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var goneConfig: GoneConfig

    }
}
