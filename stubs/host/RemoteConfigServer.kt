// Stand-in for the Firebase Remote Config server: there is no Firebase project to fetch from here, so the values it
// would serve (stubs/backend/data/remote_config.json) are given to Remote Config at start as its defaults, which
// getString answers when nothing was fetched. "{base}" there is the backend.url setting, "{host}" its host and port.
package stubs.host

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.JsonParser
import stubs.backend.Backend
import java.io.File

object RemoteConfigServer {
    fun install() {
        val base = System.getProperty("backend.url", "http://127.0.0.1:8980")
        val values = JsonParser.parseString(File(Backend.findDataDir(), "remote_config.json").readText()
            .replace("{base}", base).replace("{host}", base.substringAfter("://"))).asJsonObject.entrySet()
            .associate { it.key to it.value.asString }
        val set = Firebase.remoteConfig.setDefaultsAsync(values + Firebase.remoteConfig.all.mapValues { it.value.asString() })  // keeps values already set
        repeat(500) { if (!set.isComplete) Thread.sleep(10) }
    }
}
