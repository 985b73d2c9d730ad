// Stand-in for the TV host, used by the start command: launches the app as a TV would and reads remote-control
// keys from standard input, one a line (up, down, left, right, ok, back, digits; ime, the keyboard's action key; wait [N];
// phone [NAME], the viewer's phone confirming the TV's pairing code; phone sms, the one-time code's SMS link; link URL, an app link sent to the app; or text for an input field: see TvHost.key); after
// each line it prints the screen and writes a screenshot to target/screens.
package stubs.host

import android.content.Intent
import android.net.Uri
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.backend.Backend
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class StartDriver {
    @Test
    fun run() {
        // https:// to the backend's host (Remote Config nt_domain), once Robolectric's TLS provider is in place; startTls trusts its key
        backend.startTls()
        val host = TvHost().launch().settle(5000)
        val dir = File("target/screens")
        // none of the app's activities left (it opened another app's screen, e.g. a store page): the TV shows that app
        fun shown() = runCatching { host.activity }.isSuccess
        fun show() = println(if (shown()) host.screen() + "screenshot: " + host.screenshot(dir).path + "\n" else "activity: none of this app (the TV shows another app)\n")
        show()
        while (true) {
            val line = readLine() ?: break
            if (line.isBlank()) continue
            // link URL: the TV sends an app link (a voice search, another app): the app goes behind, the link opens
            if (line.startsWith("link ")) host.home().launch(Intent(Intent.ACTION_VIEW, Uri.parse(line.substring(5).trim()))).settle(4000)
            else if (shown()) host.key(line)
            show()
        }
    }

    companion object {
        private val backend = Backend()

        /** Starts the stand-in backend under Robolectric, as the tests do. */
        @BeforeClass @JvmStatic fun up() {
            val port = backend.start(Integer.getInteger("backend.port", 0))
            System.setProperty("backend.url", "http://127.0.0.1:$port")
            println("stand-in backend on http://127.0.0.1:$port")
        }
        @AfterClass @JvmStatic fun down() = backend.stop()

        @JvmStatic
        fun main(args: Array<String>) {
            HostUncaughtHandler().testRunStarted(null)
            args.firstOrNull()?.let { System.setProperty("backend.port", it) }
            val result = JUnitCore.runClasses(StartDriver::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
