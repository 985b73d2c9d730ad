package com.cydara.mytvsuper.atv.launcherRecommendation

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import android.net.Uri
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.cydara.mytvsuper.atv.Constants
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaCollection
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaMetadata
import helper.ConfigHelper
import timber.log.Timber

/**
 * The app's preview channels on the TV launcher (TvContract), one per [TvMediaCollection], keyed by
 * its id. Cards open the app with an app link that MainActivity.handleAppLink routes.
 */
object TvLauncherUtils {
    private const val SYNC_WORK_NAME = "launcherRecommendationSync"
    /**
     * Collections upserted by this sync, and (publishedBefore) by the last one. Each feed's answer upserts its row and
     * removes the others: a row of the last sync stays while this sync waits for its answer, and one that the feeds no
     * longer have goes at the next sync.
     */
    private val published = mutableSetOf<String>()
    private val publishedBefore = mutableSetOf<String>()

    fun startOneTimeSyncWorker(context: Context) {
        publishedBefore.clear()
        publishedBefore += published
        published.clear()
        try {
            WorkManager.getInstance(context).enqueueUniqueWork(
                SYNC_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.from(TvMediaSynchronizer::class.java)
            )
        } catch (e: IllegalStateException) {
            Timber.d("[launcherRow] WorkManager not available: $e")
        }
    }

    fun upsertChannel(context: Context, collection: TvMediaCollection, metadatas: List<TvMediaMetadata>, isDefault: Boolean) {
        val resolver = context.contentResolver
        val channelValues = ContentValues().apply {
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, collection.title)
            put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, appLink(Constants.APP_LINK_CHANNEL).toString())
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, collection.id)
        }
        published += collection.id
        var channelId = channelIds(context)[collection.id]
        if (channelId == null) {
            channelId = resolver.insert(TvContract.Channels.CONTENT_URI, channelValues)?.let { ContentUris.parseId(it) } ?: return
            if (isDefault) TvContract.requestChannelBrowsable(context, channelId)
        } else {
            resolver.update(TvContract.buildChannelUri(channelId), channelValues, null, null)
            resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
        }
        metadatas.forEach { metadata ->
            resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, ContentValues().apply {
                put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                put(TvContract.PreviewPrograms.COLUMN_TYPE, TvContract.PreviewPrograms.TYPE_TV_SERIES)
                put(TvContract.PreviewPrograms.COLUMN_TITLE, metadata.title)
                put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, metadata.imageUri?.toString())
                put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, appLink(metadata.links).toString())
                put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, metadata.links)
            })
        }
    }

    fun removeChannelsNoLongerExist(context: Context, collections: List<TvMediaCollection>) {
        val ids = collections.map { it.id } + published + publishedBefore
        channelIds(context).filterKeys { it !in ids }.values.forEach { channelId ->
            context.contentResolver.delete(TvContract.buildChannelUri(channelId), null, null)
        }
    }

    /** internal provider id -> channel id of the channels this app has published. */
    private fun channelIds(context: Context): Map<String, Long> {
        val result = mutableMapOf<String, Long>()
        context.contentResolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(1)?.let { result[it] = cursor.getLong(0) }
            }
        }
        return result
    }

    /** The flips' "programme/<id>" is the app link "program/<id>". */
    private fun appLink(path: String): Uri {
        val appPath = if (path.startsWith("programme/")) Constants.APP_LINK_PROGRAM + path.removePrefix("programme") else path
        return Uri.parse(ConfigHelper.SITE_MYTV_SUPER).buildUpon().appendEncodedPath(appPath).build()
    }
}
