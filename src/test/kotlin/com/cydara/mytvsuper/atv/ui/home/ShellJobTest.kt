package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.listener.SideMenuCallback
import com.cydara.mytvsuper.atv.ui.JobSupport
import com.cydara.mytvsuper.atv.ui.JobSupport.fragments
import com.cydara.mytvsuper.atv.ui.JobSupport.has
import com.cydara.mytvsuper.atv.ui.JobSupport.shown
import com.cydara.mytvsuper.atv.ui.SplashActivity
import com.cydara.mytvsuper.atv.ui.JobSupport.focus
import com.cydara.mytvsuper.atv.ui.JobSupport.sideMenu
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.host.TvHost

/** The side menu (a list needs login when logged out, TV plays the chosen channel; back on the home page asks to quit) and app links through the splash. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ShellJobTest {
    companion object { @BeforeClass @JvmStatic fun up() = JobSupport.startBackend() }

    /** Gone and ConfigHelper keep the token across tests of one JVM. */
    @Before fun signedOut() { JobSupport.gone.clearUserTokenAndBossId(); helper.ConfigHelper.userToken = "" }

    private fun link(path: String) = TvHost().launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/$path"))
        .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)).settle(4000)

    @Test fun appLinksOpenTheirScreens() {
        val details = link("program/102")
        assertTrue(details.screen(), details.activity is NewVideoDetailsActivity && details.texts().has("星之城"))
        val page = link("page/drama")
        assertTrue(page.screen(), page.activity is MainActivity && page.fragments().any { it is CategoryFragment } && page.texts().has("星之城"))
        // a page the backend does not have: no rows; back leaves it
        link("page/none").key("back").settle(2000)
        // vodlive/ opens the live player on the channel, with no login asked (unlike live/)
        val vodlive = link("vodlive/CHB")
        assertTrue(vodlive.screen(), vodlive.activity is LivePlayerActivity)
    }

    @Test fun sideMenuTvPlaysTheChosenChannel() {
        JobSupport.signIn()
        val host = JobSupport.shell()
        // a signed-in viewer is first asked for a survey: "later"
        repeat(20) { if (!host.texts().has("稍後")) host.settle(500) }
        host.focus("稍後", "up").key("ok").sideMenu("tv")
        // the channel sub menu has slid in beside the side menu
        assertTrue(host.screen(), host.activity.findViewById<View>(R.id.sub_menu).x >= 0f)
        host.focus("082 明珠台", "down").key("ok").settle(4000)
        assertEquals(host.screen(), "CHB", (host.activity as LivePlayerActivity).viewModel.channelCheckout.value?.contentId)
    }

    @Test fun downOnTheSideMenuIsReportedAsDown() {
        val host = JobSupport.shell()
        repeat(20) { if (!host.texts().has("港灣神探")) host.settle(500) }
        host.settle(1000).key("left").settle(1000)
        val menu = host.shown<SideMenuFragment>()
        val moves = mutableListOf<String>()
        val main = menu.sideMenuCallback
        menu.sideMenuCallback = object : SideMenuCallback by main {
            override fun onSideMenuUpFocus(tag: String?) { moves += "up" }
            override fun onSideMenuDownFocus(tag: String?) { moves += "down" }
        }
        host.key("down")
        assertEquals(host.screen(), listOf("down"), moves)
    }

    @Test fun sideMenuOpensLoginWhenLoggedOutAndBackAsksToQuit() {
        val host = JobSupport.shell()
        // keys wait while the top bar moves to the first row's place
        repeat(20) { if (!host.texts().has("港灣神探")) host.settle(500) }
        host.settle(1000).key("left").settle(1000)
        assertTrue(host.screen(), host.screen().contains("focus: SideMenuView menuHome"))
        // down the menu to History, which needs an account
        repeat(5) { if (!host.screen().contains("menuHistory")) host.key("down") }
        host.key("ok")
        assertTrue(host.screen(), host.screen().contains(host.activity.getString(R.string.login_mytvsuper)))
        host.key("ok").settle(2000)
        assertTrue(host.screen(), host.activity is LoginActivity)
        host.key("back").settle(2000)
        assertTrue(host.screen(), host.activity is MainActivity)
        host.key("left").key("back")
        assertTrue(host.screen(), host.screen().contains(host.activity.getString(R.string.quit_app_alert)))
    }
}
