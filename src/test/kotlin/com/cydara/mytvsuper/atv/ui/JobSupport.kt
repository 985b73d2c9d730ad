package com.cydara.mytvsuper.atv.ui

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.extension.getDrmId
import com.cydara.mytvsuper.atv.extension.mapToCustomer
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.persistence.AppDatabase
import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter
import com.squareup.moshi.Moshi
import helper.ConfigHelper
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.home.SideMenuFragment
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.host.TvHost

/** Shared by the discover and personal-list job tests: the stand-in backend, Gone calls, the test account, the screen. */
object JobSupport {
    private var backend: Backend? = null

    /** Starts the stand-in backend once, on a free port, before the app reads backend.url. */
    fun startBackend() {
        if (backend == null) backend = Backend().also { System.setProperty("backend.url", "http://127.0.0.1:${it.start(0)}") }
    }

    /** The shell (MainActivity), as the splash opens it once its start checks are done. */
    fun shell(): TvHost = TvHost().launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).settle(3000)

    val gone: Gone get() = Gone.getInstance(RuntimeEnvironment.getApplication())

    /** A callback-form Gone call, answered on the main looper. */
    fun <T> call(start: (onNext: (T) -> Unit, onError: (Any) -> Unit) -> Unit): Any? {
        var result: Any? = Unit
        start({ result = it }, { result = it })
        val end = System.currentTimeMillis() + 10_000
        while (result == Unit && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return result
    }

    /**
     * A TV's sign-in with code 246810: its DRM id stored at start (from the Android ID), the pairing screen's pairing and stored customer,
     * then "Who is watching?" picks the focused profile, Tester (its token, name, number, colour and class stored by the app's profile choice).
     */
    fun signIn(code: String = "246810") {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-tv-0001")
        app.getDrmId("", DataStoreManager(app))
        val paired = call { ok, err -> gone.checkPairingCodePaired(code, ok, err) } as com.cydara.gone.model.Customer
        val profile = call { ok, err -> gone.customerProfile(ok, err) } as com.cydara.gone.model.CustomerProfile
        val customer = paired.mapToCustomer().apply { customerType = profile.customerType; salesChannel = profile.salesChannel }
        ConfigHelper.userToken = gone.userToken
        val db = database()
        runBlocking { db.customerDao().insertCustomer(customer); db.customerDao().updateCustomerProfileNameAndProfileIconId("1", "Tester", "icon_01") }
        db.close()
        // then "Who is watching?": OK on the focused profile, Tester
        TvHost().launch(Intent(app, LoginActivity::class.java).putExtra("isSwitchProfile", true)).settle(3000).key("ok").settle(3000)
    }

    /** The app's database, built as its DI module builds it. */
    fun database(): AppDatabase = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "Super.db")
        .addTypeConverter(SubscriptionsResponseConverter(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())).allowMainThreadQueries().build()

    /** Programme and row names show in the app language (Chinese unless set). */
    fun List<String>.has(vararg names: String) = any { t -> names.any { t.contains(it) } }

    /** Every fragment of the top activity, children included. */
    fun TvHost.fragments(): List<Fragment> {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + if (it.isAdded) all(it.childFragmentManager) else emptyList() }
        return all((activity as FragmentActivity).supportFragmentManager)
    }

    inline fun <reified F : Fragment> TvHost.shown(): F = fragments().filterIsInstance<F>().lastOrNull() ?: error("no ${F::class.simpleName}\n" + screen())

    /** Side menu by remote: back (from a page to the side menu; keys wait while the top bar moves), up/down to the item tagged [tag], then OK. */
    fun TvHost.sideMenu(tag: String): TvHost {
        val item = shown<SideMenuFragment>().requireView().findViewWithTag<View>(tag)
        val menu = item.parent as ViewGroup
        fun at() = activity.window.decorView.findFocus()
        repeat(3) { if (at()?.parent !== menu) key("back") }
        repeat(8) { at()?.takeIf { it.parent === menu && it !== item }?.let { key(if (menu.indexOfChild(it) > menu.indexOfChild(item)) "up" else "down") } }
        check(at() === item) { "side menu $tag not reached\n" + screen() }
        return key("ok").settle(3000)
    }

    /** Presses [dir] until the focused view shows [text]. */
    fun TvHost.focus(text: String, dir: String): TvHost {
        fun on() = text in screen().substringAfter("focus: ")
        repeat(12) { if (!on()) key(dir) }
        check(on()) { "\"$text\" not focused\n" + screen() }
        return this
    }
}
