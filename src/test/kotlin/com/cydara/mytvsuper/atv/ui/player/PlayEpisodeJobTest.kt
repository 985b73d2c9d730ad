package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.cydara.media.fragment.BaseVideoPlayerFragment.PlayerStatus
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C4 and C5 for the test account, from a programme's details page: a free episode plays, a paid one asks to subscribe, an adult one asks for the PIN. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayEpisodeJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the programme's details and clicks its episode at [index]. */
    private fun clickEpisode(programmeId: Int, index: Int): Pair<TvHost, NewVideoDetailsFragment> {
        JobSupport.signIn()
        val host = TvHost().launch(Intent(app, NewVideoDetailsActivity::class.java).putExtra("programmeId", programmeId)).settle(4000)
        val details = (host.activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NewVideoDetailsFragment>().single()
        val episode = details.viewModel.episodes.value!!.items[index]
        details.onEpisodeClick(episode, 0)
        host.settle(4000)
        return host to details
    }

    @Test fun freeEpisodePlaysAndHistoryIsWritten() {
        val (host, _) = clickEpisode(101, 0)
        val player = host.activity as VODPlayerActivity
        val checkout = player.viewModel.checkoutEpisode.value?.checkout
        assertNotNull(host.screen(), checkout)
        assertTrue(host.screen(), checkout!!.profiles.orEmpty().any { !it.streamingPath.isNullOrEmpty() })
        assertTrue(host.screen(), player.supportFragmentManager.fragments.any { it is com.cydara.mytvsuper.atv.player.TVBVideoFragment })

        // the episode plays to its end (the player library reports it; media does not decode here): position saved, next episode checked out
        player.onTvbPlayerChangeStatus(PlayerStatus.MAIN_VIDEO_COMPLETION)
        host.settle(3000)
        assertEquals(host.screen(), 10102, player.viewModel.checkoutEpisode.value?.episodeInfo?.currEpisode?.episodeId?.toInt())
        host.key("back").key("back").settle(2000)
        var history: Any? = null
        Gone.getInstance(app).getEpisodesHistoryList(101, "general").subscribe({ history = it }, { history = it })
        val end = System.currentTimeMillis() + 10_000
        while (history == null && System.currentTimeMillis() < end) Thread.sleep(10)
        assertEquals(history.toString(), 1, (history as io.swagger.client.model.HistoryEpisodeLastseen).items.size)
    }

    /** Signed out, OK on an episode of home's trending row asks to log in first: the plans page with its login button. */
    @Test fun signedOutEpisodeAsksToLogIn() {
        JobSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = ""  // both keep a token across tests of one JVM
        val host = JobSupport.shell().focus("星之城 第1集", "down").key("ok").settle(2000)
        assertTrue(host.screen(), host.activity is LoginActivity && "SubscribePlanLoginFragment" in host.screen())
    }

    /** The kids profile (switched to from the account icon's sub-menu): an episode of a general programme on home is refused with the kids message. */
    @Test fun kidsProfileIsRefusedAGeneralEpisode() {
        val host = JobSupport.signIn().apply { repeat(20) { if ("稍後" !in screen()) settle(500) } }.focus("稍後", "up").key("ok").focus("確定", "up").key("ok")
        host.key("left").focus("icon_account", "up").key("ok").focus("切換用戶", "down").key("ok").settle(2000).focus("Kiddo", "right").key("ok").settle(3000)
        // home's first row for kids, then down to "Harbour Detectives episodes", right to episode 1, OK
        host.key("down").focus("第1集", "right").key("ok").settle(2000)
        assertTrue(host.screen(), "兒童用戶不能觀看此內容。" in host.screen())
        assertTrue(host.screen(), host.activity is MainActivity)
    }

    @Test fun paidEpisodeStopsAtTheSubscribePrompt() {
        val (host, details) = clickEpisode(102, 3)
        assertTrue(host.screen(), host.activity is NewVideoDetailsActivity)
        assertTrue(host.screen(), details.requireActivity().supportFragmentManager.fragments.any { it is PurchaseFragment && it.isVisible })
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
