/*
 * Deserializes an article list page with its total and more_url, and uses empty defaults for
 * absent fields.
 */
package model.scoop_plus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoopPlusArticleData (
    @SerialName("more_url")
    val moreUrl: String = "",

    val total: Int = 0,

    val list: List<ScoopPlusArticle> = emptyList()
)
