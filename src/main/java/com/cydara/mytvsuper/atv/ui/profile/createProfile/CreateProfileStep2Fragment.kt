/*
 * Second step of creating a profile: it shows the profile's icon, a blue/pink colour choice for
 * kids profiles and a set of favourite-genre tags, then writes the choices back into the profile.
 * newInstance stores the Profile in the arguments, onCreate reads it back, and onViewCreated calls
 * initUI to fill the form. initUI also asks the view model for the icon and the preference tags,
 * which arrive later through LiveData observers. The icon picker activity's result updates the
 * profile's icon id and asks for that icon again. saveData must run last, because it copies the
 * widget state into the profile and posts it to step2Data.
 */
package com.cydara.mytvsuper.atv.ui.profile.createProfile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydara.gone.model.Profile
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.FavoriteGenreAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentCreateProfileStep2Binding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isKidsClass
import com.cydara.mytvsuper.atv.extension.px
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.RemoteConfigKey
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.view.ColorCheckBox
import com.cydara.mytvsuper.atv.view.SpacesItemDecoration
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicTagObject
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class CreateProfileStep2Fragment: Hilt_CreateProfileStep2Fragment<FragmentCreateProfileStep2Binding>() {

    companion object {
        /**
         * The same key is used for the fragment argument and for the extra sent to
         * ProfileIconPickerActivity.
         */
        const val ARG_PARAM_PROFILE = "profile"
        const val ARG_PARAM_PROFILE_COLOR = "profileColor"
        const val ARG_PARAM_SELECTED_TAG_LIST = "selectedTagList"

        fun newInstance(
            profile: Profile
        ) = CreateProfileStep2Fragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_PARAM_PROFILE, profile)
            }
        }
    }

    /**
     * The view model is scoped to the grandparent fragment, so it outlives this step;
     * requireParentFragment throws if this fragment is not nested two levels deep.
     */
    private val viewModel: CreateProfileViewModel by viewModels(ownerProducer = {
        requireParentFragment().requireParentFragment()
    })
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateProfileStep2Binding = FragmentCreateProfileStep2Binding::inflate

    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Changed in place by the picker result and by saveData, and this same object is posted to
     * step2Data.
     */
    private var profile: Profile? = null
    private var profileColor: String? = null
    private var adapter: FavoriteGenreAdapter? = null
    /**
     * Both are set in initUI before the tag observer is registered, so initFavoriteGenreAdapter
     * can use them.
     */
    private lateinit var layoutManager: FlexboxLayoutManager
    private lateinit var itemDecoration: SpacesItemDecoration

    private val startProfileIconPickerForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 4000) {
                val data = result.data
                val selectedIconId = data?.getStringExtra("selectedIconId")
                Timber.d("from ProfileIconPickerActivity -> selectedIconId = $selectedIconId")
                // A missing or empty id is ignored. Otherwise the new icon is loaded by the view
                // model and arrives through the profileIcons observer.
                if (!selectedIconId.isNullOrEmpty()) {
                    profile?.profileIconId = selectedIconId
                    viewModel.getProfileIconById(selectedIconId)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            profile = it.getParcelable(ARG_PARAM_PROFILE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no profile argument the form stays empty, but the icon row still gets focus below.
        profile?.let {
            Timber.d("profile = ${it.id}")
            initUI(it)
        }
        binding.llIcon.delayOnLifecycle(300) {
            requestFocus()
        }
        // Each focusBottomUpBtnEvent sends focus back to the icon row.
        viewModel.focusBottomUpBtnEvent.observe(viewLifecycleOwner, {
            binding.llIcon.requestFocus()
        })
    }

    private fun initUI(profile: Profile) {
        binding.apply {
            layoutManager = FlexboxLayoutManager(requireContext())
            itemDecoration = SpacesItemDecoration(5.px)
            tvIcon.text = getString(R.string.profile_picture_label)
            // The colour row only shows for kids profiles; saveData uses the same check.
            llKidsColor.visibility = if (profile.isKidsClass()) View.VISIBLE else View.GONE
            initCheckbox()
            fillForm(profile)
            // A non-empty icon id is fetched through the view model. Otherwise the default
            // drawable loads at once, and that call also installs the row's click and focus
            // listeners.
            profile.profileIconId?.takeIf { it.isNotEmpty() }?.let {
                viewModel.getProfileIconById(it)
            } ?: loadProfileIcon()
            viewModel.apply {
                // A null profileClass falls back to "general" when asking for the preference list.
                getProfilePreferenceList(profile.profileClass ?: "general")
                profilePreferenceTags.observe(viewLifecycleOwner, {
                    if (it.isEmpty()) {
                        llFavoriteGenre.visibility = View.GONE
                    } else {
                        llFavoriteGenre.visibility = View.VISIBLE
                        // Null genre ids are dropped and duplicates merge in the set, so [3, null,
                        // 3] preselects only {3}.
                        initFavoriteGenreAdapter(it, (profile.interestedGenre?.filterNotNull() ?: emptyList()).toSet())
                    }
                })
                profileIcons.observe(viewLifecycleOwner, EventObserver {
                    loadProfileIcon(it.image?.large)
                })
            }
        }
    }

    /**
     * A null or empty url shows the default add-icon drawable; both paths are circle-cropped. Each
     * call resets the click and focus listeners.
     */
    fun loadProfileIcon(url: String?=null) {
        binding.apply {
            if (url.isNullOrEmpty()) {
                Glide.with(requireContext()).load(R.drawable.profile_add_profile_icon_bg)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()).placeholder(null))
                    .into(ivIcon)
            } else {
                Glide.with(requireContext()).load(url)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()).placeholder(null))
                    .into(ivIcon)
            }

            llIcon.setOnFocusChangeListener { _, hasFocus ->
                llIcon.setBackgroundResource(if (hasFocus) R.drawable.profile_icon_bg_focused else 0)
            }
            llIcon.setOnClickListener {
                val intent = Intent(requireContext(), ProfileIconPickerActivity::class.java)
                // The picker gets the current profile, including any icon id already chosen.
                intent.putExtra(ARG_PARAM_PROFILE, profile)
                startProfileIconPickerForResult.launch(intent)
            }
        }
    }

    /**
     * Sends a scnOpen event with fixed parameters whenever either colour box becomes checked.
     */
    fun fireTrackingEvent() {
        val params = hashMapOf(
            "type" to "kids/home",
            "resID" to "color"
        )
        TrackingManager.customEvent(
            "scnOpen",
            params
        )
    }

    private fun initCheckbox() {
        binding.apply {
            cbBlue.setColor(RemoteConfigKey.KEY_KIDS_THEME_BLUE_COLOR, R.color.blue_kids)
            cbBlue.setOnCheckBoxStateListener(object : ColorCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    if (isChecked) {
                        // Selecting one colour clears the other, so at most one stays selected.
                        cbPink.isSelected = false
                        fireTrackingEvent()
                    }
                }
            })
            cbPink.setColor(RemoteConfigKey.KEY_KIDS_THEME_PINK_COLOR, R.color.pink_kids)
            cbPink.setOnCheckBoxStateListener(object : ColorCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(isChecked: Boolean) {
                    if (isChecked) {
                        cbBlue.isSelected = false
                        fireTrackingEvent()
                    }
                }
            })
        }
    }

    private fun fillForm(profile: Profile) {
        binding.apply {
            if (profile.isKidsClass()) {
                // A null colour counts as blue. Any value other than null, "blue" or "pink" leaves
                // both boxes clear, so saveData will store blue.
                when (profile.profileColor) {
                    null, "blue" -> {
                        cbBlue.isSelected = true
                        profileColor = "blue"
                    }
                    "pink" -> {
                        cbPink.isSelected = true
                        profileColor = "pink"
                    }
                }
            }
        }
    }

    /**
     * The adapter gets a mutable copy of the selected ids, so taps do not change the profile until
     * saveData. The click callback only logs.
     */
    fun initFavoriteGenreAdapter(data: List<BasicTagObject>, selectedTagList: Set<Int>) {
        adapter = FavoriteGenreAdapter(
            data,
            selectedTagList.toMutableSet(),
            language
        ) { index, isSelected ->
            Timber.d("onClick index = ${index}, isSelected = $isSelected")
        }
        binding.rvFavoriteGenre.apply {
            layoutManager = this@CreateProfileStep2Fragment.layoutManager
            // The decoration is removed before it is added so that spacing does not stack each
            // time the tag list is delivered again.
            removeItemDecoration(itemDecoration)
            addItemDecoration(itemDecoration)
            adapter = this@CreateProfileStep2Fragment.adapter
        }
    }

    fun saveData() {
        profile?.apply {
            if (isKidsClass()) {
                // Pink is stored only if its box is selected; otherwise blue is stored. Non-kids
                // profiles get an empty string.
                profileColor = if (binding.cbPink.isSelected) {
                    "pink"
                } else {
                    "blue"
                }
            } else {
                profileColor = ""
            }
            // If no adapter was built (for example, when the tag list came back empty),
            // interestedGenre becomes null.
            interestedGenre = adapter?.selectedTagList?.toMutableList<Int?>()
        }
        // Posts the profile to the shared view model; this is null if no profile argument was
        // given.
        viewModel.step2Data.value = profile
    }
}
