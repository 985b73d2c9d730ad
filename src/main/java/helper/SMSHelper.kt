/*
 * Runs a one-time-code flow: it optionally checks the mobile number, requests a code, polls its
 * status every 5000 ms until it is verified, voided or timed out, and then may run the profile
 * mobile update. Each step reports through updateStatus, which stores the status and passes it,
 * with a failure flag and error, to statusChangeCallback. Call the setters before start. otcAction
 * must be assigned first, because requestOTC reads it.
 */
package helper

import api.ApplicationApi
import api.Platform

import extension.isSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import model.BossApiError
import model.ResponseOTC

/**
 * release sets this listener to null, but only once voidOTC's callback runs.
 */
class SMSHelper (var statusChangeCallback: ((status: SMSHelperStatus, isFailed: Boolean, apiError: BossApiError?) -> Unit)?) {

   lateinit var otcAction: SMSHelperOTCAction
   private var platform = Platform.ANDROID

   /**
    * The default is 120000 ms. Each poll adds 5000 to currentTimeoutTs, so the default allows 24
    * polls before a timeout.
    */
   private var timeoutTs = 1000 * 120L
   /**
    * This counts elapsed polling time. requestOTC resets it when a code is issued, and
    * resetTimeout resets it too.
    */
   internal var currentTimeoutTs: Long = 0
   private var isDebug = false

   private var lang = SMSHelperOTCLang.LANG_TC
   // For ACTION_UPDATE_PROFILE_MOBILE only
   private var bossId: String? = null
   /**
    * These are set only by setActionUpdateProfileNumber. A non-null profileMobile also makes start
    * run the duplicate check first.
    */
   private var profileId: Int? = null
   private var profileMobile: String? = null
   private var profileAcceptPic: Boolean? = null

   private val api = ApplicationApi()

   private var status = SMSHelperStatus.STATUS_IDLE
   /**
    * This holds the issued code. Its ref code is required by both checkOTCStatus and voidOTC.
    */
   private var otc: ResponseOTC? = null

   enum class SMSHelperStatus {
      STATUS_IDLE,

      // Update Profile
      STATUS_CHECK_MOBILE_DUPLICATE_START,
      STATUS_CHECK_MOBILE_DUPLICATE_COMPLETED,

      // OTC
      STATUS_OTC_START,
      STATUS_OTC_WAIT_VERIFY,
      STATUS_OTC_VERIFY_SUCCESS,
      STATUS_OTC_VERIFY_TIMEOUT,
      STATUS_OTC_VERIFY_VOID,

      // OTC Action
      STATUS_OTC_ACTION_START,
      STATUS_OTC_ACTION_COMPLETED
   }

   enum class SMSHelperOTCLang(val value: String) {
      LANG_TC("tc"),
      LANG_EN("en")
   }

   enum class SMSHelperOTCAction {
      ACTION_NONE,
      ACTION_UPDATE_PROFILE_MOBILE
   }

   enum class OTCStatus(val value: String) {
      OTC_STATUS_PENDING("pending"),
      OTC_STATUS_VERIFIED("verified"),
      OTC_STATUS_VOID("void")
   }

   // region - Action
   data class SMSHelperActionUpdateProfileNumber(
      val platform: Platform,
      val lang: SMSHelperOTCLang,
      val bossId: String,
      val profileId: Int,
      val mobile: String,
      val profileAcceptPic: Boolean
   )

   fun setActionUpdateProfileNumber(action: SMSHelperActionUpdateProfileNumber) {
      otcAction = SMSHelperOTCAction.ACTION_UPDATE_PROFILE_MOBILE

      this.platform = action.platform
      this.lang = action.lang
      this.bossId = action.bossId
      this.profileId = action.profileId
      this.profileMobile = action.mobile
      this.profileAcceptPic = action.profileAcceptPic
   }
   // endregion

   fun setTimeoutTs(timeoutTs: Long) {
      this.timeoutTs = timeoutTs
   }

   fun setIsDebug(isDebug: Boolean) {
      this.isDebug = isDebug
   }

   /**
    * The result is sent as the "action" parameter. It is empty for ACTION_NONE.
    */
   private fun getOTPAction(): String {
      return when (otcAction) {
         SMSHelperOTCAction.ACTION_UPDATE_PROFILE_MOBILE -> "stb_ad" // Update Mobile No
         else -> ""
      }
   }

   fun start() {
      profileMobile?.let {
         updateStatus(SMSHelperStatus.STATUS_CHECK_MOBILE_DUPLICATE_START)
         api.checkIsProfilePhoneNumberValid(it) { response, isValid, apiError ->
            if (response != null && response.isSuccess() && isValid != null && isValid.isValid) {
               updateStatus(SMSHelperStatus.STATUS_CHECK_MOBILE_DUPLICATE_COMPLETED)
               requestOTC()
            } else {
               // No status is passed here, so the listener receives the previous status, such as
               // STATUS_CHECK_MOBILE_DUPLICATE_START, with isFailed set to true.
               updateStatus(isFailed = true, apiError = apiError)
            }
         }
      } ?: run {
         requestOTC()
      }
   }

   fun release() {
      // The listener is cleared inside the callback so that STATUS_IDLE still reaches it. Setting
      // STATUS_IDLE also makes any pending poll stop at its guard.
      voidOTC { _, _ ->
         updateStatus(SMSHelperStatus.STATUS_IDLE)
         statusChangeCallback = null
      }
      // This runs at once, without waiting for the void response.
      resetTimeout()
   }

   fun resetTimeout() {
      currentTimeoutTs = 0
   }

   // region - Generate OTC
   private fun requestOTC() {
      updateStatus(SMSHelperStatus.STATUS_OTC_START)

      val extraParams = hashMapOf(
         "action" to getOTPAction(),
         "platform" to platform.value,
         "cid" to (bossId ?: ""),
         "lang" to lang.value
      )

      // profileMobile may be null here when no action was set, because start skips the check in
      // that case.
      api.sendOTC(profileMobile, lang.value, extraParams) { response, otc, apiError ->
         if (response != null && response.isSuccess() && otc?.otcCode != null) {
            this.otc = otc
            updateStatus(SMSHelperStatus.STATUS_OTC_WAIT_VERIFY)
            // Each new code gets the full timeout window.
            resetTimeout()
            checkOTCStatus()
         } else {
            updateStatus(isFailed = true, apiError = apiError)
         }
      }
   }

   internal fun checkOTCStatus() {
      // After release sets STATUS_IDLE, this ends the polling loop.
      if (status == SMSHelperStatus.STATUS_IDLE) {
         return
      }
      // If there is no ref code, polling stops without any status report.
      otc ?: return
      otc?.otcCode ?: return
      otc?.otcCode?.otcRefCode ?: return

      api.checkOTCStatus(refCode = otc!!.otcCode!!.otcRefCode!!) { response, otc, apiError ->
         if (response != null && response.isSuccess()) {
            // Inside apply, the unqualified status and otc refer to the fresh response, not to
            // this helper's fields.
            otc?.otcCode?.apply {
               if (OTCStatus.OTC_STATUS_VERIFIED.value == status) {
                  updateStatus(SMSHelperStatus.STATUS_OTC_VERIFY_SUCCESS)
                  checkOTCAction()
                  return@checkOTCStatus
               } else if (OTCStatus.OTC_STATUS_VOID.value == status) {
                  updateStatus(SMSHelperStatus.STATUS_OTC_VERIFY_VOID)
                  return@checkOTCStatus
               } else if (currentTimeoutTs >= timeoutTs) {
                  updateStatus(SMSHelperStatus.STATUS_OTC_VERIFY_TIMEOUT)
                  // In debug mode, the follow-up action still runs after a timeout.
                  if (isDebug) {
                     checkOTCAction()
                  }
                  return@checkOTCStatus
               }
            }
         }

         // This is reached when the request failed or the code is still pending in time. Failed
         // checks keep polling until the timeout.
         if (currentTimeoutTs >= timeoutTs) {
            updateStatus(SMSHelperStatus.STATUS_OTC_VERIFY_TIMEOUT)
            if (isDebug) {
               checkOTCAction()
            }
            return@checkOTCStatus
         }

         GlobalScope.launch(Dispatchers.Main) {
            // The counter grows before the wait. With the default, it reaches 120000 after 24
            // rounds, and the next check ends as a timeout.
            currentTimeoutTs += 5000
            delay(5000)
            checkOTCStatus()
         }
      }
   }

   fun voidOTC(callback: ((isSuccess: Boolean, apiError: BossApiError?) -> Unit)? = null) {
      // In any other status, this reports success without an API call.
      if (status != SMSHelperStatus.STATUS_OTC_WAIT_VERIFY) {
         callback?.invoke(true, null)
         return
      }
      // In STATUS_OTC_WAIT_VERIFY without a ref code, the callback is not invoked.
      otc ?: return
      otc?.otcCode ?: return
      otc?.otcCode?.otcRefCode ?: return

      api.voidOTC(refCode = otc!!.otcCode!!.otcRefCode!!) { response, _, apiError ->
         if (response != null && response.isSuccess()) {
            updateStatus(SMSHelperStatus.STATUS_OTC_VERIFY_VOID)
            callback?.invoke(true, null)
         } else {
            callback?.invoke(false, apiError)
         }
      }
   }
   // endregion

   // region - Action
   private fun checkOTCAction() {
      // This runs after a verified code, or after a timeout in debug mode.
      when (otcAction) {
         SMSHelperOTCAction.ACTION_UPDATE_PROFILE_MOBILE -> {
            updateStatus(SMSHelperStatus.STATUS_OTC_ACTION_START)
            updateProfile()
         }
         else -> {
            // No action
         }
      }
   }

   private fun updateProfile() {
      // Without profileId or profileMobile, this fails with a null error and makes no API call.
      if (profileId != null && profileMobile != null) {
         api.updateProfileMobileNumber(profileId!!, profileMobile!!, profileAcceptPic!!) { response, update, apiError ->
            if (response != null && response.isSuccess() && update != null) {
               updateStatus(SMSHelperStatus.STATUS_OTC_ACTION_COMPLETED)
            } else {
               updateStatus(isFailed = true, apiError = apiError)
            }
         }
      } else {
         updateStatus(isFailed = true, apiError = null)
      }
   }
   // endregion

   private fun updateStatus(status: SMSHelperStatus? = null, isFailed: Boolean = false, apiError: BossApiError? = null) {
      // A null status keeps the current one, and the listener is still notified.
      status?.apply {
         this@SMSHelper.status = this
      }
      statusChangeCallback?.invoke(this.status, isFailed, apiError)
   }
}
