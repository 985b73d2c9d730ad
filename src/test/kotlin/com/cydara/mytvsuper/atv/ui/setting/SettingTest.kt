package com.cydara.mytvsuper.atv.ui.setting

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.model.SettingListItem
import com.cydara.mytvsuper.atv.presenter.SettingListAdapter
import java.time.Duration
import org.robolectric.Robolectric
import android.webkit.WebView
import androidx.datastore.preferences.core.Preferences
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.enum_.Quality
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.Locale

/** Settings reached from the side menu by remote keys; each item by name (down, OK), back by left. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class SettingTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    private val tv by lazy {
        Restring.init(RuntimeEnvironment.getApplication()); ViewPump.init(RewordInterceptor)  // as SplashActivity does at start
        JobSupport.shell().apply { repeat(20) { if (!texts().has("港灣神探")) settle(500) } }.sideMenu("setting")
    }

    /** Each item by name: up or down towards it (whichever way it lies on the screen), then OK. */
    private fun open(vararg items: Int) = items.map { tv.activity.getString(it) }.forEach { name ->
        fun y(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[1]
        val shown = ArrayList<View>().also { tv.activity.window.decorView.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }
        fun focusable(v: View): Boolean = v.isFocusable || (v.parent as? View)?.let(::focusable) == true
        val target = shown.firstOrNull { it.isShown && focusable(it) } ?: error("no $name\n" + tv.screen())
        tv.focus(name, if (y(target) < y(tv.activity.window.decorView.findFocus())) "up" else "down").key("ok").settle(1000)
    }
    private fun back(times: Int) = repeat(times) { tv.key("left") }

    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { DataStoreManager(tv.activity).getFromDataStore(key).first() }
    private fun url() = shadowOf(tv.activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test fun videoQualityAutoPlayAndDefaultChannelAreStored() {
        open(R.string.display, R.string.video_quality, R.string.setting_quality_low)
        assertEquals(Quality.LOW.value, stored(DataStoreManager.QUALITY))
        back(2)
        open(R.string.preference, R.string.auto_play, R.string.setting_auto_play_off)
        assertEquals(false, stored(DataStoreManager.AUTO_PLAY))
        back(1)
        open(R.string.default_channel, R.string.setting_channel_jade_uhd)
        assertEquals(Channel.JADE_UHD.value, stored(DataStoreManager.CHANNEL))
    }

    /** Choosing a language stores it and rewords the texts already on screen (the menu, the top bar). */
    @Test fun languageSwitchChangesStrings() {
        open(R.string.preference, R.string.language)
        assertTrue(tv.screen(), tv.texts().containsAll(listOf("自動播放", "登入")))   // the app starts in Chinese
        open(R.string.setting_language_english)
        assertEquals(Locale.ENGLISH, Restring.locale)
        assertEquals(Language.ENGLISH.value, stored(DataStoreManager.LANGUAGE))
        assertTrue(tv.screen(), tv.texts().containsAll(listOf("Auto play", "Sign in")))
        back(1); open(R.string.language, R.string.setting_language_chinese)
        assertTrue(tv.screen(), tv.texts().containsAll(listOf("自動播放", "登入")))
    }

    @Test fun helpPagesAboutAndContactUs() {
        open(R.string.help, R.string.faq)
        assertTrue(url().endsWith("/tc/faq_webview"))
        open(R.string.about_us)
        assertTrue(tv.screen(), tv.texts().contains("2.0.2.197"))
        open(R.string.tnc)
        assertTrue(url().endsWith("/tc/tos_webview"))
        back(1); open(R.string.contact_us)
        assertTrue(url().endsWith("/tc/contact-us_webview"))
    }

    /** A setting's choices after one with more: the list shows the new count, not a stale one. */
    @Test fun fewerItemsAfterMoreShowTheirCount() {
        com.google.firebase.FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = SettingListAdapter(listOf(SettingListItem(1, Quality.LOW), SettingListItem(2, Quality.MEDIUM), SettingListItem(3, Quality.HIGH)), SettingListFragment())
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        adapter.setItems(listOf(SettingListItem(6, Language.CHINESE))); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.childCount)
    }
}
