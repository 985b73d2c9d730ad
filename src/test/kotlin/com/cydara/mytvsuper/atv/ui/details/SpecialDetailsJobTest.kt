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
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Backend
import stubs.host.TvHost

/** C3: the special details pages: horse race card, horse history (from its home flip), the recipe pages. */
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

    @Test fun raceCardListsTheRaces() {
        val host = open("horse_racecard")
        val card = (host.activity as SpecialVideoDetailsActivity).supportFragmentManager.fragments
            .filterIsInstance<HorseRacingCardFragment>().single()
        assertEquals(host.screen(), 2, card.binding.vgSchedule.adapter?.itemCount)
    }

    /** The flip type of the focused home card. */
    private fun TvHost.flip(): String? {
        var v: View = activity.window.decorView.findFocus() ?: return null
        while (v.parent is View && v.parent !is RecyclerView) v = v.parent as View
        val holder = (v.parent as? RecyclerView)?.getChildViewHolder(v) as? ItemBridgeAdapter.ViewHolder
        return (holder?.item as? HomePresenterItem)?.flipItem?.type
    }

    /** Home's "Live and racing" row (its first live card, then right to the history flip), OK. */
    private fun historyFromHome(host: TvHost): HorseRacingHistoryFragment {
        repeat(14) { if (host.flip() != "live") host.key("down") }
        repeat(8) { if (host.flip() != "horse_history") host.key("right") }
        return host.key("ok").settle(3000).shown()
    }

    @Test fun historyListsTheComingRaceItsHorsesAndAHorsesRecord() {
        JobSupport.signIn()
        val host = JobSupport.shell().focus("稍後", "up").key("ok") // signed in, the survey offer first: later
        val history = historyFromHome(host)
        assertEquals(host.screen(), 1, history.binding.vgSchedule.adapter?.itemCount)
        assertEquals(host.screen(), View.GONE, history.binding.llLogin.visibility)
        host.key("ok") // the race: its two horses
        assertEquals(host.screen(), 2, history.binding.vgHorse.adapter?.itemCount)
        host.key("ok") // Golden Wind: a year header and its one race
        assertEquals(host.screen(), 2, history.binding.rvRecord.adapter?.itemCount)
    }

    @Test fun historyLoggedOutShowsLoginAndIgnoresRaceClicks() {
        val host = JobSupport.shell()
        val history = historyFromHome(host)
        assertEquals(host.screen(), 1, history.binding.vgSchedule.adapter?.itemCount)
        assertEquals(host.screen(), View.VISIBLE, history.binding.llLogin.visibility)
        host.key("ok")
        assertNull(host.screen(), history.binding.vgHorse.adapter)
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
