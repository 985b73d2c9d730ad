/*
 * Enumerates page flip labelling kinds, decoded from JSON strings.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageFlipLabellingType {
    /**
     * Unannotated, so it matches the JSON string TVOD.
     */
    TVOD,

    @SerialName("catch_up")
    CATCH_UP,

    @SerialName("free_episode")
    FREE_EPISODE,

    @SerialName("recom_free_episode")
    RECOM_FREE_EPISODE,
}
