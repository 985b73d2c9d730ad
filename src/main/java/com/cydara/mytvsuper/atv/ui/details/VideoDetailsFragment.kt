/*
 * Shows a programme's details screen with text fields, an episode-group list, an episode list and
 * a vertical list of action buttons. The content comes from the fragment arguments and from state
 * held by the hosting VideoDetailsActivity. onViewCreated reads the arguments and the language
 * preference, and initVideoDetails fills the text and the group list. The activity later calls
 * updateUI to build the buttons and updateEpisodeList to build the episode list and choose the
 * starting focus or episode. Focus moves between the group list and the episode list through the
 * two layout managers' callbacks, and most actions cast activity to VideoDetailsActivity, so the
 * fragment must be hosted there.
 */
package com.cydara.mytvsuper.atv.ui.details

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.EpisodeAdapter
import com.cydara.mytvsuper.atv.adapter.EpisodeGroupAdapter
import com.cydara.mytvsuper.atv.adapter.VideoDetailsBtnAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentVideoDetailsBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.DpadListener
import com.cydara.mytvsuper.atv.listener.OnEpisodeClickListener
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.listener.OnNextOrPreviousEpisodeListener
import com.cydara.mytvsuper.atv.model.AddFavoriteBtn
import com.cydara.mytvsuper.atv.model.BuyBtn
import com.cydara.mytvsuper.atv.model.LoginBtn
import com.cydara.mytvsuper.atv.model.RecommendationBtn
import com.cydara.mytvsuper.atv.model.RemoveFavoriteBtn
import com.cydara.mytvsuper.atv.model.SeriesBtn
import com.cydara.mytvsuper.atv.model.VideoDetailsBtn
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.view.EpisodeGroupLayoutManager
import com.cydara.mytvsuper.atv.view.EpisodeLayoutManager
import com.cydara.mytvsuper.atv.view.SpacesItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.ProgrammeDetailResponse
import io.swagger.client.model.ProgrammeDetailsObjectEpisodeGroups
import io.swagger.client.model.ProgrammeRecommendationResponse
import io.swagger.client.model.ProgrammeSeriesList
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/*
* not use anymore but keep the code as reference
* */
@Deprecated("no use anymore, for reference only")
@AndroidEntryPoint
class VideoDetailsFragment : Hilt_VideoDetailsFragment(),DpadListener, OnItemClickListener<Int>, OnEpisodeClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentVideoDetailsBinding? = null
    /**
     * Stays 0 unless the arguments carry a programmeId other than -1.
     */
    private var _programmeId = 0


    private val binding get() = _binding!!

    /**
     * Filled by injection; episode clicks and group clicks handled by this fragment are forwarded
     * to it.
     */
    @Inject
    lateinit var onEpisodeClickListener: OnEpisodeClickListener

    @Inject
    lateinit var onNextOrPreviousEpisodeListener: OnNextOrPreviousEpisodeListener


    /**
     * Read only from the arguments in onViewCreated; the button adapter later takes its series and
     * recommendation items from these, not from the data passed to updateUI.
     */
    private lateinit var programmeDetails: ProgrammeDetailResponse
    private lateinit var programmeSeries: ProgrammeSeriesList
    private lateinit var programmeRecommendation: ProgrammeRecommendationResponse
    private lateinit var videoDetailsBtnAdapter: VideoDetailsBtnAdapter
    /**
     * Built on the first updateUI... no, on the first updateEpisodeList call; any method that
     * touches it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var episodeAdapter: EpisodeAdapter
    private lateinit var episodeGroupAdapter: EpisodeGroupAdapter

    private lateinit var episodeGroupLayoutManager: EpisodeGroupLayoutManager
    /**
     * Also created in the first updateEpisodeList call; keyDown, focusEpisode and the group list's
     * focus callback all read it, so they need that call to have happened.
     */
    internal lateinit var episodeLayoutManager: EpisodeLayoutManager

    /**
     * Passed once to VideoDetailsBtnAdapter; updateUI and updateFavourite change this list in
     * place and then notify the adapter rather than handing over a new list.
     */
    private val _buttons: MutableList<VideoDetailsBtn> = arrayListOf()
    /**
     * Every text choice compares this with Language.CHINESE.value, so any other stored value
     * selects the English fields.
     */
    private var language = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentVideoDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.layoutTransition.enableTransitionType(4)

        // Bundle.getInt returns 0 for a missing key, so a missing id and an id of -1 both leave
        // _programmeId at 0.
        arguments?.let {
            val programmeId = it.getInt("programmeId")
            if (programmeId != -1) {
                _programmeId = programmeId
            }
        }
        // runBlocking holds the main thread until the data store emits its first value; a null
        // value falls back to Chinese.
        language = runBlocking {
            DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.LANGUAGE).first()
        } ?: Language.CHINESE.value

        // The !! means all three parcelables must be in the arguments, otherwise onViewCreated
        // throws a NullPointerException.
        programmeDetails = arguments?.getParcelable<ProgrammeDetailResponse>("programmeDetails")!!
        programmeSeries = arguments?.getParcelable<ProgrammeSeriesList>("programmeSeries")!!
        programmeRecommendation = arguments?.getParcelable<ProgrammeRecommendationResponse>("programmeRecommendation")!!

        initVideoDetails(programmeDetails)

        // Only the layout manager is set here; the button adapter is attached later, on the first
        // updateUI call.
        binding.rvBtn.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
    }

    private fun initVideoDetails(programmeDetails: ProgrammeDetailResponse) {
        binding.apply {
            tvTitle.text = if (language == Language.CHINESE.value) programmeDetails.nameTc else programmeDetails.nameEn
            // Catch-up programmes show the latest episode number, and all others show the total
            // number of episodes, each formatted into its own string resource.
            if (programmeDetails.versionType == "catchup") {
                tvEpisodeCount.text=String.format(getString(R.string.episode_update), programmeDetails.latestEpisodeNo)
            } else {
                tvEpisodeCount.text=String.format(getString(R.string.episode_all), programmeDetails.numOfEpisodes)
            }

            //setup year to tvYear, and categories and subGenres to tvTags
            val programmeTags = programmeDetails.tags

            // Only the first prod_year tag is used; in Chinese its name gets 年 appended, so "2020"
            // becomes "2020年".
            programmeTags.firstOrNull{it.type == "prod_year"}?.let{ tag ->
                if (language == Language.CHINESE.value) tvYear.text = tag.nameTc + "年" else tvYear.text = tag.nameEn
            }
            tvDesc.text = if (language == Language.CHINESE.value) programmeDetails.shortDescTc else programmeDetails.shortDescEn
            // Category and sub_category tags are joined with single spaces; when there are none,
            // both the label and the tag text keep their layout defaults.
            programmeTags.filter {it.type == "category" || it.type == "sub_category"}.apply {
                if(this.isNotEmpty()) {
                    tvGenre.text = getString(R.string.category)
                    tvTags.text = this.joinToString(separator = " ") {
                        if (language == Language.CHINESE.value) it.nameTc else it.nameEn
                    }
                }
            }

            // artist
            if(programmeDetails.artists.size > 0) {
                tvArtist.text = getString(R.string.artist)
                tvArtists.text = programmeDetails.artists.joinToString(separator = " ") {
                    if (language == Language.CHINESE.value) it.nameTc else it.nameEn
                }
            }

            val episodeGroups = programmeDetails.episodeGroups
            // This fragment is the click listener, so a group click reaches onEpisodeGroupClick
            // and is forwarded to the injected listener.
            episodeGroupAdapter = EpisodeGroupAdapter(episodeGroups,this@VideoDetailsFragment, language)
            // When focus leaves the group list toward the episodes, this returns the row of the
            // activity's current episode, or row 0 if there is none. For example, with episode ids
            // [101, 102, 103] and current episode 102, it returns row 1. findViewByPosition gives
            // null for rows that are not laid out.
            episodeGroupLayoutManager = EpisodeGroupLayoutManager(requireActivity(), object: EpisodeGroupLayoutManager.OnFocusListener{
                override fun focusEpisodeList(): View? {
                    var episodePosition = 0
                    val videoDetailsActivity = (activity as VideoDetailsActivity)
                    videoDetailsActivity.currentEpisode?.let { episode ->
                        val position = videoDetailsActivity.episodes.indexOfFirst { it.episodeId.toInt() == episode?.episodeId?.toInt() }
                        if(position != -1) {
                            episodePosition = position
                        }
                    }
                    return episodeLayoutManager.findViewByPosition(episodePosition)
                }
            })

            episodeGroupAdapter.setDesView(tvEpisodeTitle, tvDesc)
            binding.rvEpisodeGroup.layoutManager = episodeGroupLayoutManager
            binding.rvEpisodeGroup.addItemDecoration(SpacesItemDecoration(3))
            binding.rvEpisodeGroup.setHasFixedSize(true)
            binding.rvEpisodeGroup.adapter = episodeGroupAdapter
            // With zero or one group, the group list is hidden, although its adapter is still
            // attached.
            if(programmeDetails.episodeGroups.size <= 1) {
                binding.rvEpisodeGroup.visibility = View.GONE
            }
        }
    }
    /**
     * Forwards the first group's start and end numbers as a group click, so the listener loads
     * that range; it does nothing when there are no groups.
     */
    fun selectDefaultEpisodeGroup() {
        if(programmeDetails.episodeGroups.size == 0) {
            return
        }
        programmeDetails.episodeGroups?.get(0)?.let {
            onEpisodeGroupClick(it.startEpisodeNo.toInt(), it.endEpisodeNo.toInt())
        }
    }

    /**
     * Returns false if index is already the selected group or if episodeNo is outside the group's
     * inclusive range. Otherwise it moves the selection and returns true. For example, with group
     * 21..40 at index 1 and group 0 selected, episodeNo 25 selects index 1 and returns true.
     */
    fun setEpisodeFocus(index: Int, episodeNo: Int, episodeGroup: ProgrammeDetailsObjectEpisodeGroups): Boolean{
        if(index == episodeGroupAdapter.getSelectedPosition()) {
            return false
        }
        episodeGroup?.let {
            if(episodeNo in it.startEpisodeNo.toInt()..it.endEpisodeNo.toInt()) {
                setEpisodeGroupFocus(index)
                return true
            }
        }
        return false
    }

    /**
     * The adapter selection is set before scrolling, so the highlighted row is the one brought
     * into view.
     */
    fun setEpisodeGroupFocus(index: Int) {
        episodeGroupAdapter.setSelectedPosition(index)
        episodeGroupLayoutManager.scrollToPosition(index)
    }

    /**
     * Rebuilds the buttons in a fixed order: series, then recommendation, then either buy and a
     * favourite toggle when logged in, or login when not. For example, logged in with series, no
     * recommendations, a subscription offer and not a favourite gives [Series, Buy, AddFavorite].
     * isIsFavourite!! throws if the flag is null.
     */
    fun updateUI(
        showSubscription: Boolean,
        videoDetailsData: VideoDetailsViewModel.VideoDetailsData
    ) {
        val isLogin = (activity as VideoDetailsActivity).isLogin()
        val hasSeries = videoDetailsData.programmeSeries.items.isNotEmpty()
        val hasRecommendation = videoDetailsData.programmeRecommendation.items.isNotEmpty()
        val isFavourite = videoDetailsData.videoFavorite.isIsFavourite!!

        _buttons.clear()
        if (hasSeries) _buttons += SeriesBtn(getString(R.string.same_series))
        if (hasRecommendation) _buttons += RecommendationBtn(getString(R.string.you_may_also_like))
        if (isLogin) {
            if (showSubscription) _buttons += BuyBtn(getString(R.string.purchase_subscribe))
            if(isFavourite) _buttons += RemoveFavoriteBtn(getString(R.string.remove_from_my_fav))
            else _buttons += AddFavoriteBtn(getString(R.string.add_to_fav))
        } else {
            _buttons += LoginBtn(getString(R.string.login_service))
        }

        // The first call creates and attaches the adapter; later calls only notify it, because
        // _buttons was changed in place.
        if (!::videoDetailsBtnAdapter.isInitialized) {
            videoDetailsBtnAdapter =
                VideoDetailsBtnAdapter(this,
                    _buttons,
                    programmeSeries.items,
                    programmeRecommendation.items,
                    this,
                    language
                )
            videoDetailsBtnAdapter.setDesView(binding.tvEpisodeTitle, binding.tvDesc)
            binding.rvBtn.itemAnimator = null
            binding.rvBtn.adapter = videoDetailsBtnAdapter
        }else {
            videoDetailsBtnAdapter.notifyDataSetChanged()
        }
    }

    fun updateFavourite(favourite: Boolean) {
        // The favourite toggle is replaced at the same index, so the other buttons keep their
        // positions.
        val index = _buttons.indexOfFirst { it is RemoveFavoriteBtn || it is AddFavoriteBtn }
        if (index >= 0) {
            if (favourite) {
                _buttons[index] = RemoveFavoriteBtn(getString(R.string.remove_from_my_fav))
            } else {
                _buttons[index] = AddFavoriteBtn(getString(R.string.add_to_fav))
            }
        }
        videoDetailsBtnAdapter.notifyItemChanged(index)
    }

    /**
     * The first call builds the episode adapter and layout manager from the activity's state and
     * picks the initial focus or episode. Later calls only reset the selection, refresh the list
     * and highlight the current episode without scrolling or focusing.
     */
    fun updateEpisodeList(preview: EpisodeObject?, free: EpisodeObject?, episode: EpisodeObject?) {
        if (!::episodeAdapter.isInitialized) {
            val videoDetailActivity = (activity as VideoDetailsActivity)
            val titleOnly = videoDetailActivity.titleOnly
            val isSubscribed = videoDetailActivity.subscribed
            val episodes = videoDetailActivity.episodes
            val episodeHistories = videoDetailActivity.episodeHistories
            episodeAdapter =
                EpisodeAdapter(isSubscribed, episodes,episodeHistories, this, titleOnly, language)
            episodeAdapter.setDesView(binding.tvEpisodeTitle, binding.tvDesc)

            // When focus leaves the episodes toward the groups, this returns the selected group's
            // row, treating no selection (-1) as row 0.
            episodeLayoutManager = EpisodeLayoutManager(requireActivity(), binding.rvEpisode, 10, object: EpisodeLayoutManager.OnFocusListener{
                override fun focusEpisodeGroup(): View? {
                    val position = if(episodeGroupAdapter.getSelectedPosition() == -1) 0 else episodeGroupAdapter.getSelectedPosition()
                    return episodeGroupLayoutManager.findViewByPosition(position)
                }
            })
            binding.rvEpisode.layoutManager = episodeLayoutManager
            binding.rvEpisode.addItemDecoration(SpacesItemDecoration(3))
            binding.rvEpisode.setHasFixedSize(true)
            binding.rvEpisode.adapter = episodeAdapter
            // Logged out: the child view at the login button's list index is asked for focus after
            // a delay tied to the view's lifecycle.
            if (videoDetailActivity.isLogin() == false) {
                _buttons.indices.forEachIndexed { index, position ->
                    if (_buttons[position] is LoginBtn) {
                        binding.rvBtn.delayOnLifecycle(100) {
                            binding.rvBtn.getChildAt(index).requestFocus()
                        }
                    }
                }
            } else {
                // Logged in but unsubscribed with neither a preview nor a free episode: focus
                // moves to the buy button instead of opening an episode.
                if (!isSubscribed && preview == null && free == null) {
                    focusSubscribeBtn()
                } else if ( episodes.size > 0 &&
                    (episode != null || !isSubscribed && preview != null ||!isSubscribed && free != null ||isSubscribed )) {
                    // The priority is the given episode, then the preview or the free episode when
                    // unsubscribed, then the first episode when subscribed. For example,
                    // unsubscribed with no episode or preview but a free one opens the free
                    // episode. Nothing opens when the list is empty.
                    if(episode != null) {
                        onEpisodeClick(episode)
                    } else if(!isSubscribed && preview != null) {
                        onEpisodeClick(preview)
                    } else if(!isSubscribed && free != null) {
                        onEpisodeClick(free)
                    } else {
                        onEpisodeClick(episodes[0])
                    }
                }
            }
        } else {
            episodeAdapter.resetSelectedPosition()
            episodeAdapter.notifyDataSetChanged()
            focusCurrentEpisode(false, false)
        }
    }

    /**
     * Focuses the buy button's row after a delay; it does nothing when updateUI added no BuyBtn,
     * such as when the user is logged out or no subscription is offered.
     */
    fun focusSubscribeBtn() {
        // focus on button
        _buttons.indices.forEachIndexed { index, position ->
            if (_buttons[position] is BuyBtn) {
                binding.rvBtn.delayOnLifecycle(100) {
                    binding.rvBtn.getChildAt(index).requestFocus()
                }
            }
        }
    }

    fun setExpiryDate(expiryDate: String) {
        binding.tvExpiry.text = expiryDate
    }


    fun login() {
        (activity as VideoDetailsActivity).login()
    }

    fun addFavourite() {
        (activity as VideoDetailsActivity).addFavourite()
    }

    fun removeFavourite() {
        (activity as VideoDetailsActivity).removeFavourite()
    }

    /**
     * Returns quietly if the host is not VideoDetailsActivity or the id is not in its episodes.
     * The selection is set at once, and focus is requested 500 ms later inside lifecycleScope, so
     * the request is cancelled if the fragment is destroyed first.
     */
    fun focusEpisode(episodeId: Int) {
        val videoDetailsActivity = activity as? VideoDetailsActivity ?: return
        val episodes = videoDetailsActivity.episodes ?: return

        val position =
            episodes.indexOfFirst { it.episodeId.toInt() == episodeId }
        if (position < 0) return

        lifecycleScope.launch {
            episodeAdapter.setSelectedPosition(position)

            delay(500)
            val view = episodeLayoutManager.findViewByPosition(position)
            view?.requestFocus()
        }
    }

    /**
     * Matches the activity's current episode by id; a null current episode gives position -1 and
     * nothing happens. The refresh path in updateEpisodeList passes false for both flags, so it
     * only highlights the row.
     */
    fun focusCurrentEpisode(scroll: Boolean = false, focus: Boolean = true) {
        val videoDetailActivity = activity as? VideoDetailsActivity ?: return
        val episodes = videoDetailActivity.episodes ?: return

        val selectedEpisodeId = videoDetailActivity.currentEpisode?.episodeId

        val position =
            episodes.indexOfFirst {
                selectedEpisodeId != null && it.episodeId.toInt() == selectedEpisodeId.toInt()
            }
        // position 是抓該episode 係咪喺該list 既index, 如果大過0，即episode 可以找到, 才focus
        if (position < 0) return

        lifecycleScope.launch {
            episodeAdapter.setSelectedPosition(position)
            if (scroll) {
                episodeLayoutManager.scrollToPosition(position)
            }

            delay(500)
            // After the 500 ms wait, a row that is still not laid out returns null, and no focus
            // is requested.
            if (focus) {
                val view = episodeLayoutManager.findViewByPosition(position)
                view?.requestFocus()
            }
        }
    }


    /**
     * Looks up the current episode in the activity's histories and returns its playback time as an
     * Int, or 0 when the host, the episode or the history entry is missing.
     */
    fun getEpisodePlayBack(): Int {
        return (activity as? VideoDetailsActivity)?.episodeHistories?.firstOrNull {
            it.episodeId == (activity as? VideoDetailsActivity)?.currentEpisode?.episodeId
        }?.playbackTime?.toInt() ?: 0
    }

    /**
     * Does nothing when there is no current episode; otherwise it needs episodeAdapter to have
     * been built.
     */
    fun updateEpisodePlaybackTime(playBackTime: Int, duration: Int) {
        (activity as? VideoDetailsActivity)?.currentEpisode?.episodeId?.let {
            episodeAdapter.updateEpisodePlaybackTime(it, playBackTime, duration)
        }
    }

    /**
     * Same reset and refresh as the later-call path of updateEpisodeList, but without highlighting
     * the current episode.
     */
    fun updateEpisodes() {
        episodeAdapter.resetSelectedPosition()
        episodeAdapter.notifyDataSetChanged()
    }

    /**
     * Moves the group selection one step back and scrolls to it; for example, selected 2 becomes
     * 1.
     */
    fun selectPreviousEpisodeGroup() {
        val index = episodeGroupAdapter.getSelectedPosition()-1
        episodeGroupAdapter.setSelectedPosition(index)
        episodeGroupLayoutManager.scrollToPosition(index)
    }

    /**
     * Moves the group selection one step forward and scrolls to it; for example, selected 2
     * becomes 3.
     */
    fun selectNextEpisodeGroup() {
        val index = episodeGroupAdapter.getSelectedPosition()+1
        episodeGroupAdapter.setSelectedPosition(index)
        episodeGroupLayoutManager.scrollToPosition(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        _binding = null
    }

    override fun keyDown() {
        // Posting to the main looper runs the focus request after the current key event is
        // handled; it focuses the first episode row if that row is laid out.
        Handler(Looper.getMainLooper()).post {
            val view = episodeLayoutManager.findViewByPosition(0)
            view?.requestFocus()
        }
    }

    override fun onEpisodeClick(episode: EpisodeObject, tooglePlayer: Boolean) {
        val videoDetailsActivity = activity as VideoDetailsActivity
        // Clicks are ignored when logged out; otherwise they are forwarded to the injected
        // listener inside lifecycleScope.
        if (videoDetailsActivity.isLogin()) {
            lifecycleScope.launch {
                onEpisodeClickListener.onEpisodeClick(episode, tooglePlayer)
            }
        }
    }

    override fun onItemClick(item: Int) {
        // The clicked programme id is used as the label, ID and programID of the tracking event
        // before the details screen for that programme is opened with the id as the programmeId
        // extra.
        val custom = hashMapOf(
            "label" to item,
            "ID" to item,
            "programID" to item,
            "distinguisher" to "NEW_PROGRAMME_RECOMMENDATION"
        )
        TrackingManager.customEvent("btnClick", custom)
        startActivity(Intent(requireContext(), VideoDetailsActivity::class.java).apply {
            putExtra("programmeId", item)
        })
    }

    override fun onEpisodeGroupClick(startEpisodeNo: Int, endEpisodeNo: Int) {
        onEpisodeClickListener.onEpisodeGroupClick(startEpisodeNo, endEpisodeNo)
    }

    /**
     * The activity's episodeFocused value is set to -1 before its subscribeService is called.
     */
    fun subscribeService() {
        (activity as VideoDetailsActivity).episodeFocused = -1
        (activity as VideoDetailsActivity).subscribeService()
    }


}
