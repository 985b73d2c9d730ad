/*
 * Serializable wrapper whose replaceable items property holds a list of Flips.
 */
package model.search.recommend

import kotlinx.serialization.Serializable

@Serializable
data class TopRecommend(
    var items: List<Flips>
)
