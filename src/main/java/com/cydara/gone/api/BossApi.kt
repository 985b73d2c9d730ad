package com.cydara.gone.api

import com.cydara.gone.model.ActivationCampaignsResponse
import com.cydara.gone.model.AvailableUpsellTypesRequest
import com.cydara.gone.model.AvailableUpsellTypesResponse
import com.cydara.gone.model.ChangePinRequest
import com.cydara.gone.model.CheckCodePairedRequest
import com.cydara.gone.model.CheckOTCCodeStatusRequest
import com.cydara.gone.model.CheckOTCCodeStatusResponse
import com.cydara.gone.model.CheckPinCardWithAccountRequest
import com.cydara.gone.model.CheckPinCardWithAccountResponse
import com.cydara.gone.model.CheckRequest
import com.cydara.gone.model.CheckResponse
import com.cydara.gone.model.CheckStatusRequest
import com.cydara.gone.model.CheckStatusResponse
import com.cydara.gone.model.CustomerProfileResponse
import com.cydara.gone.model.CustomerResponse
import com.cydara.gone.model.FilteredPurchasableItemsRequest
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.gone.model.GenOTCCodeAndSMSRequest
import com.cydara.gone.model.GenOTCCodeAndSMSResponse
import com.cydara.gone.model.GenPairingCodeRequest
import com.cydara.gone.model.GenPairingCodeResponse
import com.cydara.gone.model.LoginUpsellRequest
import com.cydara.gone.model.LoginUpsellResponse
import com.cydara.gone.model.MGMProgramResponse
import com.cydara.gone.model.MGMPromotionUrlRequest
import com.cydara.gone.model.MGMPromotionUrlResponse
import com.cydara.gone.model.MGMRedeemOfferUrlRequest
import com.cydara.gone.model.MGMRedeemOfferUrlResponse
import com.cydara.gone.model.MaskedMobileNumberRequest
import com.cydara.gone.model.MaskedMobileNumberResponse
import com.cydara.gone.model.OfferGroupRetainRequest
import com.cydara.gone.model.OfferGroupRetainResponse
import com.cydara.gone.model.PairRequest
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.gone.model.ParentalControlUpdateRequest
import com.cydara.gone.model.PaymentGatewayAPSMSRequest
import com.cydara.gone.model.PaymentGatewayAPSMSResponse
import com.cydara.gone.model.PremiumTVODSubscriptionsResponse
import com.cydara.gone.model.ProfileRequest
import com.cydara.gone.model.ProfileResponse
import com.cydara.gone.model.ProfilesResponse
import com.cydara.gone.model.PurchaseRequest
import com.cydara.gone.model.PurchaseResponse
import com.cydara.gone.model.PurchaseUrlRequest
import com.cydara.gone.model.PurchaseUrlResponse
import com.cydara.gone.model.RegeneratePasswordByEmailRequest
import com.cydara.gone.model.RegeneratePasswordRequest
import com.cydara.gone.model.RegisterPromotionResponse
import com.cydara.gone.model.ResponseTemporaryToken
import com.cydara.gone.model.RetrieveUserTokenRequest
import com.cydara.gone.model.RetrieveUserTokenResponse
import com.cydara.gone.model.StatementDetailRequest
import com.cydara.gone.model.StatementResponse
import com.cydara.gone.model.SubscriptionsResponse
import com.cydara.gone.model.SuccessResponse
import com.cydara.gone.model.UpdateA20DeviceIdRequest
import com.cydara.gone.model.UpdateA20DeviceIdResponse
import com.cydara.gone.model.UpdateCustomerInfoRequest
import com.cydara.gone.model.UpdateDrmIdRequest
import com.cydara.gone.model.UpdateDrmIdResponse
import com.cydara.gone.model.UpdateStatusOfTemporaryTokenRequest
import com.cydara.gone.model.ValidatePinRequest
import com.cydara.gone.model.VoidOTCCodeRequest

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BossApi {

    /**
     * Fetches the activation campaigns
     * frontend/activation/campaigns
     *
     * @param serviceMean
     * @param campaignType
     * @param customerType
     * @param sellInUI
     * @param withSTB
     * @return Observable&lt;ActivationCampaignsResponse&gt;
     */
    @GET("frontend/activation/campaigns")
    fun activationCampaigns(@Query("service_mean") serviceMean: String, @Query("campaign_type") campaignType: String, @Query("customer_type") customerType: String, @Query("sell_in_ui") sellInUI: Boolean, @Query("with_stb") withSTB: Boolean): Observable<ActivationCampaignsResponse>
    

    /**
     * To change the PIN of the customer
     * frontend/customer/change_pin
     *
     * @param request ChangePinRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/customer/change_pin")
    fun changePin(@Body request: ChangePinRequest?): Observable<SuccessResponse>
    

    /**
     * Checking the credentials
     * frontend/activation/check/v4
     *
     * @param request CheckRequest (optional)
     * @return Observable&lt;CheckResponse&gt;
     */
    @POST("frontend/activation/check/v4")
    fun check(@Body request: CheckRequest?): Observable<CheckResponse>
    

    /**
     * Api checking the status of an OTC code
     * frontend/otc/check_status
     *
     * @param request CheckOTCCodeStatusRequest (optional)
     * @return Observable&lt;CheckOTCCodeStatusResponse&gt;
     */
    @POST("frontend/otc/check_status")
    fun checkOTCCodeStatus(@Body request: CheckOTCCodeStatusRequest?): Observable<CheckOTCCodeStatusResponse>
    

    /**
     * Api for checking if the TVB ID pairing code is paired
     * frontend/devices/tvbid_pairing_code/check_pairing_code_paired
     *
     * @param request CheckCodePairedRequest (optional)
     * @return Observable&lt;CustomerResponse&gt;
     */
    @POST("frontend/devices/tvbid_pairing_code/check_pairing_code_paired")
    fun checkPairingCodePaired(@Body request: CheckCodePairedRequest?): Observable<CustomerResponse>
    

    /**
     * Api for checking a PIN card against an existing account
     * frontend/activation/check_pin_card_with_account
     *
     * @param request CheckPinCardWithAccountRequest (optional)
     * @return Observable&lt;CheckPinCardWithAccountResponse&gt;
     */
    @POST("frontend/activation/check_pin_card_with_account")
    fun checkPinCardWithAccount(@Body request: CheckPinCardWithAccountRequest?): Observable<CheckPinCardWithAccountResponse>

    

    /**
     * Password Recovery
     * frontend/forget_password/check_status
     *
     * @param request CheckStatusRequest (optional)
     * @return Observable&lt;CheckStatusResponse&gt;
     */
    @POST("frontend/forget_password/check_status")
    fun checkStatus(@Body request: CheckStatusRequest?): Observable<CheckStatusResponse>
    

    /**
     * This api is used for creating a profile
     * frontend/customer/profiles
     *
     * @param request ProfileRequest (optional)
     * @return Observable&lt;ProfileResponse&gt;
     */
    @POST("frontend/customer/profiles")
    fun createProfile(@Body request: ProfileRequest?): Observable<ProfileResponse>
    

    /**
     * Api for the customer profile
     * frontend/customer/profile
     *
     * @return Observable&lt;CustomerProfileResponse&gt;
     */
    @GET("frontend/customer/profile")
    fun customerProfile(): Observable<CustomerProfileResponse>
    

    /**
     * API for generating OTC code and sending SMS
     * frontend/otc/generate
     *
     * @param request GenOTCCodeAndSMSRequest (optional)
     * @return Observable&lt;GenOTCCodeAndSMSResponse&gt;
     */
    @POST("frontend/otc/generate")
    fun genOTCCodeAndSMS(@Body request: GenOTCCodeAndSMSRequest?): Observable<GenOTCCodeAndSMSResponse>
    

    /**
     * Api for generating the TVB ID pairing code
     * frontend/devices/tvbid_pairing_code/generate
     *
     * @param request GenPairingCodeRequest (optional)
     * @return Observable&lt;GenPairingCodeResponse&gt;
     */
    @POST("frontend/devices/tvbid_pairing_code/generate")
    fun generateTVBIDPairingCode(@Body request: GenPairingCodeRequest?): Observable<GenPairingCodeResponse>
    

    /**
     * Api for available upsell types
     * frontend/purchasable_items/available_upsell_types
     *
     * @param request AvailableUpsellTypesRequest (optional)
     * @return Observable&lt;AvailableUpsellTypesResponse&gt;
     */
    @POST("frontend/purchasable_items/available_upsell_types")
    fun getAvailableUpsellTypes(@Body request: AvailableUpsellTypesRequest?): Observable<AvailableUpsellTypesResponse>
    

    /**
     * To get filtered purchasable items by customer.
     * frontend/purchasable_items/by_customer/v2
     *
     * @param request FilteredPurchasableItemsRequest (optional)
     * @return Observable&lt;FilteredPurchasableItemsResponse&gt;
     */
    @POST("frontend/purchasable_items/by_customer/v2")
    fun getFilteredPurchasableItems(@Body request: FilteredPurchasableItemsRequest?): Observable<FilteredPurchasableItemsResponse>
    

    /**
     * This REST API is for fetching the MGM program configuration.
     * frontend/customer/mgm_program
     *
     * @return Observable&lt;MGMProgramResponse&gt;
     */
    @GET("frontend/customer/mgm_program")
    fun getMGMPrograms(): Observable<MGMProgramResponse>
    

    /**
     * This REST API is for fetching the MGM promotion url.
     * frontend/customer/mgm_promotion_url
     *
     * @param request MGMPromotionUrlRequest (optional)
     * @return Observable&lt;MGMPromotionUrlResponse&gt;
     */
    @POST("frontend/customer/mgm_promotion_url")
    fun getMGMPromotionUrl(@Body request: MGMPromotionUrlRequest?): Observable<MGMPromotionUrlResponse>
    

    /**
     * This REST API is for fetching the MGM redeem offer url.
     * frontend/customer/mgm_redeem_offer_url
     *
     * @param request MGMRedeemOfferUrlRequest (optional)
     * @return Observable&lt;MGMRedeemOfferUrlResponse&gt;
     */
    @POST("frontend/customer/mgm_redeem_offer_url")
    fun getMGMRedeemOfferUrl(@Body request: MGMRedeemOfferUrlRequest?): Observable<MGMRedeemOfferUrlResponse>
    

    /**
     * Api for getting the parental control info
     * frontend/customer/profiles/parental_control
     *
     * @return Observable&lt;ParentalControlInfoResponse&gt;
     */
    @GET("frontend/customer/profiles/parental_control")
    fun getParentalControlInfo(): Observable<ParentalControlInfoResponse>
    

    /**
     * This REST API is for fetching the statement details
     * frontend/customer/statement_details
     *
     * @param request StatementDetailRequest (optional)
     * @return Observable&lt;String&gt;
     */
    @POST("frontend/customer/statement_details")
    fun getStatementDetail(@Body request: StatementDetailRequest?): Observable<String>


    /**
     * This REST API is for fetching the list of statements
     * frontend/customer/statements
     *
     * @return Observable&lt;StatementResponse&gt;
     */
    @GET("frontend/customer/statements")
    fun getStatements(): Observable<StatementResponse>


    /**
     * Requests a temporary token
     * /frontend/temporary_token_mappings/temporary_token
     *
     * @return Observable&lt;ResponseTemporaryToken&gt;
     */
    @POST("/frontend/temporary_token_mappings/temporary_token")
    fun getTemporaryToken(): Observable<ResponseTemporaryToken>


    /**
     * Api for upsell on login
     * frontend/customer/login_upsell
     *
     * @param request LoginUpsellRequest (optional)
     * @return Observable&lt;LoginUpsellResponse&gt;
     */
    @POST("frontend/customer/login_upsell")
    fun loginUpsell(@Body request: LoginUpsellRequest?): Observable<LoginUpsellResponse>
    

    /**
     * Fetching the masked mobile number
     * frontend/forget_password/masked_mobile_number_v2
     *
     * @param request MaskedMobileNumberRequest (optional)
     * @return Observable&lt;MaskedMobileNumberResponse&gt;
     */
    @POST("frontend/forget_password/masked_mobile_number_v2")
    fun maskedMobileNumber(@Body request: MaskedMobileNumberRequest?): Observable<MaskedMobileNumberResponse>
    

    /**
     * Api for retaining the offer group
     * frontend/activation/offer_group_retain
     *
     * @param request OfferGroupRetainRequest (optional)
     * @return Observable&lt;OfferGroupRetainResponse&gt;
     */
    @POST("frontend/activation/offer_group_retain")
    fun offerGroupRetain(@Body request: OfferGroupRetainRequest?): Observable<OfferGroupRetainResponse>
    

    /**
     * Api for login/activation
     * frontend/activation/pair/v4
     *
     * @param request PairRequest (optional)
     * @return Observable&lt;CustomerResponse&gt;
     */
    @POST("frontend/activation/pair/v4")
    fun pair(@Body request: PairRequest?): Observable<CustomerResponse>
    

    /**
     * Api for updating parental control settings
     * frontend/customer/profiles/update_parental_control
     *
     * @param request ParentalControlUpdateRequest (optional)
     * @return Observable&lt;ParentalControlInfoResponse&gt;
     */
    @POST("frontend/customer/profiles/update_parental_control")
    fun parentalControlUpdate(@Body request: ParentalControlUpdateRequest?): Observable<ParentalControlInfoResponse>
    

    /**
     * Payment gateway AP SMS
     * frontend/pay_dollar/payment_gateway_ap_sms
     *
     * @param request PaymentGatewayAPSMSRequest (optional)
     * @return Observable&lt;PaymentGatewayAPSMSResponse&gt;
     */
    @POST("frontend/pay_dollar/payment_gateway_ap_sms")
    fun paymentGatewayAPSMS(@Body request: PaymentGatewayAPSMSRequest?): Observable<PaymentGatewayAPSMSResponse>
    

    /**
     * This REST API gets the customer's premium tvod subscriptions
     * frontend/customer/premium_tvod_subscriptions
     *
     * @return Observable&lt;PremiumTVODSubscriptionsResponse&gt;
     */
    @GET("frontend/customer/premium_tvod_subscriptions")
    fun premiumTVODSubscriptions(): Observable<PremiumTVODSubscriptionsResponse>
    

    /**
     * This api is used for fetching a profile
     * frontend/customer/profiles/{profile_id}
     *
     * @param profileId the profile id
     * @return Observable&lt;ProfileResponse&gt;
     */
    @GET("frontend/customer/profiles/{profile_id}")
    fun profile(@Path("profile_id") profileId: String): Observable<ProfileResponse>
    

    /**
     * Api for getting profiles information
     * frontend/customer/profiles
     *
     * @return Observable&lt;ProfilesResponse&gt;
     */
    @GET("frontend/customer/profiles")
    fun profiles(): Observable<ProfilesResponse>
    

    /**
     * Api for creation of a purchase order
     * frontend/customer/purchase
     *
     * @param request PurchaseRequest (optional)
     * @return Observable&lt;PurchaseResponse&gt;
     */
    @POST("frontend/customer/purchase")
    fun purchase(@Body request: PurchaseRequest?): Observable<PurchaseResponse>
    

    /**
     * This REST API is for fetching the url for purchase.
     * frontend/customer/purchase_url
     *
     * @param request PurchaseUrlRequest (optional)
     * @return Observable&lt;PurchaseUrlResponse&gt;
     */
    @POST("frontend/customer/purchase_url")
    fun purchaseUrl(@Body request: PurchaseUrlRequest?): Observable<PurchaseUrlResponse>
    

    /**
     * Password Recovery
     * frontend/forget_password/regenerate_password
     *
     * @param request RegeneratePasswordRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/forget_password/regenerate_password")
    fun regeneratePassword(@Body request: RegeneratePasswordRequest?): Observable<SuccessResponse>
    

    /**
     * Password Recovery by email
     * frontend/forget_password/regenerate_password_by_email
     *
     * @param request RegeneratePasswordByEmailRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/forget_password/regenerate_password_by_email")
    fun regeneratePasswordByEmail(@Body request: RegeneratePasswordByEmailRequest?): Observable<SuccessResponse>
    

    /**
     * Api for fetching the register promotion
     * frontend/activation/register_promotion
     *
     * @return Observable&lt;RegisterPromotionResponse&gt;
     */
    @GET("frontend/activation/register_promotion")
    fun registerPromotion(): Observable<RegisterPromotionResponse>
    

    /**
     * temporary token mappings
     * frontend/temporary_token_mappings/user_token
     *
     * @param request RetrieveUserTokenRequest (optional)
     * @return Observable&lt;RetrieveUserTokenResponse&gt;
     */
    @POST("frontend/temporary_token_mappings/user_token")
    fun retrieveUserToken(@Body request: RetrieveUserTokenRequest?): Observable<RetrieveUserTokenResponse>
    

    /**
     * This REST API gets the customer's subscriptions
     * frontend/customer/subscriptions
     *
     * @return Observable&lt;SubscriptionsResponse&gt;
     */
    @GET("frontend/customer/subscriptions")
    fun subscriptions(): Observable<SubscriptionsResponse>
    

    /**
     * Api for updating the A20 device ID
     * frontend/customer/update_a20_device_id
     *
     * @param request UpdateA20DeviceIdRequest (optional)
     * @return Observable&lt;UpdateA20DeviceIdResponse&gt;
     */
    @POST("frontend/customer/update_a20_device_id")
    fun updateA20DeviceId(@Body request: UpdateA20DeviceIdRequest?): Observable<UpdateA20DeviceIdResponse>
    

    /**
     * To update your customer information
     * frontend/member_zone/update
     *
     * @param request UpdateCustomerInfoRequest (optional)
     * @return Observable&lt;CustomerProfileResponse&gt;
     */
    @POST("frontend/member_zone/update")
    fun updateCustomerInfo(@Body request: UpdateCustomerInfoRequest?): Observable<CustomerProfileResponse>
    

    /**
     * Updates the DRM id
     * frontend/customer/update_drm_id
     *
     * @param request UpdateDrmIdRequest (optional)
     * @return Observable&lt;UpdateDrmIdResponse&gt;
     */
    @POST("frontend/customer/update_drm_id")
    fun updateDrmId(@Body request: UpdateDrmIdRequest?): Observable<UpdateDrmIdResponse>
    

    /**
     * This api is used for updating a profile
     * frontend/customer/profiles/{profile_id}
     *
     * @param profileId the profile id
     * @param request ProfileRequest (optional)
     * @return Observable&lt;ProfileResponse&gt;
     */
    @PUT("frontend/customer/profiles/{profile_id}")
    fun updateProfile(@Path("profile_id") profileId: String, @Body request: ProfileRequest?): Observable<ProfileResponse>
    

    /**
     * temporary token mappings
     * frontend/temporary_token_mappings/update_status
     *
     * @param request UpdateStatusOfTemporaryTokenRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/temporary_token_mappings/update_status")
    fun updateStatusOfTemporaryToken(@Body request: UpdateStatusOfTemporaryTokenRequest?): Observable<SuccessResponse>
    

    /**
     * To validate your PIN
     * frontend/customer/validate_pin
     *
     * @param request ValidatePinRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/customer/validate_pin")
    fun validatePin(@Body request: ValidatePinRequest?): Observable<SuccessResponse>
    

    /**
     * Api for voiding the OTC Code
     * frontend/otc/void
     *
     * @param request VoidOTCCodeRequest (optional)
     * @return Observable&lt;SuccessResponse&gt;
     */
    @POST("frontend/otc/void")
    fun voidOTCCode(@Body request: VoidOTCCodeRequest?): Observable<SuccessResponse>
}
