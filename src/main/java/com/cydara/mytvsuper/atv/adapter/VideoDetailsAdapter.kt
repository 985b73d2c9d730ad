/*
 * Backs the vertical list of a TV programme details page. Position 0 is always a Header row
 * (continue and next-episode buttons, content tabs, episode-group chips) and the last position is
 * always a Footer row (recommendations). Everything between them is either the episode rows, one
 * Empty placeholder, or clip group titles with their clip rows. `setEpisodes` and `showShortClips`
 * each rebuild that middle range in `items`, and `getItemViewType` chooses a holder by the runtime
 * class of each element. Watch history kept in `episodeHistories` drives the progress bars and
 * resume offsets. D-pad focus moves between the nested horizontal lists through
 * `VideoDetailsHorizontalLayoutManager` callbacks, and the most recently focused row is recorded
 * in `focusedPosition`.
 */
package com.cydara.mytvsuper.atv.adapter

import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ItemClipBinding
import com.cydara.mytvsuper.atv.databinding.ItemClipHeaderBinding
import com.cydara.mytvsuper.atv.databinding.ItemEmptyBinding
import com.cydara.mytvsuper.atv.databinding.ItemVideoDetailsFooterBinding
import com.cydara.mytvsuper.atv.databinding.ItemVideoDetailsHeaderBinding
import com.cydara.mytvsuper.atv.databinding.NewItemEpsiodeBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.getCurrentEpisodeLabel
import com.cydara.mytvsuper.atv.extension.isLimitedNotTv
import com.cydara.mytvsuper.atv.extension.loadCenterCropImage
import com.cydara.mytvsuper.atv.extension.loadImageWithCrossFade
import com.cydara.mytvsuper.atv.extension.toDisplayString
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.VideoDetailsListener
import com.cydara.mytvsuper.atv.view.VideoDetailsHorizontalLayoutManager
import helper.ConfigHelper
import helper.DisplayEpisodeLabel
import io.swagger.client.model.EpisodeObject
import io.swagger.client.model.HistoryEpisodeLastseenItems
import io.swagger.client.model.ProgrammeDetailsObjectEpisodeGroups
import io.swagger.client.model.ProgrammeDetailsObjectShortClips
import io.swagger.client.model.ProgrammeDetailsObjectVideosInfo
import io.swagger.client.model.ProgrammenRecomList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * `recyclerView` is the list this adapter is attached to. It is used to look up bound rows by
 * position, to scroll, and to restore focus.
 */
class VideoDetailsAdapter(
    val recyclerView: RecyclerView,
    val listener: VideoDetailsListener,
    private val language: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Values sent to `listener.onHeaderItemClick` and `listener.onItemFocus` so the listener can
     * tell which control was clicked or focused.
     */
    enum class ItemType {
        CONTINUE_PLAY, NEXT_EPISODE, EPISODES_TAB, CLIPS_TAB, EPISODE_GROUP, FIRST_EPISODE, SECOND_EPISODE, EMPTY_EPISODE, FIRST_CLIP
    }

    /**
     * Built on the first Header bind that has more than one episode group, then reused by later
     * binds. Its selected position also decides the index handed to the episode label lookup.
     */
    var newEpisodeGroupAdapter: NewEpisodeGroupAdapter? = null
    /**
     * Holds the content tabs. When a caller sets it before the Header is first bound, that adapter
     * is used; otherwise one is built from the episode and clip state at that moment and then
     * kept.
     */
    var tabAdapter: TabAdapter? = null
    /**
     * Invariant: index 0 is the Header and the last index is the Footer. Every content change
     * works on indices 1 to size - 2 only.
     */
    private val items: MutableList<Any> = mutableListOf(Header(), Footer())
    /**
     * Read by `showShortClips` to build clip rows and by the Header bind to decide whether a clips
     * or trailer tab exists. Assigning it does not notify the list.
     */
    var clips: List<ProgrammeDetailsObjectShortClips> = ArrayList()
    private var episodeHistories: MutableList<HistoryEpisodeLastseenItems> = mutableListOf()
    /**
     * When true, episode rows and header buttons show the episode name in place of an episode
     * number or date.
     */
    var epiTitleOnly = false
    /**
     * Updated whenever an episode, clip or Empty row takes focus. `updateHistoriesFromPlayer` and
     * `getFocusView` use it to find that row again.
     */
    var focusedPosition = 0
    /**
     * Only the value "catchup" is tested; it picks the catch-up tab label and is passed to the
     * episode-group adapter. While it is null, the Header never builds its tab list.
     */
    var versionType: String? = null
    var isTVOD: Boolean = false
    var isLogin: Boolean = false
    var isSubscribed: Boolean = false
    var programmeId: Int = 0
    var isValidProfileClass = true

    /**
     * Works only while the Header row is laid out. If position 0 has no bound view, the safe casts
     * produce null and nothing changes.
     */
    fun setEpisodeGroupVisibility(visible: Boolean) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(0)
        val childRecyclerView = (viewHolder as? HeaderViewHolder)?.rvEpisodeGroups
        childRecyclerView?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    /**
     * Model for position 0. A null episode hides the matching button; episode groups are shown
     * only when there are more than one.
     */
    class Header(
        var continueEpisode: EpisodeObject? = null,
        var nextEpisode: EpisodeObject? = null,
        var episodeGroups: List<ProgrammeDetailsObjectEpisodeGroups>? = null,
    )

    /**
     * Model for the last position. When the list is null or empty, the recommendation views are
     * not made visible.
     */
    class Footer(
        var recommendations: List<ProgrammenRecomList>? = null,
    )

    /**
     * Marker placed at index 1 when a programme has no episodes. Its presence also removes the
     * episodes tab when the Header first builds its tabs.
     */
    class Empty


    /**
     * Overwrites both episodes, so passing null for one of them hides that button on the next
     * bind.
     */
    fun setHeader(
        continueEpisode: EpisodeObject? = null,
        nextEpisode: EpisodeObject? = null,
    ) {
        (items.find { it is Header } as? Header)?.apply {
            this.continueEpisode = continueEpisode
            this.nextEpisode = nextEpisode
        }
        notifyItemChanged(0)
    }

    /**
     * Replacing the groups after the chip list already has an adapter does not rebuild that
     * adapter, because the bind only sets one up when none exists.
     */
    fun setHeaderEpisodeGroups(episodeGroups: List<ProgrammeDetailsObjectEpisodeGroups>? = null) {
        (items.find { it is Header } as? Header)
            ?.apply {
                this.episodeGroups = episodeGroups
            }
        notifyItemChanged(0)
    }

    /**
     * A null argument keeps the current recommendations but still rebinds the Footer.
     */
    fun setFooter(recommendations: List<ProgrammenRecomList>? = null) {
        (items.find { it is Footer } as? Footer)
            ?.let { footer ->
                if (recommendations != null) {
                    footer.recommendations = recommendations
                }
            }

        notifyItemChanged(items.size - 1)
    }

    /**
     * Example: items [Header, e1, e2, e3, Footer] gives rows = 3. Passing two episodes gives
     * [Header, a, b, Footer], so the notifications report 3 rows removed and then 2 inserted at
     * index 1.
     */
    fun setEpisodes(episodes: List<EpisodeObject>) {
        // The middle row count must be taken before the removal, because the removed-range
        // notification needs the old size.
        val rows = items.size - 2
        // Leaves only Header and Footer in place, so the new rows are always inserted at index 1
        // and the Footer stays last.
        items.removeAll { it !is Header && it !is Footer }
        if (episodes.size > 0) {
            items.addAll(1, episodes)
        } else if (episodes.size == 0) {
            val empty = Empty()
            items.add(1, empty)
        }
        // With no episodes the header is rebound too. Its tab list checks
        // whether index 1 is Empty.
        notifyItemRangeRemoved(1, rows)
        notifyItemRangeInserted(1, items.size - 2)
        if (episodes.size == 0) notifyItemChanged(0)
    }

    /**
     * Flattens `clips` into the middle range: each group adds its localized name (a String, bound
     * as a clip header) and then its videos. Example: groups of 3 and 1 videos give 2 + 4 = 6
     * rows.
     */
    fun showShortClips() {
        val rows = items.size - 2
        items.removeAll { it !is Header && it !is Footer }
        val clipList = mutableListOf<Any>()
        clips.forEach {
            // Chinese picks `nameTc` and every other language picks `nameEn`. An empty name still
            // takes a row, but its header text is left unset.
            clipList.add(if (language == Language.CHINESE.value) it.nameTc else it.nameEn)
            clipList.addAll(it.videosInfo)
        }
        items.addAll(1, clipList)
        // The episode rows go and the clip rows come in their place (the counts differ); the header keeps its views.
        notifyItemRangeRemoved(1, rows)
        notifyItemRangeInserted(1, clipList.size)
    }

    /**
     * A null argument keeps the current histories. A non-null list is stored as the same object,
     * so later changes made through either reference are seen by both. No rows are notified here.
     */
    fun setHistories(histories: MutableList<HistoryEpisodeLastseenItems>?) {
        histories?.let {
            this.episodeHistories = it
        }
    }

    /**
     * `map` is keyed by episode id, with (playback time, video duration) as the value. An episode
     * already in history gets only its playback time replaced; an unknown episode gets a new entry
     * holding both values.
     */
    fun updateHistoriesFromPlayer(
        map: HashMap<Int, Pair<Int?, Int?>>,
        lastEpisode: EpisodeObject?,
        nextEpisode: EpisodeObject?,
    ) {
        map.forEach { (episodeId, history) ->
            episodeHistories.find { (episodeId == it.episodeId.toInt()) }?.let {
                it.playbackTime = history.first?.toBigDecimal()
                Timber.d("Histories: ${it.playbackTime}")
            } ?: run {
                val newHistory = HistoryEpisodeLastseenItems().apply {
                    this.episodeId = episodeId.toBigDecimal()
                    this.playbackTime = history.first?.toBigDecimal()
                    this.videoDuration = history.second?.toBigDecimal()
                }
                episodeHistories.add(newHistory)
            }
        }
        // Rebinds the middle rows so their progress bars and click offsets read the updated
        // histories, then `setHeader` rebinds the continue and next buttons.
        notifyItemRangeChanged(1, this.items.size)
        setHeader(lastEpisode, nextEpisode)


        // Rebinding can drop focus from the previously focused row. After 500 ms it is focused
        // again; clearing focus first makes `requestFocus` act even when the view still reports
        // focus.
        recyclerView.delayOnLifecycle(500) {
            // Position 0 is the Header, so it is never refocused here.
            if (focusedPosition > 0)
                recyclerView.layoutManager?.findViewByPosition(focusedPosition)?.run {
                    clearFocus()
                    requestFocus()
                }
        }
    }

    /**
     * Keys that name focus targets. `getFocusView` answers HEADER, EPISODE_LIST and FOOTER;
     * FAVORITE and TYPE_TAGS are requested from the listener.
     */
    enum class ViewType {
        FAVORITE, HEADER, EPISODE_LIST, TYPE_TAGS, FOOTER
    }


    /**
     * Every branch returns null when the row is not currently laid out, because
     * `findViewByPosition` only finds attached views.
     */
    fun getFocusView(viewType: ViewType): View? {
        return when (viewType) {
            ViewType.HEADER -> recyclerView.layoutManager?.findViewByPosition(0)
            // Returns null when `focusedPosition` is past the end of the list or points at a
            // non-episode row, such as a clip, clip header or Empty placeholder after the content
            // changed.
            ViewType.EPISODE_LIST -> if (focusedPosition >= items.size || getItemViewType(focusedPosition) != TYPE_TABLE_EPISODE) null else recyclerView.layoutManager?.findViewByPosition(
                focusedPosition
            )

            ViewType.FOOTER -> recyclerView.layoutManager?.findViewByPosition(itemCount - 1)
            else -> null
        }
    }

    /**
     * Formats seconds. Example: 125 gives "02:05", and 3725 gives "1:02:05". Hours appear only
     * from 3600 up, so mm:ss is used below one hour.
     */
    private fun durationToReadableTime(duration: Int): String {
        return if (duration < 3600) {
            String.format(
                Locale.US,
                "%02d:%02d",
                (duration % 3600) / 60,
                (duration % 60)
            )
        } else {
            String.format(
                Locale.US,
                "%d:%02d:%02d",
                duration / 3600,
                (duration % 3600) / 60,
                (duration % 60)
            )
        }
    }

    /**
     * The ids come from `getItemViewType`. Any id not listed here, including TYPE_TABLE_FOOTER,
     * produces a footer holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TABLE_HEADER ->
                HeaderViewHolder(ItemVideoDetailsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_TABLE_EPISODE ->
                ViewHolder(NewItemEpsiodeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_TABLE_EMPTY ->
                EmptyViewHolder(ItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_TABLE_CLIP_HEADER ->
                ClipHeaderViewHolder(ItemClipHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            TYPE_TABLE_CLIP ->
                ClipViewHolder(ItemClipBinding.inflate(LayoutInflater.from(parent.context), parent, false))

            else ->
                FooterViewHolder(ItemVideoDetailsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Each branch casts `items[position]` to the model that `getItemViewType` matched with that
     * holder class, so the two methods must change together.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // Holders get reused, so every view this branch changes is set on both the present
                // and the absent path.
                val item = items[position] as Header
                // Continue-watching button: shown only when a continue episode is set.
                item.continueEpisode?.let { episode ->
                    // D-pad left on "continue" jumps to the favorite button
                    holder.clContinue.setOnKeyListener { _, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            listener.getView(ViewType.FAVORITE)?.requestFocus()
                            true
                        } else {
                            false
                        }
                    }
                    holder.clContinue.visibility = View.VISIBLE
                    if (epiTitleOnly) {
                        holder.tvContinue.text = String.format(
                            holder.itemView.context.getString(R.string.episode_continue_in_date_format), ": " + if (language == Language.CHINESE.value) episode.nameTc else episode.nameEn
                        )
                    } else {
                        // Without `epiTitleOnly`, the label comes from the episode number using
                        // the plain and the date format strings.
                        holder.tvContinue.text = Utils.getEpisodeNoAsDate(
                            episode.episodeNo.toInt(),
                            holder.itemView.context.getString(R.string.episode_continue),
                            holder.itemView.context.getString(R.string.episode_continue_in_date_format)
                        )
                    }

                    // Only a history entry with both playback time and duration enables the click
                    // and the partial progress bar.
                    episodeHistories.find {
                        it.episodeId == episode.episodeId && it.playbackTime != null && it.videoDuration != null
                    }?.let { history ->
                        holder.clContinue.setOnClickListener {
                            // Resumes at the saved playback time unless it equals the duration. A
                            // finished episode, for example 2400 of 2400, restarts at 0.
                            listener.onHeaderItemClick(
                                ItemType.CONTINUE_PLAY, arrayOf(
                                episode,
                                if (history.playbackTime != history.videoDuration) history.playbackTime.toInt() else 0)
                            )
                        }
                        // Fill fraction is playback ÷ duration; for example, 600 of 2400 gives
                        // 0.25. A playback time of 0 is drawn as a full bar (1f).
                        val progress = if (history.playbackTime.toFloat() == 0f) 1f
                        else history.playbackTime.toFloat().div(history.videoDuration.toFloat())
                        // The percent width of the progress view is changed by cloning the
                        // layout's constraints and applying them back.
                        ConstraintSet().apply {
                            clone(holder.clEpisodeProgressLayout)
                            constrainPercentWidth(R.id.v_episode_progress, progress)
                            applyTo(holder.clEpisodeProgressLayout)
                        }
                    } ?: also {
                        // No usable history: the bar is set to zero width, so a reused holder does
                        // not keep an earlier bar.
                        ConstraintSet().apply {
                            clone(holder.clEpisodeProgressLayout)
                            constrainPercentWidth(R.id.v_episode_progress, 0f)
                            applyTo(holder.clEpisodeProgressLayout)
                        }
                    }
                    holder.clContinue.setOnFocusChangeListener { _, hasFocus ->
                        holder.tvContinue.isSelected = hasFocus
                        // Only a gain of focus is reported to the listener; losing focus only
                        // clears the text selection state.
                        if (hasFocus) listener.onItemFocus(ItemType.CONTINUE_PLAY)
                    }
                } ?: kotlin.run {
                    // With no continue button, the next button moves to the start edge and gets
                    // the wider 440 dp text limit.
                    holder.clContinue.visibility = View.GONE
                    (holder.clNext.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
                    holder.tvNext.maxWidth = dpToPx(holder.itemView.context, 440)
                }

                // Next-episode button: shown only when a next episode is set. It always starts
                // playback at offset 0.
                item.nextEpisode?.let { episode ->
                    if (epiTitleOnly) {
                        holder.tvNext.text = String.format(
                            holder.itemView.context.getString(R.string.episode_next_in_date_format), if (language == Language.CHINESE.value) episode.nameTc else episode.nameEn
                        )
                    } else {
                        holder.tvNext.text = Utils.getEpisodeNoAsDate(
                            episode.episodeNo.toInt(),
                            holder.itemView.context.getString(R.string.episode_next),
                            holder.itemView.context.getString(R.string.episode_next_in_date_format)
                        )
                    }

                    holder.clNext.visibility = View.VISIBLE
                    // When both buttons show, they share the row: the next button gets a 3 dp gap
                    // and a 220 dp text limit.
                    if (holder.clContinue.visibility == View.VISIBLE) {
                        (holder.clNext.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                            dpToPx(holder.itemView.context, 3)
                        holder.tvNext.maxWidth = dpToPx(holder.itemView.context, 220)
                    }
                    holder.clNext.setOnClickListener {
                        listener.onHeaderItemClick(ItemType.NEXT_EPISODE, arrayOf(episode, 0))
                    }
                    holder.clNext.setOnFocusChangeListener { _, hasFocus ->
                        holder.tvNext.isSelected = hasFocus
                    }
                } ?: run {
                    holder.clNext.visibility = View.GONE
                }

                // The tab row is set up only once per header view, and only after `versionType`
                // has been assigned. Later binds leave the existing adapter alone.
                holder.rvEpisodeOrClip.takeIf { it.adapter == null && versionType != null }
                    ?.apply {
                        layoutManager =
                            VideoDetailsHorizontalLayoutManager(
                                context,
                                this, object : VideoDetailsHorizontalLayoutManager.OnFocusListener {
                                    // D-pad up from the tabs goes to the continue button if it is
                                    // shown, otherwise to the next button, otherwise nowhere.
                                    override fun focusUp(): View? {
                                        return if (holder.clContinue.visibility == View.VISIBLE) holder.clContinue
                                        else if (holder.clNext.visibility == View.VISIBLE) holder.clNext
                                        else null
                                    }

                                    // D-pad down goes to the first episode-group chip when that
                                    // list is visible and has children; otherwise it goes to the
                                    // row at position 1.
                                    override fun focusDown(): View? {
                                        return holder.rvEpisodeGroups
                                            .takeIf { it.visibility == View.VISIBLE && it.childCount > 0 }
                                            ?.getChildAt(0)
                                            ?: recyclerView.layoutManager?.findViewByPosition(1)
                                    }

                                    override fun focusLeft(): View? {
                                        return listener.getView(ViewType.FAVORITE)
                                    }
                                }
                            )
                        addItemDecoration(HeaderItemDecoration())
                        // A preset `tabAdapter` is used as it is. Otherwise the tab labels are
                        // built from the current state, and the result is saved in `tabAdapter`
                        // either way.
                        adapter = tabAdapter ?: run {
                            val items = ArrayList<String>()
                            // The episodes tab is added unless index 1 holds the Empty
                            // placeholder.
                            if (this@VideoDetailsAdapter.items.isNotEmpty() && this@VideoDetailsAdapter.items.getOrNull(
                                    1
                                ) !is Empty) {
                                items.add(
                                    if (versionType == "catchup") holder.itemView.context.getString(R.string.episode_catchup) else holder.itemView.context.getString(
                                        R.string.episode_all, ""
                                    )
                                )
                            }
                            // The clips tab is added only when clips exist. For TVOD it is
                            // labelled as a trailer.
                            if (clips.isNotEmpty()) {
                                items.add(if (isTVOD) holder.itemView.context.getString(R.string.trailer) else holder.itemView.context.getString(R.string.clips))
                            }
                            TabAdapter(items, listener)
                        }.also { tabAdapter = it }
                    }
                // A single episode group shows no chips. The chip adapter is attached only on the
                // first bind that sees more than one group.
                item.episodeGroups?.takeIf { it.size > 1 }?.let { episodeGroups ->
                    holder.rvEpisodeGroups.takeIf { it.adapter == null }
                        ?.apply {
                            layoutManager =
                                VideoDetailsHorizontalLayoutManager(
                                    context,
                                    this,
                                    object : VideoDetailsHorizontalLayoutManager.OnFocusListener {
                                        // D-pad up from a chip returns to the tab that was
                                        // focused, or to the first tab if none was.
                                        override fun focusUp(): View? {
                                            return holder.rvEpisodeOrClip.focusedChild
                                                ?: holder.rvEpisodeOrClip.getChildAt(0)
                                        }

                                        override fun focusDown(): View? {
                                            return recyclerView.layoutManager?.findViewByPosition(1)
                                        }

                                        override fun focusLeft(): View? {
                                            return listener.getView(ViewType.FAVORITE)
                                        }
                                    }
                                )
                            addItemDecoration(HeaderItemDecoration())

                            // An existing `newEpisodeGroupAdapter` is reused, so the groups and
                            // catch-up flag passed on its first creation stay in effect.
                            adapter = newEpisodeGroupAdapter ?: run {
                                newEpisodeGroupAdapter = NewEpisodeGroupAdapter(
                                    this,
                                    episodeGroups,
                                    versionType == "catchup",
                                    listener,
                                    language
                                )
                                newEpisodeGroupAdapter
                            }
                            // One-shot listener: after the first layout, it removes itself and
                            // scrolls the chip list to the selected group so the selection is on
                            // screen.
                            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    (adapter as? NewEpisodeGroupAdapter)?.let { scrollToPosition(it.getSelectedPosition()) }
                                }
                            })
                        }
                }
            }

            is ViewHolder -> {
                // Episode row. A position of at least 1 is assumed, since position 0 is always the
                // Header.
                val episode = items[position] as EpisodeObject
                // The row's place in the list (position - 1) is passed on only while there are no
                // episode groups or the first group is selected; otherwise -1 is passed.
                val adapterPosition =
                    if (newEpisodeGroupAdapter == null || newEpisodeGroupAdapter?.getSelectedPosition() == 0) position - 1 else -1

                holder.ivThumbnail.loadCenterCropImage(
                    holder.itemView.context,
                    episode.image.large
                )
                val labelList: DisplayEpisodeLabel =
                    episode.getCurrentEpisodeLabel(isSubscribed, programmeId, adapterPosition)
                Timber.d("[fixbug] episode name: " + episode.nameTc)
                Timber.d("[fixbug] ConfigHelper.isGoldUser(): "+ ConfigHelper.isGoldUser())
                Timber.d("[fixbug] isSubscribed: "+isSubscribed)
                Timber.d("[fixbug] getCurrentEpisodeLabel: "+labelList.toDisplayString())

                // Labels come from `getCurrentEpisodeLabel`, which depends on the subscription
                // flag, programme id and the index computed above.
                holder.labellingView.addTextView(labelList)

                // The lock overlay is hidden only when the user is logged in, the label neither
                // dims the poster nor is limited-not-TV, and the profile class is valid. Any
                // failing condition shows it.
                holder.clLockLayout.visibility = if (
                    isLogin && !labelList.isPosterDim && !labelList.isLimitedNotTv() && isValidProfileClass
                ) View.GONE else View.VISIBLE

                // Limited-not-TV episodes show the mobile-unlock icon; every other locked episode
                // shows the lock selector.
                holder.ivLock.setImageResource(
                    if(labelList.isLimitedNotTv()){
                        R.drawable.icon_mobile_unlock
                    } else {
                        R.drawable.ic_icon_lock_selector
                    }
                )

                holder.tvDuration.text = durationToReadableTime(episode.duration.toInt())
                // With `epiTitleOnly`, the number text holds the episode name and the separate
                // name view is not set in this branch.
                if (epiTitleOnly) {
                    holder.tvEpisodeNo.text =
                        if (language == Language.CHINESE.value) episode.nameTc else episode.nameEn
                } else {
                    // The episode-number text falls back to the numbered format when
                    // `getEpisodeNoAsDate` returns null.
                    holder.tvEpisodeNo.text =
                        Utils.getEpisodeNoAsDate(episode)
                            ?: String.format(
                                holder.itemView.context.getString(R.string.episode_no),
                                episode.episodeNo.toInt()
                            )
                    holder.tvEpisodeName.text =
                        if (language == Language.CHINESE.value) episode.nameTc else episode.nameEn
                }

                // Together, the two blocks give: Chinese uses `descTc`, falling back to `descEn`
                // when empty; English uses `descEn`, falling back to `descTc`; any other language
                // uses `descTc`.
                if(language == Language.CHINESE.value){
                    holder.tvEpisodeInfo.text =
                        if(episode.descTc.isNullOrEmpty()){
                            episode.descEn
                        } else {
                            episode.descTc
                        }
                } else {
                    holder.tvEpisodeInfo.text = episode.descEn
                }
                if(language == Language.ENGLISH.value){
                    holder.tvEpisodeInfo.text =
                        if(episode.descEn.isNullOrEmpty()){
                            episode.descTc
                        } else {
                            episode.descEn
                        }
                } else if (language != Language.CHINESE.value) {
                    holder.tvEpisodeInfo.text = episode.descTc
                }
                // Computed once per bind and captured by the focus listener below.
                val remoteInfo: String = Utils.calculateRemainTime(episode, holder.itemView.context)
                // The click resumes from history only when playback is below the duration. A
                // missing history, missing values or a finished episode start at 0.
                holder.itemView.setOnClickListener {
                    episodeHistories.find {
                        it.episodeId == episode.episodeId
                    }?.let { history ->
                        listener.onEpisodeClick(
                            episode,
                            if (
                                history.videoDuration != null
                                && history.playbackTime != null
                                && history.playbackTime < history.videoDuration
                            ) history.playbackTime.toInt() else 0
                        )
                    } ?: kotlin.run {
                        listener.onEpisodeClick(episode, 0)
                    }
                }
                // `position` is the value captured at bind time, so the scroll target and
                // `focusedPosition` use it as it was then.
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // The first episode row is not scrolled to, and its focus is reported as
                        // FIRST_EPISODE; the second is reported as SECOND_EPISODE.
                        if (position != 1)
                            recyclerView.smoothScrollToPosition(position)
                        if (position == 1) {
                            listener.onItemFocus(ItemType.FIRST_EPISODE)
                        }
                        if (position == 2) {
                            listener.onItemFocus(ItemType.SECOND_EPISODE)
                        }
                        focusedPosition = position

                        // Shows the description, and the remaining time when there is one for a non-subscriber
                        CoroutineScope(Dispatchers.Main).launch { updateReminderVisibility(holder, remoteInfo, this@VideoDetailsAdapter) }

                        // The focused card shifts right and grows by 10%, and its elevation is
                        // raised so it draws above the rows next to it.
                        holder.root
                            .animate()
                            .translationX(41f)
                            .scaleX(1.1f)
                            .scaleY(1.1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.root, 1f)
                    } else {
                        // Unfocus hides the description and reminder, then returns translation,
                        // scale and elevation to their resting values.
                        holder.tvEpisodeInfo.visibility = View.GONE
                        holder.reminderContainer.visibility = View.GONE
                        holder.root
                            .animate()
                            .translationX(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.root, 0f)
                    }
                }

                // Same progress rule as the continue button, so a reused holder always has its bar
                // reset.
                episodeHistories.find {
                    it.episodeId == episode.episodeId
                            && it.playbackTime != null
                            && it.videoDuration != null
                }?.let { history ->
                    val progress = if (history.playbackTime.toFloat() == 0f) 1f
                    else history.playbackTime.toFloat().div(
                        history.videoDuration.toFloat()
                    )
                    ConstraintSet().apply {
                        clone(holder.clEpisodeProgressLayout)
                        constrainPercentWidth(R.id.v_episode_progress, progress)
                        applyTo(holder.clEpisodeProgressLayout)
                    }
                } ?: also {
                    ConstraintSet().apply {
                        clone(holder.clEpisodeProgressLayout)
                        constrainPercentWidth(R.id.v_episode_progress, 0f)
                        applyTo(holder.clEpisodeProgressLayout)
                    }
                }
            }

            is ClipHeaderViewHolder -> {
                // Clip group title made by `showShortClips`.
                val item = items[position] as String
                // An empty title leaves the view's visibility and text as they already were.
                if (item.isNotEmpty()) {
                    holder.tvClipHeader.visibility = View.VISIBLE
                    holder.tvClipHeader.text = item
                }
            }

            is ClipViewHolder -> {
                val item = items[position] as ProgrammeDetailsObjectVideosInfo
                holder.ivThumbnail.loadImageWithCrossFade(
                    holder.itemView.context,
                    item.image?.landscapeLarge
                )
                // Clips use only login and profile class for the lock; no episode labels are
                // consulted.
                holder.clLockLayout.visibility = if (isLogin && isValidProfileClass) View.GONE else View.VISIBLE
                holder.tvDuration.text = durationToReadableTime(item.duration.toInt())
                holder.tvClipName.text =
                    if (language == Language.CHINESE.value) item.nameTc else item.nameEn
                holder.tvClipInfo.text =
                    if (language == Language.CHINESE.value) item.descTc else item.descEn
                holder.itemView.setOnClickListener {
                    // Clip playback is given the clip's video id and its duration; no history is
                    // applied.
                    listener.onClipClick(item.videoId.toInt(), item.duration.toInt())
                }
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        // Position 2 is the first video of the first clip group when that group
                        // has videos. It reports FIRST_CLIP and does not scroll; any other clip
                        // scrolls into view.
                        if (position == 2) {
                            listener.onItemFocus(ItemType.FIRST_CLIP)
                        } else {
                            recyclerView.smoothScrollToPosition(position)
                        }
                        focusedPosition = position
                        holder.root
                            .animate()
                            .translationX(41f)
                            .scaleX(1.1f)
                            .scaleY(1.1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.root, 1f)
                    } else {
                        holder.root
                            .animate()
                            .translationX(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.root, 0f)
                    }
                }
            }

            is FooterViewHolder -> {
                (items[holder.bindingAdapterPosition] as Footer)
                    .recommendations?.takeIf { it.isNotEmpty() }
                    ?.let { recommendations ->
                        holder.tvRecommendation.visibility = View.VISIBLE
                        // The recommendation views are only ever made visible here.
                        holder.rvRecommendation.visibility = View.VISIBLE

                        // The recommendation list is set up once per footer view, so the
                        // recommendations and the subscription flag from that first bind stay in
                        // its adapter.
                        holder.rvRecommendation.takeIf { it.adapter == null }
                            ?.apply {
                                layoutManager =
                                    VideoDetailsHorizontalLayoutManager(
                                        context,
                                        this, object : VideoDetailsHorizontalLayoutManager.OnFocusListener {
                                            override fun focusUp(): View? {
                                                // D-pad up goes to the row just above the Footer,
                                                // whichever kind of row it is.
                                                return recyclerView.layoutManager?.findViewByPosition(holder.bindingAdapterPosition - 1)
                                            }

                                            override fun focusDown(): View? {
                                                return holder.rvRecommendation.focusedChild
                                            }

                                            override fun focusLeft(): View? {

                                                // D-pad left goes to the tags view provided by the
                                                // listener.
                                                return listener.getView(ViewType.TYPE_TAGS)
                                            }

                                        }

                                    )
                                addItemDecoration(HeaderItemDecoration())
                                adapter = RecommendationAdapter(
                                    this,
                                    recommendations,
                                    listener,
                                    language,
                                    isSubscribed
                                )
                            }
                    }
            }

            is EmptyViewHolder -> {
                // The placeholder cannot take focus, so D-pad navigation passes over it. The
                // listener below reacts only if the view somehow gains focus anyway.
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
                holder.itemView.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        focusedPosition = position
                        listener.onItemFocus(ItemType.EMPTY_EPISODE)
                        holder.itemView
                            .animate()
                            .translationX(41f)
                            .scaleX(1.1f)
                            .scaleY(1.1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.itemView, 1f)
                    } else {
                        holder.itemView
                            .animate()
                            .translationX(1f)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setDuration(200)
                            .start()
                        ViewCompat.setElevation(holder.itemView, 0f)
                    }
                }
            }
        }
    }

    /**
     * Never below 2, because Header and Footer are never removed from `items`.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Classified by the runtime type of the element. Anything unmatched, including every
     * EpisodeObject, is treated as an episode row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Header -> TYPE_TABLE_HEADER
            is Footer -> TYPE_TABLE_FOOTER
            is Empty -> TYPE_TABLE_EMPTY
            is String -> TYPE_TABLE_CLIP_HEADER
            is ProgrammeDetailsObjectVideosInfo -> TYPE_TABLE_CLIP
            else -> TYPE_TABLE_EPISODE
        }
    }

    /**
     * Used on the tab, chip and recommendation lists to leave a 6 px gap after each item and no
     * other spacing.
     */
    inner class HeaderItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            outRect.left = 0
            outRect.right = 6
            outRect.bottom = 0
            outRect.top = 0
        }
    }

    /**
     * View-type ids shared by `getItemViewType`, `onCreateViewHolder` and the episode check in
     * `getFocusView`.
     */
    companion object {
        const val TYPE_TABLE_HEADER = 0
        const val TYPE_TABLE_EPISODE = 1
        const val TYPE_TABLE_FOOTER = 2
        const val TYPE_TABLE_EMPTY = 3
        const val TYPE_TABLE_CLIP_HEADER = 4
        const val TYPE_TABLE_CLIP = 5
    }


    //Viewholder
    inner class HeaderViewHolder(binding: ItemVideoDetailsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val root: View = binding.root
        val clContinue: View = binding.clContinue
        val tvContinue = binding.tvContinue
        val clNext: View = binding.clNext
        val tvNext = binding.tvNext
        val clEpisodeProgressLayout = binding.clEpisodeProgressLayout
        val rvEpisodeOrClip = binding.rvEpisodeOrClip
        val rvEpisodeGroups = binding.rvEpisodeGroup
    }

    /**
     * Holder for one episode row. The progress width is set on the `v_episode_progress` view
     * inside `clEpisodeProgressLayout`.
     */
    inner class ViewHolder(binding: NewItemEpsiodeBinding) : RecyclerView.ViewHolder(binding.root) {
        val root: View = binding.root
        val ivThumbnail = binding.ivThumbnail
        val clLockLayout: View = binding.clLockLayout
        val ivLock = binding.ivLock
        val tvDuration = binding.tvDuration
        val clEpisodeProgressLayout = binding.clEpisodeProgressLayout
        val vProgress: View = binding.vEpisodeProgress
        val tvEpisodeNo = binding.tvEpisodeNo
        val tvEpisodeName = binding.tvEpisodeName
        val tvEpisodeInfo = binding.tvEpisodeInfo
        val reminderDate = binding.reminderDate
        val reminderContainer: View = binding.reminderContainer
        val labellingView = binding.labellingView

    }

    inner class ClipHeaderViewHolder(binding: ItemClipHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvClipHeader = binding.tvClipHeader
    }

    /**
     * Holder for one clip row.
     */
    inner class ClipViewHolder(binding: ItemClipBinding) : RecyclerView.ViewHolder(binding.root) {
        val root: View = binding.root
        val ivThumbnail = binding.ivThumbnail
        val clLockLayout: View = binding.clLockLayout
        val tvDuration = binding.tvDuration
        val clEpisodeProgressLayout = binding.clEpisodeProgressLayout
        val tvClipName = binding.tvClipName
        val tvClipInfo = binding.tvClipInfo
    }

    /**
     * Holder for the last row; its recommendation list is filled once.
     */
    inner class FooterViewHolder(binding: ItemVideoDetailsFooterBinding) : RecyclerView.ViewHolder(binding.root) {
        val root: View = binding.root
        val tvRecommendation = binding.tvRecommendation
        val rvRecommendation = binding.rvRecommendation
    }

    /**
     * The Empty row has no views to bind.
     */
    inner class EmptyViewHolder(binding: ItemEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

    }

}
