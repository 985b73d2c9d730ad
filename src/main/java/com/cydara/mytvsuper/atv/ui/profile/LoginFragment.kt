/*
 * Shows the viewing profiles as a focusable grid on the TV login screen, where the user picks one
 * to pair with or opens profile creation and editing. onViewCreated reads its flags from the
 * arguments, then wires LoginViewModel observers: a profile list rebuilds the adapter, a paired
 * profile triggers a customer-profile fetch, and that result decides where to navigate. Clicks and
 * focus changes come back through the adapter and layout-manager listener interfaces. The focused
 * position is kept in viewModel.currentProfileItemPosition so focus can be restored after
 * rebuilds. Both creation paths, activity result code 1000 and the "update_profile" fragment
 * result, reload the profiles.
 */
package com.cydara.mytvsuper.atv.ui.profile

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.Gone
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.adapter.ProfileAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentLoginBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.isKidsClass
import com.cydara.mytvsuper.atv.extension.isNewDefault
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.createProfile.CreateProfileActivity
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.view.ProfileGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ProfileIcons
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>(),
    OnItemClickListener<Profile>,
    ProfileAdapter.ProfileListener,
    ProfileGridLayoutManager.OnFocusListener {
    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var gone: Gone

    /**
     * Filled asynchronously from the CustomerDao flow in onViewCreated; onItemClick ignores clicks
     * until it has been assigned.
     */
    lateinit var customer: Customer

    private val args by navArgs<LoginFragmentArgs>()
    private var gridLayoutManager: ProfileGridLayoutManager? = null
    private val viewModel: LoginViewModel by viewModels()
    /**
     * True only when the view model allows the add item and the screen is in edit mode. It is read
     * only when initAdapter builds a new adapter, so a later change has no effect until the next
     * profile list arrives.
     */
    private var showAddProfileItem: Boolean = false
    private lateinit var adapter: ProfileAdapter

    @Inject
    lateinit var contentCallback: ContentCallback

    /**
     * Caps the number of grid columns; it also matches the six rows of the ProfileSpanSizeLookup
     * table.
     */
    private val maxCountInRow = 6

    private var isEditMode: Boolean = false
    private var isSwitchProfileMode = false
    private var menuId: Int = 0
    private var clipID: Int = 0
    private var networkCode: String = ""
    private var isFromParentalPopUp: Boolean = false
    private var fromSubMenu = false
    private var profileIcons: List<ProfileIcons> = emptyList()

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is created. Only result code 1000 from CreateProfileActivity reloads the
     * profiles; any other code is ignored.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                1000 -> {
                    Timber.d("from CreateProfileActivity -> Updating profiles...")
                    viewModel.getProfiles()
                }
            }
        }

    companion object {
        /**
         * Sets only the three mode flags, so sideMenuId, clipID, networkCode and
         * isFromParentalPopUp read back as 0, 0, "" and false. fromSubMenu defaults to true here,
         * but to false when the key is absent from the arguments.
         */
        fun newInstance(
            isEditMode: Boolean = false,
            isSwitchProfileMode: Boolean = false,
            fromSubMenu: Boolean = true
        ) = LoginFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isEditMode", isEditMode)
                putBoolean("isSwitchProfileMode", isSwitchProfileMode)
                putBoolean("fromSubMenu", fromSubMenu)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
        get() = FragmentLoginBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setFullScreenFragment(false)
        // Runs on the view lifecycle scope, so collection stops with the view; null emissions keep
        // the previously stored customer.
        viewLifecycleOwner.lifecycleScope.launch {
            customerDao.getCustomer().collect { if (it != null) customer = it }
        }
        // Used on the navigation path, where profile creation is a fragment rather than an
        // activity; only a true "profile_created" reloads the list.
        setFragmentResultListener("update_profile") { _, bundle ->
            val profileCreated = bundle.getBoolean("profile_created", false)
            bundle.getBoolean("back_press", false)
            if (profileCreated) {
                Timber.d("Updating profiles...")
                viewModel.getProfiles()
            }
        }
        // The flags must be set before the observers below run, because showAddProfileItem, the
        // header text and the navigation branches all read them.
        isEditMode = arguments?.getBoolean("isEditMode") ?: false
        isSwitchProfileMode = arguments?.getBoolean("isSwitchProfileMode") ?: false
        fromSubMenu = arguments?.getBoolean("fromSubMenu") ?: false
        menuId = arguments?.getInt("sideMenuId") ?: 0
        clipID = arguments?.getInt("clipID") ?: 0
        networkCode = arguments?.getString("networkCode", "") ?: ""
        isFromParentalPopUp = arguments?.getBoolean("isFromParentalPopUp", false) ?: false

        viewModel.showAddProfileItem.observe(viewLifecycleOwner, {
            showAddProfileItem = it && isEditMode
        })

        viewModel.loginHeader.observe(viewLifecycleOwner, {
            // In edit mode the view model's header is replaced by the fixed manage-profile title.
            binding.tvHeader.text = when (isEditMode) {
                false -> it
                true -> getString(R.string.manage_profile)
            }
        })

        viewModel.profiles.observe(viewLifecycleOwner, {
            // Header, icon and theme update even when the list is null; the grid is rebuilt only
            // for a non-null list, and a missing current profile is passed as id -1.
            val (currentProfile, icons, profiles) = it
            profileIcons = icons
            updateHomeProfileIconAndName(currentProfile?.profileIconId, currentProfile?.profileName)
            changeTheme(getAppThemeByProfileColor(currentProfile?.profileColor), true)
            profiles?.let { list ->
                initAdapter(currentProfile?.id ?: -1, icons, list)
            }
        })

        // Pairing is a two-step flow: after the host icon, name and theme reflect the paired
        // profile, the customer profile is requested, and its observer performs the navigation.
        viewModel.paired.observe(viewLifecycleOwner, {
            updateHomeProfileIconAndName(it.profileIconId, it.profileName)
            changeTheme(getAppThemeByProfileColor(it.profileColor), true)
            if (isSwitchProfileMode) adapter.updateCurrentProfileId(it.id ?: -1)
            viewModel.getCustomerProfile(it)
        })

        // In switch mode the exit depends on the entry point: sub menu goes home behind a loading
        // dialog, the parental pop-up restarts home with a cleared stack, and anything else goes
        // back. Outside switch mode the login finishes and returns to the player.
        viewModel.customerProfile.observe(viewLifecycleOwner, {
            if (isSwitchProfileMode) {
                if (fromSubMenu) {
                    LoadingDialog.showLoading(context)
                    contentCallback.navigateToHome(false)
                } else if (isFromParentalPopUp) {
                    goToHomeAndClearStack()
                } else {
                    requireActivity().onBackPressed()
                }
            } else {
                // Any viewing platform other than "set_top_box" raises the global upgrade flag
                // before returning to the player.
                if (it.viewingPlatform != "set_top_box") {
                    SuperApplication.showUpgrade = true
                }
                (activity as LoginActivity).backToPlayer()
                requireActivity().finish()
            }
        })

        viewModel.profileActive.observe(viewLifecycleOwner, {
            requireActivity().finish()
        })

        viewModel.loading.observe(viewLifecycleOwner, { loading ->
            Timber.d("Loading = $loading")
            if (loading) {
                LoadingDialog.showLoading(context)
            } else {
                LoadingDialog.dismissLoading()
            }
        })
    }

    /**
     * Looks up the icon by id in the most recent icon list and passes its large image, or null
     * when no icon matches. It only has an effect when the host activity is MainActivity.
     */
    private fun updateHomeProfileIconAndName(profileIconId: String?, profileName: String?) {
        (requireActivity() as? MainActivity)?.refreshProfileIconAndName(
            profileIcons.firstOrNull { profileIcon -> profileIcon.id == profileIconId }?.image?.large,
            profileName
        )
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the new MainActivity the only activity in its task,
     * so back cannot return to the login screens.
     */
    private fun goToHomeAndClearStack() {
        requireActivity().finish()
        val startActivityProfile = Intent(requireActivity(), MainActivity::class.java)
        startActivityProfile.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(startActivityProfile)
    }

    override fun onResume() {
        super.onResume()
        // The one-second delay lets the observers set the header text before it is compared. The
        // create-new-user screen event is sent when the header shows the create-profile prompt;
        // otherwise the greeting event is sent in switch mode or after a new pairing, and neither
        // is sent in other cases.
        Handler(Looper.getMainLooper()).postDelayed({
            if (this.isFragmentVisible() && binding.tvHeader.text == getString(R.string.start_to_create_profile)) {
                TrackingManager.customEvent(
                    "scnOpen",
                    hashMapOf(
                        "scnID" to "Login/Create New User",
                        "scnLabel" to "login",
                        "type" to "login",
                        "label" to "view",
                        "resID" to "Login/Create New User",
                    )
                )
            } else if (isSwitchProfileMode || args.newPair) {
                TrackingManager.customEvent(
                    "scnOpen",
                    hashMapOf(
                        "scnID" to "Login/Greeting",
                        "scnLabel" to "login",
                        "type" to "login",
                        "label" to "view",
                        "resID" to "Login/Greeting",
                    )
                )
            }
        }, 1000)
    }

    /**
     * Called for every profile list emission and builds a fresh adapter, layout manager and
     * decoration each time.
     */
    private fun initAdapter(currentProfileId: Int, profileIcons: List<ProfileIcons>, profiles: List<Profile>) {
        adapter = ProfileAdapter(profiles, currentProfileId, showAddProfileItem, profileIcons, this, this)
        // The column count is the item count capped at six; for example, 3 items give 3 columns
        // and 8 items give 6.
        val spanCount = if (adapter.itemCount < maxCountInRow) adapter.itemCount else maxCountInRow

        // 720 is the row width that the span lookup table divides among the items.
        gridLayoutManager =
            ProfileGridLayoutManager(requireContext(), binding.rvUser, 720, spanCount, this)
                .apply {
                    spanSizeLookup = ProfileSpanSizeLookup(spanCount)
                }

        binding.rvUser.layoutManager = gridLayoutManager
        // Replaces the previous decoration instead of adding another, so repeated rebuilds do not
        // accumulate spacing.
        if (binding.rvUser.itemDecorationCount > 0) {
            binding.rvUser.removeItemDecorationAt(0)
            binding.rvUser.addItemDecoration(ProfileItemDecoration(spanCount, 40))
        } else
            binding.rvUser.addItemDecoration(ProfileItemDecoration(spanCount, 40))

        binding.rvUser.adapter = adapter

        // Scrolls first, then waits 100 ms so the item view exists before focus is restored to the
        // remembered position.
        lifecycleScope.launch {
            gridLayoutManager?.scrollToPosition(viewModel.currentProfileItemPosition)
            delay(100)
            gridLayoutManager?.findViewByPosition(viewModel.currentProfileItemPosition)?.requestFocus()
        }
    }

    /**
     * Clicks on profiles without an id, or before the customer has loaded, are ignored. A kids
     * profile on the "apps" platform only shows a warning. Edit mode or a new default profile
     * opens the editor, and any other profile is paired.
     */
    override fun onItemClick(item: Profile) {
        item.id?.let {
            if (!::customer.isInitialized) return@let
            if (customer.viewingPlatform == "apps" && item.isKidsClass()) {
                showOneBtnDialog(
                    getString(R.string.profile_mobile_kids_account_login_warning),
                    getString(R.string.button_confirm)
                )
            } else {
                if (isEditMode || item.isNewDefault()) { // go to edit mode
                    if (fromSubMenu) {
                        startForResult.launch(
                            Intent(requireActivity(), CreateProfileActivity::class.java).apply {
                                putExtra("profileId", item.id.toString())
                                putExtra("profile", item)
                            }
                        )
                    } else {
                        // Navigating only from loginFragment avoids calling navigate from another
                        // destination, which the Navigation component rejects when the action is
                        // not found there, for example after a repeated click.
                        if (findNavController().currentDestination?.id == R.id.loginFragment) {
                            findNavController().navigate(
                                LoginFragmentDirections.actionLoginFragmentToCreateProfileFragment(
                                    item.id.toString(),
                                    item
                                )
                            )
                        }
                    }
                } else { // do pair
                    viewModel.pairProfile(item)
                }
            }
        }
    }

    /**
     * A new default profile passes its id so the editor fills it in; otherwise no id is passed and
     * a new profile is created.
     */
    override fun onAddProfile(profile: Profile?) {
        if (fromSubMenu) {
            startForResult.launch(
                Intent(requireActivity(), CreateProfileActivity::class.java).apply {
                    if (profile != null && profile.isNewDefault())
                        putExtra("profileId", profile.id.toString())
                }
            )
        } else {
            val direction = if (profile != null && profile.isNewDefault())
                LoginFragmentDirections.actionLoginFragmentToCreateProfileFragment(
                    profile.id.toString(),
                    null,
                )
            else LoginFragmentDirections.actionLoginFragmentToCreateProfileFragment(
                null,
                null
            )
            findNavController().navigate(direction)
        }
    }

    /**
     * Stores the focused position so initAdapter and focusPage can restore focus later.
     */
    override fun onFocusProfile(position: Int) {
        viewModel.currentProfileItemPosition = position
    }

    /**
     * Tied to the fragment's destruction rather than the view's, so view model work survives view
     * recreation.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
    }

    override fun focusItem(position: Int) {
        // Waits 200 ms so the item view is laid out before focusing it; if the view is still
        // missing, nothing happens.
        binding.rvUser.delayOnLifecycle(200) {
            if (gridLayoutManager?.findViewByPosition(position) != null) {
                gridLayoutManager?.findViewByPosition(position)?.requestFocus()
            }
        }
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        binding.rvUser.delayOnLifecycle(100) {
            // Restores the saved position when asked, otherwise focuses the first item.
            gridLayoutManager?.findViewByPosition(
                if (focusPreviousItem) viewModel.currentProfileItemPosition else 0
            )?.requestFocus()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is consumed only in sub-menu mode, where it returns focus to the side navigation;
        // returning false leaves the key to the caller.
        if (keyCode == KeyEvent.KEYCODE_BACK && fromSubMenu) {
            contentCallback.onContentLeftNavigate()
            return true
        }
        return false
    }

    override fun onFirstColumnLeftFocus() {
        contentCallback.onContentLeftNavigate()
    }

    /**
     * Each item gets horizontal spacing on both sides, so neighbours are 2 × spacing apart. Top
     * spacing applies only after the first row: with spanCount 4 and spacing 40, items 0–3 get top
     * 0 and item 4 gets 40.
     */
    inner class ProfileItemDecoration(private val spanCount: Int, private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            outRect.left = spacing
            outRect.right = spacing

            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }

    /**
     * Gives every item an equal share of the 720-span row based on the column count.
     */
    inner class ProfileSpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
        // Span widths per item, indexed by (item count in row - 1), out of a 720-span row
        val count = arrayOf(
            intArrayOf(720, 0, 0, 0, 0, 0),
            intArrayOf(360, 360, 0, 0, 0, 0),
            intArrayOf(240, 240, 240, 0, 0, 0),
            intArrayOf(180, 180, 180, 180, 0, 0),
            intArrayOf(144, 144, 144, 144, 144, 0),
            intArrayOf(120, 120, 120, 120, 120, 120)
        )

        override fun getSpanSize(position: Int): Int {
            // The index wraps within a row. With spanCount 5, position 7 gives index 2 and a span
            // of 144, and five such items fill the 720-span row.
            val i: Int = position % (spanCount)
            return count[spanCount - 1][i]
        }
    }
}
