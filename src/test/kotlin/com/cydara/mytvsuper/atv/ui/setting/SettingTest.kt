package com.cydara.mytvsuper.atv.ui.setting

import android.webkit.WebView
import android.widget.TextView
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.enum_.Quality
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport.until
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_ABOUT
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_AUTO_PLAY
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_CHANNEL
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_DISPLAY
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_FAQ
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_LANGUAGE
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment.Companion.SETTING_TYPE_TERMS
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

/**
 * G1: the settings pages, opened with the items the settings menu passes them (ids of SettingSubMenuFragment).
 * Hosted by the login screen, which gives them the content callback and the Hilt view models.
 */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = AccountSupport.start()
        @AfterClass @JvmStatic fun down() { AccountSupport.backend.stop(); AccountSupport.url = "" }
    }

    private val tv by lazy { Restring.init(AccountSupport.app); ViewPump.init(RewordInterceptor); AccountSupport.loginScreen() }  // as SplashActivity does at start

    private fun <F : Fragment> show(page: F): F = page.also {
        (tv.activity as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
        tv.settle()
    }

    private fun list(id: Int) = show(SettingListFragment.newInstance(SettingItem(id, "")))

    private fun SettingListFragment.choose(row: Int) {
        requireView().findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        tv.settle()
    }

    private fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { DataStoreManager(AccountSupport.app).getFromDataStore(key).first() }

    private fun Fragment.url() = shadowOf(requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl

    @Test fun videoQualityAutoPlayAndDefaultChannelAreStored() {
        list(SETTING_TYPE_DISPLAY).choose(2)
        assertTrue(tv.until { stored(DataStoreManager.QUALITY) == Quality.LOW.value })
        list(SETTING_TYPE_AUTO_PLAY).choose(1)
        assertTrue(tv.until { stored(DataStoreManager.AUTO_PLAY) == false })
        list(SETTING_TYPE_CHANNEL).choose(0)
        assertTrue(tv.until { stored(DataStoreManager.CHANNEL) == Channel.JADE_UHD.value })
    }

    /** Choosing a language stores it and rewords the texts already on screen. */
    @Test fun languageSwitchChangesStrings() {
        val signIn = tv.activity.findViewById<TextView>(R.id.login_sub_btn)
        assertEquals("登入", signIn.text.toString())   // the app starts in Chinese
        val page = list(SETTING_TYPE_LANGUAGE)
        page.choose(1)
        assertEquals(Locale.ENGLISH, Restring.locale)
        assertEquals("Sign in", signIn.text.toString())
        assertTrue(tv.until { stored(DataStoreManager.LANGUAGE) == Language.ENGLISH.value })
        page.choose(0)
        assertEquals("登入", signIn.text.toString())
    }

    @Test fun helpPagesAboutAndContactUs() {
        assertTrue(show(QnAFragment.newInstance(SettingItem(SETTING_TYPE_FAQ, "FAQ"))).url().endsWith("/tc/faq_webview"))
        assertTrue(show(QnAFragment.newInstance(SettingItem(SETTING_TYPE_TERMS, "T&C"))).url().endsWith("/tc/tos_webview"))
        show(AboutFragment.newInstance(SettingItem(SETTING_TYPE_ABOUT, "About")))
        assertTrue(tv.screen(), tv.texts().contains("2.0.2.197"))
        assertTrue(show(ContactUsFragment.newInstance(SettingItem(SETTING_TYPE_FAQ, "Contact us"))).url().endsWith("/tc/contact-us_webview"))
    }
}
