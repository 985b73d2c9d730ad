// Stand-in for Google Tag Manager's part (not served; the app has no container): a container's function-call tag names a
// class of the app (gtm/functioncall, a CustomTagProvider) and its parameters; firing the tag loads the class by name and
// calls its execute with them. EXAMPLE is one container: each tag with the parameters its class reads. The MAM tag's push
// reaches the stand-in backend (POST api/v1/push); the adobe* tags reach the Adobe stand-ins (MobileCore, MediaHeartbeat).
// Command (after the build; the app started, then the container's tags fired, then what each service received):
//   java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.lang=ALL-UNNAMED \
//     -cp "target/test-classes:target/classes:$(cat target/test.classpath)" stubs.host.TagManager
package stubs.host

import com.adobe.marketing.mobile.MobileCore
import com.adobe.primetime.va.simple.MediaHeartbeat
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.google.android.gms.tagmanager.CustomTagProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend

object TagManager {
    val EXAMPLE: List<Pair<String, Map<String, Any?>>> = listOf(
        "MAMTracking" to mapOf("provider_id" to "1", "primary_id" to "6f1c2a3e-4b5d-4e7f-8a9b-0c1d2e3f4a5b", "event_name" to "screen_view",
            "event_bundle_sequence_id" to 1.0, "UP_scnName" to "home"),
        "adobeTrackState" to mapOf("nmg_trackStateScreenName" to "home", "ecid" to TrackingManager.ECID_VALUE),
        "adobeTrackAction" to mapOf("nmg_trackActionEventName" to "btnClick", "label" to "home/banner"),
        "adobeTrackSessionStart" to mapOf("name" to "港灣神探 第1集", "mediaId" to "v101010", "length" to "15", "streamType" to "vod",
            "mediaType" to "video", "videoSessionId" to TrackingManager.VIDEO_SESSION_ID_VALUE),
        "adobeTrackPlay" to emptyMap(),
        "adobeTrackEvent" to mapOf("nmg_mediaEvent" to "seekfrom"),
        "adobeTrackEvent" to mapOf("nmg_mediaEvent" to "seekto"),
        "adobeTrackPause" to emptyMap(),
        "adobeTrackComplete" to emptyMap(),
        "adobeTrackSessionEnd" to emptyMap(),
    )

    fun fire(tag: String, parameters: Map<String, Any?>) =
        (Class.forName("com.cydara.mytvsuper.atv.gtm.functioncall.$tag").getDeclaredConstructor().newInstance() as CustomTagProvider).execute(parameters)

    fun fireExample() = EXAMPLE.forEach { (tag, parameters) -> fire(tag, parameters) }

    @JvmStatic fun main(args: Array<String>) {
        HostUncaughtHandler().testRunStarted(null)
        val result = JUnitCore.runClasses(Example::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    /** The stand-in backend and the app started, the container's tags fired, then what each service received. */
    @RunWith(RobolectricTestRunner::class)
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    class Example {
        companion object {
            lateinit var backend: Backend
            @BeforeClass @JvmStatic fun up() { backend = Backend().also { System.setProperty("backend.url", "http://127.0.0.1:${it.start()}") } }
        }

        @Test fun run() {
            val host = TvHost().launch().settle(5000)
            fireExample()
            host.settle(2000)
            val heartbeat = TrackingManager::class.java.getDeclaredField("mheartbeat").apply { isAccessible = true }.get(null) as MediaHeartbeat
            println("MAM push at the stand-in backend: ${backend.mamPushes}")
            println("Adobe MobileCore: ${MobileCore.calls.filter { it.startsWith("track") }}")
            println("Adobe MediaHeartbeat: ${heartbeat.calls}")
            backend.stop()
        }
    }
}
