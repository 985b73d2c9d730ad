package com.cydara.mytvsuper.atv.ui.search

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.adapter.SearchEditorialAdapter
import com.cydara.mytvsuper.atv.model.SearchEditorialRowItemObject
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.card.ArtistCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.presenter.SearchArtistResultPresenter
import io.swagger.client.model.ProgrammeDetailsObjectArtists
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.JobSupport.toAccountIcon
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.TvHost

/** Side menu Search, a keyword typed and sent from the keyboard, results from the stand-in backend; the kids profile's block. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SearchJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    /** Side menu Search, right to the search box, the word typed, then the keyboard's search key. */
    private fun search(word: String): Pair<TvHost, SearchResultFragment> {
        val host = JobSupport.shell().sideMenu("search").focus("CustomSearchEditText", "right")
        host.key(word).key("ime").settle(3000)
        return host to host.shown()
    }

    @Test fun keywordShowsMatchingProgrammes() {
        val (host, result) = search("harbour")
        assertFalse(result.binding.noProgramme.isShown)
        assertTrue(host.screen(), host.texts().has("Harbour Detectives", "港灣神探"))
        host.key("down")  // into the results: the page gives them the whole screen (its layout transition)
        assertTrue(host.screen(), result.binding.vgProgramme.hasFocus() && !host.shown<SearchFragment>().binding.etSearch.isShown)
    }

    @Test fun keywordWithoutMatchShowsNoResult() {
        val (host, result) = search("zzzz")
        assertTrue(host.screen(), result.binding.noProgramme.isShown)
    }

    /** The kids profile's search page shows the kids block (Remote Config's kid_search_collection_name names its Firestore document); OK on a tile searches its keyword. */
    @Test fun kidsProfileSearchShowsKidsBlock() {
        JobSupport.signIn()
        try {
            val host = AccountSupport.home().toAccountIcon().key("ok").focus("切換用戶", "down").key("ok").settle(2000).focus("Kiddo", "right").key("ok").settle(3000)
            host.sideMenu("search").focus("search_orb", "right").key("right").key("ok").settle(3000)
            assertTrue(host.screen(), host.texts().has("「小小探險家」的搜尋結果"))
        } finally {
            JobSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = ""  // the other tests start signed out
        }
    }

    /** An artist of the results without an English name binds on the English page: its card shows no initial. */
    @Test fun artistWithoutEnglishNameBinds() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val presenter = SearchArtistResultPresenter(object : OnItemClickListener<String> { override fun onItemClick(item: String) {} }, Language.ENGLISH.value)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))
        presenter.onBindViewHolder(holder, ProgrammeDetailsObjectArtists().nameTc("陳大文").nameEn(""))
        assertEquals("", (holder.view as ArtistCardView).thumbnailText.text.toString())
    }

    /** Fewer editorial cards after more: the editorial list shows the new count, not a stale one. */
    @Test fun fewerEditorialsAfterMoreShowTheirCount() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = SearchEditorialAdapter(object : OnItemClickListener<String?> { override fun onItemClick(item: String?) {} })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        adapter.setItems(List(3) { SearchEditorialRowItemObject(null) }); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        adapter.setItems(listOf(SearchEditorialRowItemObject(null))); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.childCount)
    }

    /** An editorial card whose flips list is empty binds, and OK on it hands on no keyword. */
    @Test fun editorialWithoutFlipsBinds() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val clicked = mutableListOf<String?>()
        val adapter = SearchEditorialAdapter(object : OnItemClickListener<String?> { override fun onItemClick(item: String?) { clicked.add(item) } })
        adapter.setItems(listOf(SearchEditorialRowItemObject(emptyList())))
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()
        assertEquals(listOf<String?>(null), clicked)
    }
}
