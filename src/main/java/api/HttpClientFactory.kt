package api

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json

/**
 * The client behind every ApplicationApi: request and response bodies go through
 * kotlinx.serialization as JSON (setBody/body() in the request functions), then [config] applies.
 */
fun httpClient(config: HttpClientConfig<*>.() -> Unit): HttpClient = HttpClient(CIO) {
    install(ContentNegotiation) {
        json(Json { ignoreUnknownKeys = true })
    }
    config(this)
}

/**
 * Every ApplicationApi call launches on this dispatcher, and its callback runs there too.
 */
internal val applicationDispatcher: CoroutineDispatcher = Dispatchers.Main
