package com.cydara.android.livead

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cydara.media.fragment.VideoPlayerFactory
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer
import com.cydara.stubfiles.StubFiles
import com.cydara.stubfiles.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Instant

/** LiveAdSingleton, given the live player fragment and its SCTE-35 playlist, announces the coming break as a midroll with its programme. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LiveAdSingletonTest {
    private val files = StubFiles()
    @After fun stop() { LiveAdSingleton.getInstance().stop(); files.close() }

    @Test fun comingBreakOfThePlaylistIsAnnouncedAsMidroll() {
        val url = "${files.base}/ads/live_master.m3u8"
        VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB)
        val fragment = VideoPlayerFactory.getPlayerInstance(null, true, VideoPlayerFactory.DrmType.PLAIN,
            VideoPlayerFactory.QualityType.QUALITY_1080P, false, Bundle().apply { putString("video_path", url) })
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitOnMain { (fragment.player as ExoAdaptivePlayer).programTime > 0 }

        val midrolls = ArrayList<List<Any>>()
        LiveAdSingleton.getInstance().init(fragment)
        LiveAdSingleton.getInstance().setUrlAndStart(url, object : LiveAdSingleton.LiveAdCallback {
            override fun onCancelLiveAd() {}
            override fun onNewUShape(part: Int, dfn: Long, endTime: Long) {}
            override fun onInsertMidroll(currentTime: Long, startTime: Long, endTime: Long, dfn: Long, part: Int, isRevertProgram: Int, eventId: Int, isSCTE35IN: Boolean) {}
            override fun onNewMidroll(currentTime: Long, startTime: Long, endTime: Long, dfn: Long, part: Int, isRevertProgram: Int, eventId: Int, isSCTE35IN: Boolean) {
                midrolls += listOf(Instant.ofEpochMilli(startTime), Instant.ofEpochMilli(endTime), dfn, part, isRevertProgram, eventId, isSCTE35IN)
            }
            override fun onSeek(endTime: Long) {}
            override fun onGis(currentTime: Long, startTime: Long, endTime: Long, dfn: Long, part: Int, eventId: Int) {}
        })
        awaitOnMain { midrolls.isNotEmpty() }
        assertEquals(listOf(Instant.parse("2024-05-01T12:00:06Z"), Instant.parse("2024-05-01T12:00:36Z"), 1001L, 3, 0, 0x1001, true), midrolls[0])
    }
}
