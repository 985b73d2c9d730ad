package com.cydara.android.addownload

import android.app.Application
import android.os.Environment
import com.cydara.stubfiles.StubFiles
import com.cydara.android.addownload.helper.AdDownloadManager
import com.cydara.stubfiles.awaitOnMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdDownloadManagerTest {
    @Test fun activeAdsAreDownloadedAndRecordedInactiveOnesSkipped() = StubFiles().use { files ->
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 1_000_000, 1_000_000)   // ~4 GB free
        val context = RuntimeEnvironment.getApplication()
        val manager = AdDownloadManager.getInstance()
        val processed = mutableListOf<String>()
        var done = false
        manager.addAdRefreshStateChangeListener(object : AdDownloadManager.AdRefreshStateChangeListener {
            override fun onAdRefreshComplete() { done = true }
            override fun onAdProcess(type: String?, filename: String, succeed: Boolean) { processed += "$filename $succeed" }
            override fun onAdRefreshError(adError: AdDownloadManager.AdError) { processed += "error $adError"; done = true }
        })
        manager.refreshAdList(context, "${files.base}/ads/ad_list.json")
        awaitOnMain { done }
        assertEquals(listOf("house_ad_15s.mp4 true"), processed)

        var path: String? = "unset"
        val result = object : AdDownloadManager.GetAdCallback {
            override fun onAdDownloadComplete(filePath: String?) { path = filePath }
            override fun onAdDownloadError(adError: AdDownloadManager.AdError) { path = "error $adError" }
        }
        manager.getAd(context, "${files.base}/ads/house_ad_15s.mp4", result)
        assertEquals(File("stubs/ads/house_ad_15s.mp4").readText(), File(path!!).readText())
        manager.getAd(context, "${files.base}/ads/retired_ad.mp4", result)
        assertNull(path)   // never downloaded, so nothing is cached
        manager.getRandomAd(context, result)   // the only stored house ad
        assertEquals("house_ad_15s.mp4", File(path!!).name)
    }
}
