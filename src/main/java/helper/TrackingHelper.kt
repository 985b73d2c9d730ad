/*
 * Builds MAM tracking requests from a flat string map and posts them through one shared
 * ApplicationApi, and separately fetches talker ids. Public trackMAM(map) calls createMAMRequest,
 * which fills named fields from reserved keys and passes the rest to createMAMSignalsPair. The
 * private trackMAM then posts the request and only logs the reply. fetchMPMTalker stores its
 * result in talkerData, which getMPMTalkerId joins, so until a fetch completes the joined id is an
 * empty string.
 */
package helper

import api.ApplicationApi
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import model.tracking.MAMTrackingRequest

class TrackingHelper {
    companion object {

        /**
         * Keys starting with this prefix become event signals, with the prefix stripped.
         */
        private const val MAM_EVENT_PARAMS_PREFIX = "UP_"

        private val api = ApplicationApi()
        /**
         * These are the reserved key names. Such keys feed request fields and never become
         * signals. event_ts and event_date are reserved too, so values the caller supplies for
         * them are dropped in favour of the current time.
         */
        private val mamParamsList = MAM_PARAMS.entries.map { it.value }
        /**
         * This is replaced on every fetch callback, and becomes an empty list when the response or
         * its data is null.
         */
        var talkerData: List<String> = emptyList()

        fun trackMAM(map: HashMap<String, String>) {
            HelperUtil.logger.v("[TrackingHelper] trackMAM received map: $map")
            trackMAM(createMAMRequest(map))
        }

        private fun createMAMRequest(parameters: HashMap<String, String>): MAMTrackingRequest {

            // The instant is read once so that eventTs (epoch seconds) and eventDate agree.
            // eventDate is the ISO text of the UTC date-time up to "T".
            val time = Clock.System.now()
            val localTime = time.toLocalDateTime(TimeZone.UTC)

            val signals = createMAMSignalsPair(parameters)

            // When absent, provider_id defaults to "1", while provider_key, primary_id and
            // event_name default to an empty string. The other fields stay null.
            return MAMTrackingRequest(
                providerId = parameters[MAM_PARAMS.PARAMS_PROVIDER_ID.value] ?: "1",
                providerKey = parameters[MAM_PARAMS.PARAMS_PROVIDER_KEY.value] ?: "",
                primaryId = parameters[MAM_PARAMS.PARAMS_PRIMARY_ID.value] ?: "",
                secondaryId = parameters[MAM_PARAMS.PARAMS_SECONDARY_ID.value],
                deviceADID = parameters[MAM_PARAMS.PARAMS_DEVICE_ADID.value],
                deviceId = parameters[MAM_PARAMS.PARAMS_DEVICE_ID.value],
                customerId = parameters[MAM_PARAMS.PARAMS_CUSTOMER_ID.value],
                profileId = parameters[MAM_PARAMS.PARAMS_PROFILE_ID.value],
                providedId = parameters[MAM_PARAMS.PARAMS_PROVIDED_ID.value],
                eventTs = time.epochSeconds,
                eventDate = localTime.toString().split("T")[0],
                eventName = parameters[MAM_PARAMS.PARAMS_EVENT_NAME.value] ?: "",
                eventBundleSequenceId = parameters[MAM_PARAMS.PARAMS_EVENT_BUNDLE_SEQ_ID.value],
                deviceCategory = parameters[MAM_PARAMS.PARAMS_DEVICE_CATEGORY.value],
                deviceBrand = parameters[MAM_PARAMS.PARAMS_DEVICE_BRAND.value],
                deviceModel = parameters[MAM_PARAMS.PARAMS_DEVICE_MODEL.value],
                deviceOS = parameters[MAM_PARAMS.PARAMS_DEVICE_OS.value],
                deviceOSVer = parameters[MAM_PARAMS.PARAMS_DEVICE_OS_VER.value],
                propertiesSignals = signals.first,
                eventSignals = signals.second,
            )
        }

        private fun createMAMSignalsPair(parameters: HashMap<String, String>): Pair<List<HashMap<String, String>>, List<HashMap<String, String>>> {
            val recommendSignals = arrayListOf<HashMap<String, String>>()
            val eventSignals = arrayListOf<HashMap<String, String>>()

            // Each kept entry becomes its own one-entry map. Lists follow HashMap iteration order.
            // For example, {event_name=view, UP_item=42, color=red, UP_x=null} gives eventSignals
            // [{item=42}] and properties [{color=red}]. UP_x is dropped as "null".
            for (parameter in parameters.entries) {
                if (mamParamsList.contains(parameter.key)) continue

                if (parameter.key.startsWith(MAM_EVENT_PARAMS_PREFIX)) {
                    val temp = HashMap<String, String>()
                    if (isValueValid(parameter.value)) {
                        temp[parameter.key.replaceFirst(MAM_EVENT_PARAMS_PREFIX, "")] =
                            parameter.value
                        eventSignals.add(temp)
                    }
                } else {
                    val temp = HashMap<String, String>()
                    if (isValueValid(parameter.value)) {
                        // Here the key lacks the prefix at its start, yet replaceFirst still
                        // removes a "UP_" found later in it, e.g. "A_UP_B" becomes "A_B".
                        temp[parameter.key.replaceFirst(MAM_EVENT_PARAMS_PREFIX, "")] =
                            parameter.value
                        recommendSignals.add(temp)
                    }
                }
            }

            return Pair(recommendSignals, eventSignals)
        }

        private fun trackMAM(trackingRequest: MAMTrackingRequest) {
            // The call returns without waiting for the reply. The reply is only logged, and the
            // first callback argument is ignored.
            api.postMAMTracking(trackingRequest) { _, pushResponse ->
                HelperUtil.logger.v("[TrackingHelper] trackMAM response $pushResponse")
            }
        }

        fun fetchMPMTalker(primaryId: String, callback: (List<String>) -> Unit) {
            api.getMAMTalkerParams(primaryId) { _, pushResponse ->
                talkerData = pushResponse?.data.orEmpty()
                // The callback receives the list just stored, so talkerData is current when it
                // runs.
                callback(talkerData)
            }
        }

        /**
         * For example, ["a","b"] gives "a,b".
         */
        fun getMPMTalkerId(): String = talkerData.joinToString(",")

        private fun isValueValid(input : String): Boolean {
            // Rejects "null" in any letter case as well as empty or whitespace-only strings.
            return !"null".equals(input,ignoreCase = true) && input.isNotBlank()
        }


        /**
         * Each value is the key looked up in the caller's map.
         */
        enum class MAM_PARAMS(val value: String) {
            PARAMS_PROVIDER_ID("provider_id"),
            PARAMS_PROVIDER_KEY("provider_key"),
            PARAMS_PRIMARY_ID("primary_id"),
            PARAMS_SECONDARY_ID("secondary_id"),
            PARAMS_DEVICE_ADID("device_adid"),
            PARAMS_DEVICE_ID("device_id"),
            PARAMS_CUSTOMER_ID("customer_id"),
            PARAMS_PROFILE_ID("profile_id"),
            PARAMS_PROVIDED_ID("provided_id"),
            PARAMS_EVENT_TS("event_ts"),
            PARAMS_EVENT_DATE("event_date"),
            PARAMS_EVENT_NAME("event_name"),
            PARAMS_EVENT_BUNDLE_SEQ_ID("event_bundle_sequence_id"),
            PARAMS_DEVICE_CATEGORY("device_category"),
            PARAMS_DEVICE_BRAND("device_brand"),
            PARAMS_DEVICE_MODEL("device_model"),
            PARAMS_DEVICE_OS("device_os"),
            PARAMS_DEVICE_OS_VER("device_os_ver")
        }
    }
}
