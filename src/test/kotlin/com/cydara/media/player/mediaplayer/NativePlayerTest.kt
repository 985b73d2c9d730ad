package com.cydara.media.player.mediaplayer

import android.app.Application
import com.cydara.media.player.OnMediaPlayerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPowerManager
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativePlayerTest {
    @Test fun aStartWhoseSourceCannotBeSetIsReportedAndLetsTheScreenSleep() {
        val errors = ArrayList<Int>()
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OnMediaPlayerListener::class.java)) { _, m, args ->
            if (m.name == "onError") errors += args[3] as Int
            null
        } as OnMediaPlayerListener
        val player = NativePlayer(RuntimeEnvironment.getApplication())
        player.setOnMediaPlayerListener(listener)
        // The platform player knows nothing of this path, so setting it as the source throws.
        player.setVideoPath("http://127.0.0.1:1/none/index.m3u8")
        player.playVideo()
        assertEquals(listOf(android.media.MediaPlayer.MEDIA_ERROR_IO), errors)
        assertFalse("wake lock held", ShadowPowerManager.getLatestWakeLock().isHeld)
    }
}
