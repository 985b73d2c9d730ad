package model

import kotlinx.serialization.Serializable

@Serializable
data class NotificationPromptRecord(val records: Set<Pair<String, String>>)
