/*
 * Asks the BOSS profile service whether a mobile number is valid, sending the client and user
 * tokens as headers and the number as the mobile_number query parameter. The callback runs once,
 * with either the decoded validity result or a BossApiError, never both.
 */
package api

import extension.isSuccess
import helper.ConfigHelper
import helper.HelperUtil
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.BossApiError
import model.ResponseProfileMobileNumberValid

suspend fun ApplicationApi.checkIsProfilePhoneNumberValidRequest(
    mobile: String, callback: (HttpResponse, ResponseProfileMobileNumberValid?, BossApiError?) -> Unit
) {
    val url = ConfigHelper.BOSS_HOST + "/frontend/customer/profiles/valid_mobile"
    val response = client.get(url) {
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
        parameter("mobile_number", mobile)
    }
    if (response.isSuccess()) {
        val result = try {
            response.body<ResponseProfileMobileNumberValid>()
        } catch (e: Exception) {
            HelperUtil.logger.w(TAG + " " + e.message)
            e.printStackTrace()
            null
        }
        if (result != null) {
            callback(response, result, null)
            return
        }
    }
    // A 2xx reply whose body fails to decode also reaches this point, so its body is read again as
    // a BossApiError, just like a non-success reply.
    val errorResponse = response.body<BossApiError>()
    callback(response, null, errorResponse)
}
