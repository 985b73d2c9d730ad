package helper

import android.app.Application
import android.os.Looper
import api.ApplicationApi
import api.Platform
import model.VideoPath
import model.episode.Episode
import model.favourite.FavouriteType
import model.history.add_one.RequestHistory
import model.history.delete_list.DeleteUserHistory
import model.history.delete_list.RequestBulkDeleteUserHistory
import model.profile.ProfileClass
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.Backend
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.LocalDate
import java.util.concurrent.CompletableFuture

/** The ktor layer's helpers against the stand-in backend, called as the app calls them (one test per group of calls). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClientHelpersTest {
    companion object {
        private val backend = Backend()
        private lateinit var url: String
        private val P = Platform.ANDROID_TV

        @BeforeClass @JvmStatic fun start() {
            url = "http://127.0.0.1:${backend.start()}"
            System.setProperty("backend.url", url)
            ConfigHelper.platform = P
        }

        @AfterClass @JvmStatic fun stop() { backend.stop(); System.clearProperty("backend.url"); ConfigHelper.clearUserConfig() }

        /** Waits for the one callback a helper call makes (the client calls back on the main looper). */
        fun <T> await(start: ((T) -> Unit) -> Unit): T = CompletableFuture<T>().also { f -> start { f.complete(it) }; eventually { f.isDone } }.get()
        fun eventually(check: () -> Boolean) { val end = System.currentTimeMillis() + 10_000
            while (!check()) { assertTrue(System.currentTimeMillis() < end); shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
    }

    @Before fun signIn() = ConfigHelper.updateUserConfig(backend.userTokenFor(1), ProfileClass.GENERAL, 0)

    @Test fun catalogueSearchDetailEpgAndRacing() {
        val found = await { cb -> ApplicationApi.instance.getSearchProgrammeByKeyword(P, "harbour", 20, 0) { _, d -> cb(d) } }
        assertEquals(listOf(101), found!!.programmes.map { it.programmeID })
        val episodes = await<List<Episode>> { cb -> ProgrammeDetailHelper(P, 102).getProgrammePageDetailWithAllEpisode({ _, _ -> }, cb) }
        assertEquals(listOf(10201, 10202, 10203, 10204), episodes.map { it.episodeID })
        val today = LocalDate.now().toString()
        val epg = await { cb -> ApplicationApi.instance.getEpg("CHA", today, today) { _, d -> cb(d) } }!!.single()
        assertEquals("CHA" to today, epg.networkCode to epg.item.single().date)
        assertEquals("Harbour Detectives", epg.item[0].epg[0].programmeTitleEn)
        val races = await { cb -> ApplicationApi.instance.getHorseRaceList { _, d -> cb(d) } }
        assertEquals(listOf("Golden Wind", "Silver Star"), races!!.races[0].raceCards.map { it.horseName })
    }

    @Test fun favouriteAddedListedRemovedAndHistoryWritten() {
        val favourites = FavouriteHelper()
        assertFalse(favourites.isOverLimit(FavouriteType.PROGRAMME)) // nothing cached yet is within the limit
        assertTrue(await { cb -> favourites.toggleUserFavorites(FavouriteType.PROGRAMME, 102, listener(cb)) })
        eventually { favourites.isFavorite(FavouriteType.PROGRAMME, 102) }
        assertTrue(await { cb -> favourites.isFavoriteAsync(FavouriteType.PROGRAMME, "102", listener(cb)) })
        assertEquals("City of Stars", favourites.getItems(FavouriteType.PROGRAMME).single().nameEn)
        assertFalse(await { cb -> favourites.toggleUserFavorites(FavouriteType.PROGRAMME, 102, listener(cb)) })
        eventually { favourites.getItems(FavouriteType.PROGRAMME).isEmpty() }

        val written = await { cb -> ApplicationApi.instance.addHistory(P, RequestHistory("programme", 101, 10102, 600, 2700)) { r, _ -> cb(r?.status?.value) } }
        assertEquals(200, written)
        HistoryHelper.instance.reset()
        val history = await { cb -> HistoryHelper.instance.getHistoryList({ _, d -> cb(d) }, false) }!!.items!!.single()
        assertEquals(listOf(101, 10102, 600), listOf(history.ref, history.lastSeenEpisodeId, history.lastSeenEpisodePlaybackTime))
        val deleted = RequestBulkDeleteUserHistory(listOf(DeleteUserHistory("programme", 101)))
        assertEquals(200, await<Int?> { cb -> ApplicationApi.instance.bulkDeleteUserHistory(P, deleted) { r, _ -> cb(r?.status?.value) } })
        HistoryHelper.instance.reset()
        assertEquals(emptyList<Any>(), await { cb -> HistoryHelper.instance.getHistoryList({ _, d -> cb(d) }, false) }!!.items)
    }

    private fun listener(cb: (Boolean) -> Unit) = object : FavouriteHelper.IsFavoriteListener { override fun onGotResult(isFavorite: Boolean) = cb(isFavorite) }

    @Test fun checkoutGivesStreamForFreeEpisodeOnly() {
        val checkout = CheckoutHelper(P, "auto", "en")
        val free = await<VideoPath?> { cb -> checkout.checkoutVOD("102010") { _, path, _ -> cb(path) } }
        assertEquals("$url/media/v102010.m3u8", checkout.getVideoPathUrl(free!!))
        // episode 2 of a paid programme and a paid channel: the backend refuses the signed-in user (unpaid) with its error body
        val unpaid = Triple(403, null, "S_00001014")
        assertEquals(unpaid, await { cb -> ApplicationApi.instance.checkOutVOD(P, "102020") { r, p, e -> cb(Triple(r?.status?.value, p, e?.errorCode)) } })
        assertEquals(unpaid, await { cb -> ApplicationApi.instance.checkOutLive(P, "CHD") { r, p, e -> cb(Triple(r?.status?.value, p, e?.errorCode)) } })
    }

    @Test fun labelsAndFreePreview() {
        await { cb -> FreePreviewRowHelper.fetchProgrammeLabel { _, d -> cb(d) } }
        await { cb -> FreePreviewRowHelper.fetchFreePreviewRow { _, d -> cb(d) } }
        assertTrue(FreePreviewRowHelper.checkIsFree(102, 10201))
        assertFalse(FreePreviewRowHelper.checkIsFree(102, 10202))
        val label = LabellingHelper.getCurrentProgrammeLabel(false, 102)
        assertEquals(true to 1, label.isFreePreviewN to label.freePreviewCount)
        assertFalse(LabellingHelper.getCurrentProgrammeLabel(true, 102).isFreePreviewN)
    }

    @Test fun profileIconsAndParentalControlWindow() {
        val icons = ProfileIconHelper()
        await { cb -> icons.fetchProfileIconList(ProfileClass.KIDS) { _, d -> cb(d) } }
        assertEquals("$url/img/icon_02.png", icons.getProfileIcon("icon_02")!!.medium)
        assertNull(icons.getProfileIcon("icon_04")) // a general-only icon, and only the kids list is loaded
        await { cb -> ParentalControlHelper.updateParentalControlData { cb(Unit) } }
        assertEquals("21:00" to "07:00", ParentalControlHelper.profileParentalControl!!.data!!.let { it.startTime to it.endTime })
        assertFalse(ParentalControlHelper.checkIsInParentControlTime()) // the window is switched off for the test account
        assertTrue(ParentalControlHelper.checkIsInParentControlTime("00:00", "23:59"))
    }

    @Test fun pinPasswordAndPairingDeepLink() {
        assertEquals(false to "20020001", await { cb -> LoginSecurityHelper.changePin("0000", "4321") { ok, e -> cb(ok to e) } })
        assertEquals(true to null, await { cb -> LoginSecurityHelper.changePin("1234", "1234") { ok, e -> cb(ok to e) } })
        assertEquals(false to "20020002", await { cb -> LoginSecurityHelper.changeEmailPassword("wrong", "secret2") { ok, e -> cb(ok to e) } })
        assertEquals(true to null, await { cb -> LoginSecurityHelper.changeEmailPassword("secret1", "secret1") { ok, e -> cb(ok to e) } })

        // the TV shows a generated code; the phone opens its pairing link while signed in
        val code = post("frontend/devices/tvbid_pairing_code/generate", "{}").substringAfter("\"code\":\"").substringBefore('"')
        val link = DeepLinkHelper.checkDeeplink("$url/mz/pairing/$code")!!
        assertEquals(DeepLinkType.KEY_PAIR to code, link.type to link.id)
        assertEquals(true to "$url/mz/web/pairing/$code?isPaired=1", await { cb -> AppPairingHelper.handleConfirmPairing(link) { ok, paired, _ -> cb(ok to paired) } })
        assertTrue(post("frontend/devices/tvbid_pairing_code/check_pairing_code_paired", """{"code":"$code"}""").contains(backend.userTokenFor(1)))
    }

    /** A code the server rejects (never generated) is not reported as paired, and no paired link is given. */
    @Test fun rejectedPairingCodeIsReportedAsFailed() {
        val link = DeepLinkHelper.checkDeeplink("$url/mz/pairing/NOSUCHCODE")!!
        assertEquals(false to "$url/mz/web/pairing/NOSUCHCODE", await { cb -> AppPairingHelper.handleConfirmPairing(link) { ok, paired, _ -> cb(ok to paired) } })
    }

    @Test fun purchaseLinkWithOfferMarkerInQueryAndQueryValueByName() {
        val site = DeepLinkHelper.getMyTVSuperSite()
        // the offer marker is only in the query: no offer-group link, and no crash
        assertTrue(DeepLinkHelper.checkDeeplink("$site/purchase?ref=offergroup_7")?.type != DeepLinkType.KEY_OFFER_GROUP_DETAIL)
        // "campaign_code" comes before "code" and is not read as it
        assertEquals("X9", DeepLinkHelper.getQueryValue(io.ktor.http.Url("$site/redeem?campaign_code=C1&code=X9"), "code"))
    }

    @Test fun subscriberInGoldWindowGetsTimeLeftUntilGoldEnd() {
        val now = java.time.Instant.now()
        val episode = Episode(goldStartTime = now.minus(java.time.Duration.ofDays(1)).toString(),
            goldEndTime = now.plus(java.time.Duration.ofDays(2).plusHours(1)).toString())
        val left = EpisodeViewTimeHelper.checkEpisode(episode, true)!!.remainTime!!
        assertEquals(2L, left.day)
    }

    private fun post(path: String, body: String): String = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI("$url/$path"))
        .POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json").build(), HttpResponse.BodyHandlers.ofString()).body()

    @Test fun upsellReferralLoyaltyAndTracking() {
        BossUpsellHelper.getLatestAvailableUpsell(null).also { eventually { BossUpsellHelper.isShowUpgradeView(BossUpsellHelper.UpgradeViewType.SIDE_MENU) } }
        assertEquals("Upgrade", BossUpsellHelper.getUpgradeButtonText(BossUpsellHelper.UpgradeViewType.SIDE_MENU, true))
        assertFalse(BossUpsellHelper.isShowUpgradeView(BossUpsellHelper.UpgradeViewType.NO_ADS))
        val mgm = MGMApiHelper(P, "en")
        assertNull(await { cb -> mgm.startReferralFlow(null, cb) })
        assertEquals("REF123" to true, mgm.firstReferralProgram!!.referralCode to mgm.promotionUrl!!.url!!.startsWith("$url/mgm/"))
        val lp = LpApiHelper(P, "en")
        assertNull(await { cb -> lp.getLPUrl(cb) })
        assertTrue(lp.lpUrl!!.url!!.startsWith("$url/loyalty/"))
        assertEquals(listOf("seg_drama", "seg_kids"), await { cb -> TrackingHelper.fetchMPMTalker("u1", cb) })
        assertEquals("seg_drama,seg_kids", TrackingHelper.getMPMTalkerId())
    }
}
