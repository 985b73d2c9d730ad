/*
 * Serializable payload pairing a list of Programme results with a total count that may be null.
 */
package model.search.programme

/**
 * Because total has no default value, the key must appear when decoding, even if its value is
 * null.
 */
@kotlinx.serialization.Serializable
data class ResponseSearchProgramme(
	val programmes: List<Programme>,
	val total: Int?
)
