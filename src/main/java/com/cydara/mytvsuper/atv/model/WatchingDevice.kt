/*
 * A single entry of VideoWatchedStatus.watchingDevices; only channelNumber and episodeNumber may
 * be null.
 */
package com.cydara.mytvsuper.atv.model

data class WatchingDevice(
    val channelNumber: String?,
    val contentType: String,
    val deviceType: String,
    val episodeNumber: Int?,
    val titleTc: String,
    val titleEn: String,
)
