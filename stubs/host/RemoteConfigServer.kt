// Stand-in for the Firebase servers that Remote Config asks (there is no Firebase project here): the installations
// server registers the device's installation and gives its auth token (RemoteConfigServer.Installations, in place of the
// SDK's client of that server), and the Remote Config server answers a fetch with the values of
// stubs/backend/data/remote_config.json (RemoteConfigServer.Fetch, in place of the SDK's client of the fetch endpoint),
// so fetchAndActivate completes and activates them; both are Robolectric shadows (robolectric.properties). At start the
// same values are given as defaults, as a device holds those it activated on an earlier start. "{base}" there is the
// backend.url setting, "{host}" its host and port.
package stubs.host

import com.google.firebase.installations.remote.FirebaseInstallationServiceClient
import com.google.firebase.installations.remote.InstallationResponse
import com.google.firebase.installations.remote.TokenResult
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.backend.Backend
import java.io.File
import java.net.HttpURLConnection
import java.util.Date

object RemoteConfigServer {
    private val values: Map<String, String> get() {
        val base = System.getProperty("backend.url", "http://127.0.0.1:8980")
        return JsonParser.parseString(File(Backend.findDataDir(), "remote_config.json").readText()
            .replace("{base}", base).replace("{host}", base.substringAfter("://"))).asJsonObject.entrySet()
            .associate { it.key to it.value.asString }
    }

    fun install() {
        val set = Firebase.remoteConfig.setDefaultsAsync(values + Firebase.remoteConfig.all.mapValues { it.value.asString() })  // keeps values already set
        repeat(500) { if (!set.isComplete) Thread.sleep(10) }
    }

    @Implements(FirebaseInstallationServiceClient::class)
    class Installations {
        @Implementation
        fun createFirebaseInstallation(apiKey: String, fid: String, projectId: String, appId: String, iidToken: String?): InstallationResponse =
            InstallationResponse.builder().setUri("projects/$projectId/installations/$fid").setFid(fid).setRefreshToken("refresh-$fid")
                .setAuthToken(generateAuthToken(apiKey, fid, projectId, "refresh-$fid")).setResponseCode(InstallationResponse.ResponseCode.OK).build()

        @Implementation
        fun generateAuthToken(apiKey: String, fid: String, projectId: String, refreshToken: String): TokenResult =
            TokenResult.builder().setToken("token-$fid").setTokenExpirationTimestamp(7 * 24 * 3600L).setResponseCode(TokenResult.ResponseCode.OK).build()
    }

    @Implements(ConfigFetchHttpClient::class)
    class Fetch {
        @Implementation
        fun fetch(connection: HttpURLConnection, installationId: String, token: String, userProperties: Map<String, String>, lastFetchETag: String?,
                  customHeaders: Map<String, String>, firstOpenTime: Long?, now: Date): FetchResponse =
            FetchResponse.forBackendUpdatesFetched(ConfigContainer.newBuilder().replaceConfigsWith(values).withFetchTime(now).build(), null)
    }
}
