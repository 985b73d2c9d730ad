package model.scoop_plus

import kotlinx.serialization.Serializable

// API 응답 래퍼
@Serializable
data class ScoopPlusArticleResponse(
    val code: Int = 0,
    val message: String = "",
    val data: ScoopPlusArticleData? = null
)
