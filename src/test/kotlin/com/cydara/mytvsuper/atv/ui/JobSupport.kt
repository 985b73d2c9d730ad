package com.cydara.mytvsuper.atv.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.VerticalGridView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.persistence.AppDatabase
import com.cydara.mytvsuper.atv.persistence.SubscriptionsResponseConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.home.SideMenuFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.host.TvHost

/** Shared by the discover and personal-list job tests: the stand-in backend, Gone calls, the test account, the screen. */
object JobSupport {
    var backend: Backend? = null; private set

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
     * A viewer's sign-in from the shell of a signed-out TV: the account icon (a guest gets the plans page), its login button, the QR page, the
     * viewer's phone confirming the code it shows as [account] (null: the test account; "stb": the set-top-box one), then
     * "Who is watching?": OK on the focused profile, the account's default one.
     */
    fun signIn(account: String? = null): TvHost {
        gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = ""  // a signed-out TV (both keep a token across tests of one JVM)
        val host = shell()
        repeat(20) { if (!host.texts().has("港灣神探")) host.settle(500) }
        host.toAccountIcon().key("ok").focus("login_sub_btn", "down").key("ok")
        val timer = host.activity.getString(R.string.qr_code_scan_expiry_time).substringBefore("%")
        repeat(20) { if (!host.texts().has(timer)) host.settle(500) }
        host.key(listOfNotNull("phone", account).joinToString(" "))
        check(host.fragments().any { it is LoginFragment && it.isVisible }) { "no who-is-watching\n" + host.screen() }
        host.key("ok").settle(3000)
        check(host.activity is MainActivity) { "not signed in\n" + host.screen() }
        return host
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

    /**
     * Side menu by remote: back (from a page to the side menu, or to the account icon above it when no menu item is active, as after a
     * sign-in: then down), up/down to the item tagged [tag], then OK.
     */
    fun TvHost.sideMenu(tag: String): TvHost {
        val item = shown<SideMenuFragment>().requireView().findViewWithTag<View>(tag)
        val menu = item.parent as ViewGroup
        fun at() = activity.window.decorView.findFocus()
        repeat(3) { if (at()?.parent !== menu) key(if (at()?.id == R.id.icon_account) "down" else "back") }
        repeat(8) { at()?.takeIf { it.parent === menu && it !== item }?.let { key(if (menu.indexOfChild(it) > menu.indexOfChild(item)) "up" else "down") } }
        check(at() === item) { "side menu $tag not reached\n" + screen() }
        return key("ok").settle(3000)
    }

    /** Presses down until the focus is in the home or page row headed [title] (the row's view shows it). */
    fun TvHost.row(title: String): TvHost {
        fun inRow() = generateSequence(activity.window.decorView.findFocus() as View?) { it.parent as? View }
            .firstOrNull { it.parent is VerticalGridView }?.let { row -> texts(row).any { title in it } } == true
        repeat(14) { if (!inRow()) key("down") }
        check(inRow()) { "row $title not reached\n" + screen() }
        return this
    }

    /** Left from the home page to the side menu, and up to the account icon. */
    fun TvHost.toAccountIcon(): TvHost = key("left").focus("icon_account", "up")

    /** Presses [dir] until one of the focused view's texts is [text] (focus() reads only its first: an episode card's is its length). */
    fun TvHost.focusHolding(text: String, dir: String): TvHost {
        fun on() = activity.window.decorView.findFocus()?.let { text in texts(it) } == true
        repeat(12) { if (!on()) key(dir) }
        check(on()) { "no focused view holds \"$text\"\n" + screen() }
        return this
    }

    /** Presses [dir] until the focused view shows [text]. */
    fun TvHost.focus(text: String, dir: String): TvHost {
        fun on() = text in screen().substringAfter("focus: ").substringBefore('\n')
        repeat(12) { if (!on()) key(dir) }
        check(on()) { "\"$text\" not focused\n" + screen() }
        return this
    }
}
