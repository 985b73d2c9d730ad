/*
 * Lists the page kinds. kotlinx.serialization reads and writes each constant as its @SerialName
 * string rather than its Kotlin name.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageType {
    @SerialName("recom_personalised")
    RECOM_PERSONALISED,

    @SerialName("editorial_pick")
    EDITORIAL_PICK,

    @SerialName("top_sv")
    TOP_SV,

    /**
     * The wire value "recom_trendy" differs from the constant name, so the constant can be renamed
     * freely but the string cannot.
     */
    @SerialName("recom_trendy")
    TRENDY,

    @SerialName("programme_list")
    PROGRAMME_LIST,

    @SerialName("latest")
    LATEST,

    @SerialName("history")
    HISTORY,

    @SerialName("recom_universal")
    RECOM_UNIVERSAL,

    @SerialName("episode_list")
    EPISODE_LIST,

    @SerialName("recom_free_preview")
    RECOM_FREE_PREVIEW,

    @SerialName("category_list")
    CATEGORY_LIST,

    @SerialName("scoopplus")
    SCOOP_PLUS

}
