/*
 * Holds six optional image variants, portrait and landscape in three sizes each, decoded by
 * kotlinx.serialization from snake_case keys, and flattens them back into a string map keyed by
 * those same names.
 */
package model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiImage(
    @SerialName("portrait_small") val portraitSmall: String?,
    @SerialName("portrait_medium") val portraitMedium: String?,
    @SerialName("portrait_large") val portraitLarge: String?,
    @SerialName("landscape_small") val landscapeSmall: String?,
    @SerialName("landscape_medium") val landscapeMedium: String?,
    @SerialName("landscape_large") val landscapeLarge: String?
) {
    /**
     * All six keys are always present; a null field is stored as an empty string, so callers can't
     * tell a missing variant from an empty one.
     */
    fun toMap(): Map<String, String> {
        val res = HashMap<String, String>()
        res["portrait_small"] = portraitSmall ?: ""
        res["portrait_medium"] = portraitMedium ?: ""
        res["portrait_large"] = portraitLarge ?: ""
        res["landscape_small"] = landscapeSmall ?: ""
        res["landscape_medium"] = landscapeMedium ?: ""
        res["landscape_large"] = landscapeLarge ?: ""

        return res
    }
}
