package api

import extension.isSuccess
import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.BossApiError
import model.RequestUpdateProfileMobileNumber
import model.RequestUpdateProfileMobileNumberContent
import model.ResponseProfileMobileNumberUpdate

/**
 * Updates the profile's mobile number (and the profile-pics consent) with the profile update
 * call; the callback gets either the updated profile or the error body.
 */
internal fun ApplicationApi.updateProfileMobileNumberRequest(
    callback: (HttpResponse, ResponseProfileMobileNumberUpdate?, BossApiError?) -> Unit,
    profileId: Int,
    mobileNumber: String,
    acceptPics: Boolean
): suspend () -> Unit = {
    val response = client.put("${ConfigHelper.BOSS_HOST}/frontend/customer/profiles/$profileId") {
        headers {
            append("Tvb-Boss-Client-Token", ConfigHelper.clientToken)
            append("Tvb-Boss-User-Token", ConfigHelper.userToken)
        }
        contentType(ContentType.Application.Json)
        setBody(RequestUpdateProfileMobileNumber(RequestUpdateProfileMobileNumberContent(mobileNumber, acceptPics)))
    }
    if (response.isSuccess()) {
        callback(response, response.body<ResponseProfileMobileNumberUpdate>(), null)
    } else {
        callback(response, null, response.body<BossApiError>())
    }
}
