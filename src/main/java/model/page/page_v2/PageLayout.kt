/*
 * Enumerates page layouts along with their serialized names.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageLayout {
    /**
     * Input must match the serial name rather than the constant name, for example "loop_med" maps
     * to LOOP_MED.
     */
    @SerialName("loop") LOOP,
    @SerialName("loop_med") LOOP_MED,
    @SerialName("loop_small") LOOP_SMALL,
    @SerialName("ranking") RANKING,
    @SerialName("multiline") MULTILINE,
    @SerialName("history") HISTORY,
    @SerialName("top_banner") TOP_BANNER,
    @SerialName("subcat") SUBCAT,
    @SerialName("episode") EPISODE
}
