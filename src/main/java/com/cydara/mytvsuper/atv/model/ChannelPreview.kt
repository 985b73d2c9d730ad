package com.cydara.mytvsuper.atv.model

/**
 * timestamp and previewCount are vars counted in equals and hashCode; changing them alters hash
 * keys.
 */
data class ChannelPreview(val networkCode: String, var timestamp: Long, var previewCount: Int)
