/*
 * An empty HttpClient configuration block; applying it changes no settings.
 */
package api

import io.ktor.client.HttpClientConfig

internal val clientConfig: HttpClientConfig<*>.() -> Unit = {

}
