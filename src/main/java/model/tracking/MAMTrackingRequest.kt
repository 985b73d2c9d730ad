/*
 * Describes one tracking event as a kotlinx.serialization data class, mapping each Kotlin property
 * to a snake_case JSON key through @SerialName, so the JSON names rather than the property names
 * form the wire format.
 */
package model.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so under a default Json configuration each key must
 * appear when decoding, even as null, and null values are written out explicitly; both signal
 * fields are lists of string-to-string maps.
 */
@Serializable
data class MAMTrackingRequest(
    @SerialName("provider_id") val providerId: String?,
    @SerialName("provider_key") val providerKey: String?,
    @SerialName("primary_id") val primaryId: String?,
    @SerialName("secondary_id") val secondaryId: String?,
    @SerialName("device_adid") val deviceADID: String?,
    @SerialName("device_id") val deviceId: String?,
    @SerialName("customer_id") val customerId: String?,
    @SerialName("profile_id") val profileId: String?,
    @SerialName("provided_id") val providedId: String?,
    @SerialName("event_ts") val eventTs: Long?,
    @SerialName("event_date") val eventDate: String?,
    @SerialName("event_name") val eventName: String?,
    @SerialName("event_bundle_sequence_id") val eventBundleSequenceId: String?,
    @SerialName("device_category") val deviceCategory: String?,
    @SerialName("device_brand") val deviceBrand: String?,
    @SerialName("device_model") val deviceModel: String?,
    @SerialName("device_os") val deviceOS: String?,
    @SerialName("device_os_ver") val deviceOSVer: String?,
    @SerialName("event_signals") val eventSignals: List<HashMap<String, String>>?,
    @SerialName("properties_signals") val propertiesSignals: List<HashMap<String, String>>?
)
