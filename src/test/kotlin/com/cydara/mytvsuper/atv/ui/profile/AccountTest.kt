package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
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
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileViewModel
import com.cydara.mytvsuper.atv.view.AlarmReceiver
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordByPhoneViewModel
import com.cydara.mytvsuper.atv.ui.forgetpassword.ForgetPasswordViewModel
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.home.ProfileSubMenuFragment
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.SMSVerificationViewModel
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import stubs.host.TvHost
import java.net.HttpURLConnection
import java.net.URL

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

    /** The test account's fixed pairing code, through the app's Gone call; leaves the TV signed in. */
    fun signIn(host: TvHost) {
        var done = false
        gone.checkPairingCodePaired("246810", { done = true }, { done = true })
        assertTrue(host.until { done } && gone.userToken.isNotEmpty())
        helper.ConfigHelper.userToken = gone.userToken
    }

    inline fun <reified T : ViewModel> TvHost.viewModel(): T = ViewModelProvider(activity as ComponentActivity)[T::class.java]

    fun post(path: String, body: String) = (URL("$url/$path").openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(body.toByteArray()) }; responseCode.also { disconnect() }
    }

    fun fragments(host: TvHost): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + all(it.childFragmentManager.fragments) }
        return all((host.activity as FragmentActivity).supportFragmentManager.fragments)
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = AccountSupport.start()
        @AfterClass @JvmStatic fun down() { AccountSupport.backend.stop(); AccountSupport.url = "" }
    }

    /** Every test starts on a signed-out TV (Gone and ConfigHelper keep the token across tests of one JVM). */
    @Before fun signedOut() { AccountSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = "" }

    /** D1/D2: plans page, login, the QR pairing code confirmed on the phone, then the profile list. */
    @Test fun pairsByQrCodeThenChoosesProfile(): Unit = with(AccountSupport) {
        val host = loginScreen()
        assertTrue(host.screen().contains("SubscribePlanLoginFragment"))
        toLogin(host)
        val login = fragments(host).filterIsInstance<LoginAndSubscribeFragment>().single()
        val vm = ViewModelProvider(login)[LoginAndSubscribeViewModel::class.java]
        assertTrue(host.until { !vm.pairingCode.value.isNullOrEmpty() })
        assertEquals(200, post("frontend/devices/pairing_code/confirm", """{"code":"${vm.pairingCode.value}"}"""))
        assertTrue(host.until(15) { fragments(host).any { it is LoginFragment && it.isVisible } })
        assertEquals(backend.userTokenFor(1), gone.userToken)
        assertTrue(host.until { host.texts().contains("Tester") })
    }

    /** D1: a wrong ID/PIN pair is refused with the backend's message and the TV stays signed out. */
    @Test fun wrongPinRefused(): Unit = with(AccountSupport) {
        val host = toLogin(loginScreen())
        val root = host.activity.window.decorView
        root.findViewById<EditText>(R.id.et_account).setText("tester@example.com")
        root.findViewById<EditText>(R.id.et_password).setText("0000")
        root.findViewById<View>(R.id.btn_login).performClick()
        assertTrue(host.until { fragments(host).any { it is com.cydara.mytvsuper.atv.ui.popup.PopUpFragment } })
        assertEquals("", gone.userToken)
    }

    /** D3: a profile created, edited and deleted through the editor's view model. */
    @Test fun profileCreatedEditedDeleted(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        val vm = host.viewModel<CreateProfileViewModel>()
        vm.createProfile(Profile(profileName = "Guest", profileClass = "general"))
        assertTrue(host.until { vm.profileCreated.value == true })
        var profiles: List<Profile> = emptyList()
        fun reload() { profiles = emptyList(); gone.profiles({ profiles = it?.profiles ?: emptyList() }, {}); host.until { profiles.isNotEmpty() } }
        reload()
        val id = profiles.single { it.profileName == "Guest" }.id.toString()
        vm.updateProfile(id, Profile(profileName = "Guest 2", profileIconId = "icon_01"), false, null)
        host.until { vm.loading.value == false }; reload()
        assertTrue(profiles.any { it.profileName == "Guest 2" })
        vm.deleteProfile(id)
        host.until { vm.loading.value == false }; reload()
        assertFalse(profiles.any { it.id.toString() == id })
    }

    /** D7: a wrong old PIN is refused, the right one changes it (and it is changed back). */
    @Test fun pinChangedAndWrongOldPinRefused(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        val vm = host.viewModel<ChangePasswordViewModel>()
        vm.changePin("0000", "5678")
        host.until { vm.loading.value == false }
        assertNull(vm.pinChanged.value)
        vm.changePin("1234", "5678")
        assertTrue(host.until { vm.pinChanged.value == true })
        vm.changePin("5678", "1234")
        host.until { vm.loading.value == false }
    }

    /** D9/D10: subscriptions listed (one paid tag) and a bill's statement shown. */
    @Test fun subscriptionsAndBillsListed(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        backend.markPaid(gone.userToken, "svod_gold")
        val subs = host.viewModel<MySubscriptionViewModel>()
        assertTrue(host.until { subs.mySubscriptions.value?.size == 1 })
        val bill = host.viewModel<MyBillingViewModel>()
        bill.getStatementDetail(1)
        assertTrue(host.until { bill.statementDetail.value?.contains("Statement 1") == true })
    }

    /** D11: the kids viewing window is saved, and its alarm brings up the shell with the reminder flag. */
    @Test fun parentalWindowSetAndReminderFired(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        val vm = host.viewModel<ParentalControlViewModel>()
        vm.updateParentalControl(true, "20:00", "06:00")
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
        val host = JobSupport.shell()
        // a signed-in viewer is first asked for a survey: "later"
        assertTrue(host.until { "稍後" in host.screen() })
        fragments(host).filterIsInstance<com.cydara.mytvsuper.atv.ui.popup.PopUpFragment>().single().requireView().findViewById<View>(R.id.button1).performClick()
        host.activity.findViewById<View>(R.id.icon_account).performClick(); host.settle()
        assertTrue(host.screen(), fragments(host).any { it is ProfileSubMenuFragment })
        host.focus(host.activity.getString(R.string.logout), "down").key("ok")
        host.focus(host.activity.getString(R.string.button_confirm), "right").key("ok").settle(1000)
        fun stored() = JobSupport.database().run { runBlocking { customerDao().getCustomerInOneShot() }.also { close() } }
        assertTrue(host.until { stored() == null })
        assertEquals("", gone.userToken)
        assertEquals("", gone.bossId)
    }

    /** D5: my account shows the account's details; the update-card QR leads to the payment gateway's page. */
    @Test fun myAccountDetailsAndUpdateCardQr(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        val page = MyAccountFragment()
        (host.activity as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        fun shows(id: Int) = page.requireView().findViewById<TextView>(id).text.toString()
        assertTrue(host.until { shows(R.id.et_email) == "tester@example.com" && "T0000001" in shows(R.id.tv_boss_id) })
        val card = host.viewModel<UpdateCreditCardViewModel>()
        card.getUpdateCreditCardToken("en")
        assertTrue(host.until { card.updateCreditCardUrl.value?.contains("/en/mz/updateCreditCard/") == true })
        card.clearDisposable()
    }

    /** D8: forgot PIN: the masked mobile number is shown and a new PIN sent by SMS; the by-email request is answered too (signed in, as from a PIN popup). */
    @Test fun forgotPinByPhoneAndEmail(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        val masked = host.viewModel<ForgetPasswordViewModel>()
        masked.maskedMobileNumber("T0000001")
        assertTrue(host.until { masked.maskedMobileNumberResponse.value?.maskedMobileNumber == "9123****" })
        val phone = host.viewModel<ForgetPasswordByPhoneViewModel>()
        phone.generatePassword("91234567")
        assertTrue(host.until { phone.passwordGenerated.value == true })
        var byEmail: Boolean? = null
        gone.regeneratePasswordByEmail("tester@example.com", false, "en", { byEmail = it.success }, { byEmail = false })
        assertTrue(host.until { byEmail == true })
    }

    /** D12: the adult-content PIN popup refuses a wrong PIN with the code's message and passes the right one; the SMS way sends a code. */
    @Test fun adultPinAndSmsCode(): Unit = with(AccountSupport) {
        val host = loginScreen().also { signIn(it) }
        var passed = false
        val popup = CheckPinPopUpFragment.newInstance(true, true)
        popup.listener = object : CheckPinPopUpOnClickListener {
            override fun onValidatePinSuccess() { passed = true }
            override fun onBackPressedPopUp() {}; override fun onClickCancel() {}; override fun onClickOTC() {}; override fun onClickForgetPassword() {}
        }
        popup.show((host.activity as FragmentActivity).supportFragmentManager, "PopUpDialog"); host.settle()
        val root = popup.requireView()
        fun enter(pin: String) { root.findViewById<EditText>(R.id.et_input).setText(pin); root.findViewById<View>(R.id.button4).performClick() }
        enter("0000")
        assertTrue(host.until { root.findViewById<TextView>(R.id.tv_error).text == app.getString(R.string.checkout_error_default) })
        enter("1234")
        assertTrue(host.until { passed })
        val sms = host.viewModel<SMSVerificationViewModel>()
        sms.genOTCCode("red_label", "Adult", "en", null)
        assertTrue(host.until { sms.otcCode.value?.otcRefCode?.startsWith("otc-") == true })
        sms.clearDisposable()
    }

    /** D13: with the kids profile chosen, the shell shows the kids badge. */
    @Test fun kidsProfileBadge(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        JobSupport.database().run { runBlocking { customerDao().updateProfileClass("kids") }; close() }
        val host = JobSupport.shell()
        assertTrue(host.screen(), host.until { host.activity.findViewById<View>(R.id.imageKidsIndicator).visibility == View.VISIBLE })
    }
}
