package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cydara.gone.Gone
import com.cydara.media.youbora.YouboraManager
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.focusHolding
import com.cydara.mytvsuper.atv.ui.JobSupport.toAccountIcon
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.row
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsFragment
import com.npaw.youbora.lib6.plugin.Plugin
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** For the test account, from a programme's details page: a free episode plays, a paid one asks to subscribe, an adult one asks for the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayEpisodeJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun signIn() { JobSupport.signIn(); Gone.getInstance(app).deleteHistory("programme", 101).blockingFirst() }  // no test resumes where another left 港灣神探

    /** Opens the programme's details and clicks its episode at [index]. */
    private fun clickEpisode(programmeId: Int, index: Int): Pair<TvHost, NewVideoDetailsFragment> {
        val host = TvHost().launch(Intent(app, NewVideoDetailsActivity::class.java).putExtra("programmeId", programmeId)).settle(4000)
        val details = (host.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NewVideoDetailsFragment>().single()
        val episode = details.viewModel.episodes.value!!.items[index]
        details.onEpisodeClick(episode, 0)
        host.settle(4000)
        return host to details
    }

    /** By keys: home row -> details -> episode 1 -> OK. The media plays; a key brings up the player's controls; near the end the
     *  next-episode overlay shows beside the focused skip-outro button, and OK on it plays episode 2; back shows the resume point on the details page, and the history is kept. */
    @Test fun freeEpisodePlaysOnToTheNextAndHistoryIsWritten() {
        val host = JobSupport.shell().apply { repeat(20) { if (!texts().has("港灣神探")) settle(500) } }
        repeat(16) { if ("稍後" !in host.screen()) host.settle(500) }  // a signed-in viewer is asked for a survey: "later"
        if ("稍後" in host.screen()) host.focus("稍後", "up").key("ok")
        host.focus("港灣神探", "right").key("ok").settle(3000).key("down")
        assertTrue(host.screen(), host.texts(host.activity.currentFocus!!).has("第1集"))
        val player = host.key("ok").settle(3000).activity as VODPlayerActivity
        val video = host.shown<TVBVideoFragment>()
        repeat(20) { if (video.playBackTime == 0) host.settle(500) }
        val at = video.playBackTime
        assertTrue(host.screen(), at > 0 && host.settle(2000).run { video.playBackTime > at })
        assertEquals(host.screen(), 5, AdManager.getSkins())  // the player's ad settings, fetched from Remote Config (skins: 5 s)

        assertTrue(host.screen(), host.key("down").texts().has("字幕"))  // the set-top box's controls: seek bar, subtitles, audio
        repeat(30) { if ("focus: LinearLayout outro_button_layout" !in host.screen()) host.settle(1000) }
        assertTrue(host.screen(), "focus: LinearLayout outro_button_layout \"略過片尾\"" in host.screen())  // 略過片尾 holds the focus
        assertTrue(host.screen(), host.texts().has("第2集"))  // the next-episode overlay beside it
        host.key("ok").apply { repeat(20) { if (!texts().has("略過片頭")) settle(500) } }  // OK on 略過片尾: episode 2 plays from its intro
        assertTrue(host.screen(), host.texts().has("略過片頭"))
        repeat(10) { if (player.viewModel.checkoutEpisode.value?.episodeInfo?.currEpisode?.episodeId?.toInt() != 10102) host.settle(1000) }  // a busy machine
        assertEquals(host.screen(), 10102, player.viewModel.checkoutEpisode.value?.episodeInfo?.currEpisode?.episodeId?.toInt())
        repeat(10) { if (host.shown<TVBVideoFragment>().playBackTime < 1000) host.settle(500) }

        repeat(2) { if (host.activity is VODPlayerActivity) host.key("back") }
        host.focus("繼續觀看第2集", "up")  // the details page comes back on the row it left: up to its 繼續觀看 button
        var history: Any? = null
        Gone.getInstance(app).getEpisodesHistoryList(101, "general").subscribe({ history = it }, { history = it })
        repeat(100) { if (history == null) Thread.sleep(100) }
        val items = (history as io.swagger.client.model.HistoryEpisodeLastseen).items
        assertEquals(history.toString(), listOf(10101, 10102), items.map { it.episodeId.toInt() }.sorted())
        assertTrue(history.toString(), items.first { it.episodeId.toInt() == 10102 }.playbackTime.toInt() > 0)
    }

    /** The last episode (3 of 3) played to its end closes the player, and its history keeps the start (0), not the end position. */
    @Test fun lastEpisodePlayedToTheEndIsSavedFromTheStart() {
        val (host, _) = clickEpisode(101, 2)
        assertTrue(host.screen(), host.activity is VODPlayerActivity)
        repeat(120) { if (host.activity is VODPlayerActivity) host.settle(1000) }
        assertTrue(host.screen(), host.activity !is VODPlayerActivity)
        host.settle(2000)
        var history: Any? = null
        Gone.getInstance(app).getEpisodesHistoryList(101, "general").subscribe({ history = it }, { history = it })
        repeat(100) { if (history == null) Thread.sleep(100) }
        val items = (history as io.swagger.client.model.HistoryEpisodeLastseen).items
        assertEquals(history.toString(), 0, items.first { it.episodeId.toInt() == 10103 }.playbackTime.toInt())
    }

    /** The set-top box's controls by keys: down to the speed row (the speed nearest the seek bar's middle), OK on 2X; left past 下一集 opens the audio list (OK keeps its track);
     *  up to the subtitle list, left to 英文 and OK: the player shows English subtitles. At 2X the episode ends and episode 2 follows. */
    @Test fun controlsChooseSpeedAudioAndSubtitleByKeys() {
        val host = shell().apply { repeat(20) { if (!texts().has("港灣神探")) settle(500) } }
        host.focus("港灣神探", "right").key("ok").settle(3000).focusHolding("第1集", "down").key("ok").settle(2000)  // past 繼續觀看 and the tabs
        val player = host.shown<TVBVideoFragment>().playerFragment.player
        host.key("down").key("down").run { focus("2X", if ("\"1X\"" in screen()) "right" else "left") }.key("ok").focus("下一集", "left").key("left")
        assertTrue(host.screen(), "focus: LinearLayout ll_container \"1\"" in host.screen())
        host.key("ok").key("up").focus("英文", "left").key("ok").settle(1000)
        assertEquals(host.screen(), "en", player.currentSubtitleLanguage)
        val vod = host.activity as VODPlayerActivity
        fun episode() = vod.viewModel.checkoutEpisode.value?.episodeInfo?.currEpisode?.episodeId?.toInt()
        repeat(20) { if (episode() != 10102) host.settle(1000) }
        assertEquals(host.screen(), 10102, episode())
    }

    /** The DRM episode by keys: home's 熱門話題 row, 廚房之旅, its episode, OK. The device-id server gives the player its id, the
     *  player starts again with it, the licence loads the keys and the episode plays; the Youbora stand-in has the player's events. */
    @Test fun drmEpisodePlaysAndYouboraReceivesThePlayersEvents() {
        val host = shell().row("熱門話題").focus("廚房之旅", "right").key("ok").settle(3000).key("down").key("ok").settle(3000)
        val video = host.shown<TVBVideoFragment>()
        repeat(20) { if (video.playBackTime == 0) host.settle(500) }
        assertTrue(host.screen(), video.playBackTime > 0)
        val youbora = YouboraManager.getInstance(app)
        val plugin = YouboraManager::class.java.getDeclaredField("plugin").apply { isAccessible = true }.get(youbora) as Plugin?
        assertNotNull(host.screen(), plugin?.adapter?.lastEvent)
        assertEquals(YouboraManager.VideoState.PLAYING, youbora.videoState)
    }

    /** The signed-in shell after its survey offer ("later"). */
    private fun shell(): TvHost = JobSupport.shell().apply { repeat(20) { if ("稍後" !in screen()) settle(500) } }.focus("稍後", "up").key("ok")

    /** Logged out (account icon, logout, confirm), OK on an episode of home's trending row asks to log in first: the plans page with its login button. */
    @Test fun loggedOutEpisodeAsksToLogIn() {
        val host = shell().toAccountIcon().key("ok").focus("登出", "down").key("ok").focus("確定", "right").key("ok").settle(3000)
        host.row("熱門話題").focus("星之城 第1集", "down").key("ok").settle(2000)
        assertTrue(host.screen(), host.activity is LoginActivity && "SubscribePlanLoginFragment" in host.screen())
    }

    /** The kids profile (switched to from the account icon's sub-menu): an episode of a general programme on home is refused with the kids message. */
    @Test fun kidsProfileIsRefusedAGeneralEpisode() {
        val host = shell().toAccountIcon().key("ok").focus("切換用戶", "down").key("ok").settle(2000).focus("Kiddo", "right").key("ok").settle(3000)
        // down to home's "Harbour Detectives episodes", right to episode 1, OK
        host.row("港灣神探 最新集數").focus("第1集", "right").key("ok").settle(2000)
        assertTrue(host.screen(), "兒童用戶不能觀看此內容。" in host.screen())
        assertTrue(host.screen(), host.activity is MainActivity)
    }

    @Test fun paidEpisodeStopsAtTheSubscribePrompt() {
        val (host, details) = clickEpisode(102, 3)
        assertTrue(host.screen(), host.activity is NewVideoDetailsActivity)
        assertTrue(host.screen(), details.requireActivity().supportFragmentManager.fragments.any { it is PurchaseFragment && it.isVisible })
    }

    /** By keys: OK on the adult programme's episode asks for the PIN; 短訊驗證 sends a one-time code by SMS and waits; once the
     *  viewer's phone opens the SMS's link (`phone sms`) the TV's next check finds the code verified and the episode plays. */
    @Test fun adultEpisodePlaysOnceThePhoneConfirmsTheSmsCode() {
        val host = shell().row("午夜檔案").focus("午夜檔案", "right").key("ok").settle(3000)
        host.key("down").key("right").key("down").key("ok").settle(2000).focus("短訊驗證", "down").key("ok").settle(2000)
        assertTrue(host.screen(), "驗證碼已發送至9123****" in host.screen())
        host.key("phone sms").settle(3000)
        assertTrue(host.screen(), host.activity is VODPlayerActivity)
        val video = host.shown<TVBVideoFragment>()
        repeat(20) { if (video.playBackTime == 0) host.settle(500) }
        assertTrue(host.screen(), video.playBackTime > 0)
    }

    @Test fun adultEpisodeAsksForThePinAndRefusesAWrongOne() {
        val (host, details) = clickEpisode(105, 0)
        val pin = details.requireActivity().supportFragmentManager.fragments.filterIsInstance<CheckPinPopUpFragment>().single()
        pin.binding.etInput.setText("0000")
        pin.binding.button4.performClick()
        host.settle(2000)
        assertTrue(host.screen(), pin.isAdded && pin.binding.tvError.isShown)
        assertTrue(host.screen(), host.activity is NewVideoDetailsActivity)
    }
}
