package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.epg.EpgFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C6 and C7 for the test account: live TV opens a free channel, number keys change channel, the guide lists every channel and changes channel. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class LiveTvJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    private val app = RuntimeEnvironment.getApplication()

    @Before fun signIn() { JobSupport.signIn() }

    /** Home loads the channel list, then the live player opens on channel 81. */
    private fun openLive(): Pair<TvHost, LivePlayerActivity> {
        val host = TvHost().launch().settle(4000)
        host.launch(Intent(app, LivePlayerActivity::class.java).putExtra("networkCode", "CHA")).settle(4000)
        return host to host.activity as LivePlayerActivity
    }

    @Test fun freeChannelPlaysAndNumberKeysChangeChannel() {
        val (host, live) = openLive()
        assertEquals(host.screen(), "CHA", live.viewModel.channelCheckout.value?.contentId)
        assertNotNull(host.screen(), live.tvbVideoFragment)

        host.key("8").key("2")
        val end = System.currentTimeMillis() + 15_000 // the typed number is tuned after 5 s without a key
        while (live.viewModel.channelCheckout.value?.contentId != "CHB" && System.currentTimeMillis() < end) host.settle(200)
        assertEquals(host.screen(), "CHB", live.viewModel.channelCheckout.value?.contentId)
    }

    @Test fun guideListsTheChannelsAndChangesChannel() {
        val (host, live) = openLive()
        live.onTvbPlayerAction(VideoPlayerAction.SHOW_EPG)
        host.settle(4000)
        val epg = live.supportFragmentManager.fragments.filterIsInstance<EpgFragment>().single()
        val cell = epg.childFragmentManager.fragments.filterIsInstance<EpgCellNewFragment>().single()
        assertEquals(host.screen(), SuperApplication.channels.size, cell.binding.programGuideGrid.adapter?.itemCount)

        live.onEpgItemClick(SuperApplication.channels.first { it.networkCode == "CHC" })
        host.settle(3000)
        assertEquals(host.screen(), "CHC", live.viewModel.channelCheckout.value?.contentId)
    }
}
