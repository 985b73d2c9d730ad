/*
 * Room entity for the channel_preview table, one row per network code, with a mutable timestamp
 * and preview count.
 */
package com.cydara.mytvsuper.atv.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channel_preview")
data class ChannelPreview(@PrimaryKey @ColumnInfo(name = "network_code") val networkCode: String, var timestamp: Long, @ColumnInfo(name = "preview_count") var previewCount: Int)
