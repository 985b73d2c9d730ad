/*
 * Holds one article record that kotlinx.serialization decodes, mapping snake_case keys such as
 * set_id onto Kotlin properties through SerialName.
 */
package model.scoop_plus

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only articleCover has no default, so input without article_cover fails to decode; any other
 * missing key gives 0L, an empty string or an empty list.
 */
@Serializable
data class ScoopPlusArticle(
    @SerialName("set_id")
    val setId: Long = 0L,
    @SerialName("article_id")
    val articleId: Long = 0L,
    @SerialName("article_cover")
    val articleCover: ScoopPlusArticleImage,
    @SerialName("article_tags")
    val articleTags: List<String> = emptyList(),
    @SerialName("article_title")
    val articleTitle: String = "",
    @SerialName("article_type")
    val articleType: String = "",
    @SerialName("from_type")
    val fromType: String = "",
    @SerialName("publish_time")
    val publishTime: Long = 0L,
    @SerialName("last_modify_time")
    val lastModifyTime: Long = 0L,
    @SerialName("link_url")
    val linkUrl: String = ""
)
