package com.cydara.mytvsuper.atv.ui.category

import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.home.SubcatRowDetailFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A category page from the sub-menu; a page link's row "see more" listing, narrowed by a filter tag. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class CategoryJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    @Test fun subCategoryPageIsFilledFromTheBackend() {
        // side menu Home opens the category sub-menu; Drama has sub-categories, so OK opens them
        val host = JobSupport.shell().sideMenu("home").focus("劇集", "down").key("ok").focus("刑偵", "down").key("ok").settle(3000)
        host.shown<CategoryFragment>()
        val texts = host.texts()
        assertTrue(host.screen(), texts.has("港灣神探"))
        assertFalse(host.screen(), texts.has("星之城"))
    }

    @Test fun seeMoreListsTheRowAndAFilterNarrowsIt() {
        // the home top banner's page link "Drama", then its "All drama" row's see-more card
        val host = JobSupport.shell().focus("劇集", "right").key("ok").settle(3000)
        host.shown<CategoryFragment>()
        // past the page's ad row
        host.focus("Stand-in banner ad", "down").key("down").focus("HasMoreCardView", "right").key("ok").settle(3000)
        host.shown<SubcatRowDetailFragment>()
        assertTrue(host.screen(), host.texts().has("星之城"))
        host.key("up").focus("刑偵", "right").key("ok").settle(3000)
        val texts = host.texts()
        assertTrue(host.screen(), texts.has("港灣神探"))
        assertFalse(host.screen(), texts.has("星之城"))
    }
}
