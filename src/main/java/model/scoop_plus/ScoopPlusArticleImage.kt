/*
 * Holds large, medium and small image strings, each empty when absent.
 */
package model.scoop_plus

import kotlinx.serialization.Serializable

@Serializable
data class ScoopPlusArticleImage (

    val large: String = "",

    val medium: String = "",

    val small: String = ""
)
