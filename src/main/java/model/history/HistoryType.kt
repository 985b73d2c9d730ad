/*
 * Lists the kinds of history entry; each constant serializes as the same lowercase string that its
 * value property holds.
 */
package model.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class HistoryType(val value: String) {
    @SerialName("programme")
    PROGRAMME("programme"),

    @SerialName("cookbook")
    COOKBOOK("cookbook"),

    @SerialName("product")
    PRODUCT("product")
}
