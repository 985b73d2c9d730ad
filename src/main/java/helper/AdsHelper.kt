/*
 * Builds a traffic log address by appending the platform value and a network_code parameter to
 * ConfigHelper.TRAFFIC_LOG_URL.
 */
package helper

import api.Platform

class AdsHelper {
    companion object {
        @JvmStatic
        fun getTrafficLogUrl(
            platform: Platform,
            networkCode: String
        ): String {
            return "${ConfigHelper.TRAFFIC_LOG_URL}${platform.value}&network_code=${networkCode}"
        }
    }
}
