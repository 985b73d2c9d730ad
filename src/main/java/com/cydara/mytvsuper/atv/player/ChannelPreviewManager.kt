/*
 * Tracks channel previews by keeping one ChannelPreview per network code in Room, and reads the
 * preview limits from remote config. Callers read a record, check its timestamp with isToday, and
 * write it back through updateChannelPreview, which updates an existing row or inserts a new one.
 */
package com.cydara.mytvsuper.atv.player

import android.text.format.DateUtils

import com.cydara.mytvsuper.atv.helper.RemoteConfigHelper
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.model.ChannelPreview
import com.cydara.mytvsuper.atv.persistence.ChannelPreviewDao

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class ChannelPreviewManager @Inject constructor(
    private val channelPreviewDao: ChannelPreviewDao
) {
    var timerEnabled = false

    suspend fun getChannelPreview(networkCode: String): ChannelPreview?{
        return channelPreviewDao.getChannelPreview(networkCode)
    }

    // Updates the stored record, or inserts a new one with a preview count of 1
    suspend fun updateChannelPreview(channelPreview: ChannelPreview){
        // When a row exists, its timestamp and previewCount are overwritten with the argument's
        // values. The let block then yields Unit, so the elvis insert runs only when the lookup
        // returned null.
        getChannelPreview(channelPreview.networkCode)?.let {
            it.timestamp = channelPreview.timestamp
            it.previewCount = channelPreview.previewCount
            channelPreviewDao.updateChannelPreview(it);
        }?: channelPreviewDao.insertChannelPreview(ChannelPreview(channelPreview.networkCode, channelPreview.timestamp, 1))
    }

    suspend fun deleteAllChannelPreview(channelPreviews: Array<ChannelPreview>){
        channelPreviewDao.deleteChannelPreview(*channelPreviews)
    }

    fun isToday(timestamp: Long): Boolean{
        Timber.d("timestamp = $timestamp, isToday = ${DateUtils.isToday(timestamp)}")
        // True only when the millisecond timestamp falls on the device's current calendar day in
        // its default time zone; a timestamp from late yesterday gives false.
        return DateUtils.isToday(timestamp)
    }

    fun getChannelPreviewMins(): Int {
        return try {
            // A missing value, a non-numeric value or a throwing lookup yields 0 rather than an
            // exception; "15" gives 15, "abc" gives 0.
            RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_CHANNEL_PREVIEW_MINS).toIntOrNull() ?: 0
        }catch (e: Exception){
            0
        }
    }

    fun getChannelPreviewTimePerDay(): Int {
        return try {
            RemoteConfigHelper.getRemoteConfigValue(RemoteConfigKey.KEY_CHANNEL_PREVIEW_TIME_PER_DAY).toIntOrNull() ?: 0
        }catch (e: Exception){
            0
        }
    }
    fun getTimestampStr(timestamp: Long): String{
        try{
            val date = Date(timestamp)
            // The pattern gives year.month.day hour:minute in the default locale and time zone;
            // any exception during formatting returns an empty string.
            val dateFormat: DateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm")
            return dateFormat.format(date)
        }catch (e: Exception){
            e.printStackTrace()
            return ""
        }
    }
}
