package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C3: the horse race card page lists the day's races from the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SpecialDetailsJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Test fun raceCardListsTheRaces() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SpecialVideoDetailsActivity::class.java)
            .putExtra("programmeType", "horse_racecard")
        val host = TvHost().launch(intent).settle(3000)
        val card = (host.activity as SpecialVideoDetailsActivity).supportFragmentManager.fragments
            .filterIsInstance<HorseRacingCardFragment>().single()
        assertEquals(host.screen(), 2, card.binding.vgSchedule.adapter?.itemCount)
    }
}
