package com.cydara.mytvsuper.atv.ui.favorite

import android.view.View
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.call
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.gone
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import io.swagger.client.model.AddHistory
import io.swagger.client.model.FavouriteList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.TvHost
import java.math.BigDecimal

/** F1 and F2 for the test account: favourite added on details, listed, deleted; history listed and removed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class FavoriteJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    @Before fun signIn() { JobSupport.signIn() }

    /** Signed in, the shell first offers the survey: "later" (which keeps it away for a while). */
    private fun shell() = JobSupport.shell().focus("稍後", "up").key("ok")

    /** Up to the rubbish bin, OK; up to "delete all", OK; OK on the popup's "confirm". */
    private fun deleteAll(host: TvHost) = host.key("up").key("ok").key("up").key("ok").key("ok").settle(3000)

    @Test fun favouriteAddedOnDetailsIsListedThenDeleted() {
        // OK on the home top banner's programme (right of the upsell card) opens its details; its favourite button, then back to the shell
        val host = shell().focus("港灣神探", "right").key("ok").settle(4000)
        host.activity.findViewById<View>(R.id.tv_favorite).performClick()
        host.settle(2000).key("back").settle(3000).sideMenu("favorite").also { it.shown<FavoriteFragment>() }
        assertTrue(host.screen(), host.texts().has("港灣神探"))
        deleteAll(host)
        val left = call { ok, err -> gone.getFavouriteList("programme", BigDecimal.ZERO, 20, onNext = ok, onError = err) } as FavouriteList
        assertEquals(0, left.items.size)
    }

    @Test fun historyIsListedThenRemoved() {
        // a player writes this entry when an episode is watched
        call { ok, err -> gone.postHistory(AddHistory().type("programme").ref(BigDecimal(101)).episodeId(BigDecimal(10101)).playbackTime(BigDecimal(60)), ok, err) }
        val host = shell().sideMenu("history").also { it.shown<FavoriteFragment>() }
        assertTrue(host.screen(), host.texts().has("Harbour Detectives", "港灣神探"))
        deleteAll(host)
        assertFalse(host.screen(), host.texts().has("Harbour Detectives", "港灣神探"))
    }
}
