/*
 * Decodes an artist record from snake_case JSON keys; a missing ref_id becomes 0.
 */
package model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only refID has a default, so the other three keys must be present in the input, though each
 * value may be null.
 */
@Serializable
data class Artist (
    @SerialName("ref_id") val refID: Int = 0,
    @SerialName("ref_type") val refType: String?,
    @SerialName("name_en") val nameEn: String?,
    @SerialName("name_tc") val nameTc: String?
)
