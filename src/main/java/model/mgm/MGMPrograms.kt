/*
 * Wraps the mgm_programs JSON array; if the key is absent, decoding yields an empty list.
 */
package model.mgm

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MGMPrograms (
    @SerialName("mgm_programs")
    val mgmPrograms: List<MGMProgram> = emptyList()
)
