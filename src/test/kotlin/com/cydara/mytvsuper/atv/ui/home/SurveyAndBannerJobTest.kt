package com.cydara.mytvsuper.atv.ui.home

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.cydara.mytvsuper.atv.model.SurveyHistory
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The survey popup, survey page and answer kept; the home's ad row: its banner's URL shown as a QR code; a page's banner naming the member-get-member promotion opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SurveyAndBannerJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    @Test fun surveyIsShownAnsweredAndKept() {
        JobSupport.signIn()
        val host = JobSupport.shell()
        assertTrue(host.screen(), host.screen().contains("告訴我們你喜歡看甚麼"))
        host.key("ok")  // "start", the popup's focused button
        val page = host.activity as SurveyWebViewActivity
        val web = page.binding.webView as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.contains("survey_id=501"))
        // the survey site's last page
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://surveys.example/done")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        host.settle(6000)
        // back in the shell, an answered survey is not offered again
        assertTrue(host.screen(), host.activity is MainActivity && !host.screen().contains("告訴我們你喜歡看甚麼"))
        val db = JobSupport.database()
        // Room writes on its own thread: a busy machine may need a few more seconds
        var kept = runBlocking { db.surveyHistoryDao().getSurveyHistory(501) }
        for (i in 1..20) { if (kept != null) break; host.settle(500); kept = runBlocking { db.surveyHistoryDao().getSurveyHistory(501) } }
        db.close()
        assertEquals(true, kept?.isAnswered)
    }

    /** The global frequency cap reads the latest history of any survey: an unanswered (cancelled) one counts too. */
    @Test fun latestSurveyHistoryIncludesUnanswered() {
        val db = JobSupport.database()
        runBlocking { db.surveyHistoryDao().insertSurveyHistory(SurveyHistory(502, "general", 1L, true)) }
        val latest = runBlocking { db.surveyHistoryDao().getLatestSurveyHistory() }
        db.close()
        assertEquals(502, latest?.surveyId)
    }

    /** The home's ad row shows the ad stand-in's banner (stubs/ads/gam.json); OK on it shows the banner's click URL as a QR code. */
    @Test fun adRowOpensItsBannerQrCode() {
        val host = JobSupport.shell().focus("Stand-in banner ad", "down").key("ok")
        val qr = host.shown<BannerQrCodeFragment>()
        assertTrue(qr.requireArguments().getString("url")!!.endsWith("/promo/offer?utm_source=home_banner"))
        assertNotNull(qr.binding.ivQrCode.drawable)
        // every key is kept from the page below while the QR shows; back closes it
        host.key("down").key("back")
        assertTrue(host.screen(), host.fragments().none { it is BannerQrCodeFragment })
    }

    /** A category page's banner (its ad unit's ad in stubs/ads/gam.json) names the member-get-member promotion: OK on it opens that page. */
    @Test fun pageBannerOpensMemberGetMember() {
        val host = JobSupport.shell().key("back").key("ok").focus("綜藝", "down").key("ok").settle(1000).key("ok").settle(3000)
        host.focus("member-get-member", "down").key("ok").settle(2000)
        assertTrue(host.screen(), host.fragments().any { it is MGMFragment })
    }
}
