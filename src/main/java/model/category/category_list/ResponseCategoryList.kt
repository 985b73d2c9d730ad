/*
 * Serializable category list response in which id must be present, while a missing categories
 * field decodes as an empty list.
 */
package model.category.category_list

import kotlinx.serialization.Serializable

@Serializable
data class ResponseCategoryList(
    val categories: List<Category> = emptyList(),
    val id: String,
)
