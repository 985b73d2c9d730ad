package com.cydara.mytvsuper.atv.ui.player

import android.os.Bundle
import android.text.format.DateUtils
import com.cydara.media.info.AdvisorySlate
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** By keys for the test account (unpaid): side menu TV -> a channel; number keys; the paid channel's upsell; the guide; the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LiveTvJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before fun signIn() { JobSupport.signIn() }

    /** The shell (a signed-in viewer first says "later" to a survey), side menu TV, then OK on [channel]. */
    private fun watch(channel: String): TvHost {
        val host = JobSupport.shell()
        repeat(20) { if ("稍後" !in host.screen()) host.settle(500) }
        if ("稍後" in host.screen()) host.focus("稍後", "up").key("ok")
        return host.sideMenu("tv").focus(channel, "down").key("ok").settle(3000)
    }

    private val TvHost.channel get() = (activity as LivePlayerActivity).viewModel.channelCheckout.value?.contentId

    @Test fun channelPlaysAndNumberKeysChangeIt() {
        val host = watch("082 明珠台")
        assertEquals(host.screen(), "CHB", host.channel)
        val video = (host.activity as LivePlayerActivity).tvbVideoFragment!!
        val at = video.playBackTime
        assertTrue(host.screen(), host.settle(3000).run { video.playBackTime != at })  // the live stream plays
        host.key("8").key("3")
        val end = System.currentTimeMillis() + 15_000  // the number is tuned 5 s (of the wall clock) after the last digit
        while (host.channel != "CHC" && System.currentTimeMillis() < end) host.settle(200)
        assertEquals(host.screen(), "CHC", host.channel)
    }

    /** A stream given an advisory slate that is not an image (a video slate) passes over it: the stream plays. */
    @Test fun videoAdvisorySlateIsPassedOverAndTheStreamPlays() {
        val host = watch("082 明珠台")
        val video = (host.activity as LivePlayerActivity).tvbVideoFragment!!
        val player = video.playerFragment
        player.updateVideo(Bundle(player.arguments).apply {
            putParcelableArrayList("advisoryslate", arrayListOf(AdvisorySlate(AdvisorySlate.AdvisorySlateType.VIDEO, "", 5)))
        })
        host.settle(3000)
        val at = video.playBackTime
        assertTrue(host.screen(), host.settle(3000).run { video.playBackTime != at })
    }

    @Test fun paidChannelOffersTheSubscription() {
        val host = watch("084 體育台")
        assertTrue(host.screen(), host.texts().has("體育台") && "focus: ConstraintLayout ll_channel_purchase \"訂購\"" in host.screen())
        assertTrue(host.screen(), host.key("ok").settle(2000).activity is SubscriptionActivity)
    }

    /** A paid channel open to preview plays with the preview's countdown (Remote Config's minutes), as often a day as Remote
     *  Config says (once): entered again the same day, it offers the subscription; on the next day (a run past midnight),
     *  the preview starts again. */
    @Test fun previewChannelCountsDown() {
        val host = watch("085 電影台")
        assertTrue(host.screen(), host.texts().any { it.startsWith("試看剩餘：00:5") })
        val previewed = runBlocking { (host.activity as LivePlayerActivity).channelPreviewManager.getChannelPreview("CHE")!!.timestamp }
        host.key("back").sideMenu("tv").focus("085 電影台", "down").key("ok").settle(3000)
        if (DateUtils.isToday(previewed))  // on the app's clock
            assertTrue(host.screen(), host.texts().none { it.startsWith("試看剩餘") } && "focus: ConstraintLayout ll_channel_purchase \"訂購\"" in host.screen())
        else assertTrue(host.screen(), host.texts().any { it.startsWith("試看剩餘：00:5") })
    }

    /** On a channel without the chat bar (OK on 081 opens its chat). */
    @Test fun guideListsTheChannelsAndChangesChannel() {
        val host = watch("082 明珠台").key("ok").focus("節目表", "up").key("ok").settle(3000)
        host.shown<EpgFragment>()
        assertTrue(host.screen(), host.texts().containsAll(listOf("翡翠台", "明珠台", "兒童台", "體育台")))
        host.key("down").key("ok").settle(3000)
        assertEquals(host.screen(), "CHC", host.channel)
    }

    /** 081 has the like-sum-share chat: its bar shows, OK joins the room (the stand-in chat peer), a canned message goes out and comes back under the profile's name. */
    @Test fun chatBarJoinsTheRoomAndSendsACannedMessage() {
        val host = watch("081 翡翠台")
        repeat(20) { if (!host.texts().has("顯示聊天室")) host.settle(500) }
        host.key("ok")
        repeat(20) { if (!host.texts().has("掃描加入聊天室")) host.settle(500) }
        host.key("back").key("right").key("right").key("ok").settle(1000).key("ok")
        repeat(20) { if (!host.texts().has("Tester")) host.settle(500) }
        assertTrue(host.screen(), host.texts().has("Tester") && host.texts().count { it == "好睇！" } == 2)
    }
}
