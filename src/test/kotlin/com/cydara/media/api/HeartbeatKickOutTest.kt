package com.cydara.media.api

import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.media.fragment.VideoPlayerFactory
import com.cydara.stubfiles.awaitOnMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import stubs.backend.Backend

/** The player's heartbeat reaches the stand-in; once newer devices fill the account's streams, the next beat kicks the player out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeartbeatKickOutTest {
    private val backend = Backend()
    init { System.setProperty("backend.url", "http://127.0.0.1:${backend.start()}") }
    @After fun stop() = backend.stop()

    private fun beats(status: String) = ShadowLog.getLogsForTag("BaseMediaSupportFragment").count { it.msg.endsWith("status = $status") }

    @Test fun newerDevicesKickThePlayerOut() {
        val actions = ArrayList<BaseVideoPlayerFragment.PlayerAction>()
        val listener = object : BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {
            override fun onTvbPlayerAction(action: BaseVideoPlayerFragment.PlayerAction, vararg args: Any?) { actions += action }
            override fun onTvbPlayerShareToSocialNetwork(vararg args: Any?) {}
            override fun onTvbPlayerChangeStatus(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
            override fun onTvbPlayerError(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
        }
        VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB)
        val bundle = Bundle().apply {
            putString("video_path", System.getProperty("backend.url") + "/media/v1011.m3u8")
            putString("member_token", backend.userTokenFor(1)); putString("uuid", "tv-A"); putBoolean("heartbeat_enable", true)
        }
        val fragment = VideoPlayerFactory.getPlayerInstance(null, false, VideoPlayerFactory.DrmType.PLAIN,
            VideoPlayerFactory.QualityType.QUALITY_1080P, false, bundle, listener, null)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitOnMain { beats("SUCCESS") == 1 }

        // Two newer devices of the same account start (the account allows two streams).
        val others = ArrayList<MediaAPI.HeartBeatStatus>()
        for (uuid in listOf("tv-B", "tv-C")) MediaAPI.requestVideoHeartBeat({ others += it }, backend.userTokenFor(2), uuid, 300_000L)
        awaitOnMain { others.size == 2 }
        assertEquals(listOf(MediaAPI.HeartBeatStatus.SUCCESS, MediaAPI.HeartBeatStatus.SUCCESS), others)

        controller.pause().resume() // the heartbeat timer starts again and beats at once
        awaitOnMain { VideoPlayerAction.HEART_BEAT_KICK_OUT in actions }
        assertNull(fragment.player)
    }
}
