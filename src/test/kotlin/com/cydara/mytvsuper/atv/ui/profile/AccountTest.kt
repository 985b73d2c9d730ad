package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cydara.gone.Gone
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.PinkTheme
import com.cydara.mytvsuper.atv.theme.ThemeManager
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import kotlinx.coroutines.flow.first
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel
import com.cydara.mytvsuper.atv.view.AlarmReceiver
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordFragment
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordSuccessFragment
import com.cydara.mytvsuper.atv.ui.popup.CreditCardPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileFragment
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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

    /** The plans page's login button, which leads to login-and-subscribe (QR pairing or ID and PIN). */
    fun toLogin(host: TvHost) = host.apply { activity.findViewById<View>(R.id.login_sub_btn).performClick(); settle() }

    /** The shell, then the account icon by remote (left to the side menu, up to the icon, OK): the profile sub-menu, or login for a guest. */
    fun account(): TvHost = home().key("left").focus("icon_account", "up").key("ok").settle(2000)

    /** The shell's home page with its rows; a signed-in viewer is first asked for a survey (and, with a card about to expire, to update it): "later" to each. */
    fun home(): TvHost = JobSupport.shell().apply {
        repeat(20) { if (!texts().has("港灣神探")) settle(500) }
        if (until(3) { "稍後" in screen() }) repeat(2) { if ("稍後" in screen()) focus("稍後", "up").key("ok") }
    }

    /** The profile sub-menu's [item] by name: down to it, OK. */
    fun TvHost.item(item: Int) = focus(activity.getString(item), "down").key("ok").settle(2000)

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

    /** D1/D2: a guest's account icon opens the plans page; login, the QR pairing code confirmed on the phone, then OK on the focused profile. */
    @Test fun pairsByQrCodeThenChoosesProfile(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        assertEquals(backend.userTokenFor(1), gone.userToken)
        val host = home()
        assertTrue(host.screen(), host.until { "Tester" in host.texts() })
    }

    /** D1: register and subscribe, by remote from login-and-subscribe; the countdown there stops with its view. */
    @Test fun registerAndSubscribeOpens(): Unit = with(AccountSupport) {
        val host = toLogin(account()).focus(app.getString(R.string.button_register_and_subscribe), "down").key("ok").settle(3000)
        host.shown<RegisterAndSubscribeFragment>()
    }

    /** D1: a wrong ID/PIN pair is refused with the backend's message and the TV stays signed out. */
    @Test fun wrongPinRefused(): Unit = with(AccountSupport) {
        val host = toLogin(account())
        val root = host.activity.window.decorView
        root.findViewById<EditText>(R.id.et_account).setText("tester@example.com")
        root.findViewById<EditText>(R.id.et_password).setText("0000")
        root.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(host.until { host.fragments().any { it is PopUpFragment } })
        assertEquals("", gone.userToken)
    }

    /** D3: create / manage profiles: the add item opens the editor, a profile is created, then opened, renamed and deleted; the list reloads each time. */
    @Test fun profileCreatedEditedDeleted(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.create_manage_profile).key("right")
        fun edit(name: String, change: CreateProfileViewModel.(id: String) -> Unit) {
            host.focus(name, "right").key("ok").settle(2000)
            host.model<CreateProfileFragment, CreateProfileViewModel>().change(host.activity.intent.getStringExtra("profileId").orEmpty())
            assertTrue(host.screen(), host.until { host.activity is MainActivity }); host.settle(2000)
        }
        edit(app.getString(R.string.create_profile)) { createProfile(Profile(profileName = "Guest", profileClass = "general")) }
        assertTrue(host.screen(), host.until { "Guest" in host.texts() })
        edit("Guest") { updateProfile(it, Profile(profileName = "Guest 2", profileIconId = "icon_01"), false, null) }
        assertTrue(host.screen(), host.until { "Guest 2" in host.texts() })
        edit("Guest 2") { deleteProfile(it) }
        assertTrue(host.screen(), host.until { "Guest 2" !in host.texts() && "Tester" in host.texts() })
    }

    /** D7: change password: a wrong old PIN is refused, the right one changes it (and it is changed back). */
    @Test fun pinChangedAndWrongOldPinRefused(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.change_password)
        val vm = host.model<ChangePasswordFragment, ChangePasswordViewModel>()
        vm.changePin("0000", "5678")
        host.until { vm.loading.value == false }
        assertNull(vm.pinChanged.value)
        vm.changePin("1234", "5678")
        assertTrue(host.until { vm.pinChanged.value == true })
        vm.changePin("5678", "1234")
        host.until { vm.loading.value == false }
    }

    /** D9/D10: my subscription lists the paid one; my billing lists the statements and OK shows the first. */
    @Test fun subscriptionsAndBillsListed(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        backend.acc.paid.getOrPut(gone.userToken) { java.util.concurrent.ConcurrentHashMap.newKeySet() } += "svod_gold" // the test pays
        val host = account().item(R.string.my_subscription)
        val subs = host.model<MySubscriptionFragment, MySubscriptionViewModel>()
        assertTrue(host.screen(), host.until { subs.mySubscriptions.value?.size == 1 })
        host.key("left").key("ok").item(R.string.my_billing).focus(app.getString(R.string.bill_statement), "left").key("ok").settle(2000)
        val bill = host.model<MyBillingFragment, MyBillingViewModel>()
        assertTrue(host.screen(), host.until { bill.statementDetail.value?.contains("Statement 1") == true })
    }

    /** D11: the kids viewing window is saved, and its alarm brings up the shell with the reminder flag. */
    @Test fun parentalWindowSetAndReminderFired(): Unit = with(AccountSupport) {
        JobSupport.signIn("stb")
        val host = account().item(R.string.parental_control)
        val vm = host.model<ParentalControlFragment, ParentalControlViewModel>()
        assertTrue(host.screen(), host.until { vm.parentalControlResponse.value != null })
        // right into the page, the reminder on, the start time two half-hour slots up from 21:00, then confirm
        host.key("right").focus("tv_tick_on_checkbox", "left").key("ok").focus("et_from", "down").key("ok").settle(1000)
        host.focus("20:00", "up").key("ok").settle(1000).focus("btn_confirm", "down").key("ok")
        assertTrue(host.until { vm.isSuccessUpdate.value == true })
        assertEquals("20:00", vm.parentalControlResponse.value?.parentalControlItems?.start_time)
        AlarmReceiver().onReceive(app, Intent())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertTrue(started.getBooleanExtra(AlarmReceiver.EXTRA_SHOW_REMINDER_POP_UP, false))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** D4: the account icon opens the profile sub-menu; its logout, confirmed, leaves a guest TV. */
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

    /** D5: my account shows the account's details; OK on the payment method asks for the PIN, then shows the update-card QR. */
    @Test fun myAccountDetailsAndUpdateCardQr(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.my_profile)
        fun shows(id: Int) = host.activity.findViewById<TextView>(id).text.toString()
        assertTrue(host.screen(), host.until { shows(R.id.et_email) == "tester@example.com" && "T0000001" in shows(R.id.tv_boss_id) })
        val pin = host.key("ok").shown<CheckPinPopUpFragment>().requireView()
        pin.findViewById<EditText>(R.id.et_input).setText("1234"); pin.findViewById<View>(R.id.button4).performClick(); host.settle()
        val card = host.model<CreditCardPopUpFragment, UpdateCreditCardViewModel>()
        assertTrue(host.screen(), host.until { card.updateCreditCardUrl.value?.contains("/mz/updateCreditCard/") == true })
    }

    /** D8: forgot PIN from my account's PIN popup: the masked mobile number is shown and a new PIN sent by SMS; the by-email request is answered too. */
    @Test fun forgotPinByPhoneAndEmail(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.my_profile).key("ok")
        host.shown<CheckPinPopUpFragment>().requireView().findViewById<View>(R.id.button2).performClick(); host.settle()
        val masked = host.model<ForgetPasswordFragment, ForgetPasswordViewModel>()
        assertTrue(host.screen(), host.until { masked.maskedMobileNumberResponse.value?.maskedMobileNumber == "9123****" })
        val phone = host.shown<ForgetPasswordByPhoneFragment>().requireView()
        phone.findViewById<EditText>(R.id.et_phone_no).setText("91234567")
        phone.findViewById<View>(R.id.buttonNext).performClick()
        assertTrue(host.screen(), host.until { host.fragments().any { it is ForgetPasswordSuccessFragment } })
        var byEmail: Boolean? = null
        gone.regeneratePasswordByEmail("tester@example.com", false, "en", { byEmail = it.success }, { byEmail = false })
        assertTrue(host.until { byEmail == true })
    }

    /** D12: an adult programme's first episode (home, drama, crime): the adult PIN popup refuses a wrong PIN with the code's message and passes the right one; the SMS way sends a code. */
    @Test fun adultPinAndSmsCode(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = home().sideMenu("home").focus("劇集", "down").key("ok").focus("刑偵", "down").key("ok").settle(3000)
            .focus("午夜檔案", "right").key("ok").settle(4000).focus("搶先看", "up").key("ok").settle(2000)
        val popup = host.shown<CheckPinPopUpFragment>()
        val root = popup.requireView()
        fun enter(pin: String) { root.findViewById<EditText>(R.id.et_input).setText(pin); root.findViewById<View>(R.id.button4).performClick() }
        enter("0000")
        assertTrue(host.screen(), host.until { root.findViewById<TextView>(R.id.tv_error).text == app.getString(R.string.checkout_error_default) })
        enter("1234")
        assertTrue(host.screen(), host.until { !popup.isAdded })
        val sms = host.viewModel<SMSVerificationViewModel>()
        sms.genOTCCode("red_label", "Adult", "en", null)
        assertTrue(host.until { sms.otcCode.value?.otcRefCode?.startsWith("otc-") == true })
        sms.clearDisposable()
    }

    /** D13: the kids profile chosen from the profile sub-menu's switch profile gives its pink theme (shown and stored) and the kids badge. */
    @Test fun kidsProfileBadge(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = JobSupport.shell()
        assertTrue(host.until { "稍後" in host.screen() })
        fragments(host).filterIsInstance<com.cydara.mytvsuper.atv.ui.popup.PopUpFragment>().single().requireView().findViewById<View>(R.id.button1).performClick()
        host.activity.findViewById<View>(R.id.icon_account).performClick(); host.settle()
        host.focus(host.activity.getString(R.string.swtich_profile), "down").key("ok").settle()
        host.focus("Kiddo", "right").key("ok")
        assertTrue(host.screen(), host.until { host.activity.findViewById<View>(R.id.imageKidsIndicator).visibility == View.VISIBLE })
        assertTrue(ThemeManager.instance.currentTheme is PinkTheme)
        val overlay = host.activity.findViewById<View>(R.id.ll_overlay_bg).background as ColorDrawable
        assertEquals(PinkTheme().firstActivityBackgroundColor(host.activity), overlay.color)
        assertEquals(BaseFragmentActivity.PINK, runBlocking { DataStoreManager(app).getFromDataStore(DataStoreManager.THEME).first() })
    }
}
