/*
 * Holds a serializable list of programme labels, empty when the field is missing.
 */
package model.programme.programme_label

import kotlinx.serialization.Serializable

@Serializable
data class ResponseProgrammeLabel(
    val programmeLabels: List<ProgrammeLabel> = emptyList(),
)
