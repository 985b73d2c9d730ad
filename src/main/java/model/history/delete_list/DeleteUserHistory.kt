/*
 * Serializable record pairing a nullable type string with a nullable integer ref.
 */
package model.history.delete_list

import kotlinx.serialization.Serializable

@Serializable
data class DeleteUserHistory(
    val type: String?,
    val ref: Int?
)
