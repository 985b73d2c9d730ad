/*
 * Holds one page template decoded from snake_case JSON, where each @SerialName maps a key such as
 * _id or num_of_columns onto its property.
 */
package model.page.page_v2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so a missing _id decodes to an empty string, while every other key must
 * be present, even as null.
 */
@Serializable
data class PageTemplateV2(
    val name: String?,
    val layout: PageLayout?,
    val size: PageSize?,
    @SerialName("_id")
    val id: String = "",
    @SerialName("image_orientation_app")
    val imageOrientationApp: ImageOrientation?,
    @SerialName("option_name")
    val optionName: String?,
    @SerialName("is_default")
    val isDefault: Boolean?,
    @SerialName("num_of_columns")
    val numOfColumns: Int?,
    @SerialName("num_of_rows")
    val numOfRows: Int?,
    @SerialName("image_orientation")
    val imageOrientation: ImageOrientation?,
    @SerialName("cursor_lock")
    val cursorLock: Boolean?
)
