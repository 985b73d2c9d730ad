/*
 * Asks the backend to regenerate a password for an email address, with the client and user token
 * headers attached. The body is always decoded as a nullable BossApiError, and the callback
 * receives that error only when it carries a code; otherwise it receives null.
 */
package api

import helper.ConfigHelper
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import model.BossApiError

@Suppress("NOTHING_TO_INLINE")
internal suspend inline fun ApplicationApi.regeneratePasswordByEmail(
    email: String,
    forRegister: Boolean,
    locale: String,
    crossinline callback: (response: HttpResponse, body: BossApiError?) -> Unit
) {
    val path = "/frontend/forget_password/regenerate_password_by_email"
    val url = "${ConfigHelper.BOSS_HOST}$path"
    val builder = HttpRequestBuilder()
    builder.url(url)
    // All three inputs go into the URL query rather than a request body, even though the method is
    // POST.
    builder.parameter("email", email)
    builder.parameter("for_register", forRegister)
    builder.parameter("locale", locale)
    builder.headers(RegeneratePasswordHeaders)
    builder.method = HttpMethod.Post
    val response = HttpStatement(builder, client).execute()
    val error: BossApiError? = response.body()
    // Only a body carrying an error code is passed on as an error
    if (error?.errors?.code != null) {
        callback(response, error)
        return
    }
    callback(response, null)
}
