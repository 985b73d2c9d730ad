/*
 * Shows a programme's details screen: title, first episode group name, category tags and artists
 * in the current language, login, favourite and subscription buttons, and a one-column episode
 * list. onViewCreated reads the programme from the arguments and fills the text. The hosting
 * VideoDetailsActivity then pushes login, favourite and subscription state through updateUI,
 * updateFavourite and updateEpisodeList. _isFavorite, set by those updates, decides whether the
 * favourite button adds or removes. Episode and group clicks go to the injected
 * OnEpisodeClickListener, and several calls cast activity to VideoDetailsActivity without a check,
 * so the host must be one.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.google.android.material.color.MaterialColors
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentVerticalDetailsFragmentBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.presenter.HorseEventPresenter
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailResponse
import javax.inject.Inject

@Deprecated(message = "no use anymore, for reference only")
@AndroidEntryPoint
class VerticalDetailsFragment :
    Hilt_VerticalDetailsFragment<FragmentVerticalDetailsFragmentBinding>(),
    OnItemClickListener<EpisodeObject>,
    OnEpisodeClickListener {

    /**
     * Stays 0 unless the arguments carry an id other than -1.
     */
    private var _programmeId: Int = 0
    /**
     * Mirrors the latest favourite state pushed in by updateUI or updateFavourite; the favourite
     * click handler reads it.
     */
    private var _isFavorite: Boolean = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVerticalDetailsFragmentBinding
        get() = FragmentVerticalDetailsFragmentBinding::inflate

    /**
     * Created only in updateEpisodeList; the down-key handler on the favourite button reads it.
     */
    private lateinit var horseEventAdapter: ArrayObjectAdapter

    @Inject lateinit var onEpisodeClickListener: OnEpisodeClickListener

    private lateinit var programmeDetails: ProgrammeDetailResponse

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Animates size changes of the root's children, such as llGenre or the buttons toggling
        // visibility.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent, so a missing id also leaves
            // _programmeId at 0.
            val programmeId = it.getInt("programmeId")
            programmeId.let { if (programmeId != -1) _programmeId = programmeId }
        }
        // The "programmeDetails" argument is required; if it is missing, this throws before any
        // view is filled.
        programmeDetails = arguments?.getParcelable<ProgrammeDetailResponse>("programmeDetails")!!
        initVideoDetails(programmeDetails)
    }

    @SuppressLint("SetTextI18n")
    private fun initVideoDetails(programmeDetails: ProgrammeDetailResponse) {
        // A language equal to Language.CHINESE.value picks the Tc name, and any other value falls
        // back to En; the same rule applies to every name below.
        binding.tvTitle.text = if (language == Language.CHINESE.value) {
            programmeDetails.nameTc
        } else {
            programmeDetails.nameEn
        }
        // Only the first group's name is shown; with no groups, tvEvent keeps its layout text.
        if (programmeDetails.episodeGroups.size > 0) {
            binding.tvEvent.text = if (language == Language.CHINESE.value) {
                programmeDetails.episodeGroups[0].groupNameTc
            } else {
                programmeDetails.episodeGroups[0].groupNameEn
            }
        }
        // Category and sub_category tags merge into one space-joined line, e.g. a "Drama" category
        // and a "Family" sub_category give "Drama Family".
        programmeDetails.tags.filter {
            it.type == "category" || it.type == "sub_category"
        }.also { itList ->
            if (itList.isNotEmpty()) {
                binding.tvGenreTitle.text = getString(R.string.category)
                binding.tvGenre.text = itList.map {
                    if (language == Language.CHINESE.value) {
                        it.nameTc
                    } else {
                        it.nameEn
                    }
                }.joinToString(" ")
            }
            if (programmeDetails.artists.isNotEmpty()) {
                binding.tvArtistTitle.text = getString(R.string.presenter)
                binding.tvArtists.text = programmeDetails.artists.joinToString(" ") {
                    if (language == Language.CHINESE.value) {
                        it.nameTc
                    } else {
                        it.nameEn
                    }
                }
            }
            // The row is made visible only when both genres and artists exist; with just one of
            // them the texts are set but the row keeps its layout visibility.
            if (itList.isNotEmpty() && programmeDetails.artists.isNotEmpty()) {
                binding.llGenre.visibility = View.VISIBLE
            }
        }

        binding.llLogin.setOnFocusChangeListener { _, hasFocus ->
            binding.ivLogin.setColorFilter(
                if (hasFocus) MaterialColors.getColor(
                    binding.llLogin,
                    R.attr.iconFocusBgColor
                ) else Color.TRANSPARENT
            )
        }
        binding.llLogin.setOnClickListener {
            (activity as VideoDetailsActivity).login()
        }

        // Uses _isFavorite as last set; the label and icon change only when updateFavourite is
        // called again.
        binding.llFavorite.setOnClickListener {
            if (_isFavorite) {
                removeFavourite()
            } else {
                addFavourite()
            }
        }

        binding.llFavorite.setOnFocusChangeListener { view, hasFocus ->
            binding.ivFavorite.setColorFilter(
                if (hasFocus) MaterialColors.getColor(
                    view,
                    R.attr.iconFocusBgColor
                ) else Color.TRANSPARENT
            )
        }
        // Down is consumed whether or not focus moves, so with an empty episode list focus stays
        // on the favourite button.
        binding.llFavorite.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                if (horseEventAdapter.size() > 0)
                    binding.vgEvent.requestFocus()
                true
            } else {
                false
            }
        }

        binding.llSubscription.setOnFocusChangeListener { view, hasFocus ->
            binding.ivSubscription.setColorFilter(
                if (hasFocus) MaterialColors.getColor(
                    view,
                    R.attr.iconFocusBgColor
                ) else Color.TRANSPARENT
            )
        }
        binding.llSubscription.setOnClickListener {
            // Only subscription_tag names are passed to the QR code dialog, and an empty list is
            // still passed.
            programmeDetails.tags?.filter {
                it.type == "subscription_tag"
            }?.map {
                if (language == Language.CHINESE.value) {
                    it.nameTc
                } else {
                    it.nameEn
                }
            }?.also { subscriptionStringList ->
                (activity as? VideoDetailsActivity)?.showPurchaseUrlQRCode(subscriptionStringList)
            }
        }
    }

    /**
     * Selects the first episode group by default
     */
    fun selectDefaultEpisodeGroup() {
        // Without groups there is nothing to select, and get(0) below would fail.
        if (programmeDetails.episodeGroups.size == 0) {
            return
        }
        // The group's start and end numbers become Ints and are handled exactly like a user's
        // group click.
        programmeDetails.episodeGroups?.get(0)?.let { firstEpisodeGroup ->
            onEpisodeGroupClick(
                firstEpisodeGroup.startEpisodeNo.toInt(),
                firstEpisodeGroup.endEpisodeNo.toInt()
            )
        }
    }

    fun updateUI(
        showSubscription: Boolean,
        videoDetailsData: VideoDetailsViewModel.VideoDetailsData,
    ) {
        // Exactly one of the login and favourite buttons is visible, chosen by login state.
        val isLogin = (activity as VideoDetailsActivity).isLogin()
        if (isLogin) {
            binding.llLogin.visibility = View.GONE
            binding.llFavorite.visibility = View.VISIBLE
        } else {
            binding.llLogin.visibility = View.VISIBLE
            binding.llFavorite.visibility = View.GONE
        }

        _isFavorite = videoDetailsData.videoFavorite.isIsFavourite
        updateFavourite(_isFavorite)
        // The subscription button needs both a login and showSubscription.
        binding.llSubscription.visibility =
            if (isLogin && showSubscription) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Keeps _isFavorite in step with the icon and label, so the next click performs the opposite
     * action.
     */
    fun updateFavourite(favourite: Boolean) {
        _isFavorite = favourite
        val icon = if (favourite) {
            R.drawable.heart_remove_icon
        } else {
            R.drawable.heart_icon
        }
        val text = if (favourite) {
            R.string.remove_from_my_fav
        } else {
            R.string.add_to_fav
        }
        binding.ivFavorite.setImageResource(icon)
        binding.tvFavorite.text = getString(text)
    }

    private fun addFavourite() {
        (activity as? VideoDetailsActivity)?.addFavourite()
    }

    private fun removeFavourite() {
        (activity as? VideoDetailsActivity)?.removeFavourite()
    }

    fun updateEpisodeList() {
        val isLogin = (activity as VideoDetailsActivity).isLogin()
        val isSubscribed = (activity as VideoDetailsActivity).subscribed
        val presenter = HorseEventPresenter(
            1,
            language,
            this
        )
        // A new adapter is built on each call, so repeated calls rebuild the list rather than
        // append to it.
        horseEventAdapter = ArrayObjectAdapter(presenter)
        val adapter = ItemBridgeAdapter(horseEventAdapter)
        binding.vgEvent.setNumColumns(1)

        binding.vgEvent.verticalSpacing = 0
        binding.vgEvent.adapter = adapter

        // isLogin is captured when this method runs, so moving up out of the list targets the
        // favourite or login button by that state until the next call.
        binding.vgEvent.setFindFocusListener(object : FindFocusListener {
            override fun onUpFocus(): View? {
                return if (isLogin) binding.llFavorite
                else binding.llLogin
            }

            override fun onDownFocus(): View? {
                return null
            }

            override fun onLeftFocus(): View? {
                return null
            }

            override fun onRightFocus(): View? {
                return null
            }
        })
        (activity as VideoDetailsActivity).episodes.let {
            // Episodes are put in a set ordered by toString, descending, so two episodes with
            // equal toString keep only one; position 0 holds the highest string.
            horseEventAdapter.addAll(0, it.toSortedSet(compareByDescending { it.toString() }))
            // Without a login, focus goes to login; logged in but not subscribed, to subscription;
            // subscribed, to the first episode, or to favourite when there are none.
            if (isLogin) {
                if (!isSubscribed) {
                    binding.llSubscription.requestFocus()
                } else {
                    if (it.isNotEmpty()) {
                        binding.vgEvent.requestFocus()
                        binding.vgEvent.setSelectedPosition(0)
                    } else{
                        binding.llFavorite.requestFocus()
                    }
                }
            } else {
                binding.llLogin.requestFocus()
            }
        }
    }


    override fun onEpisodeClick(
        episode: EpisodeObject,
        tooglePlayer: Boolean
    ) {
        // Forwarded to the hosting activity's listener, as item clicks are.
        onEpisodeClickListener.onEpisodeClick(episode, tooglePlayer)
    }

    /**
     * The click is always forwarded first; a login is started afterwards only if the user is not
     * logged in.
     */
    override fun onItemClick(episode: EpisodeObject) {
        onEpisodeClickListener.onEpisodeClick(episode)

        // Trigger to check if logged in
        if (!(activity as VideoDetailsActivity).isLogin()) {
            (activity as VideoDetailsActivity).login()
        }
    }

    /**
     * Group clicks from the list and from selectDefaultEpisodeGroup reach the listener unchanged.
     */
    override fun onEpisodeGroupClick(startEpisodeNo: Int, endEpisodeNo: Int) {
        onEpisodeClickListener.onEpisodeGroupClick(startEpisodeNo, endEpisodeNo)
    }
}
