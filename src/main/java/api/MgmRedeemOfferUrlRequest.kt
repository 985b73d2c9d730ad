package api

import extension.isSuccess
import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import model.BossApiError
import model.mgm.RedeemOfferUrl
import model.mgm.RequestRedeemOfferUrl

/**
 * Same rules as requestMGMPromotionUrl: a success without a temp token also passes the error body.
 */
internal suspend fun ApplicationApi.getMGMRedeemOfferUrlRequest(
    callback: (HttpResponse, RedeemOfferUrl?, BossApiError?) -> Unit,
    body: RequestRedeemOfferUrl
) {
    val response = client.post(ConfigHelper.BOSS_HOST + "/frontend/customer/mgm_redeem_offer_url") {
        headers(mgmRedeemOfferUrlHeaders)
        contentType(ContentType.Application.Json)
        setBody(body)
    }
    if (response.isSuccess()) {
        val element = response.body<RedeemOfferUrl>()
        callback(response, element, if (element.tempToken == null) response.body<BossApiError>() else null)
    } else {
        callback(response, null, response.body<BossApiError>())
    }
}
