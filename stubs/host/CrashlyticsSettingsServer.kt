// Stand-in for the Crashlytics settings server, which Crashlytics and Firebase Sessions ask for their settings at start
// (Sessions once the device has a Firebase installation, RemoteConfigServer.Installations): there is no Firebase project
// here, so the server has no settings for the app (404) and both keep their defaults. Robolectric shadows
// (robolectric.properties) of the two SDKs' clients of that server, so that no request leaves the host.
package stubs.host

import com.google.firebase.crashlytics.internal.network.HttpGetRequest
import com.google.firebase.crashlytics.internal.network.HttpResponse
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import kotlin.coroutines.Continuation

/** Crashlytics' client of the server (its only GET request). */
@Implements(HttpGetRequest::class)
class CrashlyticsSettingsServer {
    @Implementation
    fun execute(): HttpResponse = HttpResponse(404, "")

    /** Sessions' client of the server (an internal class): its fetch fails as on a 404. */
    @Implements(className = "com.google.firebase.sessions.settings.RemoteSettingsFetcher")
    class Sessions {
        @Implementation
        fun doConfigFetch(headers: Map<String, String>, onSuccess: Function2<JSONObject, Continuation<Unit>, Any?>,
                          onFailure: Function2<String, Continuation<Unit>, Any?>, continuation: Continuation<Unit>): Any? =
            onFailure.invoke("404", continuation)
    }
}
