/*
 * Runs the home screen: it hosts a side menu, a sub menu, a content container and a banner QR
 * overlay, swaps fragments among them in response to callbacks from those fragments, and routes
 * remote-control keys to whichever one holds focus. Data arrives through HomeViewModel LiveData
 * registered in observeData. The customer observer is where customer gets assigned and where app
 * links, the top bar and the kids badge are first handled, so any code that reads customer must
 * run after that first emission. The sub menu click callbacks save main and sub selections for
 * categories, settings and profile, and these are read back when a sub menu is rebuilt or the back
 * stack shrinks. Login, subscription, player and survey screens are launched through
 * startForResult, whose result codes decide where content and focus go next.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.gone.Gone
import com.cydara.gone.model.FilteredPurchasableItemsResponse
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.card.SubMenuCardView
import com.cydara.mytvsuper.atv.databinding.ActivityMainBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getIntParamFromUri
import com.cydara.mytvsuper.atv.extension.getStringParamFromUri
import com.cydara.mytvsuper.atv.extension.isHome
import com.cydara.mytvsuper.atv.extension.isKidsEnabled
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.AdHelper
import com.cydara.mytvsuper.atv.helper.Navigator
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.CheckPinPopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.SideMenuCallback
import com.cydara.mytvsuper.atv.listener.StatusListener
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.CustomerSubscriptionData
import com.cydara.mytvsuper.atv.model.DataForAfterLoginOrPurchase
import com.cydara.mytvsuper.atv.model.HomeEpisodeItem
import com.cydara.mytvsuper.atv.model.ProfileItem
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.model.SideMenu
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.persistence.ErrorCodeDao
import com.cydara.mytvsuper.atv.persistence.SurveyHistoryDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.theme.DefaultTheme
import com.cydara.mytvsuper.atv.theme.MyAppTheme
import com.cydara.mytvsuper.atv.theme.ThemeManager
import com.cydara.mytvsuper.atv.ui.base.BaseSettingFragment
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment
import com.cydara.mytvsuper.atv.ui.lps.LpCheckinDialog
import com.cydara.mytvsuper.atv.ui.lps.LpFragment
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity
import com.cydara.mytvsuper.atv.ui.popup.CheckPinPopUpFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment
import com.cydara.mytvsuper.atv.ui.profile.ReminderPopUpActivity
import com.cydara.mytvsuper.atv.ui.profile.UpdateCreditCardFragment
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMFragment
import com.cydara.mytvsuper.atv.ui.search.SearchFragment
import com.cydara.mytvsuper.atv.ui.setting.SettingSubMenuFragment
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.MobileLimitedDialog
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.AlarmReceiver
import com.cydara.mytvsuper.atv.view.AlarmResetReceiver
import com.cydara.mytvsuper.atv.view.HomeUserIcon
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SideMenuView
import com.cydara.mytvsuper.atv.view.SuperPopUp
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject
import io.swagger.client.model.V2CategoryBasedObject
import io.swagger.client.model.V2CategoryObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

/**
 * Implements the side-menu, sub-menu, content and per-sub-menu callbacks itself, so most callbacks
 * decide what to do by checking which fragment currently sits in R.id.container or R.id.sub_menu.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(),
    SideMenuCallback,
    SubMenuCallback,
    ContentCallback,
    CategorySubMenuFragment.CategorySubMenuCallback,
    ChannelSubMenuFragment.ChannelSubMenuCallback,
    SettingSubMenuFragment.SettingSubMenuCallback,
    ProfileSubMenuFragment.ProfileSubMenuCallback {
    /**
     * Activity-scoped view model; every LiveData observed in observeData comes from it, and
     * loaders such as getCategoryList and getChannelList answer through those observers rather
     * than through return values.
     */
    internal val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var gone: Gone

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var surveyHistoryDao: SurveyHistoryDao

    @Inject
    lateinit var errorCodeDao: ErrorCodeDao

    /**
     * Assigned only in the customerLiveData observer, with Customer("-1") substituted when the
     * emission is null; being lateinit, any read before that first emission (isLogin, initTopBar,
     * the click handlers) throws UninitializedPropertyAccessException.
     */
    lateinit var customer: Customer
    /**
     * Created once in onCreate; its active item and focus are driven from here through
     * resetActiveState, setActiveSideMenu, getActiveSideMenuTag and focusView.
     */
    private lateinit var sideMenuFragment: SideMenuFragment
    /**
     * Also created once in onCreate; reloadHomeFragment and navigateToHome put this same instance
     * back into the container and call loadData on it instead of building a new HomeFragment.
     */
    private lateinit var homeFragment: HomeFragment
    /**
     * Channel picked by a user who was not logged in; kept across the LoginActivity round trip so
     * result code 1001 with SideMenu.Channel can open its live player, then set back to null.
     */
    private var clickedChannel: ChannelObject? = null
    /**
     * Category selection saved by onClickMainCat and onClickSubCat, passed to each new
     * CategorySubMenuFragment and pushed back into it when the back stack shrinks. The home tap,
     * replaceContentByPageId and clearSelectedSubMenuItems reset both; onClickMainCat drops only
     * the sub when the main category changes.
     */
    private var lastMainCat: V2CategoryObject? = null
    private var lastSubCat: V2CategoryBasedObject? = null
    /**
     * Same role for the setting sub menu: filled by onClickMainSetting and onClickSubSetting,
     * reset when the setting tab is opened while the container does not hold a
     * BaseSettingFragment.
     */
    private var lastMainSetting: SettingItem? = null
    private var lastSubSetting: SettingItem? = null
    /**
     * Same role for the profile sub menu opened from the account icon; the icon handler resets
     * both when the container is not a BaseSettingFragment.
     */
    private var lastMainProfile: ProfileItem? = null
    private var lastSubProfile: ProfileItem? = null
    /**
     * Back stack size seen at the previous change; a later change with a smaller count counts as a
     * pop, which triggers the selection restore in the listener in onCreate.
     */
    private var backStackCount = 0

    /**
     * True from onTransitionStarted until onTransitionCompleted; while set, onKeyDown consumes
     * every key so focus cannot move during the sub menu animation.
     */
    private var lockKeyEvent = false
    /**
     * Flips only when a transition reports progress exactly 1.0 toward an open or close constraint
     * set, so mid-animation it still holds the previous state. Many callbacks branch on it to
     * choose between focusing the sub menu and the content.
     */
    var isOpenSubMenu = false
    /**
     * Chooses the banner or base variant of each open and close constraint set; written only by
     * updateTopBarPosition, which also jumps to the matching closed state.
     */
    var isBannerRowSelected = false
    private var imageKidsIndicator: ImageView? = null

    /**
     * Makes the first onResume after creation skip the profile and credit-card check; every later
     * resume runs it.
     */
    var isRealResume = false
    var menuInited = false

    /**
     * Set by the customerSubscriptions observer; the language-change observer reads it, so that
     * observer depends on subscription data having arrived first.
     */
    private lateinit var customerSubscription: CustomerSubscriptionData

    /**
     * Tag last handled by onSideMenuOnClick, stored as an empty string when the tag is null or
     * empty; here it is read only by the log line in onContentLeftNavigate.
     */
    private var currentSideMenuTag: String? = "home"
    /**
     * Copied from customer on each emission with null turned into an empty string; the survey is
     * requested only when both this and salesChannel are non-empty.
     */
    private var customerType: String = "";

    private var salesChannel: String = "";
    /**
     * Survey dialog currently on screen, if any; a new survey event dismisses it before creating
     * the next one, so two survey popups do not stack.
     */
    private var surveyPopUp: PopUpFragment? = null
    /**
     * Set when the survey web view returns result code 3001 and cleared on every customer
     * emission; while true, surveys marked drawable are not shown again.
     */
    private var drawableSurveyCompleted: Boolean = false

    override fun getBindingInflater(): (LayoutInflater) -> ActivityMainBinding =
        ActivityMainBinding::inflate


    /**
     * Order matters: AdHelper and the theme manager get the activity first, then the home and side
     * menu fragments are placed, the back stack and MotionLayout listeners attached, and only then
     * are observers registered, since the customer observer uses homeFragment, binding and the
     * transition state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with AdHelper.destroy in onDestroy.
        AdHelper.init(this)
        ThemeManager.instance.setActivity(this)

        homeFragment = HomeFragment()
        replaceFragment(R.id.container, homeFragment, "homeFragment")

        sideMenuFragment = SideMenuFragment()
        replaceFragment(R.id.side_menu, sideMenuFragment, "sideMenuFragment")

        // Runs after every back stack change; only a drop in entry count, meaning a pop, leads to
        // restoring a sub menu selection.
        supportFragmentManager.addOnBackStackChangedListener {
            val count = supportFragmentManager.backStackEntryCount
            Timber.d("[onBackStackChanged] backCount = ${supportFragmentManager.backStackEntryCount}")

            // Restore the sub menu selection after popping back
            if (backStackCount > count) {
                // Example: the count goes 2 -> 1 while backStackCount is 2, so the sub menu in
                // R.id.sub_menu gets its saved pair and focus; going 1 -> 2 restores nothing. A
                // ChannelSubMenuFragment or an empty slot falls through with no action.
                when (val fragment = findFragmentById(R.id.sub_menu)) {
                    is CategorySubMenuFragment -> {
                        fragment.updateLastSelectedItem(lastMainCat, lastSubCat)
                        fragment.focusPage(true)
                    }

                    is SettingSubMenuFragment -> {
                        fragment.updateLastSelectedItem(lastMainSetting, lastSubSetting)
                        fragment.focusPage(true)
                    }

                    is ProfileSubMenuFragment -> {
                        fragment.updateLastSelectedItem(lastMainProfile, lastSubProfile)
                        fragment.focusPage(true)
                    }
                }
            }

            // Updated after the comparison, so the next change is measured against this count.
            backStackCount = count
        }

        // The listener must be attached before any openSubMenu or closeSubMenu call, because
        // isOpenSubMenu and lockKeyEvent are only updated from it.
        initMotionLayout()

        observeData()
    }

    /**
     * Acts on a deep link carried in the activity's intent: the first path segment picks the
     * action, and the same word is used as the parameter name read from the URI. It reads
     * customer, so it is called only from the customer observer.
     */
    private fun handleAppLink() {
        // No data means either no link or one already consumed by the reset at the end.
        val uri = intent?.data ?: return
        Timber.d("App Link=$uri")
        when (uri.pathSegments.firstOrNull()) {
            "live" -> uri.getStringParamFromUri("live")?.let { networkCode ->
                if (!isLogin()) {
                    // Clip id 0 marks no clip, so after login result 1001 skips the clip branch
                    // and opens the live player with this network code.
                    loginFromAppLink(0, networkCode)
                } else {
                    val intent = Intent(this, LivePlayerActivity::class.java)
                    intent.putExtra("networkCode", networkCode)
                    startActivity(intent)
                }

            }

            "vodlive" -> uri.getStringParamFromUri("vodlive")?.let { networkCode ->
                val intent = Intent(this, LivePlayerActivity::class.java)
                intent.putExtra("networkCode", networkCode)
                startActivity(intent)

            }

            "episode" -> uri.getIntParamFromUri("episode")?.let { episodeId ->
                viewModel.onEpisodeClicked(episodeId, customer)

            }

            "program" -> uri.getIntParamFromUri("program")?.let { programmeId ->
                val intent = Intent(this, NewVideoDetailsActivity::class.java)
                intent.putExtra("programmeId", programmeId)
                startActivity(intent)

            }

            "clip" -> uri.getIntParamFromUri("clip")?.let { clipID ->
                if (!isLogin()) {
                    // An empty network code together with a non-zero clip id makes result 1001
                    // take the clip branch after login.
                    loginFromAppLink(clipID, "")
                } else {
                    // Logged-in path; the 1001 and 2001 result branches call the same method with
                    // true as the second argument.
                    viewModel.onCheckClipTag(clipID, false, customer)
                }
            }

            "page" -> uri.getStringParamFromUri("page")?.let { pageId ->
                supportFragmentManager.beginTransaction()
                    .hide(homeFragment)
                    .add(R.id.container, CategoryFragment.newInstance(pageId, true), "page")
                    .addToBackStack("page")
                    .commit()

            }

            "channel" -> {
                // Only logged; no navigation happens for this segment.
                Timber.d("[launcherRow] VIEW intent received from app icon: $uri")
            }

            else -> Timber.e("[launcherRow] VIEW intent received but unrecognized URI: $uri")
        }
        // Clearing the data stops the same link from being handled again when customerLiveData
        // emits another value.
        intent.data = null
    }

    /**
     * Called from every onResume; only the reminder flag in the extras is examined.
     */
    private fun handleExtras() {
        Timber.d("[parental control] handleExtras")
        val extras = intent.extras ?: return

        if (extras.getBoolean(AlarmReceiver.EXTRA_SHOW_REMINDER_POP_UP)) {
            startActivity(Intent(this, ReminderPopUpActivity::class.java))
            // Extras are replaced with an empty bundle so the reminder screen opens once per
            // delivered intent, not on every later resume.
            intent.replaceExtras(Bundle())
        }

    }

    /**
     * All observers use the activity as lifecycle owner and are registered once, from onCreate.
     */
    private fun observeData() {
        viewModel.customerLiveData.observe(this) {
            // A null customer becomes Customer("-1"), so the rest of the activity always has an
            // object to query.
            customer = it ?: Customer("-1")
            ThemeManager.instance.init(getStartTheme(customer))
            // Each new customer emission forgets that a drawable survey was completed.
            drawableSurveyCompleted = false
            viewModel.invokeSideMenuClickedIfNeeded()
            this.customerType = customer.customerType ?: "";
            this.salesChannel = customer.salesChannel ?: "";
            if (this.customerType.isNotEmpty() && this.salesChannel.isNotEmpty()) {
                viewModel.getSurvey(customerType, salesChannel)
            }
            // The failure callback is empty, so a failed IP lookup changes nothing; a success
            // hands the address to MainActivityObserveMyIp.
            gone.getMyIP({ ip ->
                MainActivityObserveMyIp(this)(ip)

            }, {})
            // App-link handling, the top bar and the kids badge all read customer, so they run
            // here after it is assigned; checkKidsZone(true) evaluates the badge even when the
            // container is not a HomeFragment.
            handleAppLink()
            initTopBar()
            checkKidsZone(true)
        }

        // Episode-click outcomes decided in the view model arrive as events wrapped in
        // EventObserver and are turned here into navigation or popups.
        viewModel.goToPlayerEvent.observe(this, EventObserver { goToPlayer(it) })
        viewModel.goToProgrammeDetailsEvent.observe(this, EventObserver { goToProgrammeDetails(it) })
        viewModel.epClickLoginEvent.observe(this, EventObserver {
            loginStart(it, SideMenu.Home)
        })
        viewModel.epClickShowMobileLimitedEvent.observe(this, EventObserver {
            showMobileLimitedDialog(it)
        })
        viewModel.epClickSubscribeEvent.observe(this, EventObserver {
            subscribeService(it.first, it.second, it.third)
        })
        viewModel.epClickShowNotForKidsPopEvent.observe(this, EventObserver {
            showNotForKidsPopup()
        })

        viewModel.epClickShowRedLabelPopEvent.observe(this, EventObserver {
            showRedLabelPopup(it)
        })
        viewModel.clipId.observe(this, { clipID ->
            playClip(clipID)
        })
        // Each emission builds a fresh CategorySubMenuFragment seeded with the saved selection,
        // and a null list becomes an empty one. The focus coroutine runs in that fragment's
        // lifecycleScope, so it is cancelled if the fragment is destroyed first.
        viewModel.categories.observe(this, {
            val fragment = CategorySubMenuFragment.newInstance(
                ArrayList(it ?: listOf()),
                lastMainCat,
                lastSubCat
            )
            replaceFragment(R.id.sub_menu, fragment, "CategorySubMenuFragment")
            fragment.lifecycleScope.launch { focusCategorySubMenu(this@MainActivity, fragment) }
        })
        // Null emissions are ignored. The list is copied into SuperApplication.channels and the
        // ChannelSubMenuFragment is created without arguments.
        viewModel.channels.observe(this, { channelList ->
            channelList?.let {
                SuperApplication.channels = ArrayList(it)
                val fragment = ChannelSubMenuFragment()
                replaceFragment(R.id.sub_menu, fragment, "ChannelSubMenuFragment")
                fragment.lifecycleScope.launch { focusChannelSubMenu(this@MainActivity, fragment) }
            }

        })
        // The subscription label switches language at once, and setting items are rebuilt only
        // when the setting sub menu is the one in R.id.sub_menu.
        viewModel.languageChangedEvent.observe(this, EventObserver { language ->
            binding.userSubscriptions.text =
                if (language == Language.CHINESE.value) customerSubscription.chi else customerSubscription.en
            val fragment = findFragmentById(R.id.sub_menu)
            val settingSubMenuFragment =
                if (fragment is SettingSubMenuFragment) fragment else null
            settingSubMenuFragment?.let {
                Timber.d("Language is changed! Reloading setting items...")
                it.initListItems()
            }
        })
        // runBlocking waits on the main thread for the first stored language value before filling
        // the label; no stored value counts as Chinese.
        viewModel.customerSubscriptions.observe(this, {
            val lang =
                runBlocking { DataStoreManager(this@MainActivity).getFromDataStore(DataStoreManager.LANGUAGE).first() }
                    ?: Language.CHINESE.value
            customerSubscription = it
            binding.userSubscriptions.text = if (lang == Language.CHINESE.value) it.chi else it.en
        })
        // true loads the gold logo into the plan image, false the regular one.
        viewModel.showGoldIcon.observe(this, {
            Glide.with(this)
                .load(if (it) R.drawable.logo_mytv_gold else R.drawable.logo_mytv_super)
                .fitCenter()
                .into(binding.ivPlan)
        })
        viewModel.profileIconAndName.observe(this, {
            refreshProfileIconAndName(it.first, it.second)
        })
        // Profile colour changes the theme only for customers on the STB platform with kids
        // enabled; everyone else gets DefaultTheme whatever colour is emitted.
        viewModel.profileColor.observe(this, {
            Timber.d("profileColor = $it, isGoldPlan or isSTBPlatform = ${customer.isSTBPlatform() && customer.isKidsEnabled()}")
            val appTheme: MyAppTheme =
                if (customer.isSTBPlatform() && customer.isKidsEnabled()) {
                    getAppThemeByProfileColor(it)
                } else {
                    DefaultTheme()
                }
            ThemeManager.instance.changeTheme(appTheme, true)
        })
        viewModel.loading.observe(this, {
            Timber.d("Loading = $it")
            // Skipped once the activity is finishing or destroyed; any exception from showing or
            // dismissing the loading dialog is caught and dropped.
            if (!isFinishing && !isDestroyed) {
                try {
                    if (it) {
                        LoadingDialog.showLoading(this)
                    } else {
                        LoadingDialog.dismissLoading()
                    }
                } catch (e: Exception) {

                }
            }

        })
        // Only needUpgrade == true shows the dialog; false or null do nothing. The dialog cannot
        // be cancelled, so its single button is the only way out.
        viewModel.forceUpdate.observe(this, { response ->
            if (response.needUpgrade == true) {
                showOneBtnDialog(response.message, getString(R.string.button_confirm), {
                    MainActivityForceUpdate(this, response)()
                }, isCancelable = false)
            }
        })
        // Value 1 shows the will-expire dialog and 2 the already-expired one; any other value
        // shows nothing.
        viewModel.creditCardExpiry.observe(this, {
            when (it) {
                1 -> showCreditCardExpiry(false)
                2 -> showCreditCardExpiry(true)
                else -> {}
            }
        })
        // An inactive current profile sends the user to LoginActivity with the profile-switch
        // focus flag, launched for result.
        viewModel.currentProfileInactive.observe(this, {
            if (it) {
                startForResult.launch(Intent(this, LoginActivity::class.java).apply {
                    putExtra("isFocusSwitchProfile", true)
                })
            }
        })
        viewModel.subscriptionPlanError.observe(this, {
            if (it) {
                showOneBtnDialog(
                    getString(R.string.SC00000012),
                    getString(R.string.button_confirm), {}, isCancelable = false)
            }
        })

        viewModel.showSurveyEvent.observe(this, EventObserver { survey ->
            Timber.d("showSurveyEvent")
            // Shown unless a drawable survey was already completed for this customer and this
            // survey is drawable. Example: drawableSurveyCompleted true with survey.drawable true
            // skips it; survey.drawable false shows it either way.
            if(!drawableSurveyCompleted || !survey.drawable){
                // The first platform entry whose name matches either of the two Android TV values
                // is the one put into the URL.
                val platform =
                    survey.platforms.firstOrNull { m -> (m.platform == "android-tv" || m.platform == "android-tv-qr") }
                val language = runBlocking {
                    DataStoreManager(this@MainActivity).getFromDataStore(DataStoreManager.LANGUAGE).first()
                        ?: Language.CHINESE.value
                }

                // Stored Chinese value gives "zh-TW", anything else "en"; the dialog texts below
                // use the same test to pick zhHant or en.
                val lang = if (language == Language.CHINESE.value) "zh-TW" else "en"
                // Query carries the survey id, language, platform, customer id, advertising id and
                // profile number; vid is sent empty.
                val url =
                    "https://surveys.example/?survey_id=" + "${survey.surveyId}&lang=${lang}&platform=${platform?.platform}&cid=${customer.id}&vid=&uid=${
                        AdManager.advertisingId
                    }&profile_id=${customer.profileNumber}"
                Timber.d("showSurveyEvent url: ${url}, disablePopup: ${survey.disablePopup}")
                // With the popup disabled the web view opens straight away; startForResult is
                // passed along so its result reaches the shared handler at the end of this class.
                if (survey.disablePopup) {
                    navigator.toSurveyWebView(
                        this,
                        startForResult,
                        url,
                        survey
                    )
                } else {
                    surveyPopUp?.dismiss()
                    // Left button runs MainActivityObserveSurvey, right button opens the same web
                    // view as the no-popup path; the dialog is not cancelable, so one of the two
                    // must be chosen.
                    surveyPopUp = showTwoBtnDialog(
                        msg = if (language == Language.CHINESE.value) {
                            survey.popupMessage.zhHant
                        } else {
                            survey.popupMessage.en
                        },
                        btn1Text = if (language == Language.CHINESE.value) {
                            survey.popupButtonLeft.zhHant
                        } else {
                            survey.popupButtonLeft.en
                        },
                        btn2Text = if (language == Language.CHINESE.value) {
                            survey.popupButtonRight.zhHant
                        } else {
                            survey.popupButtonRight.en
                        },
                        btn1Action = {
                            MainActivityObserveSurvey(this, survey)()
                        },
                        btn2Action = {
                            MainActivityOpenSurveyWebView(this, url, survey)()
                        },
                        isCancelable = false,
                    )

                }
            }

        })

        // Every emission opens a new check-in dialog; the emitted value itself is not used.
        viewModel.lpChekcin.observe(this) {
            LpCheckinDialog.newInstance(this).show()
        }
    }

    fun showMobileLimitedDialog(item: HomeEpisodeItem) {
        // Chinese maps to "tc", anything else to "en"; this becomes the first path part of the QR
        // text, followed by the programme path and the episode id.
        val language = if (language == Language.CHINESE.value) "tc" else "en"
        val programmePath = item.programmeDetails?.path
        val episodeId = item.episode.currEpisode.episodeId
        val str2QRCode = String.format("https://www.video-portal.example/%s/programme/%s/e/%s", language, programmePath, episodeId)
        MobileLimitedDialog(this).apply {
            setDialogTitle(getString(R.string.label_limited_platform_qrcode))
            setQrCodeImage(str2QRCode)
            show()
        }
    }

    /**
     * One-button notice; NotForKidsPopupClickListener is given the dialog to handle its button.
     */
    fun showNotForKidsPopup() {
        val popUpDialog = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.ONE_BUTTON)
                .setMessage(String.format(getString(R.string.profile_kids_content_not_available)))
                .setButton1Text(getString(R.string.button_confirm)).build()
        )
        popUpDialog.popUpOnClickListener = NotForKidsPopupClickListener(popUpDialog)
        popUpDialog.show(supportFragmentManager, "PopUpDialog")
    }

    /**
     * PIN-check dialog; RedLabelCheckPinClickListener receives the dialog, the episode and this
     * activity.
     */
    fun showRedLabelPopup(item: HomeEpisodeItem) {
        val redLabelPopupFragment = CheckPinPopUpFragment.newInstance(true, true)
        redLabelPopupFragment.listener = RedLabelCheckPinClickListener(redLabelPopupFragment, item, this)
        redLabelPopupFragment.show(
            supportFragmentManager,
            "PopUpDialog"
        )
    }

    /**
     * Starts a purchase or redeem for an episode: it records a tracking event with a freshly built
     * purchase id, then either asks for an HKID first or goes straight to
     * subscribeServiceGoToPurchase.
     */
    fun subscribeService(
        item: HomeEpisodeItem,
        checkInfo: FilteredPurchasableItemsResponse?,
        index: Int
    ) {
        // A programme is TVOD when one of its subscription tags starts with "tvod"
        fun isTVOD(): Boolean = subscribeServiceIsTVOD(item)

        // Missing programme details or tags return before any tracking or dialog.
        val programmeDetails = item.programmeDetails ?: return
        val tags = programmeDetails.tags ?: return
        // Only tags of type subscription_tag count, and their Chinese names are what the purchase
        // call receives.
        val res = tags.filter { e -> e.type == "subscription_tag" }
            .map { e -> e.nameTc }
        val resId = if (isTVOD()) "tvod" else "svod"
        // Example: customer id "42", random part "1234567890123456", SVOD programme gives
        // "421234567890123456_SVOD". The same id goes into the tracking map and, through the
        // holder, into the purchase call.
        val purchaseId = customer.id + Utils.get16RandomNumberString() + "_" + resId.uppercase()
        // Non-STB customers are tracked as a subscription start, STB customers as a redeem start;
        // both video keys carry the same video id.
        val map = hashMapOf(
            "type" to (if (!customer.isSTBPlatform()) "subscription" else "redeem"),
            "label" to (if (!customer.isSTBPlatform()) "purchaseFlow/programme/purchaseStart" else "redeemFlow/programme/redeemStart"),
            "resID" to resId,
            "programID" to item.episode.programmeId,
            "videoID" to item.episode.currEpisode.videoId,
            "randomPurchaseID" to purchaseId,
            "videoID_channelNo" to item.episode.currEpisode.videoId
        )
        TrackingManager.customEvent(
            "btnClick",
            map
        )
        fun goToPurchase() = subscribeServiceGoToPurchase(checkInfo, this, item, res, kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = purchaseId }, index)
        // A null or empty HKID on the customer means the HKID popup runs first, and only its
        // next-step callback continues to the purchase.
        if (customer.hkid.isNullOrEmpty()) {
            showHKIDPopup {
                goToPurchase()
            }
        } else {
            goToPurchase()
        }
    }

    /**
     * Built with an edit field and manualDismiss(); HkidPopupClickListener receives the dialog,
     * this activity and onNext.
     */
    private fun showHKIDPopup(onNext: () -> Unit) {
        val popUpDialog = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.ONE_BUTTON)
                .setMessage(getString(R.string.subscription_hkid))
                .showEditText()
                .manualDismiss()
                .setButton1Text(getString(R.string.subscription_next_step)).build()
        )
        // The listener is set before show so the button is handled from the first frame.
        popUpDialog.popUpOnClickListener = HkidPopupClickListener(popUpDialog, this, onNext)
        popUpDialog.show(supportFragmentManager, "PopUpDialog")
    }

    private fun startAlarm(calendar: Calendar) {
        cancelAlarm()
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent)
    }

    private fun startResetAlarmStatus(calendar: Calendar) {
        cancelResetAlarmStatus()
        Timber.d("[parental control] startResetAlarmStatus : $calendar")
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmResetReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            1,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent)
    }

    private fun cancelAlarm() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            0,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    private fun cancelResetAlarmStatus() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(this, AlarmResetReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this,
            1,
            intent,
            PendingIntent.FLAG_MUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Runs on every return to this screen, including coming back from the player, login and
     * subscription activities.
     */
    override fun onResume() {
        super.onResume()
        handleExtras()
        try {
            // The flag is cleared before the dialog is shown, so the upgrade message appears once
            // for each time the flag is set.
            if (SuperApplication.showUpgrade) {
                SuperApplication.showUpgrade = false
                showUpgradePurchase()
            }
            // Ad parameters, segment ids and the force-update check are refreshed on every resume;
            // an exception anywhere in this block is logged and the rest of the block is skipped.
            viewModel.getCustomAdParams()
            viewModel.getMAMSegmentIds()
            if (isRealResume) {
                viewModel.checkProfileStatusAndCreditCardExpiry()
            } else {
                isRealResume = true
            }
            viewModel.fetchForceUpdate()
            // Same non-empty guard as in the customer observer; until the first customer emission
            // both fields are empty and no survey is requested.
            if (this.customerType.isNotEmpty() && this.salesChannel.isNotEmpty()) {
                Timber.d("onResume: getSurvey")
                viewModel.getSurvey(customerType, salesChannel)
            }

        } catch (e: Exception) {
            Timber.d("MainActivity exception ${e.message}")
        }

    }

    /**
     * Resets category and setting selections so the next category or setting sub menu opens with
     * nothing pre-selected.
     */
    private fun clearSelectedSubMenuItems() {
        lastMainCat = null
        lastSubCat = null
        lastMainSetting = null
        lastSubSetting = null
    }

    /**
     * Clips always start as not subscribed; the player gets the video id under clipVideoId.
     */
    private fun playClip(videoID: Int) {
        Timber.d("videoID in play clip : ${videoID}")
        val intent = Intent(this, VODPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isSubscribed", false)
        bundle.putInt("clipVideoId", videoID)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    fun goToPlayer(item: HomeEpisodeItem) {
        val playerIntent = Intent(this, VODPlayerActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("episode", item.episode.currEpisode)
        // Subscribed means the episode item carries a non-null subscribedItem.
        bundle.putBoolean("isSubscribed", item.subscribedItem != null)
        bundle.putParcelable("programmeDetail", item.programmeDetails)
        playerIntent.putExtras(bundle)
        startActivity(playerIntent)
    }

    fun goToProgrammeDetails(programmeId: Int) {
        startActivity(Intent(this, NewVideoDetailsActivity::class.java).apply {
            putExtra("programmeId", programmeId)
        })
    }

    /**
     * Returns true when no alert time was ever saved, or when at least days whole days have passed
     * since it; the stored value is read synchronously with runBlocking.
     */
    private fun showCreditCardUpdateAlert(days: Int): Boolean {
        var result = true
        // The alert is suppressed if it was shown within the given number of days
        runBlocking {
            val lastTime =
                DataStoreManager(this@MainActivity).getFromDataStore(DataStoreManager.LAST_CREDIT_CARD_UPDATE_ALERT_TIME)
                    .first() as Long?
            lastTime?.let {
                val todayTime = Calendar.getInstance().timeInMillis
                val diffTime = todayTime - it
                // toDays truncates: with days = 10, a gap of 9 days 23 hours gives 9, still under
                // 10, so the alert stays hidden; from 10 full days on the result is true.
                val diffDays = TimeUnit.MILLISECONDS.toDays(diffTime)
                if (diffDays < days) {
                    result = false
                }
            }
        }
        return result
    }

    private fun showCreditCardExpiry(isExpired: Boolean) {
        // Expired cards are alerted again after 5 days, soon-to-expire ones after 10.
        if (showCreditCardUpdateAlert(if (isExpired) 5 else 10)) {
            // The alert time is saved before the dialog is shown, so a check that follows at once
            // finds it, whichever button the user then picks.
            runBlocking {
                DataStoreManager(this@MainActivity).saveToDataStore(
                    DataStoreManager.LAST_CREDIT_CARD_UPDATE_ALERT_TIME,
                    Calendar.getInstance().timeInMillis
                )
            }
            // An open event is tracked each time the dialog is actually shown.
            val map = hashMapOf(
                "type" to "credit_card_expiry",
                "label" to "popup",
                "resID" to "credit_card_soon_expire"
            )
            TrackingManager.customEvent(
                "scnOpen",
                map
            )
            // The delay button only closes the dialog; the update button tracks the click and
            // opens UpdateCreditCardFragment with CreditCardUpdatedListener attached.
            showTwoBtnDialog(
                msg = getString(if (isExpired) R.string.creditcard_already_expired else R.string.creditcard_will_expired),
                btn1Text = getString(R.string.button_delay),
                btn2Text = getString(R.string.button_update_creditcard),
                btn1Action = {},
                btn2Action = {
                    val map = hashMapOf(
                        "type" to "credit_card_expiry",
                        "label" to "select",
                        "resID" to "update_current_credit_card"
                    )
                    TrackingManager.customEvent(
                        "btnClick",
                        map
                    )
                    val creditCardUpdateFragment = UpdateCreditCardFragment.newInstance()
                    creditCardUpdateFragment.isCancelable = creditCardUpdateFragment.isCancelable
                    creditCardUpdateFragment.statusListener = CreditCardUpdatedListener(this@MainActivity)

                    creditCardUpdateFragment.show(
                        supportFragmentManager,
                        "UpdateCreditCardDialog"
                    )
                },
            )
        }
    }

    /**
     * Success notice for a card update.
     */
    fun creditCardUpdated() {
        showOneBtnDialog(getString(R.string.creditcard_update_success), getString(R.string.button_confirm))
    }

    /**
     * Keeps key locking and isOpenSubMenu in step with the MotionLayout that slides the sub menu
     * in and out.
     */
    private fun initMotionLayout() {
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int
            ) {
                Timber.d("MotionLayout [onTransitionStarted]")
                lockKeyEvent = true
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                Timber.d("MotionLayout [onTransitionChange]: progress = $progress")
                // Example: a transition ending at open_sub_menu_base_state that reports 0.6
                // changes nothing; the call with progress 1.0 sets isOpenSubMenu to true. Reaching
                // either close state the same way sets it false.
                if ((endId == R.id.open_sub_menu_base_state || endId == R.id.open_sub_menu_banner_state) && progress == 1.0f) {
                    isOpenSubMenu = true
                }
                if ((endId == R.id.close_sub_menu_base_state || endId == R.id.close_sub_menu_banner_state) && progress == 1.0f) {
                    isOpenSubMenu = false
                }

            }

            // Unlocks the keys locked in onTransitionStarted.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                Timber.d("MotionLayout [onTransitionCompleted]")
                lockKeyEvent = false
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    /**
     * Fills the user label and account icon from the login state and installs a fresh click
     * callback each time it runs, which is on every customer emission.
     */
    private fun initTopBar() {
        if (customer.isLogin()) {
            binding.tvUser.visibility = View.VISIBLE
            binding.tvUser.text = customer.profileName ?: ""
            binding.tvLogin.visibility = View.GONE
            // A logged-in customer with a profile name gets it as the icon label; otherwise the
            // generic user icon is shown.
            if (!customer.profileName.isNullOrEmpty()) {
                binding.iconAccount.setLabel(customer.profileName)
            } else {
                binding.iconAccount.setIcon(R.drawable.icon_user)
            }

        } else {
            binding.tvUser.visibility = View.GONE
            binding.tvLogin.visibility = View.VISIBLE
            binding.iconAccount.setIcon(R.drawable.icon_user)
        }
        // The icon's active state is reset on every refresh, before the new callback is set.
        binding.iconAccount.resetActiveState()
        binding.iconAccount.homeUserIconCallback = (object : HomeUserIcon.HomeUserIconCallback {
            override fun onClickHomeUserIcon() {
                Timber.d("[onClickHomeUserIcon]")
                if (customer.isLogin()) {
                    // A click while the sub menu is open closes it; while closed, the profile sub
                    // menu is built, keeping saved profile selections only when the content is a
                    // BaseSettingFragment.
                    if (isOpenSubMenu) {
                        sideMenuFragment.resetActiveState()
                        binding.iconAccount.resetActiveState(true)
                        closeSubMenu()
                    } else {
                        sideMenuFragment.resetActiveState()
                        if (findFragmentById(R.id.container) !is BaseSettingFragment) {
                            lastMainProfile = null
                            lastSubProfile = null
                        }
                        val subMenuFragment = ProfileSubMenuFragment.newInstance(
                            lastMainProfile,
                            lastSubProfile,
                        )
                        replaceFragment(
                            R.id.sub_menu,
                            subMenuFragment,
                            "profileSubMenuFragment"
                        )
                        // Focus is requested from the new fragment's own lifecycleScope, so the
                        // request is dropped if that fragment is destroyed first.
                        subMenuFragment.lifecycleScope.launch { focusProfileSubMenu(this@MainActivity, subMenuFragment) }
                    }
                } else {
                    sideMenuFragment.resetActiveState()
                    // Logged-out users go to LoginActivity marked isMenuAccount; result 1001 then
                    // stays put instead of returning home.
                    startForResult.launch(Intent(
                        this@MainActivity,
                        LoginActivity::class.java
                    ).apply { putExtra("isMenuAccount", true) })
                }
            }
        })
    }

    fun getImageKidsIndicator(): ImageView? {
        return imageKidsIndicator
    }

    fun setImageKidsIndicator(imageKidsIndicator: ImageView?) {
        this.imageKidsIndicator = imageKidsIndicator
    }

    /**
     * Shows the kids badge only when the content is a HomeFragment, or forceHome is true, and the
     * customer is logged in with profile class "kids". All visibility changes are posted to the
     * main looper, so they run after the current message finishes.
     */
    private fun checkKidsZone(forceHome: Boolean) {
        // The view is looked up again on every call, replacing any ImageView handed in through
        // setImageKidsIndicator.
        imageKidsIndicator = findViewById(R.id.imageKidsIndicator)
        if (!forceHome && findFragmentById(R.id.container) !is HomeFragment) {
            Handler(Looper.getMainLooper()).post {
                imageKidsIndicator?.visibility = View.GONE
            }
            return
        }
        if (customer.isLogin() && customer.profileClass == "kids") {
            val language = runBlocking {
                DataStoreManager(this@MainActivity).getFromDataStore(DataStoreManager.LANGUAGE).first()
                    ?: Language.CHINESE.value
            }
            // The Chinese or English badge is picked from the stored language, with no stored
            // value counting as Chinese.
            Handler(Looper.getMainLooper()).post {
                imageKidsIndicator?.setImageResource(
                    if (language == Language.CHINESE.value) R.drawable.kids_icon_cn else R.drawable.kids_icon_en
                )
                imageKidsIndicator?.visibility = View.VISIBLE
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                imageKidsIndicator?.visibility = View.GONE
            }
        }
    }

    /**
     * Sets a transition from the closed to the open constraint set of the current variant and
     * plays it over 500 ms; isOpenSubMenu becomes true only when the listener sees progress 1.0.
     */
    fun openSubMenu() {
        binding.root.setTransition(
            if (isBannerRowSelected) R.id.close_sub_menu_banner_state else R.id.close_sub_menu_base_state,
            if (isBannerRowSelected) R.id.open_sub_menu_banner_state else R.id.open_sub_menu_base_state
        )
        binding.root.setTransitionDuration(500)
        binding.root.transitionToEnd()
    }

    /**
     * Mirror of openSubMenu: open to closed within the same banner or base variant, also 500 ms.
     */
    private fun closeSubMenu() {
        binding.root.setTransition(
            if (isBannerRowSelected) R.id.open_sub_menu_banner_state else R.id.open_sub_menu_base_state,
            if (isBannerRowSelected) R.id.close_sub_menu_banner_state else R.id.close_sub_menu_base_state
        )
        binding.root.setTransitionDuration(500)
        binding.root.transitionToEnd()
    }

    /**
     * Gives focus to the content by testing its type in this order: CategoryFragment,
     * HomeFragment, LoginFragment, then any BaseSubMenuFragment; a container holding none of these
     * gets no focus call.
     */
    private fun requestFocusContentFragment() {
        val fragment = findFragmentById(R.id.container)
        if (fragment is CategoryFragment) {
            fragment.focusPage()
            return
        }
        if (fragment is HomeFragment) {
            fragment.focusPage()
            return
        }
        // LoginFragment is the only one here asked with focusPage(true).
        if (fragment is LoginFragment) {
            fragment.focusPage(true)
            return
        }
        if (fragment is BaseSubMenuFragment<*>) {
            fragment.focusPage()
        }
    }

    /**
     * Launches login for result; the 1001 branch reads sideMenuId and dataForAfterLoginOrPurchase
     * from the returned intent to decide where to go and which episode to open.
     */
    fun loginStart(
        dataForAfterLoginOrPurchase: DataForAfterLoginOrPurchase? = null,
        fromSideMenu: SideMenu = SideMenu.Home
    ) {
        startForResult.launch(Intent(
            this,
            LoginActivity::class.java
        ).apply {
            putExtra("sideMenuId", fromSideMenu.id)
            putExtra("isMenuAccount", true)
            putExtra("dataForAfterLoginOrPurchase", dataForAfterLoginOrPurchase)
        })
    }

    /**
     * Marks the lp item active and runs the same path as tapping it, with stvmpmeditorialrow as
     * the unique id that ends up in the tracking label and loyalty id.
     */
    fun startLpFragment() {
        sideMenuFragment.resetActiveState()
        sideMenuFragment.setActiveSideMenu("lp")
        onSideMenuOnClick("lp","stvmpmeditorialrow")
    }

    /**
     * Opens the subscription screen for result with the editorial-row source string.
     */
    fun startSubscriptionForUpsell() {
        startForResult.launch(
            SubscriptionActivity.getIntentForSubscriptionActivityFromHomeUpsell(
                this,
                "stv_mpm_editorial_row",
            )
        )
    }

    /**
     * Asks first; on confirm LoginActivity starts with the originating side menu id so result 1001
     * can reopen that tab.
     */
    fun login(fromSideMenu: SideMenu = SideMenu.Home) {
        showTwoBtnDialog(
            msg = getString(R.string.login_mytvsuper),
            btn1Text = getString(R.string.button_cancel),
            btn2Text = getString(R.string.button_confirm),
            btn2Action = {
                startForResult.launch(Intent(
                    this,
                    LoginActivity::class.java
                ).apply {
                    putExtra("sideMenuId", fromSideMenu.id)
                })
            },
        )
    }

    /**
     * On confirm the clip id and network code are handed to MainActivityLoginFromAppLink.
     */
    fun loginFromAppLink(clipID: Int, networkCode: String) {
        showTwoBtnDialog(
            msg = getString(R.string.login_mytvsuper),
            btn1Text = getString(R.string.button_cancel),
            btn2Text = getString(R.string.button_confirm),
            btn2Action = {
                MainActivityLoginFromAppLink(clipID, this, networkCode)()
            },
        )
    }

    /**
     * Needs customer to be assigned; see the customer field.
     */
    fun isLogin(): Boolean {
        return customer.isLogin()
    }

    /**
     * Key-up events reach the content only when it is a BaseHomeFragment.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        val fragment = findFragmentById(R.id.container)
        return if (fragment is BaseHomeFragment) {
            fragment.onKeyUp(keyCode, event)
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Routes key-down by priority: running animation, open banner QR overlay, side menu focus,
     * account icon focus, sub menu card focus, then the content fragment. Each earlier case
     * returns, so later ones never see that key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (lockKeyEvent) {
            return true
        }

        // While the banner QR overlay exists it consumes every key; only Back removes it.
        if (findFragmentById(R.id.banner_qr_code_container) != null) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                findFragmentById(R.id.banner_qr_code_container)?.let {
                    clearFragment(
                        it
                    )
                }
            }
            return true
        }

        // Back from the side menu goes to backPress; other keys keep the default handling.
        if (currentFocus is SideMenuView) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backPress()
                return true
            }
            return super.onKeyDown(keyCode, event)
        }

        // Left is swallowed so focus cannot leave the icon that way; Right goes to the sub menu if
        // it is open, else to the content.
        if (currentFocus is HomeUserIcon) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    return true
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (isOpenSubMenu) {
                        val fragment = findFragmentById(R.id.sub_menu)
                        if (fragment is BaseSubMenuFragment<*>) {
                            fragment.focusPage(true)
                        }
                    } else {
                        requestFocusContentFragment()
                    }
                    return true
                }

                KeyEvent.KEYCODE_BACK -> {
                    backPress()
                    return true
                }

                else -> return super.onKeyDown(keyCode, event)
            }
        }

        // Keys on a sub menu card belong to the sub menu fragment.
        if (currentFocus is SubMenuCardView) {
            val fragment = findFragmentById(R.id.sub_menu)
            return if (fragment is BaseSubMenuFragment<*>) {
                fragment.onKeyDown(keyCode, event)
            } else {
                super.onKeyDown(keyCode, event)
            }
        }

        // Any key left goes to the content fragment when it is a BaseHomeFragment or
        // BaseSubMenuFragment.
        val fragment = findFragmentById(R.id.container)
        return if (fragment is BaseHomeFragment) {
            fragment.onKeyDown(keyCode, event)
        } else if (fragment is BaseSubMenuFragment<*>) {
            fragment.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)

        }
    }

    /**
     * Right from the side menu lands in the open sub menu, or in the content when the sub menu is
     * closed.
     */
    override fun onSideMenuRightNavigate() {
        Timber.d("[onSideMenuRightNavigate]")
        if (isOpenSubMenu) {
            val fragment = findFragmentById(R.id.sub_menu)
            if (fragment is BaseSubMenuFragment<*>) {
                fragment.focusPage(true)
            }
        } else {
            requestFocusContentFragment()
        }
    }

    /**
     * Side menu tap handler, also reached from startLpFragment, searchKeyword and result 1001; for
     * lp the second argument carries a tracking id rather than a search term. Whatever the tag,
     * the current sub menu fragment is removed first and the account icon deactivated; an unknown
     * tag stops after that.
     */
    override fun onSideMenuOnClick(tag: String?, searchKeyword: String?) {
        Timber.d("[onSideMenuOnClick] = $tag")
        val fragment = findFragmentById(R.id.sub_menu)
        fragment?.let {
            clearFragment(it)
        }
        if (binding.iconAccount.isActive) {
            binding.iconAccount.resetActiveState()
        }
        when (tag) {
            "home" -> {
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                // The saved category selection survives only when the content already is a
                // CategoryFragment; getCategoryList then answers through the categories observer,
                // which builds the sub menu.
                if (findFragmentById(R.id.container) !is CategoryFragment) {
                    lastMainCat = null
                    lastSubCat = null
                }
                viewModel.getCategoryList()
            }

            "history", "favorite" -> {
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                // Logged-out taps go through login with the matching SideMenu so result 1001
                // reopens this tab.
                if (customer.isLogin()) {
                    updateTopBarPosition(false)
                    val favoriteFragment = FavoriteFragment().apply {
                        arguments = Bundle().apply {
                            putString("type", tag)
                            putBoolean("isFromHomeFragment", false)
                        }
                    }
                    replaceFragment(R.id.container, favoriteFragment, "favoriteFragment")
                    binding.tvSubCat.text = ""
                    checkKidsZone(false)
                } else {
                    val side = if (tag == "favorite") SideMenu.Favorite else SideMenu.History
                    login(side)
                }

            }

            "tv" -> {
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                // The channel list returns through the channels observer, which builds the channel
                // sub menu.
                viewModel.getChannelList()
            }

            "search" -> {
                updateTopBarPosition(false)
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                // A keyword is passed as an argument only when it is non-empty.
                val searchFragment = if (searchKeyword.isNullOrEmpty()) {
                    SearchFragment()
                } else {
                    SearchFragment().apply {
                        arguments = Bundle().apply {
                            putString("keyword", searchKeyword)
                        }
                    }
                }
                replaceFragment(R.id.container, searchFragment, "searchFragment")
                checkKidsZone(false)
                binding.tvSubCat.text = ""
            }

            "lp" -> {
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                if (customer.isLogin()) {
                    val uniqueID = if (searchKeyword.isNullOrEmpty()) "menuBar" else searchKeyword
                    // Random value from 1000000000000000 to 9999999999999999, so always 16 digits.
                    // Example: bossId "B1", value 1234567890123456 and no keyword give
                    // "B11234567890123456_menuBar_AndroidTV".
                    val currentTime = (1000000000000000L..9999999999999999L).random()
                    val randomLoyaltyID = gone.bossId + currentTime + "_" + uniqueID + "_AndroidTV"
                    val map = hashMapOf<String, Any>(
                        "scnID" to "Loyalty/QRCode",
                        "scnLabel" to "loyalty",
                        "type" to "loyalty",
                        "randomLoyaltyID" to randomLoyaltyID,
                        "label" to uniqueID
                    )
                    TrackingManager.customEvent(
                        "btnClick",
                        map
                    )
                    updateTopBarPosition(false)
                    val lpFragment = LpFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("isFromHomeFragment", false)
                            putString("randomLoyaltyID",randomLoyaltyID)
                        }
                    }
                    replaceFragment(R.id.container, lpFragment, "lpFragment")
                } else {
                    login(SideMenu.LP)
                }
            }

            "setting" -> {
                if (isOpenSubMenu) {
                    closeSubMenu()
                }
                // The saved setting selection is kept only when the content already is a setting
                // page.
                if (findFragmentById(R.id.container) !is BaseSettingFragment) {
                    lastMainSetting = null
                    lastSubSetting = null
                }
                val settingFragment = SettingSubMenuFragment.newInstance(
                    lastMainSetting,
                    lastSubSetting,
                )
                replaceFragment(
                    R.id.sub_menu,
                    settingFragment,
                    "settingSubMenuFragment"
                )
                // openSubMenu starts the 500 ms transition; after a 100 ms wait focus moves into
                // the setting list, all inside the fragment's lifecycleScope.
                settingFragment.lifecycleScope.launch {
                    openSubMenu()
                    delay(100L)
                    settingFragment.focusPage(true)
                }
            }
        }
        currentSideMenuTag = if (tag.isNullOrEmpty()) "" else tag
    }

    /**
     * Acts only while the sub menu is open: closes it and focuses the content.
     */
    override fun onSubMenuRightNavigate() {
        Timber.d("[onSubMenuRightNavigate]")

        if (isOpenSubMenu) {
            closeSubMenu()
            requestFocusContentFragment()
        }
    }

    /**
     * The sub menu closes only when nothing is on the back stack, so a deeper level keeps it open;
     * focus then returns to the active side menu item, or to the account icon when none is active.
     */
    override fun onSubMenuLeftNavigate() {
        Timber.d("[onSubMenuLeftNavigate]")
        if (supportFragmentManager.backStackEntryCount == 0) {
            closeSubMenu()
        }
        if (sideMenuFragment.getActiveSideMenuTag() != null) {
            sideMenuFragment.focusView()
        } else {
            binding.iconAccount.requestFocus()
        }
    }

    override fun onSubMenuClick(title: String) {
        if (isOpenSubMenu) {
            closeSubMenu()
            requestFocusContentFragment()
        }
    }

    override fun onSubMenuClose() {
        closeSubMenu()
    }

    /**
     * Puts the next level into the sub menu slot, passing true and backStackName to
     * replaceFragment; when the back stack later shrinks, the listener in onCreate restores the
     * saved selection.
     */
    override fun navigateToNextLevel(fragment: Fragment, tag: String?, backStackName: String?) {
        replaceFragment(R.id.sub_menu, fragment, tag, true, backStackName)
    }

    /**
     * Clears the title, places the fragment (with back stack arguments only when addToBackStack is
     * true; null counts as false), re-checks the kids badge and closes the sub menu if open.
     */
    override fun replaceContentFragment(
        fragment: Fragment,
        tag: String?,
        addToBackStack: Boolean?,
        backStackName: String?
    ) {
        binding.tvSubCat.text = ""
        if (addToBackStack == true) {
            replaceFragment(
                R.id.container,
                fragment,
                tag,
                addToBackStack,
                backStackName,
            )
        } else {
            replaceFragment(R.id.container, fragment, tag)
        }
        checkKidsZone(false)
        if (isOpenSubMenu) {
            closeSubMenu()
        }
    }

    /**
     * Pops every entry synchronously; the back stack listener then sees the count drop and
     * restores the sub menu selection.
     */
    override fun popAllBackStack() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /**
     * Clears saved category and setting selections, puts the shared homeFragment back, reloads it
     * and closes the sub menu.
     */
    override fun reloadHomeFragment() {
        val language = runBlocking {
            DataStoreManager(this@MainActivity).getFromDataStore(DataStoreManager.LANGUAGE).first()
                ?: Language.CHINESE.value
        }
        clearSelectedSubMenuItems()
        binding.tvSubCat.text = ""
        replaceFragment(R.id.container, homeFragment, "homeFragment")
        homeFragment.loadData()
        closeSubMenu()
    }

    override fun searchKeyword(keyword: String) {
        sideMenuFragment.resetActiveState()
        sideMenuFragment.setActiveSideMenu("search")
        onSideMenuOnClick("search", keyword)
    }

    /**
     * Only a top entry named "page" is popped, after which the container gets focus; any other top
     * entry is left in place.
     */
    override fun popCategoryFragmentFromBackStackIfNeeded() {
        with(supportFragmentManager) {
            if (backStackEntryCount > 0) {
                // Latest back stack entry.
                val backEntry = getBackStackEntryAt(backStackEntryCount - 1)
                Timber.d("[back stack] latest back stack name = ${backEntry.name}, count = $backStackEntryCount")
                if (backEntry.name == "page") {
                    popBackStackImmediate()
                    binding.container.requestFocus()
                }
            }
        }
    }

    override fun updateTopbarTitle(title: String) {
        binding.tvSubCat.text = title
    }

    /**
     * Left from the content: with the sub menu open it takes focus; otherwise an existing
     * category, setting or profile sub menu is reopened; failing that, the side menu or account
     * icon gets focus.
     */
    override fun onContentLeftNavigate(sideMenuTag: String?) {
        Timber.d("[onContentLeftNavigate] isOpenSubMenu = $isOpenSubMenu, sideMenuTag = $sideMenuTag, currentMenuTag = $currentSideMenuTag")
        if (isOpenSubMenu) {
            val fragment = findFragmentById(R.id.sub_menu)
            if (fragment is BaseSubMenuFragment<*>) {
                 fragment.focusPage(true)
            }
        } else {
            // && binds tighter than ||, so this reads: (a saved non-home main category and a
            // category sub menu) or a setting sub menu or a profile sub menu.
            if (lastMainCat != null && !lastMainCat!!.isHome() && findFragmentByTag("CategorySubMenuFragment") != null ||
                findFragmentByTag("settingSubMenuFragment") != null ||
                findFragmentByTag("profileSubMenuFragment") != null
            ) {
                openSubMenu()
                val fragment = findFragmentById(R.id.sub_menu)
                if (fragment is BaseSubMenuFragment<*>) {
                    fragment.focusPage(true)
                }
            } else {
                if(sideMenuFragment.getActiveSideMenuTag() != null){
                    sideMenuFragment.focusView(sideMenuTag)
                } else {
                    binding.iconAccount.requestFocus()
                }
            }
        }
    }

    /**
     * Shows a page by id on top of the home state under back stack name "page", which is the name
     * backPress and popCategoryFragmentFromBackStackIfNeeded pop.
     */
    override fun replaceContentByPageId(pageId: String) {
        lastMainCat = null
        lastSubCat = null
        onActiveHomeState()
        replaceContentFragment(
            CategoryFragment.newInstance(pageId, true),
            "page",
            true,
            "page"
        )
        // The sub menu fragment is removed after 500 ms, the same length as the close transition
        // in closeSubMenu; the wait runs in the activity's lifecycleScope.
        lifecycleScope.launch {
            delay(500L)
            val fragment = findFragmentById(R.id.sub_menu)
            fragment?.let { clearFragment(it) }
        }
    }

    override fun onActiveHomeState() {
        binding.iconAccount.resetActiveState()
        sideMenuFragment.resetActiveState()
        sideMenuFragment.setActiveSideMenu("home")
    }

    /**
     * Returns to the shared homeFragment with home marked active, calling loadData only when
     * isReload; the sub menu is removed after 500 ms as in replaceContentByPageId.
     */
    override fun navigateToHome(isReload: Boolean) {
        binding.tvSubCat.text = ""
        onActiveHomeState()
        replaceFragment(R.id.container, homeFragment, "homeFragment")
        if (isReload) {
            homeFragment.loadData()
        }
        lifecycleScope.launch {
            delay(500L)
            val fragment = findFragmentById(R.id.sub_menu)
            fragment?.let { clearFragment(it) }
        }
    }

    /**
     * Confirm opens SubscriptionActivity with the subscriptions and a purchase id of customer id
     * plus random digits; clip id 0 is passed as null.
     */
    override fun showPurchase(subscriptions: List<String>, clipID: Int) {
        showTwoBtnDialog(
            msg = getString(R.string.purchase_subscribe),
            btn1Text = getString(R.string.button_cancel),
            btn2Text = getString(R.string.button_confirm),
            btn2Action = {
                startForResult.launch(SubscriptionActivity.getIntentForSubscriptionActivityFromMainActivity(
                    this,
                    ArrayList(subscriptions),
                    customer.id + Utils.get16RandomNumberString(),
                    if (clipID == 0) null else clipID
                ))
            },
        )
    }

    /**
     * Links carrying the promotion path after the split marker open MGMFragment in the content;
     * everything else opens BannerQrCodeFragment in the overlay slot, which onKeyDown then lets
     * claim every key.
     */
    override fun showBannerQrCode(url: String) {
        val webUrl = url.split("adurl%253D")
        // Only the text between the first and second marker is parsed, and indexOf > 0 requires
        // the path to appear after its first character.
        if (webUrl.size > 1 && webUrl[1].indexOf("account/mgmpromotion") > 0) {
            val uri = Uri.parse(webUrl[1])
            // Missing utm parameters fall back to fixed defaults.
            val source: String = uri.getQueryParameter("utm_source") ?: "android_tv"
            val medium: String = uri.getQueryParameter("utm_medium") ?: "organic"
            val campaign: String = uri.getQueryParameter("utm_campaign") ?: "7AMGM"
            replaceContentFragment(MGMFragment.newInstance(source,medium,campaign))
        } else {
            val bannerUrlFragment = BannerQrCodeFragment().apply {
                arguments = Bundle().apply {
                    putString("url", url)
                }
            }
            replaceFragment(R.id.banner_qr_code_container, bannerUrlFragment)
        }
    }

    /**
     * Switches between banner and base layouts instantly: duration 0, then a jump to the closed
     * state of the chosen variant. The flag set here decides the variant used by the next
     * openSubMenu or closeSubMenu.
     */
    override fun updateTopBarPosition(isOverlapped: Boolean) {
        Timber.d("[top bar state] [updateTopBarPosition] isBannerRow = $isOverlapped")
        isBannerRowSelected = isOverlapped
        binding.root.setTransitionDuration(0)
        binding.root.transitionToState(
            if (isOverlapped) R.id.close_sub_menu_banner_state else R.id.close_sub_menu_base_state
        )
    }

    override fun getSideMenuView(): View {
        return binding.sideMenu
    }

    override fun getSubMenuView(): View {
        return binding.subMenu
    }

    override fun updateMotionLayoutDefaultState(constraintSetId: Int) {
    }

    /**
     * Logged-out users get the sub menu closed and the channel kept for after login.
     */
    override fun onClickChannelItem(channel: ChannelObject) {
        if (!customer.isLogin()) {
            closeSubMenu()
            clickedChannel = channel
            login(SideMenu.Channel)
        } else {
            goToLivePlayer(channel)
        }
    }

    /**
     * A null channel does nothing; the player is launched for result so its return lands in branch
     * 1002.
     */
    private fun goToLivePlayer(channel: ChannelObject?) {
        channel?.let {
            val intent = Intent(this, LivePlayerActivity::class.java)
            intent.putExtra("networkCode", channel.networkCode)
            startForResult.launch(intent)
        }
    }

    override fun onClickMainCat(mainCat: V2CategoryObject) {
        Timber.d("[onClickMainCat] mainCat = ${mainCat.nameTc}")
        // Example: saved main id 5 with sub X; clicking id 7 drops X, clicking 5 again keeps it.
        // The new main is saved either way.
        if (mainCat.categoryId != lastMainCat?.categoryId) {
            lastSubCat = null
        }
        lastMainCat = mainCat
    }

    override fun onClickSubCat(subCat: V2CategoryBasedObject) {
        Timber.d("[onClickSubCat] subCat = ${subCat.nameTc}")
        lastSubCat = subCat
    }

    override fun onClickMainSetting(mainSetting: SettingItem) {
        Timber.d("[onClickMainSetting] mainSetting = ${mainSetting.itemName}, lastMainSetting = ${lastMainSetting?.itemName}")
        // Same rule as for categories: a different id drops the saved sub setting.
        if (lastMainSetting != null && mainSetting.id == lastMainSetting!!.id) {

        } else {
            lastSubSetting = null
        }
        lastMainSetting = mainSetting
        // Setting id 3 without a next menu is handled in place: the top bar resets to base and the
        // setting sub menu is refreshed and refocused with the current selection.
        if (mainSetting.id == 3 && !mainSetting.hasNextMenu) {
            updateTopBarPosition(false)
            val fragment = findFragmentById(R.id.sub_menu)
            if (fragment is SettingSubMenuFragment) {
                fragment.updateLastSelectedItem(lastMainSetting, lastSubSetting)
                fragment.focusPage(true)
            }
        }
    }

    /**
     * Every sub setting click forces the base top bar layout.
     */
    override fun onClickSubSetting(subSetting: SettingItem) {
        Timber.d("[onClickSubSetting] subSetting = ${subSetting.itemName}")
        updateTopBarPosition(false)
        lastSubSetting = subSetting
    }

    /**
     * A different main profile drops the saved sub profile.
     */
    override fun onClickMainProfile(mainProfile: ProfileItem) {
        Timber.d("[onClickMainProfile] mainProfile = ${mainProfile.itemName}, lastMainProfile = ${lastMainProfile?.itemName}")
        if (lastMainProfile != null && mainProfile.id == lastMainProfile!!.id) {

        } else {
            lastSubProfile = null
        }
        lastMainProfile = mainProfile
    }

    override fun onClickSubProfile(subProfile: ProfileItem) {
        Timber.d("[onClickSubProfile] subProfile = ${subProfile.itemName}")
        // Sub profile id 7 keeps the banner layout only when the root is already in the closed
        // banner state; every other case switches to base.
        if (subProfile.id == 7 && binding.root.currentState == R.id.close_sub_menu_banner_state) {
            updateTopBarPosition(true)
        } else {
            updateTopBarPosition(false)
        }
        lastSubProfile = subProfile
    }

    private fun showUpgradePurchase() {
        showOneBtnDialog(getString(R.string.platform_upgrade_message2),
            getString(R.string.button_confirm),
            {},
        )
    }

    /**
     * With an empty back stack it asks to quit, with Cancel focused; otherwise the title is
     * cleared and only a "page" entry is popped.
     */
    fun backPress() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            showTwoBtnDialog(
                msg = getString(R.string.quit_app_alert),
                btn1Text = getString(R.string.button_cancel),
                btn2Text = getString(R.string.button_confirm),
                btn2Action = {
                    finish()
                },
                requestFocusingBtn = PopUpButton.BUTTON_1,
            )
        } else {
            binding.tvSubCat.text = ""
            popCategoryFragmentFromBackStackIfNeeded()
        }
    }

    /**
     * A null or empty value leaves the current icon or name unchanged.
     */
    fun refreshProfileIconAndName(profileIcon: String?, profileName: String?) {
        if (!profileIcon.isNullOrEmpty()) {
            binding.iconAccount.setIcon(profileIcon)
        }
        if (!profileName.isNullOrEmpty()) {
            binding.tvUser.visibility = View.VISIBLE
            binding.tvUser.text = profileName
        }
    }

    /**
     * Releases the view model's disposables and the AdHelper set up in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("on destory in main activity")
        viewModel.clearDisposable()
        AdHelper.destroy()
    }

    override fun onSideMenuDownFocus(tag: String?) {
    }

    override fun onSideMenuUpFocus(tag: String?) {
    }

    /**
     * Only the overlay background follows the theme here.
     */
    override fun syncTheme(appTheme: MyAppTheme) {
        Timber.d("syncTheme = " + appTheme.name())
        binding.llOverlayBg.setBackgroundColor(appTheme.firstActivityBackgroundColor(this))
    }

    // Result codes: 1001 back from login, 1002 back from live player, 2001 clip to check,
    // 2002 purchase finished, 3001 back from drawable survey
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
               // After login, the SideMenu ids for Channel, Favorite, History and LP reopen that
               // destination; any other id closes the sub menu and checks the returned clip id,
               // then the network code, then falls back to home.
               1001 -> {
                    result.data?.let {
                        Timber.d("[afterLogin] Back to side menu = ${it.getIntExtra("sideMenuId",0)}")
                        sideMenuFragment.resetActiveState()
                        // A missing sideMenuId reads as 0 before mapping.
                        val side = Utils.menuIdToSideMenu(it.getIntExtra("sideMenuId",0))
                        if (side == SideMenu.Channel) {
                            goToLivePlayer(clickedChannel)
                            clickedChannel = null
                        } else {
                            if (side == SideMenu.Favorite) {
                                sideMenuFragment.setActiveSideMenu("favorite")
                                onSideMenuOnClick("favorite", null)
                            } else {
                                if (side == SideMenu.History) {
                                    sideMenuFragment.setActiveSideMenu("history")
                                    onSideMenuOnClick("history", null)
                                } else {
                                    if (side == SideMenu.LP) {
                                        sideMenuFragment.setActiveSideMenu("lp")
                                        onSideMenuOnClick("lp", null)
                                    }  else {
                                        if (isOpenSubMenu) {
                                            closeSubMenu()
                                        }
                                        val clipID = it.getIntExtra("clipID", 0)
                                        val networkCode = it.getStringExtra("networkCode")
                                        Timber.d("clipID is : $clipID networkCode is : $networkCode")
                                        // The clip id takes precedence over the network code.
                                        if (clipID != 0) {
                                            viewModel.onCheckClipTag(
                                                it.getIntExtra(
                                                    "clipID",
                                                    0
                                                ), true, customer
                                            )
                                        } else if (networkCode != "") {
                                            val intent = Intent(this, LivePlayerActivity::class.java)
                                            intent.putExtra("networkCode", networkCode)
                                            startActivity(intent)
                                        } else {
                                            clearSelectedSubMenuItems()
                                            // isMenuAccount logins stay where they are instead of
                                            // returning home; selections are cleared either way.
                                            if (it.getBooleanExtra("isMenuAccount", false)) {
                                                Timber.d("[afterLogin] do not back to home")
                                            } else {
                                                navigateToHome(false)
                                            }
                                        }
                                        // Checked after the branch above, so an episode saved
                                        // before login is opened whichever of clip, channel or
                                        // home ran.
                                        it.getParcelableExtra<DataForAfterLoginOrPurchase?>(
                                            "dataForAfterLoginOrPurchase"
                                        )?.let { it1 ->
                                            viewModel.onEpisodeClicked(
                                                it1.programmeId, it1.episodeId, customer, it1.index
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                2002 -> {
                    result.data?.let{
                        // Only a completed purchase opens the saved episode; any other result does
                        // nothing.
                        if (it.getBooleanExtra("purchase_complete", false)) {
                            it.getParcelableExtra<DataForAfterLoginOrPurchase>(
                                "dataForAfterLoginOrPurchase"
                            )?.let { it1 ->
                                viewModel.onEpisodeClicked(
                                    it1.programmeId, it1.episodeId, customer, it1.index
                                )
                            }
                        }
                    }
                }
                1002 -> {
                    sideMenuFragment.resetActiveState()
                    onActiveHomeState()
                    sideMenuFragment.focusView("home")
                    // Back from the live player: home is marked active and reloaded, and
                    // reloadHomeFragment also closes the sub menu.
                    reloadHomeFragment()
                    // If a channel sub menu is still present, the channel just watched gets focus
                    // by its network code.
                    result.data?.let{
                        when (val fragment = findFragmentById(R.id.sub_menu)) {
                            is ChannelSubMenuFragment -> {
                                fragment.focusByNetworkCode(it.getStringExtra("networkCode"))
                            }
                        }
                    }
                }
                2001 -> {
                    result.data?.let {
                        val clipId = it.getIntExtra("clipID", 0)
                        // Clip id 0 means none and is ignored.
                        if (clipId != 0) {
                            viewModel.onCheckClipTag(clipId, true, customer)
                        }
                    }
                }
                // Marks the drawable survey done, so the survey observer skips drawable surveys
                // until the next customer emission.
                3001 -> {
                    Timber.d("Back from drawable survey")
                    drawableSurveyCompleted = true
                }

            }
        }

}
