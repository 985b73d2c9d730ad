package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import android.view.View
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingCardFragment
import com.cydara.mytvsuper.atv.ui.details.horse.HorseRacingHistoryFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** The special details pages: horse race card and horse history (from their home flips), the recipe pages (which no flip opens: by intent). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SpecialDetailsJobTest {
    companion object {
        private val backend = Backend()
        @BeforeClass @JvmStatic fun up() { System.setProperty("backend.url", "http://127.0.0.1:${backend.start(0)}") }
        @AfterClass @JvmStatic fun down() = backend.stop()
    }

    @Before fun signedOut() { JobSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = "" }

    private fun open(type: String) = TvHost().launch(
        Intent(RuntimeEnvironment.getApplication(), SpecialVideoDetailsActivity::class.java).putExtra("programmeType", type)).settle(3000)

    /** The race card from home's "Live and racing" row: the day's two races under the day's date and weekday. */
    @Test fun raceCardListsTheRaces() {
        val host = JobSupport.shell()
        val card = fromHome<HorseRacingCardFragment>(host, "horse_racecard")
        assertEquals(host.screen(), 2, card.binding.vgSchedule.adapter?.itemCount)
        assertTrue(host.screen(), card.binding.tvTitle.text.contains("星期"))
    }

    /** Signed in, the race card shows no login button. */
    @Test fun raceCardSignedInHidesLogin() {
        val host = JobSupport.signIn().apply { repeat(20) { if ("稍後" !in screen()) settle(500) } }.focus("稍後", "up").key("ok").focus("確定", "up").key("ok")
        fromHome<HorseRacingCardFragment>(host, "horse_racecard")
        assertTrue(host.screen(), "第1場" in host.screen() && "登入" !in host.screen())
    }

    /** The flip type of the focused home card. */
    private fun TvHost.flip(): String? {
        var v: View = activity.window.decorView.findFocus() ?: return null
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        val holder = (v.parent as? RecyclerView)?.getChildViewHolder(v) as? ItemBridgeAdapter.ViewHolder
        return (holder?.item as? HomePresenterItem)?.flipItem?.type
    }

    /** Home's "Live and racing" row (its first live card, then right to the [type] flip), OK. */
    private inline fun <reified F : androidx.fragment.app.Fragment> fromHome(host: TvHost, type: String): F {
        repeat(20) { if (host.flip() != "live") host.key("down") }
        repeat(8) { if (host.flip() != type) host.key("right") }
        return host.key("ok").settle(3000).shown()
    }

    @Test fun historyListsTheComingRaceItsHorsesAndAHorsesRecord() {
        // signed in, the survey offer first ("later"), then the plan's note on this device ("OK")
        val host = JobSupport.signIn().apply { repeat(20) { if ("稍後" !in screen()) settle(500) } }.focus("稍後", "up").key("ok").focus("確定", "up").key("ok")
        val history = fromHome<HorseRacingHistoryFragment>(host, "horse_history")
        assertEquals(host.screen(), 1, history.binding.vgSchedule.adapter?.itemCount)
        assertEquals(host.screen(), View.GONE, history.binding.llLogin.visibility)
        host.key("ok") // the race: its two horses
        assertEquals(host.screen(), 2, history.binding.vgHorse.adapter?.itemCount)
        host.key("ok") // Golden Wind: a year header and its one race
        assertEquals(host.screen(), 2, history.binding.rvRecord.adapter?.itemCount)
    }

    /** Logged out: 登入 shows and races don't open; 登入 there and a sign-in by the phone: back on the page, no 登入, and the race opens. */
    @Test fun historyLoggedOutShowsLoginAndIgnoresRaceClicksUntilSignedInThere() {
        val host = JobSupport.shell()
        val history = fromHome<HorseRacingHistoryFragment>(host, "horse_history")
        assertEquals(host.screen(), 1, history.binding.vgSchedule.adapter?.itemCount)
        assertEquals(host.screen(), View.VISIBLE, history.binding.llLogin.visibility)
        host.key("ok")
        assertNull(host.screen(), history.binding.vgHorse.adapter)
        // the set-top-box account: its plan raises no note for the home page that the next test's shell would show
        host.focus("登入", "up").key("ok").focus("login_sub_btn", "down").key("ok").settle(3000).key("phone stb").key("ok").settle(3000)
        assertEquals(host.screen(), View.GONE, history.binding.llLogin.visibility)
        host.key("ok")
        assertEquals(host.screen(), 2, history.binding.vgHorse.adapter?.itemCount)
    }

    /** Any other type keeps the recipe graph: OK on the recipe link opens its details, OK there goes back by the Directions, Back returns. */
    @Test fun recipePagesMoveByRemoteKeys() {
        val host = open("recipe")
        fun page() = host.fragments().last().javaClass.simpleName
        assertEquals(host.screen(), "RecipeFragment", page())
        host.focus("tv_recipe", "down").key("ok")
        assertEquals(host.screen(), "RecipeDetailsFragment", page())
        host.key("ok")
        assertEquals(host.screen(), "RecipeFragment", page())
        host.key("back")
        assertEquals(host.screen(), "RecipeDetailsFragment", page())
    }
}
