/*
 * Shows the profile side menu at one of two levels: a top-level list of account actions, or, when
 * built with a StatementResponse, a billing level listing up to three recent statements. The view
 * model's statements LiveData links the two levels. Clicking My Billing stores that row in
 * billProfileItem and fetches statements, and the observer then pushes a new instance of this
 * fragment built with the result. Most row clicks swap the content pane through SubMenuCallback
 * and report the choice through ProfileSubMenuCallback. The customer record must be loaded before
 * rows are built, and the last main and sub selections decide which row regains focus.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.icu.util.Calendar
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.Gone
import com.cydara.gone.model.StatementResponse
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSubMenuBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isKidsEnabled
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.ProfileItem
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.profile.ChangePasswordFragment
import com.cydara.mytvsuper.atv.ui.profile.LoginFragment
import com.cydara.mytvsuper.atv.ui.profile.MyAccountFragment
import com.cydara.mytvsuper.atv.ui.profile.MyBillingFragment
import com.cydara.mytvsuper.atv.ui.profile.MySubscriptionFragment
import com.cydara.mytvsuper.atv.ui.profile.ParentalControlFragment
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMFragment
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemFragment
import com.cydara.mytvsuper.atv.ui.profile.mgm.MGMRedeemSuccessFragment
import dagger.hilt.android.AndroidEntryPoint
import java.text.ParseException
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

// Fragment argument keys
private const val ARG_PARAM_STATEMENTS = "paramStatements"
private const val ARG_PARAM_LAST_MAIN_PROFILE = "paramLastMainProfile"
private const val ARG_PARAM_LAST_SUB_PROFILE = "paramLastSubProfile"

@AndroidEntryPoint
class ProfileSubMenuFragment : Hilt_ProfileSubMenuFragment<FragmentSubMenuBinding>(),
    SubMenuPresenter.ItemCallback<ProfileItem> {
    /**
     * Row ids, matched by value in onClickItem and in the focus helpers. They are not list
     * positions, since PARENTAL_CONTROL may be absent and PROFILE_MPM sits before PROFILE_LOGOUT.
     */
    companion object {
        const val PROFILE_SWITCH_PROFILE = 0
        const val PROFILE_EDIT_PROFILE = 1
        const val PROFILE_DETAIL = 2
        const val PARENTAL_CONTROL = 3
        const val PROFILE_MY_SUBSCRIPTION = 4
        const val PROFILE_MY_BILLING = 5
        const val PROFILE_CHANGE_PASSWORD = 6
        const val PROFILE_UPDATE_SUBSCRIPTION = 7
        const val PROFILE_LOGOUT = 8
        const val PROFILE_MY_BILLING_DETAIL = 9
        const val PROFILE_MPM = 10

        /**
         * Argument keys read back in onCreate; an absent key leaves the matching field null.
         */
        private const val PARAM_STATEMENTS = "paramStatements"

        private const val PARAM_LAST_MAIN_PROFILE = "paramLastMainProfile"
        private const val PARAM_LAST_SUB_PROFILE = "paramLastSubProfile"
        /**
         * Builds the billing level: a non-null statements argument makes initListItems list
         * statements instead of the profile rows.
         */
        fun newInstance(
            statements: StatementResponse,
            lastMainProfile: ProfileItem? = null,
            lastSubProfile: ProfileItem? = null
        ): ProfileSubMenuFragment {
            val bundle = bundleOf(
                PARAM_STATEMENTS to statements,
                PARAM_LAST_MAIN_PROFILE to lastMainProfile,
                PARAM_LAST_SUB_PROFILE to lastSubProfile
            )
            return ProfileSubMenuFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Builds the top level; with no statements argument, initListItems shows the profile rows.
         */
        fun newInstance(
            lastMainProfile: ProfileItem? = null,
            lastSubProfile: ProfileItem? = null
        ): ProfileSubMenuFragment {
            val bundle = bundleOf(
                PARAM_LAST_MAIN_PROFILE to lastMainProfile,
                PARAM_LAST_SUB_PROFILE to lastSubProfile
            )
            return ProfileSubMenuFragment().apply {
                arguments = bundle
            }
        }
    }


    /**
     * Drives navigation: swapping content, pushing the next menu level, moving left or right out
     * of the menu, closing it and going home.
     */
    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    /**
     * Told of each picked row: the My Billing row as a main profile, and every other non-logout
     * row as a sub profile.
     */
    @Inject
    lateinit var profileSubMenuCallback: ProfileSubMenuCallback

    /**
     * Renders the rows; its lastItem marks the row that focusPage returns to.
     */
    private lateinit var presenter: SubMenuPresenter<ProfileItem>

    private lateinit var adapter: ArrayObjectAdapter

    /**
     * Shared with the activity, so the statements LiveData observed here is the one that
     * fetchStatements fills.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Rows currently shown, used to turn a remembered row into a position; it stays null until
     * initListItems has run.
     */
    private var paramList: ArrayList<ProfileItem>? = null

    /**
     * Set only while a My Billing fetch is pending. The statements observer ignores emissions
     * while it is null and clears it after navigating.
     */
    private var billProfileItem: ProfileItem? = null
    private var paramTitle: String? = null
    private var paramStatements: StatementResponse? = null

    /**
     * Last main and sub selections, taken from the arguments or from updateLastSelectedItem; the
     * main selection takes precedence when choosing a row to focus.
     */
    private var paramLastMainProfile: ProfileItem? = null
    private var paramLastSubProfile: ProfileItem? = null

    @Inject
    lateinit var gone: Gone
    /**
     * Loaded in onViewCreated before initListItems, which reads it for the parental control check;
     * logout also reads it.
     */
    private lateinit var customer: Customer

    /**
     * Receives each picked row, split into the main selection (My Billing) and sub selections
     * (other rows).
     */
    interface ProfileSubMenuCallback {
        fun onClickMainProfile(mainProfile: ProfileItem)
        fun onClickSubProfile(subProfile: ProfileItem)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubMenuBinding
        get() = FragmentSubMenuBinding::inflate

    /**
     * Arguments are read here, before the view exists, so that initListItems can pick its mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            paramStatements = it.getParcelable(PARAM_STATEMENTS)
            paramLastMainProfile = it.getParcelable(PARAM_LAST_MAIN_PROFILE)
            paramLastSubProfile = it.getParcelable(PARAM_LAST_SUB_PROFILE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        presenter = SubMenuPresenter(this, language)
        adapter = ArrayObjectAdapter(presenter)
        binding.verticalGridView.adapter = ItemBridgeAdapter(adapter)


        // Rows are built only after the customer is read from the DAO, because the parental
        // control row depends on it. When no record is found, Customer("-1") is used instead.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot() ?: Customer("-1")
            initListItems()
        }

        // LiveData also redelivers its last value when the view re-subscribes. The billProfileItem
        // check ensures that only a fetch started by a click leads to navigation.
        viewModel.statements.observe(viewLifecycleOwner) {
            // A null or empty result leaves billProfileItem set, so a later non-empty emission
            // still opens the billing level.
            if (it.statements != null && billProfileItem != null && it.statements!!.isNotEmpty()) {
                billProfileItem?.let { item ->
                    paramLastMainProfile = item
                    // The billing row becomes the remembered main selection, both here and in the
                    // new level's arguments.
                    profileSubMenuCallback.onClickMainProfile(item)
                    val statementFragment =
                        newInstance(it, paramLastMainProfile, paramLastSubProfile)
                    subMenuCallback.navigateToNextLevel(
                        statementFragment,
                        "profileSubMenuFragment"
                    )
                }

                // Cleared so that repeated emissions of the same data do not push the level again.
                billProfileItem = null
            }
        }
    }


    /**
     * Chooses its mode from paramStatements: null builds the account rows, and anything else
     * builds statement rows under a My Billing header.
     */
    private fun initListItems() {
        // Cleared first so that a rebuild does not append to the old rows.
        adapter.clear()
        if (paramStatements == null) {
            val items = ArrayList<ProfileItem>().apply {
                add(
                    ProfileItem(
                        id = PROFILE_SWITCH_PROFILE,
                        itemName = getString(R.string.swtich_profile)
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_EDIT_PROFILE, itemName = getString(R.string.create_manage_profile)
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_DETAIL,
                        itemName = getString(R.string.my_profile)
                    )
                )
                // Parental control is listed only for a general profile on the STB platform with
                // kids enabled. Otherwise every later row shifts up one place; for example, My
                // Billing sits at index 4 instead of 5.
                if (customer.isGeneralProfile()) {
                    if (customer.isSTBPlatform()) {
                        if (customer.isKidsEnabled()) {
                            add(
                                ProfileItem(
                                    id = PARENTAL_CONTROL,
                                    itemName = getString(R.string.parental_control)
                                )
                            )
                        }
                    }
                }

                add(
                    ProfileItem(
                        id = PROFILE_MY_SUBSCRIPTION,
                        itemName = getString(R.string.my_subscription)
                    )
                )
                // Only this row sets hasNextMenu, and clicking it opens the billing level rather
                // than a content page.
                add(
                    ProfileItem(
                        id = PROFILE_MY_BILLING,
                        itemName = getString(R.string.my_billing),
                        hasNextMenu = true
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_CHANGE_PASSWORD,
                        itemName = getString(R.string.change_password)
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_UPDATE_SUBSCRIPTION,
                        itemName = getString(R.string.update_subscription)
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_MPM,
                        itemName = getString(R.string.mgm_main_menu)
                    )
                )
                add(
                    ProfileItem(
                        id = PROFILE_LOGOUT,
                        itemName = getString(R.string.logout)
                    )
                )
            }

            paramList = items

            // The row matching the last main selection by id becomes lastItem. If none matches,
            // lastItem stays null and focusPage falls back to scrollToPreviousLevelPosition.
            presenter.lastItem = items.firstOrNull {
                paramLastMainProfile?.id == it.id
            }

            adapter.addAll(0, items)
            return
        }
        // Billing level: the header text comes from the My Billing string, and the rows come from
        // the statements.
        val items = ArrayList<ProfileItem>()
        this.paramTitle = getString(R.string.my_billing)

        paramStatements?.let {
            // Only the first three statements are considered, and any with a null id or date is
            // skipped, so fewer than three rows can appear.
            it.statements?.take(3)?.forEach { statement ->
                if (statement.id != null && statement.statementDate != null) {
                    try {
                        // Dates must match yyyy-MM-dd HH:mm:ss; a ParseException skips only that
                        // statement.
                        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val calendar = Calendar.getInstance().apply {
                            time = sdf.parse(statement.statementDate!!)!!
                        }
                        // Every statement row shares the id PROFILE_MY_BILLING_DETAIL and carries
                        // its statement id in param, which onClickItem passes to
                        // MyBillingFragment.
                        items.add(ProfileItem(
                            id = PROFILE_MY_BILLING_DETAIL,
                            // month is 0-based so add +1 to itemName
                            itemName = String.format(
                                getString(R.string.bill_statement),
                                calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH) + 1
                            ),
                            param = statement.id
                        ))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        binding.llHeader.isVisible = true
        binding.tvHeader.text = paramTitle
        paramList = items
        // With no usable statements the list stays empty and no focus request is made.
        if (items.isNotEmpty()) {

            // Matching is by id, and every statement row has the same id, so when the last sub
            // selection was a statement the first row is chosen.
            presenter.lastItem = items.firstOrNull {
                paramLastSubProfile?.id == it.id
            }

            adapter.addAll(0, items)
            // The statements level takes the focus once its rows are in, as the other sub menus' second levels do.
            focusPage(true)
        }
    }

    override fun onClickItem(item: ProfileItem) {
        when (item.id) {
            // Logout waits for the dialog; the lambda passed to it is what calls logout.
            PROFILE_LOGOUT -> {
                showTwoBtnDialog(
                    getString(R.string.logout_app_alert),
                    getString(R.string.button_cancel),
                    getString(R.string.button_confirm),
                    null, {
                        logout()
                    })
            }
            PROFILE_MY_BILLING -> {
                // billProfileItem must be set before the fetch, since the statements observer acts
                // only while it is non-null.
                billProfileItem = item
                // the result is delivered through the statements observer
                viewModel.fetchStatements()
            }

            else -> {
                // Every other row is first recorded as the last sub selection and reported, even
                // an id with no branch below, before the content pane is replaced.
                paramLastSubProfile = item
                profileSubMenuCallback.onClickSubProfile(item)
                when (item.id) {
                    PROFILE_SWITCH_PROFILE -> {
                        subMenuCallback.replaceContentFragment(
                            LoginFragment.newInstance(
                                isSwitchProfileMode = true
                            )
                        )
                    }

                    PROFILE_EDIT_PROFILE -> {
                        subMenuCallback.replaceContentFragment(
                            LoginFragment.newInstance(
                                isEditMode = true
                            )
                        )
                    }

                    PROFILE_MY_SUBSCRIPTION -> {
                        subMenuCallback.replaceContentFragment(MySubscriptionFragment())
                    }

                    PARENTAL_CONTROL -> {
                        subMenuCallback.replaceContentFragment(ParentalControlFragment())
                    }
                    PROFILE_CHANGE_PASSWORD -> {
                        subMenuCallback.replaceContentFragment(ChangePasswordFragment())
                    }
                    // Opens the redeem page and, once it reports success, replaces it with the
                    // success page.
                    PROFILE_UPDATE_SUBSCRIPTION -> {
                        val mgmRedeemDialogFragment = MGMRedeemFragment()

                        mgmRedeemDialogFragment.mgmRedeemListener = (
                            object : MGMRedeemFragment.MGMRedeemListener {
                                override fun onRedeemSuccess() {
                                    subMenuCallback.replaceContentFragment(
                                        MGMRedeemSuccessFragment()
                                    )
                                }
                            })
                        subMenuCallback.replaceContentFragment(mgmRedeemDialogFragment)
                    }

                    PROFILE_MPM -> {
                        subMenuCallback.replaceContentFragment(MGMFragment())
                    }
                    PROFILE_DETAIL -> {
                        subMenuCallback.replaceContentFragment(MyAccountFragment())
                    }
                    PROFILE_MY_BILLING_DETAIL -> {
                        // A statement row without param opens nothing.
                        if (item.param != null) {
                            subMenuCallback.replaceContentFragment(
                                MyBillingFragment.newInstance(item.param, item.itemName)
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Back and left step back: the activity's fragment back stack is popped while it has entries,
     * and only when it is empty does the menu move left. Right leaves the menu, and any other key
     * returns false for the caller to handle.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                    subMenuCallback.onSubMenuLeftNavigate()
                } else
                    requireActivity().supportFragmentManager.popBackStack()
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                subMenuCallback.onSubMenuRightNavigate()
                return true
            }
        }



        return false
    }

    /**
     * Finds the position of the previous level's selection: the main selection by id if set,
     * otherwise the sub selection. No list or no match gives 0. In the billing level the main
     * selection is the My Billing row, whose id no statement row has, so row 0 is returned.
     */
    private fun scrollToPreviousLevelPosition(): Int {
        val mainFocusItem = paramLastMainProfile
        val subFocusItem = paramLastSubProfile

        var position: Int = if (paramList == null) {
            0
        } else if (mainFocusItem != null) {
            paramList!!.indexOfFirst {
                it.id == mainFocusItem.id
            }
        } else {
            paramList!!.indexOfFirst {
                subFocusItem?.id == it.id
            }
        }
        if (position == -1) {
            position = 0
        }
        binding.verticalGridView.smoothScrollToPosition(position)
        return position
    }

    /**
     * Finds the position of presenter.lastItem in paramList by id, returning 0 when either is
     * absent or the id is not found. For example, lastItem PROFILE_LOGOUT in the ten-row list
     * gives 9.
     */
    private fun scrollToLastPosition(): Int {
        val focusItem = presenter.lastItem
        var position: Int
        position = if (focusItem != null && paramList != null) {
            paramList!!.indexOfFirst {
                it.id == focusItem.id
            }
        } else {
            0
        }
        if (position == -1) {
            position = 0
        }
        binding.verticalGridView.smoothScrollToPosition(position)
        Timber.d("profile menu focus position = ${position}")

        return position
    }

    /**
     * The scroll starts at once, while focus and selection are applied after a 200 ms
     * delayOnLifecycle. With focusPreviousItem false nothing is scrolled and row 0 is selected.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        var position = 0
        if (focusPreviousItem) {
            if (presenter.lastItem != null) {
                position = scrollToLastPosition()
            } else {
                position = scrollToPreviousLevelPosition()
            }
        }
        binding.verticalGridView.run {
            delayOnLifecycle(200) {
                requestFocus()
                this@run.selectedPosition =
                    if (focusPreviousItem) position else 0
            }
        }
    }


    /**
     * Needs onViewCreated to have run, since it uses presenter and adapter. All rows are refreshed
     * so the presenter can redraw them with the new lastItem.
     */
    fun updateLastSelectedItem(mainProfile: ProfileItem?, subProfile: ProfileItem?) {
        paramLastMainProfile = mainProfile
        paramLastSubProfile = subProfile
        // The main selection wins when set; otherwise the sub selection's id is matched. A null
        // paramList leaves lastItem null.
        presenter.lastItem = paramList?.firstOrNull {
            if (paramLastMainProfile != null) {
                paramLastMainProfile?.id == it.id
            } else {
                paramLastSubProfile?.id == it.id
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.size())
    }

    /**
     * Starts logout on the view model. After a 500 ms delay on the main looper, the menu closes,
     * home is shown, and the logout is tracked with the customer loaded earlier.
     */
    private fun logout() {
        viewModel.logout()
        Handler(Looper.getMainLooper()).postDelayed({
            subMenuCallback.onSubMenuClose()
            subMenuCallback.navigateToHome(true)
            val customEventParams = hashMapOf(
                "type" to "api_return",
                "label" to "logout",
                "resID" to "success"
            )
            TrackingManager.customEvent("userPropertyUpdate", customEventParams)
            TrackingManager.setUserProperty(gone.bossId, customer)
        }, 500)
    }
}
