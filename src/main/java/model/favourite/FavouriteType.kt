/*
 * Enumerates favourite kinds; each serializes under the same lowercase string it stores in value.
 */
package model.favourite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FavouriteType(val value: String) {
    @SerialName("programme")
    PROGRAMME("programme"),

    @SerialName("cookbook")
    COOKBOOK("cookbook"),

    @SerialName("product")
    PRODUCT("product")
}
