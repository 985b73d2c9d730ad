/*
 * Runs a two-step profile create-or-edit flow inside a nested navigation host, with confirm,
 * cancel and remove buttons in this fragment driving whichever step is shown. Arguments supply the
 * profile id, the profile and an entry-point flag. The profile is handed to step 1 as a start
 * argument and is then replaced by each step-data value the view model publishes. On confirm at
 * step 2 the view model updates (when an id exists) or creates the profile, and its observed
 * results close the flow.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentCreateProfileBinding
import com.cydara.mytvsuper.atv.extension.isNewDefault
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.wrapper.Event
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class CreateProfileFragment :
    Hilt_CreateProfileFragment<FragmentCreateProfileBinding>() {

    @Inject
    lateinit var customerDao: CustomerDao
    private val viewModel by viewModels<CreateProfileViewModel>()
    private var profileId: String? = null
    private var profile: Profile? = null
    private var fromSubMenu = false

    companion object {
        /**
         * Stores values under the same keys that onViewCreated reads; fromSubMenu defaults to true
         * here, but onViewCreated falls back to false when the key is absent.
         */
        fun newInstance(profileId: String?, profile: Profile?, fromSubMenu: Boolean = true): CreateProfileFragment {
            return CreateProfileFragment().apply {
                arguments = Bundle().apply {
                    putString("profileId", profileId)
                    putParcelable("profile", profile)
                    putBoolean("fromSubMenu", fromSubMenu)
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateProfileBinding get() {
        return FragmentCreateProfileBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are re-read on every view creation, so profile is reset to the argument value
        // whenever the view is rebuilt.
        profileId = arguments?.getString("profileId")
        profile = arguments?.getParcelable("profile")
        fromSubMenu = arguments?.getBoolean("fromSubMenu", false) ?: false
        Timber.d("profileId = $profileId, fromSubMenu = $fromSubMenu")

        // The graph is inflated in code so that step 1 can be set as the start destination and
        // receive the profile under the "profile" key.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val navGraph =
            navInflater.inflate(R.navigation.create_profile_nav_graph).apply {
                setStartDestination(R.id.createProfileStep1Fragment)
            }
        val bundle = bundleOf("profile" to profile)
        navController.setGraph(navGraph, bundle)

        initBtnOnClickListener()

        binding.apply {
            // Remove is shown only when editing a non-default profile whose id differs from the
            // stored customer's profileId. For example, a null profile or isDefault true hides it;
            // with no customer stored, a non-null profileId shows it, while a null profileId
            // compares equal to null and hides it.
            lifecycleScope.launch {
                val customer = customerDao.getCustomerInOneShot()
                if (profile != null) {
                    profile?.let {
                        if (it.isDefault == true) {
                            btnRemove.visibility = View.GONE
                        } else {
                            if (profileId != customer?.profileId)
                                btnRemove.visibility = View.VISIBLE
                            else
                                btnRemove.visibility = View.GONE
                        }
                    }
                } else {
                    btnRemove.visibility = View.GONE
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            Timber.d("Loading = $it")
            if (it)
                LoadingDialog.showLoading(context)
            else
                LoadingDialog.dismissLoading()
        }

        // The "update_profile" result is set before leaving. From the sub menu the host activity
        // finishes with result code 1000; otherwise this fragment is popped in the outer
        // navigation.
        viewModel.profileCreated.observe(viewLifecycleOwner) {
            val result = Bundle().apply {
                putBoolean("profile_created", true)
            }
            setFragmentResult("update_profile", result)
            if (fromSubMenu) {
                activity?.setResult(1000)
                activity?.finish()
            } else
                findNavController().navigateUp()
        }

        // Completing the default profile replaces the current activity with MainActivity.
        viewModel.defaultProfileComplete.observe(viewLifecycleOwner) {
            startActivity(Intent(requireContext(), MainActivity::class.java))
            activity?.finish()
        }

        // Both step observers overwrite profile, which is the value passed to step 2 and submitted
        // on confirm.
        viewModel.step1Data.observe(viewLifecycleOwner) {
            profile = it
            Timber.d("step1Data updated: ${Gson().toJson(it)}")
        }

        viewModel.step2Data.observe(viewLifecycleOwner) {
            profile = it
            Timber.d("step2Data updated: ${Gson().toJson(it)}")
        }
        viewModel.focusSubmitBtnEvent.observe(viewLifecycleOwner) {
            binding.btnConfirm.requestFocus()
        }
    }

    private fun initBtnOnClickListener() {
        binding.apply {
            btnConfirm.setOnClickListener {
                // navHostFragment is the binding's container view. The shown step is taken as
                // index 0 of the nav host's child fragments, so that list must be non-empty here,
                // or get(0) throws.
                with(navHostFragment) {
                    val currentDestination = this.findNavController().currentDestination
                    val fragment =
                        childFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
                    when (currentDestination?.id) {
                        R.id.createProfileStep1Fragment -> {
                            (currentFragment as? CreateProfileStep1Fragment)?.apply {
                                // Step 2 is reached only when step 1 accepts its input, and the
                                // current profile travels as a navigation argument.
                                if (checkValidInput()) {
                                    val profile = this@CreateProfileFragment.profile
                                    this@with.findNavController().navigate(
                                        CreateProfileStep1FragmentDirections
                                            .actionCreateProfileStep1FragmentToCreateProfileStep2Fragment(
                                                profile
                                            )
                                    )
                                }
                            }
                        }
                        R.id.createProfileStep2Fragment -> {
                            (currentFragment as? CreateProfileStep2Fragment)?.apply {
                                // saveData runs before profile is read. profile holds whatever the
                                // step-data observers last set, and nothing is submitted if it is
                                // null.
                                saveData()
                                this@CreateProfileFragment.profile?.let { p ->
                                    val id = this@CreateProfileFragment.profileId
                                    // A known profileId means edit, and the call passes along the
                                    // new-default flag and profileNumber. Without an id, a new
                                    // profile is created.
                                    if (id != null) {
                                        val isNewDefault = p.isNewDefault()
                                        val profileNumber = p.profileNumber
                                        Timber.d("updatedProfile: ${Gson().toJson(p)}")
                                        this@CreateProfileFragment.viewModel.updateProfile(id, p, isNewDefault, profileNumber)
                                    } else {
                                        Timber.d("createProfile: ${Gson().toJson(p)}")
                                        this@CreateProfileFragment.viewModel.createProfile(p)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only ACTION_DOWN is examined. DPAD_UP is consumed and forwarded through
            // onBottomBtnDPadUpPressed, and any other key is left to default handling.
            btnConfirm.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> onBottomBtnDPadUpPressed()
                        else -> false
                    }
                } else
                    false
            }

            btnCancel.setOnClickListener {
                val fragment =
                    childFragmentManager.findFragmentById(R.id.nav_host_fragment)
                val currentFragment = fragment?.childFragmentManager?.fragments?.get(0)
                // At step 1, cancel leaves the whole flow: it finishes the activity when opened
                // from the sub menu and otherwise pops the outer back stack. At step 2, it saves
                // the entered data and pops the nested stack back to step 1.
                if (currentFragment is CreateProfileStep1Fragment) {
                    if (fromSubMenu)
                        activity?.finish()
                    else
                        findNavController().popBackStack()
                }
                (currentFragment as? CreateProfileStep2Fragment)?.apply {
                    saveData()
                    this@CreateProfileFragment.binding.navHostFragment.findNavController().popBackStack()
                }
            }

            btnCancel.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        // Returning true consumes DPAD_LEFT while remove is hidden, so focus stays
                        // put. When remove is visible, the key falls through to default focus
                        // search.
                        KeyEvent.KEYCODE_DPAD_LEFT ->
                            if (binding.btnRemove.visibility == View.GONE)
                                true
                            else
                                false
                        KeyEvent.KEYCODE_DPAD_UP -> onBottomBtnDPadUpPressed()
                        else -> false
                    }
                } else
                    false
            }

            btnRemove.setOnClickListener {
                showTwoBtnDialog(
                    getString(R.string.confirm_delete_profile),
                    getString(R.string.button_cancel),
                    getString(R.string.button_confirm),
                    null,
                    {
                        // Deletion needs a profileId, so in create mode (no id) this callback does
                        // nothing.
                        profileId?.let {
                            viewModel.deleteProfile(it)
                        }
                    }
                )
            }

            btnRemove.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> onBottomBtnDPadUpPressed()
                        else -> false
                    }
                } else
                    false
            }
        }
    }

    /**
     * Setting a new Event wrapper each time makes every press a fresh value for observers.
     * Returning true marks the key as handled.
     */
    private fun onBottomBtnDPadUpPressed(): Boolean {
        viewModel.focusBottomUpBtnEvent.value = Event(Unit)
        return true
    }

    /**
     * Relabels the shared buttons for each step: Next/Cancel at step 1, Save-and-confirm/Previous
     * at step 2.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.createProfileStep1Fragment -> {
                    binding.btnConfirm.text = getString(R.string.create_profile_next_step)
                    binding.btnCancel.text = getString(R.string.button_cancel)
                }
                R.id.createProfileStep2Fragment -> {
                    binding.btnConfirm.text = getString(R.string.button_save_and_confirm)
                    binding.btnCancel.text = getString(R.string.create_profile_previous_step)
                }
            }
        }

    /**
     * NavController calls a newly added listener at once with the current destination, so the
     * labels are correct on every resume. The tracking screen is "Profile" only for a non-null
     * profile that is not a new default; a null profile or a new default reports "Profile/Add
     * Profile".
     */
    override fun onResume() {
        super.onResume()
        binding.apply {
            navHostFragment.findNavController()
                .addOnDestinationChangedListener(onDestinationChangedListener)
        }
        profile?.let {
            if (!it.isNewDefault()) {
                val params = hashMapOf(
                    "scnID" to "Profile",
                    "scnLabel" to "profile",
                    "type" to "profile",
                    "label" to "view",
                    "resID" to "Profile"
                )
                TrackingManager.customEvent("scnOpen", params)
            } else {
                val params = hashMapOf(
                    "scnID" to "Profile/Add Profile",
                    "scnLabel" to "profile",
                    "type" to "profile",
                    "label" to "view",
                    "resID" to "Profile/Add Profile"
                )
                TrackingManager.customEvent("scnOpen", params)
            }
        } ?: kotlin.run {
            val params = hashMapOf(
                "scnID" to "Profile/Add Profile",
                "scnLabel" to "profile",
                "type" to "profile",
                "label" to "view",
                "resID" to "Profile/Add Profile"
            )
            TrackingManager.customEvent("scnOpen", params)
        }
    }

    /**
     * The listener is removed here to pair with its addition in onResume, so resuming again never
     * registers it twice.
     */
    override fun onPause() {
        super.onPause()
        binding.apply {
            navHostFragment.findNavController()
                .removeOnDestinationChangedListener(onDestinationChangedListener)
        }
    }

    /**
     * View-model subscriptions are cleared when the fragment itself is destroyed, not when only
     * its view is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearDisposable()
    }
}
