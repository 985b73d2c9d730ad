// Stand-in for the TV that hosts the app: Robolectric plays the device. It launches the manifest's launcher
// activity, follows the activities the app starts and finishes, sends remote-control keys and reads the screen
// (activity, fragments, visible texts, focused view) and writes screenshots. Everything else is the app's own code.
package stubs.host

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.exoplayer2.drm.CustomDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.ExoMediaDrm
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

class TvHost {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shots = 0

    val activity: Activity get() = stack.last().get()

    /** What the app asked another app to show (a store page, a browser), in order. */
    val outside = ArrayList<Intent>()

    /** Launches the launcher activity, as the TV's home screen does. */
    fun launch(intent: Intent? = null): TvHost {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())  // the TV's clock, before the app starts (see settle)
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        // the viewer has allowed what the app asks for (location, microphone)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.let { shadowOf(app).grantPermissions(*it) }
        // a TV has no touch screen: views that are focusable (not only in touch mode) take the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val start = intent ?: app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(start)
        return settle()
    }

    companion object {
        /** Creates the content providers the manifest declares (Firebase starts from one), as the device does. */
        fun installProviders() {
            val app = RuntimeEnvironment.getApplication()
            // the window manager sizes a window as it asks (a dialog's content, not the whole screen) and places it by its gravity
            System.setProperty("robolectric.windowManager.useRequestedSize", "true")
            // binding a service the app declares creates it and hands the client its onBind binder, as the device does
            System.setProperty("robolectric.bindRealServices", "true")
            // a device always has an ANDROID_ID (64 bits, hex), set before the app's start reads it
            if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
                Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7a1b2c3d4f6a80")
            // the device names the app's process after its package (WorkManager runs work only in that process)
            if (app.applicationInfo.processName == null) app.applicationInfo.processName = app.packageName
            // Play services, which give the device's advertising id
            PlayServices.install(app)
            // the TV launcher's channels and preview programmes (a provider of the TV, not of the app)
            Robolectric.setupContentProvider(TvLauncherProvider::class.java, "android.media.tv")
            // the set-top box's utilities (strings, config, version, box id) that SniperManager reads
            Robolectric.setupContentProvider(SniperProvider::class.java, "com.cydara.stb.utils.provider")
            TvCodecs.install()  // the TV's video and audio decoders
            CustomDrmSessionManagerProvider.mediaDrmProvider = ExoMediaDrm.Provider { TvWidevine(it) }  // the TV's Widevine
            val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            for (info in providers.orEmpty()) {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(info.name) as Class<ContentProvider>, info.authority)
            }
            RemoteConfigServer.install()  // the values the Remote Config server would serve
        }
    }

    /** The activities started for a result, each with the activity that asked for it: only that one gets the result, as on a device. */
    private val askedBy = HashMap<Activity, Activity>()

    private fun open(intent: Intent, from: Activity? = null) {
        val app = RuntimeEnvironment.getApplication()
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null || intent.component?.packageName?.let { it != app.packageName } == true) {
            println("host: no activity of this app for $intent")  // another app's screen: the TV would open it
            outside += intent
            return
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<Activity>
        val cleared = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.toList() else emptyList()
        stack.lastOrNull()?.let(::behind)
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        from?.let { askedBy[stack.last().get()] = it }
        // a start that clears the task ends the activities already open once the new one runs, as on a device
        cleared.forEach { stack.remove(it); stopped.remove(it.get()); askedBy.remove(it.get()); it.destroy() }
    }

    /** Activities whose screen is covered (paused and stopped): they come back through onRestart. */
    private val stopped = HashSet<Activity>()

    private fun behind(controller: ActivityController<out Activity>) {
        if (stopped.add(controller.get())) controller.pause().stop()
    }

    /** The viewer presses Home: the TV's launcher comes to the front and the app's screen stops. */
    fun home(): TvHost {
        catchUp()
        stack.lastOrNull()?.let(::behind)
        return settle(2000)
    }

    /** App time (the main looper's clock) until which [settle] keeps to the wall clock. */
    private var paceUntil = 0L

    /**
     * Runs the main looper (and lets background work finish) for about [millis] of app time. The app's clock is set to
     * the wall clock (Robolectric's starts near 1970, which the framework's System.currentTimeMillis and DateUtils read)
     * whenever it is behind it, as a TV's clock is: "today" is today. For a second after a key the app's clock keeps
     * to the wall clock, as on the device: the short timers that a key starts don't run ahead of the work on other
     * threads (the network) that they wait for; otherwise it runs ahead. A wall-clock alarm whose time has come fires.
     */
    fun settle(millis: Long = 1500): TvHost {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            val start = System.nanoTime()
            SystemClock.setCurrentTimeMillis(System.currentTimeMillis())  // no change when ahead
            val paced = SystemClock.uptimeMillis() < paceUntil
            looper.idleFor(Duration.ofMillis(50))
            left -= 50
            follow()
            redraw()
            fireDueAlarms()
            Thread.sleep(if (paced) maxOf(10L, 50L - (System.nanoTime() - start) / 1_000_000) else 10L)
        }
        return this
    }

    /**
     * The time the viewer took before this key (reading the screen, typing the next line) passes for the app too, as on a
     * device, whose clock never stands still: what fell due meanwhile runs first, and the timers the key starts count
     * from now. (A key sent at the time the app's clock stood at would have its timers fire at once in the next step's
     * catch-up, ahead of the work on other threads that they wait for.)
     */
    private fun catchUp() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())  // no change when ahead
        shadowOf(Looper.getMainLooper()).idle()
        follow()
    }

    /** The TV's alarm service: a wall-clock alarm whose time has come fires (Robolectric fires none by itself). */
    private fun fireDueAlarms() {
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        alarms.scheduledAlarms.filter { it.type <= AlarmManager.RTC && it.triggerAtTime <= System.currentTimeMillis() }.forEach(alarms::fireAlarm)
    }

    private var frame: Bitmap? = null

    /**
     * Draws each window whose views asked to be drawn again, as the device does every frame (the host has no
     * surface, so nothing draws otherwise): animations that move on in onDraw, such as MotionLayout's, go on.
     * MotionLayout times them by the real clock, so while a window keeps asking, the step takes its real time.
     */
    private fun redraw(): Boolean {
        var drew = false
        for ((root, _) in windows()) {  // none once the app's last screen has closed
            if (!root.isDirty || root.width == 0 || root.height == 0) continue
            val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
                ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
            root.draw(Canvas(bitmap))
            drew = true
        }
        if (drew) Thread.sleep(40)
        return drew
    }

    /** Starts what the app asked to start, closes what it finished, and hands results back. */
    private fun follow() {
        val top = stack.lastOrNull() ?: return
        val next = shadowOf(top.get()).nextStartedActivityForResult
        if (next != null) { open(next.intent, top.get().takeIf { next.requestCode >= 0 }); return }
        if (top.get().isFinishing) {
            val done = stack.removeAt(stack.size - 1)
            val shadow = shadowOf(done.get())
            val shown = !stopped.remove(done.get())
            if (shown) done.pause()
            stack.lastOrNull()?.let { below ->
                // a stopped activity comes back as on a device: onRestart, onStart, onResume (a second onStart alone would
                // leave it marked stopped, and its next stop would never reach the app)
                if (stopped.remove(below.get())) below.restart().resume() else below.resume()
                // the result goes back only to the activity that started this one for it (one the host opened for a link,
                // or one started without a request code, asked for none)
                if (askedBy.remove(done.get()) === below.get()) shadowOf(below.get()).receiveResult(done.get().intent, shadow.resultCode, shadow.resultIntent)
            }
            // the finished activity stops and is destroyed only once the one below is back, as on a device
            (if (shown) done.stop() else done).destroy()
        }
    }

    /**
     * Sends one remote-control key: up, down, left, right, ok, back, menu, a digit; or `ime`, the on-screen keyboard's
     * action key (Search, Done, Next: the focused field's editor action); `wait` or `wait N`, lets N seconds pass (5 unless
     * given); `phone` or `phone NAME`, the viewer's phone confirms the pairing code the TV shows ([Phone]); `phone sms`,
     * it opens the link of the account's last one-time-code SMS; then waits until the TV moves on.
     * Anything else is text typed into the focused field.
     */
    fun key(name: String): TvHost {
        catchUp()
        val words = name.trim().split(Regex("\\s+"))
        when (words[0].lowercase()) {
            "ime" -> { editorAction(); return settle() }
            "wait" -> return pass(words.getOrNull(1)?.toLongOrNull() ?: 5)
            "phone" -> {
                runCatching { if (words.getOrNull(1) == "sms") println("phone: " + Phone.confirmSms()) else Phone.confirm(words.getOrNull(1)) }.onFailure { println("phone: ${it.message}"); return settle() }
                val before = screen().substringBefore("texts:")
                return pass(15) { screen().substringBefore("texts:") != before }.settle()
            }
        }
        // a viewer presses the next key once the screen stands still: what is moving (asking to be drawn) ends first, for at
        // most about a second (the shell takes no key while its menus move)
        var frames = 0
        while (frames++ < 20 && redraw()) settle(50)
        val code = when (name.trim().lowercase()) {
            "up" -> KeyEvent.KEYCODE_DPAD_UP
            "down" -> KeyEvent.KEYCODE_DPAD_DOWN
            "left" -> KeyEvent.KEYCODE_DPAD_LEFT
            "right" -> KeyEvent.KEYCODE_DPAD_RIGHT
            "ok", "enter", "center" -> KeyEvent.KEYCODE_DPAD_CENTER
            "back" -> KeyEvent.KEYCODE_BACK
            "menu" -> KeyEvent.KEYCODE_MENU
            else -> if (name.length == 1 && name[0].isDigit()) KeyEvent.KEYCODE_0 + (name[0] - '0') else -1
        }
        if (code < 0) {
            (focusRoot().findFocus() as? EditText)?.append(name)
        } else {
            val window = dialogs().lastOrNull()
            for (action in intArrayOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                // the activity's current focus is the window's focused view, as on the device
                shadowOf(activity).setCurrentFocus(activity.window.decorView.findFocus())
                val event = KeyEvent(action, code)
                val handled = if (window != null) window.dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
                if (!handled && action == KeyEvent.ACTION_DOWN) moveFocus(code)
            }
        }
        paceUntil = SystemClock.uptimeMillis() + 1000
        return settle()
    }

    /** The keyboard's action key: the action the focused field asks the keyboard for (its imeOptions; Next or Done for a
     *  single-line field without one), sent through the field's input connection, as the keyboard sends it. */
    private fun editorAction() {
        val field = focusRoot().findFocus() as? EditText ?: return
        val info = EditorInfo()
        field.onCreateInputConnection(info)?.performEditorAction(info.imeOptions and EditorInfo.IME_MASK_ACTION)
    }

    /** Lets [seconds] pass on the app's clock and the wall clock alike (work on other threads runs in real time), or less once [until] holds. */
    private fun pass(seconds: Long, until: () -> Boolean = { false }): TvHost {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end && !until()) { settle(50); Thread.sleep(40) }
        return this
    }

    /** What the window does with an arrow key that no view took: focus moves to the next view that way. */
    private fun moveFocus(code: Int) {
        val direction = when (code) {
            KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP
            KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN
            KeyEvent.KEYCODE_DPAD_LEFT -> View.FOCUS_LEFT
            KeyEvent.KEYCODE_DPAD_RIGHT -> View.FOCUS_RIGHT
            else -> return
        }
        val root = focusRoot()
        val focused = root.findFocus() ?: run { root.restoreDefaultFocus(); return }
        val next = focused.focusSearch(direction)
        if (next == null || next === focused || !next.requestFocus(direction)) (root as? ViewGroup)?.dispatchUnhandledMove(focused, direction)
    }

    /** The dialogs shown over the activity (a dialog fragment's or a plain one), bottom to top: the top one takes the keys. */
    private fun dialogs(): List<Dialog> {
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        return windows().mapNotNull { (view, _) -> dialogs.firstOrNull { it.window?.decorView === view } }
    }

    /** The dialogs of the activity's dialog fragments. */
    private fun fragmentDialogs(): List<Dialog> {
        val out = ArrayList<Dialog>()
        fun walk(fm: FragmentManager): Unit = fm.fragments.forEach { f ->
            if (f is DialogFragment) f.dialog?.let(out::add)
            if (f.isAdded) walk(f.childFragmentManager)
        }
        (activity as? FragmentActivity)?.let { walk(it.supportFragmentManager) }
        return out
    }

    private fun focusRoot(): View = dialogs().lastOrNull()?.window?.decorView ?: activity.window.decorView

    /** The screen as text: activity, visible fragments, visible texts, and the focused view. */
    fun screen(): String {
        val sb = StringBuilder("activity: ${activity.javaClass.simpleName}\n")
        fun frags(fm: FragmentManager, depth: Int): Unit = fm.fragments.filter { it.isVisible }.forEach { f ->
            sb.append("  ".repeat(depth)).append("fragment: ${f.javaClass.simpleName}\n")
            frags(f.childFragmentManager, depth + 1)
        }
        (activity as? FragmentActivity)?.let { frags(it.supportFragmentManager, 1) }
        val (ofFragments, plain) = dialogs().partition(fragmentDialogs()::contains)
        val roots = listOf(activity.window.decorView) + ofFragments.mapNotNull { it.window?.decorView }
        sb.append("texts: ").append(roots.flatMap { texts(it) }.joinToString(" | ")).append('\n')
        val focus = focusRoot().findFocus()
        sb.append("focus: ").append(focus?.let { describe(it) } ?: "none").append('\n')
        // a plain dialog (not a fragment's: the check-in's) is listed too, with its texts
        plain.forEach { sb.append("dialog: ").append(texts(it.window!!.decorView).joinToString(" | ")).append('\n') }
        return sb.toString()
    }

    fun texts(root: View = activity.window.decorView): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun describe(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotBlank() } ?: texts(v).firstOrNull()
        return listOfNotNull(v.javaClass.simpleName, id, text?.let { "\"$it\"" }).joinToString(" ")
    }

    /**
     * The windows on the screen, bottom to top: the top activity's and those shown over it with its token (dialogs and
     * dialog fragments), each with its attributes.
     */
    private fun windows(): List<Pair<View, WindowManager.LayoutParams>> {
        val top = stack.lastOrNull()?.get()?.window ?: return emptyList()
        val global = WindowManagerGlobal.getInstance()
        val views = ReflectionHelpers.getField<List<View>>(global, "mViews")
        val params = ReflectionHelpers.getField<List<WindowManager.LayoutParams>>(global, "mParams")
        val from = views.indexOf(top.decorView)
        if (from < 0) return listOf(top.decorView to top.attributes)
        return (from until views.size).map { views[it] to params[it] }
            .filter { (view, attrs) -> view.visibility == View.VISIBLE && attrs.token === top.attributes.token }
    }

    /**
     * Draws the screen into a PNG file and returns it: the activity's window, then each window shown over it where the
     * window manager placed it, what lies behind the topmost window that asks for it dimmed (FLAG_DIM_BEHIND, dimAmount).
     */
    fun screenshot(dir: File): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val at = IntArray(2)
        val windows = windows()
        // one dim layer, under the topmost window that asks for it (as the window manager's dimmer)
        val dim = windows.indexOfLast { (window, attrs) -> window !== view && attrs.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
        windows.forEachIndexed { i, (window, attrs) ->
            if (i == dim) canvas.drawColor(Color.argb((attrs.dimAmount * 255).toInt(), 0, 0, 0))
            window.getLocationOnScreen(at)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        dir.mkdirs()
        val file = File(dir, "screen-%03d.png".format(++shots))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
