/*
 * Serializable wrapper holding a mutable list of Flip entries under the key flips.
 */
package model.search.recommend

import kotlinx.serialization.Serializable

@Serializable
data class Flips(
    var flips: List<Flip>
)
