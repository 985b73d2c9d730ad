/*
 * Records one user's device watching a piece of content, with optional Firebase Timestamp start
 * and update times.
 */
package com.cydara.mytvsuper.atv.model

import com.google.firebase.Timestamp

/**
 * watchingDevices is the only var, so it can be filled in after construction.
 */
data class VideoWatchedStatus(
    val userId: String,
    val deviceId: String,
    val deviceType: String,
    val maxConcurrentCountForStb: Int,
    val status: String,
    val contentId: Int?,
    val contentType: String,
    val titleTc: String,
    val titleEn: String,
    val channelNumber: String? = null,
    val startTime: Timestamp? = null,
    val updateTime: Timestamp? = null,
    var watchingDevices: List<WatchingDevice>? = null
)
