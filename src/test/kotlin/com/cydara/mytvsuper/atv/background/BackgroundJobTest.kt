package com.cydara.mytvsuper.atv.background

import android.provider.Settings
import com.adobe.marketing.mobile.Identity
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import helper.KmmStorageHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TagManager
import stubs.host.TvHost

/** The app started from the launcher activity, its start work settled. */
internal fun started(): TvHost = TvHost().launch().settle(5000)

/** Lets the app run (up to about ten seconds) until [check] holds. */
internal fun until(what: String, check: () -> Boolean, host: TvHost) {
    repeat(50) { if (!check()) host.settle(1000) }
    assertTrue(what, check())
}

/** What the app does by itself at start, from the launcher activity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class BackgroundJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = JobSupport.startBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** Once the shell has the viewer's IP, the analytics identity carries it (stand-in backend's my-IP answer). */
    @Test fun startSyncsAnalyticsIdentity() {
        val host = started()
        until("identity synced: ${Identity.syncedIdentifiers}", { "127.0.0.1" in Identity.syncedIdentifiers.values }, host)
    }

    /** The start fetches the trade-desk token and the MAM segment ids (for the TV's ad id) that the ad requests carry. */
    @Test fun startFetchesAdIdentity() {
        val host = started()
        until("segments: ${AdManager.getMAMSegmentIdsString()}", { AdManager.getMAMSegmentIdsString() == "seg_drama,seg_kids" }, host)
        assertEquals("ttd-stand-in", KmmStorageHelper.instance.get(KmmStorageHelper.StoreData.TRADE_DESK_TOKEN))
    }

    /** With Remote Config's nt_domain set (a default here: no Firebase server), the shell's resume fetches https://nt_domain/load
     *  (the stand-in over TLS, its self-signed certificate trusted by this JVM) and stores the segments (genre_drama, age_adult) for
     *  the ad requests, which carry each key and value (in the stored maps' order). */
    @Test fun resumeFetchesCustomAdParams() {
        val tls = Backend()
        val domain = "127.0.0.1:${tls.startTls()}"
        try {
            remoteConfigDefaults(mapOf("nt_domain" to domain))
            val host = started()
            until("ad params: ${AdManager.getPPIDCustomParams()}", { AdManager.getPPIDCustomParams() == "drama,genre,adult,age" }, host)
        } finally {
            remoteConfigDefaults(emptyMap())
            System.clearProperty("javax.net.ssl.trustStore"); System.clearProperty("javax.net.ssl.trustStorePassword")
            tls.stop()
        }
    }

    private fun remoteConfigDefaults(values: Map<String, Any>) {
        FirebaseApp.initializeApp(app)  // as the manifest's FirebaseInitProvider does at start (none yet, or the one already made)
        val set = Firebase.remoteConfig.setDefaultsAsync(values)
        repeat(500) { if (!set.isComplete) Thread.sleep(10) }
        assertTrue("remote config defaults set", set.isSuccessful)
    }

    /** Tag Manager's part (stubs/host/TagManager.kt) fires its example container's function-call tags in the started app: the MAM
     *  tag's push reaches the stand-in backend. */
    @Test fun tagManagerMamTagPushes() {
        val host = started()
        TagManager.fireExample()
        until("MAM pushes: ${JobSupport.backend!!.mamPushes}", { JobSupport.backend!!.mamPushes.any { it.get("event_name")?.asString == "screen_view" } }, host)
    }

    /** The start stores the device's DRM id (no Widevine here: the hashed ANDROID_ID). */
    @Test fun startStoresDrmId() {
        val host = started()
        val store = DataStoreManager(app)
        val expected = Utils.getSHA(Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID))
        until("drm id", { runBlocking { store.getFromDataStore(DataStoreManager.DRM_ID).first() } == expected }, host)
    }
}
