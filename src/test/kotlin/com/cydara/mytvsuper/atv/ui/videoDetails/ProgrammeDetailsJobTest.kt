package com.cydara.mytvsuper.atv.ui.videoDetails

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C1: a programme's details page filled from the stand-in backend (a free programme, logged out). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ProgrammeDetailsJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Test fun freeProgrammeShowsItsDetails() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewVideoDetailsActivity::class.java)
            .putExtra("programmeId", 101)
        val host = TvHost().launch(intent).settle(3000)
        assertTrue(host.screen(), host.screen().contains("NewVideoDetailsFragment"))
        // the app starts in Chinese: the programme's name_tc and its episode count
        assertTrue(host.screen(), host.texts().containsAll(listOf("港灣神探", "共3集")))
    }
}
