/*
 * Runs the first step of creating or editing a viewing profile on a D-pad device: name, birth year
 * and month, gender and a kids or general class choice. onCreate reads an optional Profile from
 * the arguments. onViewCreated loads the Customer in a view-lifecycle coroutine, decides whether
 * the kids choice may change, fills the form for an existing profile, then wires labels, key
 * routing and checkbox listeners. checkValidInput is called from outside; it validates the fields,
 * builds or updates the profile and publishes it to the CreateProfileViewModel that is shared with
 * the parent screens.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentCreateProfileStep1Binding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.hideKeyboard
import com.cydara.mytvsuper.atv.extension.isFemale
import com.cydara.mytvsuper.atv.extension.isGeneralClass
import com.cydara.mytvsuper.atv.extension.isKidsClass
import com.cydara.mytvsuper.atv.extension.isKidsEnabled
import com.cydara.mytvsuper.atv.extension.isMale
import com.cydara.mytvsuper.atv.extension.isNewDefault
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.view.GeneralCheckBox
import com.cydara.mytvsuper.atv.wrapper.Event
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Form state lives in fields: gender is set by the gender checkbox listeners, and profile comes
 * from the arguments and is later replaced or changed in place by checkValidInput.
 */
@AndroidEntryPoint
class CreateProfileStep1Fragment : Hilt_CreateProfileStep1Fragment<FragmentCreateProfileStep1Binding>() {

    companion object {
        /**
         * A profile passed here puts the screen in edit mode; onCreate reads it back under
         * ARG_PARAM_PROFILE.
         */
        fun newInstance(profile: Profile): CreateProfileStep1Fragment {
            val fragment = CreateProfileStep1Fragment()
            val args = Bundle()
            args.putParcelable(ARG_PARAM_PROFILE, profile)
            fragment.arguments = args
            return fragment
        }

        const val ARG_PARAM_PROFILE: String = "profile"
    }

    /**
     * The view model is owned by the grandparent fragment, so every step nested under it sees the
     * same step1Data and focus events; the fragment must sit two levels deep or
     * requireParentFragment throws IllegalStateException.
     */
    private val viewModel: CreateProfileViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    /**
     * Stays null until a gender box changes, then holds "male", "female", or "" on uncheck;
     * checkValidInput keeps the old profile gender only while this is null, so "" overwrites it.
     */
    var gender: String? = null
    private var isKidsMode = false
    /**
     * True when there is no profile or it has no monthOfBirth; fillForm collapses the month and
     * year fields into the read-only birthday text only when this is false.
     */
    private var showBirthEditText = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateProfileStep1Binding =
        FragmentCreateProfileStep1Binding::inflate

    var profile: Profile? = null
    /**
     * Set in onViewCreated before initUI runs, because initCheckbox reads it once to dim the kids
     * boxes; the D-pad handlers read it again on every key press.
     */
    var enableSelectKidsMode = false

    @Inject
    lateinit var customerDao: CustomerDao

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            profile = it.getParcelable(ARG_PARAM_PROFILE)
            showBirthEditText = profile?.monthOfBirth == null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything after the DAO read waits for it, so listeners and focus handling are attached
        // only once the customer is known, and the work ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            val customer = customerDao.getCustomerInOneShot()
            // New profile: the kids choice is selectable only for a kids-enabled customer, and the
            // general box starts selected.
            if (profile == null) {
                enableSelectKidsMode = customer != null && customer.isKidsEnabled()
                binding.cbKidsModeDisable.isSelected = true
            }
            profile?.let { profile ->
                enableSelectKidsMode = if (customer?.viewingPlatform == "apps") {
                    !(profile.isKidsClass())
                } else {
                    !((!profile.isNewDefault() && profile.status != null) || !(customer != null && customer.isKidsEnabled()))
                }
                Timber.d("profile = ${profile.id}")
                fillForm(profile)
            }
            initUI(profile, customer)
            // A focus request from the shared view model lands on the general box when the kids
            // row is usable, otherwise on the female box.
            viewModel.focusBottomUpBtnEvent.observe(viewLifecycleOwner) {
                if (enableSelectKidsMode) {
                    if (customer != null && customer.isKidsEnabled()) {
                        binding.cbKidsModeDisable.requestFocus()
                    } else {
                        binding.cbFemale.requestFocus()
                    }
                } else {
                    binding.cbFemale.requestFocus()
                }
            }
        }
    }

    private fun initUI(profile: Profile?, currentLoginUser: Customer?) {
        binding.etUsername.hint = getString(R.string.profile_username_hint)
        binding.cbFemale.setCheckBoxLabel(getString(R.string.female))
        binding.cbMale.setCheckBoxLabel(getString(R.string.male))
        binding.cbKidsModeEnable.setCheckBoxLabel(getString(R.string.select_kids_mode_enable))
        binding.cbKidsModeDisable.setCheckBoxLabel(getString(R.string.select_kids_mode_disable))
        // A named profile that is not a new default clears the manage-user label.
        if (profile?.profileName != null && !profile.isNewDefault()) {
            binding.tvManageUser.text = ""
        }
        // The kids row is hidden when the customer is not kids-enabled, or when a profile exists
        // with non-null status and isDefault true or null. For a new profile, profile?.status is
        // null, so the row shows whenever kids mode is enabled.
        binding.llKidsMode.visibility =
            if (
                currentLoginUser?.isKidsEnabled() != true ||
                (
                    (profile == null || profile.isDefault != false) &&
                        profile?.status != null &&
                        profile != null
                    )
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // initCheckbox must run after enableSelectKidsMode is decided above, since it reads the
        // flag to disable the kids boxes.
        initEditText()
        initCheckbox()
        binding.etUsername.delayOnLifecycle(200) {
            requestFocus()
        }
    }

    private fun fillForm(profile: Profile) {
        // Runs before initCheckbox attaches listeners, so these selections cannot trigger them and
        // gender stays null, which makes checkValidInput keep the stored gender.
        profile.gender?.let {
            when {
                it.isMale() -> binding.cbMale.isSelected = true
                it.isFemale() -> binding.cbFemale.isSelected = true
            }
        }

        // A default profile always shows general; otherwise a null or general class selects the
        // general box and a kids class selects the kids box.
        if (profile.isDefault == true) {
            binding.cbKidsModeDisable.isSelected = true
        } else {
            binding.cbKidsModeDisable.isSelected = profile.profileClass == null || profile.isGeneralClass()

            binding.cbKidsModeEnable.isSelected = profile.isKidsClass()
        }

        var monthOfBirthString = profile.monthOfBirth?.toString() ?: ""
        val yearOfBirthString = profile.yearOfBirth?.toString() ?: ""
        // "[1-9]" matches only a lone digit, so month 3 becomes "03" and 11 stays "11"; the
        // birthday then reads e.g. "1990/03".
        val pattern = "[1-9]".toRegex()
        if (monthOfBirthString.matches(pattern)) {
            monthOfBirthString = "0$monthOfBirthString"
        }
        // The read-only birthday replaces the two input fields only when both parts exist, the
        // profile has a status and a month was present when the fragment was created.
        if (monthOfBirthString.isNotEmpty() &&
            yearOfBirthString.isNotEmpty() &&
            profile.status != null &&
            !showBirthEditText
        ) {
            binding.etBirthMonth.visibility = View.GONE
            binding.etBirthYear.visibility = View.GONE
            binding.etBirthday.visibility = View.VISIBLE
            binding.etBirthday.text = "$yearOfBirthString/$monthOfBirthString"
        }

        if (profile.profileName != null) {
            val profileName =
                if (!profile.isNewDefault() || profile.profileName != "Default profile") {
                    profile.profileName
                } else {
                    getString(R.string.default_profile)
                }
            binding.etUsername.setText(profileName)
        }
    }

    private fun initEditText() {
        // D-pad routing for the name field. DOWN jumps to the male box. LEFT is consumed, keeping
        // focus, when the text is empty or selectionStart is past its end; otherwise the cursor
        // moves normally.
        binding.etUsername.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        binding.cbMale.requestFocus()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        return@setOnKeyListener binding.etUsername.text.toString().isEmpty() ||
                            binding.etUsername.selectionStart > binding.etUsername.text.toString().length
                    }
                    // With the keyboard visible, RIGHT jumps to the year field only from the end
                    // of non-empty text and only while the editable birth fields are shown. With
                    // the keyboard hidden it jumps whenever the birthday text is gone. Null insets
                    // fall through to default handling.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        ViewCompat.getRootWindowInsets(binding.root)?.let { inset ->
                            if (inset.isVisible(WindowInsetsCompat.Type.ime())) {
                                if (binding.etUsername.text.toString().isNotEmpty() &&
                                    binding.etUsername.selectionStart == binding.etUsername.text.toString().length &&
                                    binding.etBirthday.visibility == View.GONE
                                ) {
                                    binding.etBirthYear.requestFocus()
                                    return@setOnKeyListener true
                                }
                            } else {
                                if (binding.etBirthday.visibility == View.GONE) {
                                    binding.etBirthYear.requestFocus()
                                    return@setOnKeyListener true
                                }
                            }
                        }
                    }
                }
            }
            // Other keys and every ACTION_UP event go to the default EditText handling.
            return@setOnKeyListener false
        }

        // Editor-action listeners always return true, so the keyboard's own action never runs.
        // NEXT walks name to year to month to the male box, and hides the keyboard after name and
        // after month.
        binding.etUsername.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.etBirthYear.requestFocus()
                activity?.hideKeyboard()
            }
            true
        }

        binding.etBirthMonth.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.cbMale.requestFocus()
                activity?.hideKeyboard()
            }
            true
        }

        // Year sits left of month, so LEFT returns to the year field; RIGHT and UP are consumed so
        // focus cannot leave the month field that way.
        binding.etBirthMonth.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        binding.cbMale.requestFocus()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        binding.etBirthYear.requestFocus()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> return@setOnKeyListener true
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        return@setOnKeyListener true
                    }
                    else -> {
                        return@setOnKeyListener false
                    }
                }
            }

            return@setOnKeyListener false
        }

        binding.etBirthYear.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.etBirthMonth.requestFocus()
            }
            true
        }

        // From the year field LEFT goes back to the name, UP is swallowed, and RIGHT falls through
        // to default handling.
        binding.etBirthYear.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        binding.cbMale.requestFocus()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        binding.etUsername.requestFocus()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        return@setOnKeyListener true
                    }
                    else -> {
                        return@setOnKeyListener false
                    }
                }
            }

            return@setOnKeyListener false
        }
    }

    private fun initCheckbox() {
        // The gender boxes act as a radio pair: checking one deselects the other, and unchecking
        // leaves gender as "" rather than null.
        binding.cbMale.setOnCheckBoxStateListener(
            object : GeneralCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    if (isChecked) {
                        binding.cbFemale.isSelected = false
                        gender = "male"
                    } else {
                        gender = ""
                    }
                }
            }
        )

        binding.cbFemale.setOnCheckBoxStateListener(
            object : GeneralCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    if (isChecked) {
                        binding.cbMale.isSelected = false
                        gender = "female"
                    } else {
                        gender = ""
                    }
                }
            }
        )

        // A locked kids choice makes both boxes unfocusable and half transparent; their listeners
        // below are still attached.
        if (!enableSelectKidsMode) {
            binding.cbKidsModeEnable.isFocusable = false
            binding.cbKidsModeEnable.alpha = 0.5f
            binding.cbKidsModeDisable.isFocusable = false
            binding.cbKidsModeDisable.alpha = 0.5f
        }

        // Any change to the kids choice wipes icon, color and genre on an existing profile so
        // step-two choices are redone; with no profile yet this does nothing.
        binding.cbKidsModeEnable.setOnCheckBoxStateListener(
            object : GeneralCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    clearStep2Data()
                    if (isChecked) {
                        binding.cbKidsModeDisable.isSelected = false
                        isKidsMode = true
                    } else {
                        isKidsMode = false
                    }
                }
            }
        )

        binding.cbKidsModeDisable.setOnCheckBoxStateListener(
            object : GeneralCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    clearStep2Data()
                    if (isChecked) {
                        binding.cbKidsModeEnable.isSelected = false
                        isKidsMode = false
                    } else {
                        isKidsMode = false
                    }
                }
            }
        )

        // DOWN from a gender box sends focus to the submit button through the view model only when
        // the kids row is locked; otherwise returning false lets focus move down to the kids row.
        binding.cbMale.setCustomDpadAction(
            true
        ) { keyCode ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (!enableSelectKidsMode) {
                        viewModel.focusSubmitBtnEvent.value = Event(Unit)
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    false
                }
            }
        }

        binding.cbFemale.setCustomDpadAction { keyCode ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (!enableSelectKidsMode) {
                        viewModel.focusSubmitBtnEvent.value = Event(Unit)
                        true
                    } else {
                        false
                    }
                }

                // RIGHT from female is always consumed and moves to the kids box only when that
                // choice is selectable.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (enableSelectKidsMode) {
                        binding.cbKidsModeEnable.requestFocus()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        binding.cbKidsModeEnable.setCustomDpadAction { keyCode ->
            when (keyCode) {
                // CENTER returns true, consuming the press, only while the kids choice is locked;
                // when selectable the box handles it normally.
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    !enableSelectKidsMode
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    binding.cbFemale.requestFocus()
                    true
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    viewModel.focusSubmitBtnEvent.value = Event(Unit)
                    true
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    binding.etUsername.requestFocus()
                    true
                }

                else -> {
                    false
                }
            }
        }

        binding.cbKidsModeDisable.setCustomDpadAction(
            null,
            true
        ) { keyCode ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER -> {
                    !enableSelectKidsMode
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    viewModel.focusSubmitBtnEvent.value = Event(Unit)
                    true
                }

                KeyEvent.KEYCODE_DPAD_UP -> {
                    binding.etUsername.requestFocus()
                    true
                }

                else -> {
                    false
                }
            }
        }
    }

    /**
     * Pads a lone month digit, sets both error labels and, only if both end up hidden, writes the
     * profile and returns true. E.g. name "  " trims to empty and fails; year "2000" with month
     * "3" becomes "03" and passes.
     */
    fun checkValidInput(): Boolean {
        // Add zero before month if month is single digit
        val pattern = "[1-9]".toRegex()
        if (binding.etBirthMonth.text.matches(pattern)) {
            binding.etBirthMonth.setText("0${binding.etBirthMonth.text}")
        }
        val birthMonth = binding.etBirthMonth.text
        val birthYear = binding.etBirthYear.text
        val username = binding.etUsername.text
        if (username != null && !username.toString().isValidProfileName()) {
            binding.tvErrorName.visibility = View.VISIBLE
        } else {
            binding.tvErrorName.visibility = View.GONE
        }

        // The birth error shows when only one of month and year is filled or either fails its
        // format check; leaving both empty is accepted.
        if (birthMonth.isNotEmpty() && birthYear.isEmpty() ||
            birthMonth.isEmpty() && birthYear.isNotEmpty() ||
            !birthYear.toString().isValidYearOfBirth() ||
            !birthMonth.toString().isValidMonthOfBirth()
        ) {
            binding.tvErrorBirth.visibility = View.VISIBLE
        } else {
            binding.tvErrorBirth.visibility = View.GONE
        }

        // isGone reads the visibilities just set above, so the error labels are the single source
        // of the pass or fail result.
        if (binding.tvErrorName.isGone && binding.tvErrorBirth.isGone) {
            if (profile == null) {
                // A new profile is kids class whenever the general box is not selected; empty
                // birth fields become null.
                this.profile = Profile(
                    profileName = binding.etUsername.text.toString(),
                    gender = this.gender,
                    monthOfBirth = if (birthMonth.isNotEmpty()) birthMonth.toString().toInt() else null,
                    yearOfBirth = if (birthYear.trim().isNotEmpty()) birthYear.toString().toInt() else null,
                    profileIconId = null,
                    profileClass = if (binding.cbKidsModeDisable.isSelected) "general" else "kids",
                )
            } else {
                // Editing keeps the stored month, year and gender when the field is empty or
                // gender is null, so the form cannot clear them.
                profile?.gender = gender ?: profile?.gender
                profile?.monthOfBirth = if (birthMonth.isNotEmpty()) birthMonth.toString().toInt() else profile?.monthOfBirth
                profile?.yearOfBirth = if (birthYear.trim().isNotEmpty()) birthYear.toString().toInt() else profile?.yearOfBirth
                profile?.profileName = binding.etUsername.text.toString()
                profile?.profileClass = if (binding.cbKidsModeDisable.isSelected) "general" else "kids"
            }
            // Publishing to step1Data hands the finished profile to the shared view model for
            // later steps.
            viewModel.step1Data.value = profile
            return true
        } else {
            return false
        }
    }

    private fun clearStep2Data() {
        profile?.apply {
            profileIconId = null
            profileColor = null
            interestedGenre = null
        }
    }

    private fun String.isValidProfileName(): Boolean {
        // Trims every character up to space, then allows 1 to 20 characters, so 21 letters fail
        // and a blank name fails.
        val profileName = this.trim { it <= ' ' }
        Timber.d("[profile] profileName length: ${profileName.length}")
        return profileName.isNotEmpty() && profileName.length <= 20
    }

    /**
     * Empty passes; otherwise exactly four digits from 1900 through the year before the current
     * one, so the current year itself fails.
     */
    private fun String.isValidYearOfBirth(): Boolean {
        if (this.isNotEmpty()) {
            val checkingYear = this.toInt()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            return checkingYear in 1900..currentYear - 1 && this.matches("\\d{4}".toRegex())
        } else {
            return true
        }
    }

    /**
     * Empty passes; otherwise exactly two digits from 01 to 12, so an unpadded "1" or "13" fails.
     */
    private fun String.isValidMonthOfBirth(): Boolean {
        if (this.isNotEmpty()) {
            if (this.matches("\\d{2}".toRegex())) {
                val checkingMonth = this.toInt()
                return checkingMonth in 1..12
            } else {
                return false
            }
        } else {
            return true
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. For the current year, a month up to the current
     * month passes; if the index is 4, months 1 through 5 pass. Other years, or any empty part,
     * pass.
     */
    private fun isValidBirth(yearOfBirth: String, monthOfBirth: String): Boolean {
        if (yearOfBirth.isNotEmpty() && monthOfBirth.isNotEmpty()) {
            val checkingYear = yearOfBirth.toInt()
            val checkingMonth = monthOfBirth.toInt()
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val currentMonth = Calendar.getInstance().get(Calendar.MONTH)

            if (checkingYear == currentYear) {
                Timber.d("isValidBirth: ${checkingMonth < currentMonth + 1}")
                return checkingMonth <= currentMonth + 1
            } else {
                Timber.d("isValidBirth: true")
                return true
            }
        } else {
            Timber.d("isValidBirth: true")
            return true
        }
    }
}
