/*
 * Holds one category decoded by kotlinx.serialization, and its categories list nests child
 * categories of the same type, forming a tree.
 */
package model.category.category_list

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with defaults may be missing from the input, while nameTc, nameEn and adUnit have none, so
 * under default Json settings their keys must appear, even if null.
 */
@Serializable
data class Category (
    @SerialName("category_id")
    val categoryID : Int = 0,

    @SerialName("name_tc")
    val nameTc : String?,

    @SerialName("name_en")
    val nameEn : String?,

    val tags : List<Int> = emptyList(),

    val adUnit : String?,

    @SerialName("adtarget_genre")
    val adTargetGenre : List<String> = emptyList(),

    @SerialName("adtarget_category")
    val adTargetCategory : List<String> = emptyList(),

    @SerialName("adtarget_sub_category")
    val adTargetSubCategory : List<String> = emptyList(),

    val categories : List<Category> = emptyList(),
)
