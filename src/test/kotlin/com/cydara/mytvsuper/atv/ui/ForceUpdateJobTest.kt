package com.cydara.mytvsuper.atv.ui

import android.content.Intent
import android.os.Looper
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.AdHelper
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import stubs.host.PlayServices
import stubs.host.TvHost
import java.nio.file.Files

/** When the backend requires an upgrade, the splash stays on its notice and OK opens the store page instead of the home page;
 *  MainActivity asks again on each resume. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ForceUpdateJobTest {
    companion object {
        /** The store page of this app (its package), a web address: it leaves the app (the app's links name their own host). */
        val STORE = "https://play.google.com/store/apps/details?id=" + R::class.java.packageName

        @BeforeClass @JvmStatic fun up() {
            // the stand-in's data, with an upgrade required
            val data = Files.createTempDirectory("data").toFile().also { Backend.findDataDir().copyRecursively(it, true) }
            val misc = data.resolve("misc.json")
            misc.writeText(misc.readText().replace(""""need_upgrade": false, "version": "2.0.2", "message": "", "url": """"",
                """"need_upgrade": true, "version": "2.1.0", "message": "Please update the app", "url": "$STORE""""))
            System.setProperty("backend.url", "http://127.0.0.1:${Backend(data).start(0)}")
        }
    }

    @Test fun requiredUpgradeLeadsToTheStore() {
        val host = TvHost().launch().settle(3000)
        assertTrue(host.screen(), host.activity is SplashActivity && host.screen().contains("Please update the app"))
        val splash = host.activity
        host.key("ok")
        assertTrue(splash.isFinishing)
        assertTrue(runCatching { host.activity }.getOrNull() !is MainActivity)
        assertEquals(Intent.ACTION_VIEW, host.outside.single().action)
        assertEquals(STORE, host.outside.single().dataString)
    }

    @Test fun requiredUpgradeAskedAgainOnResume() {
        // the ad id the app looks up at its start (the splash's), from the TV's Play services: the resume asks for its ad segments first
        PlayServices.install(RuntimeEnvironment.getApplication())
        AdHelper.init(RuntimeEnvironment.getApplication())
        repeat(50) { if (AdManager.advertisingId == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        val host = JobSupport.shell()
        repeat(20) { if (!host.screen().let { "Please update the app" in it && "港灣神探" in it }) host.settle(1000) }
        assertTrue(host.screen(), host.activity is MainActivity && "Please update the app" in host.screen())
        host.key("ok")
        assertEquals(STORE, host.outside.single().dataString)
        assertTrue(host.screen(), "Please update the app" !in host.screen())
        // back from another screen of the app (the focused banner's programme), the shell asks again
        host.key("ok").settle(3000)
        assertTrue(host.screen(), host.activity !is MainActivity)
        host.key("back").settle(3000)
        assertTrue(host.screen(), host.activity is MainActivity && "Please update the app" in host.screen())
    }
}
