/*
 * Holds a serializable autocomplete response carrying a list of suggestion strings.
 */
package model.search.autocomplete

import kotlinx.serialization.Serializable

@Serializable
data class ResponseSuggestions(
    val suggestions: List<String>,
)
