// Part of the stand-in TV host for tests: a device's runtime always has a default handler for uncaught exceptions
// (the platform's). The JVM under Robolectric has none, and Crashlytics' handler, finding none behind it, ends the
// test JVM. Surefire registers this listener (pom.xml), which gives every test JVM a handler that prints the error.
package stubs.host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

class HostUncaughtHandler : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught on ${t.name}"); e.printStackTrace() }
    }
}
