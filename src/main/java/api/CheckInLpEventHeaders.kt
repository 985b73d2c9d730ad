package api

import helper.ConfigHelper
import io.ktor.http.HeadersBuilder

// Adds only the user token header to check-in requests.
internal object CheckInLpEventHeaders : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
        // Read per call, so later requests pick up a refreshed token.
        builder.append("Tvb-Boss-User-Token", ConfigHelper.userToken)
    }
}
