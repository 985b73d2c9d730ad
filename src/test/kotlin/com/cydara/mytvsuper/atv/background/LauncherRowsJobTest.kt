package com.cydara.mytvsuper.atv.background

import android.media.tv.TvContract
import com.cydara.mytvsuper.atv.launcherRecommendation.TvLauncherUtils
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaCollection
import com.cydara.mytvsuper.atv.launcherRecommendation.models.TvMediaMetadata
import com.cydara.mytvsuper.atv.ui.JobSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.TvLauncherProvider

/**
 * The launcher rows, built when the app goes to the background. A class of its own: the process lifecycle and
 * WorkManager are one per process, and here the process starts with this test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LauncherRowsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = JobSupport.startBackend()
    }

    private fun rows(uri: android.net.Uri, column: String): List<String> = RuntimeEnvironment.getApplication().contentResolver
        .query(uri, arrayOf(column), null, null, null)!!.use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    /**
     * On Home the sync worker publishes the editorial picks and the trending row as launcher channels with their programmes;
     * here after a sign-in, whose login page has finished over the shell (the shell must go behind on Home all the same).
     */
    @Test fun backgroundBuildsLauncherChannels() {
        val host = JobSupport.signIn().home()
        // each channel by the row it comes from: the Firestore editorial documents and the home page's trending row
        val channels = { rows(TvContract.Channels.CONTENT_URI, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID).sorted() }
        until("launcher channels: ${channels()}", { channels() == listOf("editorial_pick/editorial_1028", "editorial_pick/editorial_okbuy", "recom_trendy") }, host)
        val titles = rows(TvContract.PreviewPrograms.CONTENT_URI, TvContract.PreviewPrograms.COLUMN_TITLE)
        // editorial_1028, editorial_okbuy (Firestore) and recom_trendy (home page)
        for (t in listOf("午夜檔案", "龍之傳說", "小小探險家", "明珠台")) assertTrue("$t in $titles", t in titles)
    }

    /**
     * The app goes behind again and again in one process: a row that the feeds no longer have (the home page has lost its
     * trending row) leaves the launcher, at the sync after the one that first lacks it.
     */
    @Test fun laterSyncRemovesRowNoLongerInFeed() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(TvLauncherProvider::class.java, "android.media.tv")
        val trendy = TvMediaCollection(id = "recom_trendy", title = "熱門")
        val editorial = TvMediaCollection(id = "editorial_pick/editorial_1028", title = "myTV SUPER 介紹返")
        for (feeds in listOf(listOf(trendy, editorial), listOf(editorial), listOf(editorial))) {
            TvLauncherUtils.startOneTimeSyncWorker(app)
            // each feed's answer, as TvMediaSynchronizer.setupLauncherRecommendation hands it on
            for (c in feeds) {
                TvLauncherUtils.upsertChannel(app, c, listOf(TvMediaMetadata("programme/1", c.id, c.title, null)), false)
                TvLauncherUtils.removeChannelsNoLongerExist(app, listOf(c))
            }
        }
        assertEquals(listOf(editorial.id), rows(TvContract.Channels.CONTENT_URI, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID))
    }
}
