package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.MGMProgram
import com.cydara.mytvsuper.atv.adapter.MGMStatusAdapter
import com.google.gson.Gson
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.cydara.gone.model.Item
import com.cydara.gone.model.Subscription
import com.cydara.mytvsuper.atv.card.SubscriptionHistoryCardView
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.presenter.MySubscriptionPresenter
import org.robolectric.Robolectric
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.ui.lps.LpCheckinDialog
import com.cydara.mytvsuper.atv.ui.lps.LpFragment
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.row
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemFragment
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport.item
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport.model
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport.until
import com.cydara.mytvsuper.atv.ui.profile.AccountSupport.viewModel
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMViewModel
import com.cydara.mytvsuper.atv.ui.profile.UpdateSubscriptionFragment
import com.cydara.mytvsuper.atv.ui.player.VODPlayerViewModel
import com.cydara.mytvsuper.atv.ui.upsell.SubscribePlanLoginModel
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CommerceTest {
    companion object {
        @BeforeClass @JvmStatic fun up() = AccountSupport.start()
        @AfterClass @JvmStatic fun down() { AccountSupport.backend.stop(); AccountSupport.url = "" }
    }

    /** Paying a campaign on the TV with the right PIN ends in the billing stand-in's refusal, never paid. */
    @Test fun purchaseEndsUnpaid(): Unit = with(AccountSupport) {
        val host = loginScreen().also { JobSupport.signIn() }
        val vm = host.viewModel<CampaignDetailsViewModel>()
        vm.purchase("21", "1234", "", false)
        assertTrue(host.until { vm.error.value != null })
        assertEquals("40000001", vm.error.value?.code)
        assertNull(vm.payResult.value)
    }

    /** By keys: 午夜檔案 on home's drama row, 訂購 on its details: its offer with the TV's PIN field; 確定 with no PIN reads the wrong-PIN text;
     *  the PIN, down to 確定, OK: the billing stand-in refuses. */
    @Test fun subscribeFromDetailsByKeysEndsUnpaid(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = home().row("午夜檔案").focus("午夜檔案", "right").key("ok").settle(3000).focus("訂購", "up").key("ok").settle(2000)
        assertTrue(host.screen(), "黃金月費" in host.screen())
        host.focus("btn_confirm \"", "down").key("ok")
        assertTrue(host.screen(), host.until { app.getString(R.string.subscription_user_incorrect_pw) in host.screen() })
        host.focus("et_password", "up").key("1234").focus("btn_confirm \"", "down").key("ok")
        val vm = host.model<CampaignDetailsFragment, CampaignDetailsViewModel>()
        assertTrue(host.screen(), host.until { vm.error.value?.code == "40000001" } && app.getString(R.string.checkout_error_default) in host.screen())
        assertNull(vm.payResult.value)
    }

    /** By keys: the account icon's 更改計劃 opens the redeem page, its QR code drawn for the phone; its poll (every 5 s) goes on while the phone is not done. */
    @Test fun redeemQrFromAccountMenuByKeys(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.update_subscription)
        assertTrue(host.screen(), host.until { host.fragments().filterIsInstance<MGMRedeemFragment>().singleOrNull()?.view?.findViewById<ImageView>(R.id.iv_qr_code)?.drawable != null })
        val vm = host.model<MGMRedeemFragment, MGMViewModel>()
        assertFalse(host.screen(), host.until(11) { vm.errorFromGone.value != null })
    }

    /** The member-get-member page gets its promotion QR URL for an effective programme. */
    @Test fun mgmPromotionQr(): Unit = with(AccountSupport) {
        val host = loginScreen().also { JobSupport.signIn() }
        val vm = host.viewModel<MGMViewModel>()
        vm.getMgmProgram("en")
        assertTrue(host.until { vm.mgmData.value != null })
        val state = vm.mgmData.value!!.mgmUiState as MGMViewModel.MGMUiState.EffectiveState
        assertTrue(state.qrCodeUrl!!.contains("/mgm/"))
    }

    /** By keys: the account icon's 邀請朋友 opens the member-get-member page with the focus on its 使用條款; OK shows the terms, focused. */
    @Test @Config(qualifiers = "w960dp-h540dp-land-mdpi") fun mgmTermsByKeys(): Unit = with(AccountSupport) {
        JobSupport.signIn()
        val host = account().item(R.string.mgm_main_menu).settle(1000)
        assertTrue(host.screen(), host.screen().substringAfter("focus: ").startsWith("AppCompatTextView btn_tnc"))
        val terms = host.key("ok").activity.findViewById<TextView>(R.id.tv_tnc)
        assertTrue(host.screen(), "sv_tnc" in host.screen().substringAfter("focus: ") && terms.isShown && terms.text.isNotEmpty())
    }

    /**
     * After sign-in: the set-top-box account's first home of the day checks in and shows the check-in dialog, and, its card
     * about to expire, the reminder; the home opened again shows neither (checked in today, reminded within 10 days). The LP page
     * draws its QR code.
     */
    @Test fun dailyCheckInCardReminderAndLoyaltyQr(): Unit = with(AccountSupport) {
        val home = JobSupport.signIn("stb")
        val reminder = app.getString(R.string.creditcard_will_expired)
        fun checkIns() = ShadowDialog.getShownDialogs().count { it is LpCheckinDialog }
        assertTrue(home.screen(), home.until { reminder in home.screen() && checkIns() == 1 })
        assertEquals(home.screen(), 2, home.settle(3000).screen().split(reminder).size)  // one reminder
        val day = backend.stb.checkedInOn  // the stand-in's day of the check-in (its clock)
        val host = JobSupport.shell().settle(3000)
        val nextDay = backend.stb.checkedInOn != day  // a run past midnight: the next day's first home checks in again
        assertTrue(host.screen(), host.texts().has("港灣神探") && reminder !in host.screen() && checkIns() == if (nextDay) 2 else 1)
        val activity = host.activity as FragmentActivity
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LpFragment()).commitNow()
        assertTrue(host.until { activity.findViewById<ImageView>(R.id.lp_qrcode_img)?.drawable != null })
    }

    /** "update subscription" shows the redeem-offer QR; a prepaid code the backend refuses shows the redeem error. */
    @Test fun redeemQrAndWrongCodeRefused(): Unit = with(AccountSupport) {
        val host = loginScreen().also { JobSupport.signIn() }
        val mgm = host.viewModel<MGMViewModel>()
        mgm.getRedeemOfferUrl("en", null)
        assertTrue(host.until { mgm.redeemUrl.value?.contains("/mgm/") == true })
        val page = UpdateSubscriptionFragment()
        (host.activity as FragmentActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.requireView().findViewById<EditText>(R.id.et_redeem_code).setText("0000000000")
        page.requireView().findViewById<View>(R.id.btn_next).performClick()
        assertTrue(host.until { page.requireView().findViewById<TextView>(R.id.tv_error).text == app.getString(R.string.error_redeem_general) })
    }

    /** The login plans page gets the acquisition campaigns; a player's upsell prompt gets the backend's upsell offer (the home upsell row makes the same call). */
    @Test fun upsellPromptOffer(): Unit = with(AccountSupport) {
        val host = loginScreen().also { JobSupport.signIn() }
        val plans = host.viewModel<SubscribePlanLoginModel>().apply { getCampaigns() }
        assertTrue(host.until { plans.campaigns.value?.singleOrNull()?.titleEng == "Gold plan" })
        val vm = host.viewModel<VODPlayerViewModel>()
        vm.getAvailableUpsellTypes(null)
        assertTrue(host.until { vm.upsellTypesAndWatchedStatus.value?.first?.any { it.upsellType == "stv_mpm_editorial_row" } == true })
    }

    /** A product plan whose contract end is a plain date shows that date as its contract period. */
    @Test fun planWithDateOnlyContractEndShowsItsPeriod() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val presenter = MySubscriptionPresenter(Language.ENGLISH.value)
        val holder = presenter.onCreateViewHolder(FrameLayout(activity))
        presenter.onBindViewHolder(holder, Subscription(1, null, "2025-01-01", "2025-01-01", "2025-12-31", null, "active", null, null, Item(type = "product", titleEng = "Gold")))
        val desc = (holder.view as SubscriptionHistoryCardView).tvDesc.text.toString()
        assertTrue(desc, desc.endsWith("2025-12-31"))
    }

    /** The member-get-member status page with fewer programmes after more: its list shows the new count, not a stale one. */
    @Test fun mgmStatusWithFewerProgrammesShowsTheirCount() {
        com.google.firebase.FirebaseApp.initializeApp(org.robolectric.RuntimeEnvironment.getApplication())  // as the manifest's FirebaseInitProvider does at start
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val adapter = MGMStatusAdapter(Language.ENGLISH.value)
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        val ended = Gson().fromJson("{\"is_effective\":false}", MGMProgram::class.java)
        adapter.setData(listOf(ended, ended, ended)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        adapter.setData(listOf(ended)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, list.childCount)
    }
}
