/*
 * Serializable payload that holds a list of keyword strings, read and written by
 * kotlinx.serialization.
 */
package model.search.hot

@kotlinx.serialization.Serializable
data class ResponseHotSearch(
	val keywords: List<String>,
)
