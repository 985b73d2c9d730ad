/*
 * Serializable event report: an integer code plus an optional message, null by default.
 */
package model.lp

import kotlinx.serialization.Serializable

@Serializable
data class ReportLPEvent(val code: Int, val message: String? = null)
