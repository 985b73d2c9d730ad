package com.cydara.mytvsuper.atv.ui.favorite

import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.call
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.gone
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.row
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import io.swagger.client.model.AddHistory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.TvHost
import java.math.BigDecimal

/** For the test account by remote: a favourite added on details, listed, selected and deleted (the empty list says so); history on home, on details and listed, then all deleted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class FavoriteJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    /** Signed in by remote; the shell then offers the survey ("later") and says the plan leaves out this device ("OK"). */
    private fun signedIn(): TvHost = JobSupport.signIn().apply {
        repeat(20) { if ("稍後" !in screen()) settle(500) }
        focus("稍後", "up").key("ok").focus("確定", "up").key("ok")
    }

    @Test fun favouriteAddedOnDetailsIsListedThenSelectedAndDeleted() {
        // OK on the home top banner's programme (right of the upsell card) opens its details; left to its favourite button, OK; back
        val host = signedIn().focus("港灣神探", "right").key("ok").settle(3000).focus("加入我的最愛", "left").key("ok").settle(2000)
        assertTrue(host.screen(), "從我的最愛移除" in host.screen())
        host.key("back").settle(2000).sideMenu("favorite").also { it.shown<FavoriteFragment>() }
        assertTrue(host.screen(), host.texts().has("港灣神探") && !host.texts().has("沒有影片"))
        // up to the rubbish bin, OK; OK selects the focused programme; up to "delete all", right to "done", OK; confirm
        host.key("up").key("ok").key("ok").key("up").focus("完成", "right").key("ok").key("ok").settle(3000)
        assertFalse(host.screen(), host.texts().has("港灣神探"))
        assertTrue(host.screen(), host.texts().has("沒有影片"))  // the empty list's text
    }

    @Test fun historyOnHomeAndDetailsIsListedThenAllDeleted() {
        signedIn()
        // a player writes this entry when episode 2 has been watched for 10 minutes
        call { ok, err -> gone.postHistory(AddHistory().type("programme").ref(BigDecimal(101)).episodeId(BigDecimal(10102)).playbackTime(BigDecimal(600)), ok, err) }
        // the shell again, as when the viewer comes back: down to the continue-watching row, right to its programme, OK
        val host = JobSupport.shell().row("繼續觀看").focus("港灣神探", "right").key("ok").settle(3000)
        assertTrue(host.screen(), host.texts().has("繼續觀看第2集"))
        host.key("back").settle(2000).sideMenu("history").also { it.shown<FavoriteFragment>() }
        assertTrue(host.screen(), host.texts().has("港灣神探"))
        // up to the rubbish bin, OK; up to "delete all", OK; OK on the popup's "confirm"
        host.key("up").key("ok").key("up").key("ok").key("ok").settle(3000)
        assertFalse(host.screen(), host.texts().has("港灣神探"))
    }
}
