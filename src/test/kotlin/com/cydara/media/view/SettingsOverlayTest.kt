package com.cydara.media.view

import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.media.fragment.VideoPlayerFactory
import com.cydara.media.info.InteractiveLiveInfo
import com.cydara.media.view.controller.impl.InteractiveLiveUIController
import com.cydara.media.view.controller.impl.QRCodeUIController
import com.cydara.mediaplayer.R
import com.cydara.stubfiles.awaitOnMain
import com.google.android.exoplayer2.ExoPlayer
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

/** The set-top overlay the app uses (VideoPlayerFactory on STB) lists the stream's subtitles; choosing one and a speed applies them to the player. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsOverlayTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/vod/") { ex ->
            val name = ex.requestURI.path.substringAfterLast('/')
            val body = when {
                name == "master.m3u8" -> "#EXTM3U\n" + listOf("zh" to "YES", "en" to "NO").joinToString("") { (l, d) ->
                    "#EXT-X-MEDIA:TYPE=SUBTITLES,GROUP-ID=\"subs\",NAME=\"$l\",LANGUAGE=\"$l\",DEFAULT=$d,AUTOSELECT=YES,URI=\"sub_$l.m3u8\"\n" } +
                    "#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.4d401e,mp4a.40.2\",SUBTITLES=\"subs\"\nv.m3u8\n"
                name.endsWith(".vtt") -> "WEBVTT\n\n00:00.000 --> 00:04.000\nhello\n"
                else -> "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\n${if (name.startsWith("sub")) "$name.vtt" else "seg0.ts"}\n#EXT-X-ENDLIST\n"
            }.toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong()); ex.responseBody.write(body); ex.close()
        }
        start()
    }
    private fun View.tree(): List<View> = listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).tree() } else emptyList()
    @After fun stop() = server.stop(0)

    @Test fun subtitleAndSpeedChosenOnTheOverlayReachThePlayer() {
        val actions = ArrayList<Pair<BaseVideoPlayerFragment.PlayerAction, Any?>>()
        val listener = object : BaseVideoPlayerFragment.TvbPlayerLifeCycleListener {
            override fun onTvbPlayerAction(action: BaseVideoPlayerFragment.PlayerAction, vararg args: Any?) { actions += action to args.firstOrNull() }
            override fun onTvbPlayerShareToSocialNetwork(vararg args: Any?) {}
            override fun onTvbPlayerChangeStatus(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
            override fun onTvbPlayerError(action: BaseVideoPlayerFragment.PlayerStatus, vararg args: Any?) {}
        }
        VideoPlayerFactory.init(VideoPlayerFactory.DeviceType.STB)
        val bundle = Bundle().apply { putString("video_path", "http://127.0.0.1:${server.address.port}/vod/master.m3u8") }
        val fragment = VideoPlayerFactory.getPlayerInstance(null, false, VideoPlayerFactory.DrmType.PLAIN,
            VideoPlayerFactory.QualityType.QUALITY_1080P, false, bundle, listener, null)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val player = fragment.player
        awaitOnMain { player.subtitleLanguage.containsAll(listOf("zh", "en")) }
        assertEquals("off", player.currentSubtitleLanguage)

        // Showing the control bar hands the player's subtitle list to the overlay; the English item is clicked.
        fragment.setUIStatus(VideoPlayerUIComponent.PLAYER_UICONTROLLER, DisplayStatus.SHOW_UICONTROLLER)
        val list = activity.findViewById<View>(R.id.ts_subtitle).tree().first { it is RecyclerView } as RecyclerView
        val adapter = list.adapter!!
        val english = (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).apply { adapter.bindViewHolder(this, it) }.itemView }
            .first { item -> item.tree().any { it is TextView && it.text == activity.getString(R.string.sub_en) } }
        english.tree().first { it.hasOnClickListeners() }.performClick()
        awaitOnMain { player.currentSubtitleLanguage == "en" }

        activity.findViewById<View>(R.id.tv_speed_2x).performClick()
        assertEquals(2f, (player.basePlayer as ExoPlayer).playbackParameters.speed)
        assertTrue(VideoPlayerAction.CHANGE_SPEED to 2 in actions)
    }

    @Test fun aRefusedSmsRequestEndsTheWaitWithAnError() {
        server.createContext("/shorten") { ex -> ex.sendResponseHeaders(500, -1); ex.close() }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val qr = QRCodeUIController(activity)
        qr.setShortenUrl("http://127.0.0.1:${server.address.port}/shorten")
        qr.sendSMS("51234567")
        val loading = qr.containerView.findViewById<View>(R.id.loading)
        awaitOnMain { loading.visibility == View.GONE }
        assertEquals(activity.getString(R.string.G_00000012), qr.containerView.findViewById<TextView>(R.id.dialog_title).text.toString())
    }

    @Test fun interactiveLiveAreasShownBeforeTheFirstLayoutGetTheirSize() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val overlay = InteractiveLiveUIController(activity)
        val container = overlay.containerView as ViewGroup
        activity.findViewById<ViewGroup>(android.R.id.content).addView(container)
        overlay.setUIData(arrayListOf(InteractiveLiveInfo(0.1f, 0.2f, 0.5f, 0.25f, "ch1")), null)
        overlay.show()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(container.width > 0)
        val area = (container.getChildAt(0) as ViewGroup).getChildAt(0)
        assertEquals((container.width * 0.5f).toInt(), area.width)
        assertEquals((container.height * 0.25f).toInt(), area.height)
    }
}
