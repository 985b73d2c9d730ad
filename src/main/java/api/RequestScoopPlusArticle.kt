/*
 * Fetches a Scoop Plus article for one boss ID and passes the raw response and decoded article to
 * the callback, whatever the status.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import model.scoop_plus.ScoopPlusArticleResponse

internal suspend fun ApplicationApi.requestScoopPlusArticle(
    platform: String,
    callback: (HttpResponse, ScoopPlusArticleResponse) -> Unit,
    bossId: String
) {
    // The platform string becomes a path segment, so platform "ios" yields SCOOP_PLUS_HOST
    // followed by "/ios/mytvsuper/article".
    val url = ConfigHelper.SCOOP_PLUS_HOST.plus("/$platform/mytvsuper/article")
    val response = client.get(url) {
        // The token is read from ConfigHelper on each call, so a token changed between calls is
        // picked up.
        headers { append("Scoopplus-Api-Token", ConfigHelper.userToken) }
        parameter("boss_id", bossId)
    }
    val article = response.body<ScoopPlusArticleResponse>()
    callback.invoke(response, article)
}
