package com.cydara.mytvsuper.atv.ui.home

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.SubCatProgrammeCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.presenter.EditorialPresenter
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.RowItemObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport
import stubs.host.TvHost

/** From the launcher activity to MainActivity, whose home page shows the stand-in's rows and cards; moving down near the end of the loaded rows loads more; the loop-text row opens its pages; a signed-in viewer without the gold plan gets the free-preview row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class HomePageJobTest {
    companion object {
        @BeforeClass @JvmStatic fun up() {
            JobSupport.startBackend()
        }
    }

    @Test fun launchShowsFilledHomePage() {
        val host = TvHost().launch()
        // the home rows come after the home page, channel, row and label requests
        repeat(20) { if (host.texts().none { "港灣神探" in it }) host.settle(1000) }
        assertTrue(host.screen(), host.activity is MainActivity)
        // the first home row of pages.json (the top banner): a programme, a page and a live channel, after the guest's register promotion
        for (name in listOf("立即登記", "港灣神探", "翡翠台")) assertTrue("$name\n" + host.screen(), host.texts().any { name in it })
        val before = host.screen().substringAfter("focus: ").substringBefore('\n')
        host.key("down")
        assertTrue(host.screen(), host.activity is MainActivity && host.screen().substringAfter("focus: ").substringBefore('\n') != before)
    }

    @Test fun movingDownLoadsMoreRows() {
        val host = TvHost().launch()
        repeat(20) { if (host.texts().none { "港灣神探" in it }) host.settle(1000) }
        val home = host.shown<HomeFragment>()
        val loaded = home.rows.size
        // past the first 15 rows, pages.json's universal and episode rows come empty; the row after them is held back
        val later = listOf("最新上架", "龍之傳說 最新集數", "更多精彩")
        val seen = HashSet<String>()
        repeat(40) { if (!seen.containsAll(later)) seen += host.key("down").texts() }
        assertTrue("$seen\n" + host.screen(), seen.containsAll(later) && home.rows.size > loaded)
    }

    /** The home's loop-text row (分類, the stand-in's category pages): OK on its first card opens that page. */
    @Test fun loopTextRowOpensItsPage() {
        val host = TvHost().launch()
        repeat(20) { if (host.texts().none { "港灣神探" in it }) host.settle(1000) }
        host.focus("TextCardView", "down").key("ok").settle(3000)
        assertTrue(host.screen(), host.fragments().any { it is CategoryFragment && it.isVisible })
    }

    @Test fun signedInWithoutGoldShowsFreePreviewRow() {
        JobSupport.signIn()
        val host = AccountSupport.home() // the survey asked of a signed-in viewer: "later"
        // the home page's row of that type comes empty (and an empty row is not shown); the stand-in's free-preview row fills it
        val seen = HashSet<String>()
        repeat(20) { if ("免費試看" !in seen) seen += host.key("down").texts() }
        assertTrue("$seen\n" + host.screen(), "免費試看" in seen)
    }

    /** An editorial item without flips binds as an empty card (the fallback item), not a crash. */
    @Test fun editorialItemWithoutFlipsBinds() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val presenter = EditorialPresenter(object : OnItemClickListener<BasicFlipitem> { override fun onItemClick(item: BasicFlipitem) {} }, Language.ENGLISH.value, null)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))
        presenter.onBindViewHolder(holder, RowItemObject().flips(emptyList()))
        assertEquals("", (holder.view as SubCatProgrammeCardView).title.text.toString())
    }

    /** An editorial page opened with neither a home row nor a category row shows the empty placeholder. */
    @Test fun editorialPageWithoutRowShowsPlaceholder() {
        val host = TvHost().launch()
        repeat(20) { if (host.texts().none { "港灣神探" in it }) host.settle(1000) }
        (host.activity as MainActivity).replaceContentFragment(EditorialDetailFragment.newInstance(tags = ArrayList()), "editorial", true, "editorial")
        host.settle(2000)
        assertEquals(host.screen(), View.VISIBLE, host.shown<EditorialDetailFragment>().requireView().findViewById<View>(R.id.no_programme).visibility)
    }
}
