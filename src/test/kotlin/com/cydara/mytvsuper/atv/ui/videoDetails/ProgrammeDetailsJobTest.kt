package com.cydara.mytvsuper.atv.ui.videoDetails

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.adapter.TagAdapter
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.focusHolding
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.row
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.subscription.PurchaseFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.helper.Utils
import com.google.gson.Gson
import io.swagger.client.model.EpisodeObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** A programme's details page filled from the stand-in backend (a free programme, logged out), reached from the shell. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ProgrammeDetailsJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    /** Every test starts on a signed-out TV (Gone and ConfigHelper keep the token across tests of one JVM). */
    @Before fun signedOut() { JobSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = "" }

    /** From the shell, OK on the home page's first programme: a guest sees 登入 only (not 訂購 or 兌換), the episodes tab and the clips tab. */
    @Test fun freeProgrammeShowsItsDetails() {
        val host = JobSupport.shell()
        repeat(20) { if (!host.texts().has("港灣神探")) host.settle(500) }
        host.focus("港灣神探", "right").key("ok").settle(3000)
        assertTrue(host.screen(), host.screen().contains("NewVideoDetailsFragment"))
        // the app starts in Chinese: the programme's name_tc, its episode count, the episodes tab
        assertTrue(host.screen(), host.texts().containsAll(listOf("港灣神探", "共3集", "登入", "全集")))
        assertTrue(host.screen(), host.texts().none { it == "訂購" || it == "兌換" })
        // episode 1 focused again: its description stays shown beside the free time left
        host.key("down").key("down").key("down").key("up")
        val episode = host.texts(host.activity.currentFocus!!)
        assertTrue(host.screen(), "港灣神探 第1集" in episode && episode.any { it.endsWith(" 日") })
        // the clips tab beside 全集: OK lists the clips, down past the group's name to its clip
        host.focus("全集", "up").key("right").key("ok").key("down").key("down")
        assertTrue(host.screen(), host.texts(host.activity.currentFocus!!).contains("預告"))
    }

    /**
     * Signed in, unpaid, on a paid programme's settled page: 訂購, down to favourite, right to 全集, down through
     * episode 1 (free) to episode 2, whose OK opens the purchase page.
     */
    @Test fun paidEpisodeOpensPurchaseForUnpaidViewer() {
        val host = JobSupport.signIn()
        repeat(3) { if (host.fragments().any { it is androidx.fragment.app.DialogFragment }) host.key("up").key("ok").settle(1000) }
        host.row("排行榜").focus("星之城", "right").key("ok").settle(6000)
        fun focused() = host.screen().substringAfter("focus: ")
        assertTrue(host.screen(), "tv_purchase" in focused())
        host.key("down").key("right")
        assertTrue(host.screen(), "全集" in focused())
        host.key("down").key("down")
        assertTrue(host.screen(), host.texts(host.activity.currentFocus!!).contains("星之城 第2集"))
        host.key("ok").settle(3000).shown<PurchaseFragment>()
    }

    /** Signed in, on a programme limited to the web (龍之傳說): its label, and episode 1's OK shows the QR to watch on a phone instead of playing. */
    @Test fun webOnlyEpisodeShowsPhoneQr() {
        val host = JobSupport.signIn()
        repeat(3) { if (host.fragments().any { it is androidx.fragment.app.DialogFragment }) host.key("up").key("ok").settle(1000) }
        host.row("排行榜").focusHolding("龍之傳說", "right").key("ok").settle(6000)
        assertTrue(host.screen(), "只限web" in host.texts())
        host.key("down").key("right").key("down").key("ok")
        assertTrue(host.screen(), "dialog: 掃描以在手機觀看" in host.screen())
    }

    /** An episode row's free time left: two whole hours (and some seconds) read 2 hours, not 3. */
    @Test fun freeTimeLeftInWholeHours() {
        val context = RuntimeEnvironment.getApplication()
        val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("GMT") }
            .format(Date(System.currentTimeMillis() + 2 * 3_600_000L + 30_000L))
        val episode = Gson().fromJson("{\"free_end_time\":\"$end\"}", EpisodeObject::class.java)
        assertEquals("2 ${context.getString(R.string.hour)}", Utils.calculateRemainTime(episode, context))
    }

    /** An 8-digit episode number is a date (yyyyMMdd) and is shown as one, not as the raw number. */
    @Test fun dateEpisodeNumberShownAsDate() {
        val episode = Gson().fromJson("{\"episode_no\":20230501}", EpisodeObject::class.java)
        assertEquals("2023年05月01日 00:00", Utils.getEpisodeName(false, episode, "zh"))
    }

    /** A programme's tags after one with more tags: the tag list shows the new count, not a stale one. */
    @Test fun fewerTagsAfterMoreShowTheirCount() {
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = TagAdapter(object : OnItemClickListener<String> { override fun onItemClick(item: String) {} })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(listOf("劇情", "懸疑", "警匪")); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        adapter.setItems(listOf("劇情")); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.childCount)
    }
}
