package com.cydara.mytvsuper.atv.ui.videoDetails

import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C1: a programme's details page filled from the stand-in backend (a free programme, logged out), reached from the shell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ProgrammeDetailsJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /** From the shell, OK on the home page's first programme: a guest sees 登入 only (not 訂購 or 兌換) and the episodes tab. */
    @Test fun freeProgrammeShowsItsDetails() {
        val host = JobSupport.shell()
        repeat(20) { if (!host.texts().has("港灣神探")) host.settle(500) }
        host.focus("港灣神探", "right").key("ok").settle(3000)
        assertTrue(host.screen(), host.screen().contains("NewVideoDetailsFragment"))
        // the app starts in Chinese: the programme's name_tc, its episode count, the episodes tab
        assertTrue(host.screen(), host.texts().containsAll(listOf("港灣神探", "共3集", "登入", "全集")))
        assertTrue(host.screen(), host.texts().none { it == "訂購" || it == "兌換" })
    }
}
