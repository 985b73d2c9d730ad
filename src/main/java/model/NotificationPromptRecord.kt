/*
 * Serializable mutable set of string pairs; duplicate pairs are stored once.
 */
package model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPromptRecord(val records: MutableSet<Pair<String, String>>)
