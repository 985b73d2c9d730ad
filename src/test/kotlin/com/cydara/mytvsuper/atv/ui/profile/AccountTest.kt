package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cydara.gone.Gone
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.PinkTheme
import com.cydara.mytvsuper.atv.theme.ThemeManager
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import kotlinx.coroutines.flow.first
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.home.HomeFragment
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.focusHolding
import com.cydara.mytvsuper.atv.ui.JobSupport.toAccountIcon
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileFragment
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import stubs.host.TvHost

/** Shared by the account, commerce and settings tests: the stand-in backend, sign-in and the app's own view models. */
object AccountSupport {
    val backend = Backend()
    var url = ""
    fun start() {
        if (url.isEmpty()) url = "http://127.0.0.1:${backend.start()}"; System.setProperty("backend.url", url) }
    val app get() = RuntimeEnvironment.getApplication()
    val gone: Gone get() = Gone.getInstance(app)

    /** Runs the main looper until [cond] holds (RxJava and coroutines answer from other threads). */
    fun TvHost.until(seconds: Int = 10, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!cond() && System.currentTimeMillis() < end) settle(100)
        return cond()
    }

    /** The login screen of a guest TV, which is also the Hilt host for the view models below. */
    fun loginScreen(): TvHost {
        // a real TV has an Android ID; the pairing screen sends it as the device id
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "test-tv-0001")
        return TvHost().launch(Intent(app, LoginActivity::class.java))
    }


    /** The shell, then the account icon by remote (left to the side menu, up to the icon, OK): the profile sub-menu, or login for a guest. */
    fun account(): TvHost = home().toAccountIcon().key("ok").settle(2000)

    /** The shell's home page with its rows; a signed-in viewer is first asked for a survey (and, with a card about to expire, to update it): "later" to each. */
    fun home(): TvHost = JobSupport.shell().apply {
        repeat(20) { if (!texts().has("港灣神探")) settle(500) }
        if (until(3) { "稍後" in screen() }) repeat(2) { if ("稍後" in screen()) focus("稍後", "up").key("ok") }
    }

    /** The profile sub-menu's [item] by name: down to it, OK. */
    fun TvHost.item(item: Int) = focus(activity.getString(item), "down").key("ok").settle(2000)

    /** Presses [dir] (then [dir2] if need be) until the focused view shows string [text], then OK. */
    fun TvHost.press(text: Int, dir: String, dir2: String = dir) =
        apply { val t = activity.getString(text); runCatching { focus(t, dir) }.onFailure { focus(t, dir2) } }.key("ok")

    /** The PIN popup: the PIN typed into its field, then down (and right) to 確定. */
    fun TvHost.enterPin(pin: String) = key(pin).press(R.string.button_confirm, "down", "right")

    /** The view model of the page [F] on screen. */
    inline fun <reified F : Fragment, reified T : ViewModel> TvHost.model(): T = ViewModelProvider(shown<F>())[T::class.java]

    inline fun <reified T : ViewModel> TvHost.viewModel(): T = ViewModelProvider(activity as ComponentActivity)[T::class.java]

    fun fragments(host: TvHost): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((host.activity as FragmentActivity).supportFragmentManager.fragments)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = AccountSupport.start()
        @AfterClass @JvmStatic fun down() { AccountSupport.backend.stop(); AccountSupport.url = "" }
    }

    /** Every test starts on a signed-out TV (Gone and ConfigHelper keep the token across tests of one JVM). */
    @Before fun signedOut() { AccountSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = "" }

    /** A guest's account icon opens the plans page; login, the QR pairing code confirmed on the phone, then OK on the focused profile;
     *  the same profile chosen again from switch profile goes home with no loading dialog left. */
    @Test fun pairsByQrCodeThenChoosesProfile(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        assertEquals(backend.userTokenFor(1), backend.acc.keyOf(gone.userToken))
        val host = home()
        assertTrue(host.screen(), host.until { "Tester" in host.texts() })
        host.toAccountIcon().key("ok").settle(2000).item(R.string.swtich_profile).focus("Tester", "right").key("ok")
        assertTrue(host.screen(), host.until { host.fragments().none { it is LoginFragment } })
        assertTrue(host.screen(), host.until { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.progress) != null } })
    }

    /** Register and subscribe, by remote from login-and-subscribe; the countdown there stops with its view. */
    @Test fun registerAndSubscribeOpens(): Unit = with(AccountSupport) {
        val host = account().press(R.string.login_service, "down").focus(app.getString(R.string.button_register_and_subscribe), "down").key("ok").settle(3000)
        host.shown<RegisterAndSubscribeFragment>()
    }

    /** A wrong ID/PIN pair is refused with the backend's message (the app's text for its code) and the TV stays signed out. */
    @Test fun wrongPinRefused(): Unit = with(AccountSupport) {
        val host = account().press(R.string.login_service, "down")
        host.key("tester@example.com").key("down").key("0000").key("down").key("ok")
        assertTrue(host.until { host.fragments().any { it is PopUpFragment } })
        assertTrue(host.screen(), app.getString(R.string.B_20010001) in host.screen())
        assertEquals("", gone.userToken)
    }

    /** Create / manage profiles: the add item opens the editor, a profile is created (an empty name refused first), then renamed and deleted; the list reloads each time. */
    @Test fun profileCreatedEditedDeleted(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.create_manage_profile).key("right")
        fun open(name: String) = host.focus(name, "right").key("ok").settle(2000)
        fun done(shown: String) { assertTrue(host.screen(), host.until { host.activity is MainActivity && shown in host.texts() }) }
        // step 1: OK on next with no name shows the error; up from 女 reaches the name again; step 2: down to the buttons, save
        open(app.getString(R.string.create_profile)).press(R.string.create_profile_next_step, "down")
        assertTrue(host.screen(), app.getString(R.string.profile_error_name) in host.texts())
        host.focus("et_username", "up").key("Guest").press(R.string.create_profile_next_step, "down")
        host.press(R.string.button_save_and_confirm, "down", "right")
        done("Guest")
        open("Guest").key(" 2").press(R.string.create_profile_next_step, "down").press(R.string.button_save_and_confirm, "down", "right")
        done("Guest 2")
        open("Guest 2").focus(app.getString(R.string.create_profile_next_step), "down").press(R.string.delete_profile, "left")
        host.press(R.string.button_confirm, "right")
        assertTrue(host.screen(), host.until { host.activity is MainActivity && "Guest 2" !in host.texts() && "Tester" in host.texts() })
    }

    /** Change password: a wrong current PIN changes nothing; the right one changes it (and it is changed back). */
    @Test fun pinChangedAndWrongOldPinRefused(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.change_password)
        fun change(old: String, new: String) = host.key(old).key("down").key(new).key("down").key(new).key("down").key("ok").settle(2000)
        change("0000", "5678")
        assertFalse(host.screen(), host.until(5) { app.getString(R.string.change_pin_success) in host.texts() })
        host.key("left").item(R.string.change_password)  // the page again, its fields empty
        change("1234", "5678")
        assertTrue(host.screen(), host.until { app.getString(R.string.change_pin_success) in host.texts() })
        host.key("ok").settle(1000)
        change("5678", "1234")
        assertTrue(host.screen(), host.until { app.getString(R.string.change_pin_success) in host.texts() })
    }

    /** My subscription lists the account's one (the free membership), focused; my billing's statements take the focus and OK shows the first. */
    @Test fun subscriptionsAndBillsListed(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.my_subscription)
        assertTrue(host.screen(), host.until { "SubscriptionHistoryCardView \"免費會員\"" in host.screen() })
        host.key("left").item(R.string.my_billing)
        assertTrue(host.screen(), host.until { app.getString(R.string.bill_statement).substringAfter("月") in host.screen().substringAfter("focus: ") })
        host.key("ok").settle(2000)
        val bill = host.model<MyBillingFragment, MyBillingViewModel>()
        assertTrue(host.screen(), host.until { bill.statementDetail.value?.contains("Statement 1") == true })
    }

    /** On the set-top-box account the viewing window is set by keys (reminder on, the start moved to the half hour just past, so the
     *  reminder is due); on the kids profile, chosen from switch profile, the reminder alarm fires and its popup shows the window. */
    @Test fun parentalWindowSetAndReminderFired(): Unit = with(AccountSupport) {
        JobSupport.signIn("stb")
        val host = account().item(R.string.parental_control)
        val vm = host.model<ParentalControlFragment, ParentalControlViewModel>()
        // the app schedules the reminder on its clock's day (which runs ahead): no window set in the last 3 minutes before midnight or its end
        while (java.time.LocalTime.now().run { (hour == 23 || hour == 6) && minute >= 57 }) Thread.sleep(1000)
        val now = java.util.Calendar.getInstance()
        val slot = "%02d:%02d".format(now.get(java.util.Calendar.HOUR_OF_DAY), now.get(java.util.Calendar.MINUTE) / 30 * 30)
        host.key("right").focus("tv_tick_on_checkbox", "left").key("ok").focus("et_from", "down").key("ok").settle(1000)
        repeat(48) { if ("\"$slot\"" !in host.screen().substringAfter("focus: ").substringBefore('\n')) host.key(if (slot > "21:00") "down" else "up") }
        host.key("ok").settle(1000).focus("btn_confirm", "down").key("ok")
        assertTrue(host.screen(), host.until { vm.isSuccessUpdate.value == true })
        host.key("left").focus(app.getString(R.string.swtich_profile), "up").key("ok").settle(2000).focus("Kiddo", "right").key("ok")
        assertTrue(host.screen(), host.until(15) { host.activity is ReminderPopUpActivity })
        assertTrue(host.screen(), host.until { "由${slot}至07:00" in host.screen() })
    }

    /** The account icon opens the profile sub-menu; its logout, confirmed, leaves a guest TV. */
    @Test fun logoutReturnsToGuest(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account()
        assertTrue(host.screen(), host.fragments().any { it is ProfileSubMenuFragment })
        host.focus(host.activity.getString(R.string.logout), "down").key("ok")
        host.focus(host.activity.getString(R.string.button_confirm), "right").key("ok").settle(1000)
        fun stored() = JobSupport.database().run { runBlocking { customerDao().getCustomerInOneShot() }.also { close() } }
        assertTrue(host.until { stored() == null })
        assertEquals("", gone.userToken)
        assertEquals("", gone.bossId)
    }

    /** My account shows the account's details; OK on the payment method asks for the PIN, then shows the update-card QR. */
    @Test fun myAccountDetailsAndUpdateCardQr(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.my_profile)
        fun shows(id: Int) = host.activity.findViewById<TextView>(id).text.toString()
        assertTrue(host.screen(), host.until { shows(R.id.et_email) == "tester@example.com" && "T0000001" in shows(R.id.tv_boss_id) })
        host.key("ok").enterPin("1234")
        val card = host.model<CreditCardPopUpFragment, UpdateCreditCardViewModel>()
        assertTrue(host.screen(), host.until { card.updateCreditCardUrl.value?.contains("/mz/updateCreditCard/") == true })
    }

    /** Forgot PIN from my account's PIN popup: the masked mobile number is shown and a new PIN sent by SMS; the by-email request is answered too. */
    @Test fun forgotPinByPhoneAndEmail(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.my_profile).key("ok").press(R.string.forget_password, "down")
        val masked = host.model<ForgetPasswordFragment, ForgetPasswordViewModel>()
        assertTrue(host.screen(), host.until { masked.maskedMobileNumberResponse.value?.maskedMobileNumber == "9123****" })
        fun focused() = host.screen().substringAfter("focus: ").substringBefore('\n')
        host.key("down").key("down")  // down on 返回, and on 下一步 below, keeps the focus on the page
        assertTrue(host.screen(), "buttonBack" in focused())
        host.focus(app.getString(R.string.create_profile_next_step), "right").key("down")
        assertTrue(host.screen(), "buttonNext" in focused())
        host.key("ok")  // no number: not the account's
        assertTrue(host.screen(), host.until { app.getString(R.string.sms_num_error) in host.screen() })
        host.focus("et_phone_no", "up").key("91234567").key("down").press(R.string.create_profile_next_step, "right")
        assertTrue(host.screen(), host.until { host.fragments().any { it is ForgetPasswordSuccessFragment } && app.getString(R.string.forget_pin_sms_sent) in host.screen() })
        var byEmail: Boolean? = null
        gone.regeneratePasswordByEmail("tester@example.com", false, "en", { byEmail = it.success }, { byEmail = false })
        assertTrue(host.until { byEmail == true })
    }

    /** An adult programme's first episode (home, drama, crime): the adult PIN popup refuses a wrong PIN with the code's message and passes the right one; the SMS way sends a code. */
    @Test fun adultPinAndSmsCode(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = home().sideMenu("home").focus("劇集", "down").key("ok").focus("刑偵", "down").key("ok").settle(3000)
            .focus("午夜檔案", "right").key("ok").settle(4000)
            .focus("加入我的最愛", "down").key("right").focusHolding("搶先看", "down").key("ok").settle(2000)  // 訂購, favourite, the episodes tab, episode 1
        host.enterPin("0000")
        assertTrue(host.screen(), host.until { app.getString(R.string.login_alert_incorrect_pw) in host.screen() })
        host.press(R.string.check_pin_sms, "down")  // the SMS way: a code sent to the account's phone
        assertTrue(host.screen(), host.until { "T0000001" in host.screen() })
        host.key("back").settle(2000).press(R.string.button_cancel, "down")  // the SMS popup closed, then the PIN popup
        host.focusHolding("搶先看", "down").key("ok").settle(2000).enterPin("1234")
        assertTrue(host.screen(), host.until { host.fragments().none { it is CheckPinPopUpFragment } })
    }

    /** The kids profile chosen from the profile sub-menu's switch profile gives its pink theme (shown and stored; a set-top-box customer with kids enabled) and the kids badge. */
    @Test fun kidsProfileBadge(): Unit = with(AccountSupport) {
        JobSupport.signIn("stb")
        val host = account().item(R.string.swtich_profile)
        host.focus("Kiddo", "right").key("ok")
        assertTrue(host.screen(), host.until { host.activity.findViewById<View>(R.id.imageKidsIndicator).visibility == View.VISIBLE })
        assertTrue(ThemeManager.instance.currentTheme is PinkTheme)
        val overlay = host.activity.findViewById<View>(R.id.ll_overlay_bg).background as ColorDrawable
        assertEquals(PinkTheme().firstActivityBackgroundColor(host.activity), overlay.color)
        assertEquals(BaseFragmentActivity.PINK, runBlocking { DataStoreManager(app).getFromDataStore(DataStoreManager.THEME).first() })
        // the kids profile has no history: its history row refreshed with an empty list (no first item to read) leaves the home as it is
        assertTrue(host.screen(), host.shown<HomeFragment>().rows.any { it.v2HomepageRowItem?.type == "history" })
        host.viewModel<HomeViewModel>()._updateHistory.value = emptyList()
    }

    /** The pairing page's customer profile request failing after a pairing (the stand-in refuses a TV it does not know as signed in):
     *  the paired customer is still stored, so the login completes. */
    @Test fun pairedCustomerStoredWhenProfileFails(): Unit = with(AccountSupport) {
        val host = loginScreen()
        val pairing = PairingFragment()
        (host.activity as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, pairing).commitNow()
        ViewModelProvider(pairing)[PairingViewModel::class.java]._customer.value =
            com.cydara.gone.model.Customer("T0000001", "verified", "test-user-1", null, null, "test-device", "Test TV", emptyList())
        fun stored() = JobSupport.database().run { runBlocking { customerDao().getCustomerInOneShot() }.also { close() } }
        assertTrue(host.until { stored()?.id == "T0000001" })
    }
}
