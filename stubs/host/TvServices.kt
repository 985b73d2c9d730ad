// Stand-in for the TV's service manager binding the app's own services: on a device, bindService to a service the
// manifest declares creates the service and hands the client the binder its onBind returns. Robolectric hands every
// client a null binder, so Firebase Sessions' messages to its lifecycle service threw on its threads, and Crashlytics'
// handler of those uncaught throws held Firebase's background threads (Remote Config's fetch never ran). This shadow
// (robolectric.properties) creates the declared service and gives its binder, as the device does.
package stubs.host

import android.app.Service
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowContextImpl

@Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
class TvServices : ShadowContextImpl() {
    @Implementation
    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        val app = RuntimeEnvironment.getApplication()
        val declared = intent.component?.takeIf { it.packageName == app.packageName }
            ?.let { runCatching { app.packageManager.getServiceInfo(it, 0) }.getOrNull() }
        if (declared == null) return super.bindService(intent, conn, flags)
        Handler(Looper.getMainLooper()).post {  // the service is created, and its client connected, on the main thread
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(declared.name) as Class<Service>, intent).create().get()
            conn.onServiceConnected(intent.component, service.onBind(intent))
        }
        return true
    }
}
