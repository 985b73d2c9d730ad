package com.cydara.mytvsuper.atv.ui.setting

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = AccountSupport.start()
        @AfterClass @JvmStatic fun down() { AccountSupport.backend.stop(); AccountSupport.url = "" }
    }

    /** G1: choosing a language in settings stores it and rewords the texts already on screen. */
    @Test fun languageSwitchChangesStrings(): Unit = with(AccountSupport) {
        Restring.init(app); ViewPump.init(RewordInterceptor)   // as SplashActivity does at start
        val host = loginScreen()
        val activity = host.activity as FragmentActivity
        val fragment = SettingListFragment().apply { arguments = bundleOf("settingItem" to SettingItem(2, "Language", false)) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        host.settle()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        val signIn = activity.findViewById<TextView>(R.id.login_sub_btn)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        host.settle()
        assertEquals(Locale.TRADITIONAL_CHINESE, Restring.locale)
        assertEquals("登入", signIn.text.toString())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        host.settle()
        assertEquals("Sign in", signIn.text.toString())
        assertEquals(Language.ENGLISH.value, runBlocking { DataStoreManager(app).getFromDataStore(DataStoreManager.LANGUAGE).first() })
    }
}
