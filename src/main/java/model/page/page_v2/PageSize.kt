/*
 * Lists the two page sizes, written in JSON as lowercase "medium" and "large".
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PageSize {
    @SerialName("medium")
    MEDIUM,
    @SerialName("large")
    LARGE
}
