/*
 * Describes a page template's size, layout, grid dimensions, image orientation and cursor lock,
 * with every field nullable.
 */
package model.page

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.page.page_v2.PageLayout

/**
 * SerialName maps the snake_case keys, including _id, onto camelCase properties.
 */
@Serializable
data class PageTemplate(
    val size: String?,
    val layout: PageLayout?,
    val name: String?,
    @SerialName("_id")
    val id: String?,
    @SerialName("num_of_columns")
    val numOfColumns: Int?,
    @SerialName("num_of_rows")
    val numOfRows: Int?,
    @SerialName("image_orientation")
    val imageOrientation: String?,
    @SerialName("cursor_lock")
    val cursorLock: Boolean?
)
