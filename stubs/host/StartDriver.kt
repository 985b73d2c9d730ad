// Stand-in for the TV host, used by the start command: launches the app as a TV would and reads remote-control
// keys from standard input, one a line (up, down, left, right, ok, back, digits; ime, the keyboard's action key; wait [N];
// phone [NAME], the viewer's phone confirming the TV's pairing code; or text for an input field: see TvHost.key); after
// each line it prints the screen and writes a screenshot to target/screens.
package stubs.host

import android.app.AlarmManager
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartDriver {
    @Test
    fun run() {
        val host = TvHost().launch().settle(5000)
        val dir = File("target/screens")
        fun show() = println(host.screen() + "screenshot: " + host.screenshot(dir).path + "\n")
        show()
        while (true) {
            val line = readLine() ?: break
            if (line.isBlank()) continue
            host.key(line)
            fireDueAlarms()
            show()
        }
    }

    companion object {
        /** The TV's alarm service: a wall-clock alarm whose time has come fires (Robolectric fires none by itself). */
        fun fireDueAlarms() {
            val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
            alarms.scheduledAlarms.filter { it.type <= AlarmManager.RTC && it.triggerAtTime <= System.currentTimeMillis() }.forEach(alarms::fireAlarm)
        }

        @JvmStatic
        fun main(args: Array<String>) {
            HostUncaughtHandler().testRunStarted(null)
            val backend = Backend()
            val port = backend.start(args.firstOrNull()?.toInt() ?: 0)
            System.setProperty("backend.url", "http://127.0.0.1:$port")
            println("stand-in backend on http://127.0.0.1:$port")
            val result = JUnitCore.runClasses(StartDriver::class.java)
            result.failures.forEach { println(it.trace) }
            backend.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
