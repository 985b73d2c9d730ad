package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import android.view.View
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.stb.sniper.SniperManager
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.host.TvHost

/** The legacy details page, as ProgrammeListingFragment opens it (extra programmeId), for the signed-in test account. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LegacyDetailsJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = JobSupport.startBackend()
    }

    private fun open(programmeId: Int): TvHost {
        JobSupport.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity::class.java).putExtra("programmeId", programmeId)
        return TvHost().launch(intent).settle(4000)
    }

    @Test fun freeProgrammeShowsItsEpisodesAndPlaysInTheEmbeddedPlayer() {
        val host = open(101)
        host.shown<VideoDetailsFragment>()
        repeat(20) { if (!host.texts().has("港灣神探 第3集")) host.settle(500) }
        // the episode list, and its last free episode checked out into the embedded player behind the details
        assertTrue(host.screen(), host.texts().containsAll(listOf("港灣神探", "全3集", "1", "2", "3", "港灣神探 第3集")))
        assertTrue(host.screen(), host.shown<TVBVideoFragment>().arguments?.getString("uri").orEmpty().startsWith("http"))
        // the page read the set-top box's strings and config (its provider, stubs/host/SniperProvider)
        assertEquals("影片未能播放", SniperManager.getAppString("player_error", Locale.TRADITIONAL_CHINESE))
        assertEquals("3000", SniperManager.getTVBConfig("player_buffer_ms", ""))
        // OK on that focused episode: the player goes full screen
        host.key("ok").settle(1000)
        assertEquals(host.screen(), View.GONE, (host.activity as VideoDetailsActivity).binding.fragmentDetails.visibility)
    }

    @Test fun horseRacingTemplateShowsTheVerticalLayout() {
        val host = open(108)
        host.shown<VerticalDetailsFragment>()
        assertTrue(host.screen(), host.texts().contains("賽馬日"))
    }
}
