package com.cydara.media.fragment

import android.app.Application
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.cydara.media.player.exoplayer.ExoAdaptivePlayer
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VideoPlayerFactoryTest {
    // A local HLS playlist for the player to load; the paths asked for are kept.
    private val requested = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/vod/") { ex ->
            requested += ex.requestURI.path
            val body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n#EXT-X-ENDLIST\n".toByteArray()
            ex.responseHeaders.add("Content-Type", "application/vnd.apple.mpegurl")
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        start()
    }
    private val listener = object : BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {
        override fun onTvbPlayerAction(action: BaseVideoPlayerFragment.PlayerAction, vararg args: Any?) {}
        override fun onTvbPlayerShareToSocialNetwork(vararg args: Any?) {}
        override fun onTvbPlayerChangeStatus(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
        override fun onTvbPlayerError(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
    }
    private val tracking = object : BaseVideoPlayerFragment.TvbPlayerTrackingController {
        override fun doTvbPlayerPageImpressionTracking(vararg args: Any?) {}
        override fun doTvbPlayerClickEventTracking(vararg args: Any?) {}
        override fun doTvbPlayerVideoTracking(vararg args: Any?) {}
        override fun doTvbInStreamAdTracking(type: BaseVideoPlayerFragment.TrackingType, vararg args: Any?) {}
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun factoryGivesPlayerFragmentThatPreparesTheUrl() {
        val url = "http://127.0.0.1:${server.address.port}/vod/index.m3u8"
        VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB)
        val bundle = Bundle().apply { putString("video_path", url) }
        val fragment = VideoPlayerFactory.getPlayerInstance(null, false, VideoPlayerFactory.DrmType.PLAIN,
            VideoPlayerFactory.QualityType.QUALITY_1080P, false, bundle, listener, tracking)
        assertTrue(fragment is NexStreamingPlayerFragment)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val player = fragment.player
        assertTrue(player is ExoAdaptivePlayer)
        assertEquals(url, player.videoPath)
        // The player prepares the stream: its playlist is fetched from the given URL.
        val end = System.currentTimeMillis() + 10_000
        while ("/vod/index.m3u8" !in requested && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("playlist requested", "/vod/index.m3u8" in requested)
    }
}
