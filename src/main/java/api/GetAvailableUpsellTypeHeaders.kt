package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

// Auth headers
val GetAvailableUpsellTypeHeaders: HeadersBuilder.() -> Unit = {
    append("Tvb-Boss-Client-Token", ConfigHelper.getClientToken())
    append("Tvb-Boss-User-Token", ConfigHelper.getUserToken())
}
