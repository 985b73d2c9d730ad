/*
 * Shows a programme guide in one of two layouts chosen by the parent EpgFragment's
 * TYPE_CELL_GRIDVIEW: value 1 gives a channel-by-time grid with a day strip, a half-hour timeline
 * and a moving current-time marker, and value 2 gives a single-channel vertical list beside a
 * channel column. Day and channel clicks call getEpg, which asks EpgNewViewModel for a date range.
 * The view model's LiveData then drives displayHorizontalEpg or displayVerticalEpg, which read
 * epgListMap entries keyed "networkCode_dateStr". In grid mode, ProgramGuideManager calls back
 * through onTimeRangeUpdated and onSchedulesUpdated to scroll the timeline and reset rows.
 * Scrolling the time row shifts every attached grid row by the same dx, and a Handler re-places
 * the time marker every five seconds while the fragment is resumed.
 */
package com.cydara.mytvsuper.atv.ui.epg

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.setFocusOutAllowed
import androidx.leanback.widget.setFocusOutSideAllowed
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.gone.model.CustomEpg
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.databinding.FragmentEpgNewGridviewBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.ui.epg.adapter.EpgCellVerticalAdapter
import com.cydara.mytvsuper.atv.ui.epg.adapter.EpgLeftAdapter
import com.cydara.mytvsuper.atv.ui.epg.adapter.EpgPeriodAdapter
import com.cydara.mytvsuper.atv.ui.epg.adapter.EpgTopAdapter
import com.cydara.mytvsuper.atv.ui.epg.util.ProgramGuideUtil
import com.cydara.mytvsuper.atv.ui.epg.util.doWhenLayoutReady
import com.cydara.mytvsuper.atv.ui.epg.util.halfHourBefore
import com.cydara.mytvsuper.atv.ui.epg.util.isCurrentProgramTime
import com.cydara.mytvsuper.atv.ui.epg.util.startTimeMill
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideGridView
import com.cydara.mytvsuper.atv.ui.epg.view.ProgramGuideHolder
import com.cydara.mytvsuper.atv.ui.epg.view.row.ProgramGuideRowAdapter
import com.cydara.mytvsuper.atv.view.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class EpgCellNewFragment : Hilt_EpgCellNewFragment<FragmentEpgNewGridviewBinding>(),
    ProgramGuideHolder<CustomEpg>, ProgramGuideManager.Listener {

    private lateinit var topAdapter: EpgTopAdapter
    lateinit var cellVAdapter: EpgCellVerticalAdapter
    private lateinit var currentDay: EpgTopAdapter.Day
    lateinit var periodAdapter: EpgPeriodAdapter
    private lateinit var leftAdapter: EpgLeftAdapter
    /**
     * Channel list shared by reference with leftAdapter and handed to programGuideManager.setData,
     * so it is refilled in place with clear/addAll rather than replaced.
     */
    private var leftChannels: MutableList<ChannelObject> = mutableListOf()
    /**
     * Same list instance as cellVAdapter's data, so displayVerticalEpg fills it in place and then
     * calls notifyDataSetChanged.
     */
    private var cellEpgsV: MutableList<CustomEpg> = mutableListOf()
    private lateinit var epgFragment: EpgFragment
    /**
     * When either of these two fields is non-null, displayHorizontalEpg scrolls the grid to that
     * channel and autoScrollToBestProgramme does nothing.
     */
    var leftPreDayNetWork: String? = null
    var rightNextDayNetWork: String? = null
    var currentChannel: ChannelObject? = null
    private var callbacks: EpgCallBack? = null

    /**
     * Epoch millis at the left edge of the timeline, on a half-hour boundary; pixel offsets of the
     * time marker are measured from here.
     */
    private var timelineStartMillis: Long = 0
    /**
     * Pixel width of the gap between timelineStartMillis and the manager's startTime, subtracted
     * when placing the time marker.
     */
    private var timelineAdjustmentPixels: Int = 0
    /**
     * Current day's programmes per networkCode for grid mode, rebuilt by displayHorizontalEpg;
     * channels with no entry for that day have no key.
     */
    var mapEpgs: MutableMap<String, List<CustomEpg>> = mutableMapOf()
    /**
     * Width of the time marker, measured once on first use and then cached; 0 means not measured
     * yet.
     */
    private var currentTimeIndicatorWidth: Int = 0
    override val programGuideManager: ProgramGuideManager<CustomEpg> =
        ProgramGuideManager()
    /**
     * Cleared when a new day or mode is chosen, so the next onSchedulesUpdated moves focus to the
     * programme airing now, once.
     */
    private var didScrollToBestProgramme = false
    /**
     * Pending one-shot listener that re-enables grid focus after a timeline scroll; kept here so a
     * newer range update can remove a stale one first.
     */
    private var focusEnabledScrollListener: RecyclerView.OnScrollListener? = null
    private val DISPLAY_TIMEZONE: ZoneId = ZoneOffset.UTC
    /**
     * When true, the next onTimeRangeUpdated does a posted direct scroll instead of the
     * focus-blocking path.
     */
    private var isInitialScroll = true

    private val progressUpdateHandler = Handler(Looper.getMainLooper())
    /**
     * Self-rescheduling tick: each run moves the marker to now and posts itself again after
     * TIME_INDICATOR_UPDATE_INTERVAL (5 s). Callers call removeCallbacks before post so that only
     * one chain runs.
     */
    private val progressUpdateRunnable = object : Runnable {
        override fun run() {
            val currentTime = System.currentTimeMillis()
            updateCurrentTimeIndicator(currentTime)
            progressUpdateHandler.postDelayed(this, TIME_INDICATOR_UPDATE_INTERVAL)
        }
    }

    val viewModel: EpgNewViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEpgNewGridviewBinding = FragmentEpgNewGridviewBinding::inflate

    /**
     * Unchecked cast: the binding's grid view is treated as holding CustomEpg schedules to satisfy
     * ProgramGuideHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getProgramGuideGrid(): ProgramGuideGridView<CustomEpg> =
        binding.programGuideGrid as ProgramGuideGridView<CustomEpg>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding exists only after super.onCreateView, and every init step below reads it.
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // The parent must be an EpgFragment; its TYPE_CELL_GRIDVIEW chooses the layout and its
        // refresh/updateNowPlayingProgramName receive selection changes.
        epgFragment = requireParentFragment() as EpgFragment
        callbacks = try {
            activity as EpgCallBack
        } catch (e: ClassCastException) {
            throw ClassCastException("${activity} must implement ControlChannelInputFragment.Callbacks")
        }
        // Splits the screen 25/75 between channel column and programme area. The 75% part sets the
        // time scale: it is divided into four period cells of 30 minutes each, so disSecondValue
        // is pixels per second. For example, a 1920 px screen gives 1440 px, 360 px per half hour
        // and 360 / 1800 = 0.2 px/s.
        LEFT_LAYOUT_WITH = requireActivity().getScreenWidth() * 0.25
        RIGHT_LAYOUT_WITH = requireActivity().getScreenWidth() * 0.75
        disSecondValue = (RIGHT_LAYOUT_WITH / 4) / 30 / 60
        // Must follow the width computation, because initPeriodLayout passes disSecondValue to
        // ProgramGuideUtil and initContentLayout sizes period cells from RIGHT_LAYOUT_WITH.
        initTopGridView()
        initPeriodLayout()
        initContentLayout()
        initLeftGridView()
        initCellVerticalView()

        binding.dummy.requestFocus()

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before observeData and displayTypeSwitch, because getEpg in vertical mode sends
        // currentChannel's networkCode.
        currentChannel = arguments?.getParcelable("currentChannel")
        observeData()

        displayTypeSwitch()

        updateCurrentTimeIndicator()
    }

    private fun observeData() {
        // The dialog is toggled only while the fragment is neither being removed nor hidden, and
        // any exception from showing or dismissing it is swallowed.
        viewModel.loading.observe(viewLifecycleOwner) { loadingState ->
            if (!isRemoving && !isHidden) {
                try {
                    if (loadingState) LoadingDialog.showLoading(context)
                    else LoadingDialog.dismissLoading()
                } catch (_: Exception) {
                }
            }
        }

        // Grid-mode result: the view model's channel list replaces leftChannels in place before
        // the grid is rebuilt.
        viewModel.epgCall.observe(viewLifecycleOwner) {
            if (it) {
                leftChannels.clear()
                leftChannels.addAll(viewModel.channelList)
                displayHorizontalEpg()
            }
        }

        // Vertical-mode result: falls back to the application-wide channel list only when no
        // channels are loaded yet, then redraws the list.
        viewModel.verticalEpgCall.observe(viewLifecycleOwner) {
            if (leftChannels.isEmpty()) {
                leftChannels.addAll(SuperApplication.channels)
                leftAdapter.notifyDataSetChanged()
            }
            displayVerticalEpg()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps a single tick chain even if one is already queued.
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        progressUpdateHandler.post(progressUpdateRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Stops marker updates while paused; onResume restarts them.
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
    }

    private fun initTopGridView() {
        val gridView = binding.topRecyclerView
        gridView.setNumRows(1)
        gridView.setHasFixedSize(true)

        // Pressing down from the day strip goes to whichever content view the current mode shows;
        // the other directions return null.
        gridView.setFindFocusListener(object : FindFocusListener {
            override fun onDownFocus(): View? =
                when (epgFragment.TYPE_CELL_GRIDVIEW) {
                    1 -> binding.programGuideGrid
                    else -> binding.cellVerticalView
                }

            override fun onLeftFocus(): View? = null

            override fun onRightFocus(): View? = null

            override fun onUpFocus(): View? = null
        })
        // Day cells are one seventh of the screen width, so seven days fit across.
        val width = requireActivity().getScreenWidth() / 7
        topAdapter = EpgTopAdapter(width)
        topAdapter.onItemClickListener = (object : EpgTopAdapter.WeekClickListener {
            // Grid mode fetches again for the chosen day. Vertical mode redraws from the cache
            // only, since its getEpg already covered every day in the strip for the channel.
            override fun onItemClick(day: EpgTopAdapter.Day, position: Int) {
                currentDay = day
                didScrollToBestProgramme = false
                when (epgFragment.TYPE_CELL_GRIDVIEW) {
                    1 -> { getEpg() }
                    2 -> { displayVerticalEpg() }
                }
            }
        })
        gridView.adapter = topAdapter

        // currentDay is lateinit and getEpg reads it, so it defaults to the first day here.
        gridView.selectedPosition = 0
        currentDay = topAdapter.days[0]
    }

    private fun initPeriodLayout() {
        ProgramGuideUtil.setWidthPerSecond(disSecondValue)
        // Keeps the grid rows aligned with the time header: each horizontal scroll of the time row
        // is applied to every attached row.
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onHorizontalScrolled(dx)
            }
        }
        binding.programGuideTimeRow.addOnScrollListener(onScrollListener)
    }

    private fun initContentLayout() {
        val grid = binding.programGuideGrid
        grid.initialize(programGuideManager)
        // Focus may leave the grid only in the direction these flags allow; rows do not wrap focus
        // and do not pin the current programme.
        grid.setFocusOutSideAllowed(false, false)
        grid.setFocusOutAllowed(true, false)
        grid.setFeatureKeepCurrentProgramFocused(false)
        grid.setFeatureFocusWrapAround(false)
        grid.focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ALIGNED
        grid.windowAlignmentOffset = 0
        // Focused rows are aligned at 60% of the grid height, with both edges of the window
        // aligned.
        grid.windowAlignmentOffsetPercent = 60f
        grid.itemAlignmentOffset = 0
        grid.itemAlignmentOffsetPercent = -1f
        grid.windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
        grid.setAdapter(ProgramGuideRowAdapter(grid.context, this, language))
        grid.setChildFocusListener(EpgCellNewFragmentChildFocusListener())
        grid.setFindFocusListener(EpgCellNewFragmentFindFocusListener(grid, this))

        // Moving the selection to a schedule pushes it to the parent for its detail display; null
        // selections are ignored.
        grid.setScheduleSelectionListener(object : ProgramGuideGridView.ScheduleSelectionListener<CustomEpg> {
            override fun onSelectionChanged(schedule: CustomEpg?) {
                schedule?.let {
                    epgFragment.refresh(it)
                }
            }
        })
        // Registers for onTimeRangeUpdated/onSchedulesUpdated; onDestroyView removes it because
        // the manager is a fragment field that outlives the view.
        programGuideManager.listeners.add(this)

        val timeRow = binding.programGuideTimeRow
        // Pixel width of one period cell, which stands for 30 minutes on the timeline.
        var i = (RIGHT_LAYOUT_WITH / 4).toInt()
        periodAdapter = EpgPeriodAdapter(i)
        timeRow.adapter = periodAdapter
        timeRow.recycledViewPool.setMaxRecycledViews(
            R.layout.item_epg_period,
            timeRow.resources.getInteger(
                R.integer.programguide_max_recycled_view_pool_time_row_item,
            ),
        )
    }

    private fun initLeftGridView() {
        val leftGridView = binding.leftGridView
        leftGridView.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        leftGridView.setHasFixedSize(true)

        leftAdapter = EpgLeftAdapter(leftChannels, language,
            object : EpgLeftAdapter.OnItemClickListener {
                // A channel click makes it current, tells the host activity, and fetches again; in
                // vertical mode the fetch is limited to this channel.
                override fun onItemClick(channel: ChannelObject) {
                    currentChannel = channel
                    callbacks?.onEpgItemClick(channel)
                    getEpg()
                }
            })
        leftGridView.adapter = leftAdapter
    }

    private fun initCellVerticalView() {
        val cellVerticalView = binding.cellVerticalView
        cellVerticalView.setNumColumns(1)
        cellVerticalView.setHasFixedSize(true)

        cellVerticalView.setFindFocusListener(object : FindFocusListener {
            // Moves left to the last focused channel, or else the current channel, or else the
            // first visible row, or else row 0. Returns null if that row is not laid out.
            override fun onLeftFocus(): View? =
                binding.leftGridView.layoutManager?.findViewByPosition(
                    leftAdapter.lastFocusPosition
                        ?: leftAdapter.currentChannelPosition
                        ?: (binding.leftGridView.layoutManager as? LinearLayoutManager)
                            ?.findFirstVisibleItemPosition() ?: 0
                )

            override fun onUpFocus(): View? = binding.topRecyclerView

            override fun onDownFocus(): View? {
                // On the last programme, move on to the next day
                if ((cellVerticalView.adapter as? EpgCellVerticalAdapter)?.lastFocusPosition == cellEpgsV.size - 1
                    && binding.topRecyclerView.selectedPosition < (binding.topRecyclerView.adapter?.itemCount ?: 0) - 1) {
                    viewModel.setLoading(true)
                    // Selects the next day and simulates a click on its view, which runs the day
                    // click listener. Returning null keeps focus where it is.
                    binding.topRecyclerView.selectedPosition++
                    binding.topRecyclerView.findViewHolderForAdapterPosition(binding.topRecyclerView.selectedPosition)?.itemView?.performClick()
                }
                return null
            }

            override fun onRightFocus(): View? = null
        })

        cellVerticalView.setVerticalSpacing(0)
        cellVAdapter = EpgCellVerticalAdapter(cellEpgsV, language)
        cellVerticalView.adapter = cellVAdapter
        // Focusing a programme row pushes that programme to the parent for display.
        cellVAdapter.itemHasFocusListener = (object : EpgCellVerticalAdapter.ItemHasFocusListener {
            override fun itemHasFocus(root: View, epg: CustomEpg) {
                epgFragment.refresh(epg)
            }
        })
    }

    private fun onHorizontalScrolled(dx: Int) {
        // A zero dx is ignored. Other values also move the time marker, because its position
        // depends on the time row's scroll offset.
        if (dx == 0) return
        updateCurrentTimeIndicator()
        binding.programGuideGrid.run {
            for (i in 0 until childCount) {
                getChildAt(i).findViewById<View>(R.id.row).scrollBy(dx, 0)
            }
        }
    }

    override fun getTimelineRowScrollOffset(): Int {
        return binding.programGuideTimeRow.currentScrollOffset
    }

    override fun onScheduleClickedInternal(schedule: CustomEpg) {
        ProgramGuideUtil.setLastClickedSchedule(schedule)
        onScheduleClicked(schedule)
    }

    override fun onTimeRangeUpdated() {
        // Converts the manager's shifted time to pixels. For example, a 1 h shift at 0.2 px/s
        // gives 3600 × 0.2 = 720 px.
        val targetScrollOffset = (disSecondValue * (programGuideManager.shiftedTime / 1000)).toInt()
        // Uses the posted direct scroll when the time row has no children yet or on the first
        // update after new schedules.
        val shouldScrollInitially = binding.programGuideTimeRow.layoutManager?.childCount == 0 || isInitialScroll
        isInitialScroll = false

        if (!shouldScrollInitially) {
            val programGuideGrid = binding.programGuideGrid
            // Focus is blocked only if the grid does not already have it. It is restored either
            // after the first real scroll event or, if no scroll event comes, after a time-row
            // child attaches.
            if (!programGuideGrid.hasFocus()) {
                focusEnabledScrollListener?.let { listener ->
                    binding.programGuideTimeRow.removeOnScrollListener(listener)
                }
                // Block focus on the grid until the timeline has scrolled
                programGuideGrid.descendantFocusability =
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                // Shared flag between the two listeners: once a scroll has been seen, the attach
                // path does nothing.
                val foundScroll = Ref.BooleanRef()
                val enableFocus =
                    Runnable {
                        programGuideGrid.descendantFocusability =
                            ViewGroup.FOCUS_BEFORE_DESCENDANTS
                        focusEnabledScrollListener = null
                        updateCurrentTimeIndicator()
                    }
                focusEnabledScrollListener =
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(
                            recyclerView: RecyclerView,
                            dx: Int,
                            dy: Int,
                        ) {
                            // One-shot listener: it removes itself and re-enables focus on the
                            // next frame.
                            foundScroll.element = true
                            binding.programGuideTimeRow.removeOnScrollListener(this)
                            binding.programGuideTimeRow.post(enableFocus)
                        }
                    }.also(binding.programGuideTimeRow::addOnScrollListener)
                binding.programGuideTimeRow.addOnChildAttachStateChangeListener(
                    object : RecyclerView.OnChildAttachStateChangeListener {
                        // Fallback for when scrollTo produces no onScrolled, for example when the
                        // row is already at the target. It removes both listeners and re-enables
                        // focus.
                        override fun onChildViewAttachedToWindow(view: View) {
                            view.post {
                                if (foundScroll.element) {
                                    return@post
                                }
                                binding.programGuideTimeRow.removeOnChildAttachStateChangeListener(
                                    this,
                                )
                                focusEnabledScrollListener?.let { listener ->
                                    binding.programGuideTimeRow.removeOnScrollListener(listener)
                                }
                                binding.programGuideTimeRow.post(enableFocus)
                            }
                        }

                        override fun onChildViewDetachedFromWindow(view: View) {}
                    },
                )
            }

            binding.programGuideTimeRow.scrollTo(targetScrollOffset, true)
        } else {
            // Deferred with post so the scroll runs after the time row has laid out its children.
            binding.programGuideTimeRow.post {
                binding.programGuideTimeRow.scrollTo(targetScrollOffset, false)
            }

        }
    }

    override fun onSchedulesUpdated() {
        (binding.programGuideGrid.adapter as? ProgramGuideRowAdapter)?.update()
        updateTimeline()
        // Update current time indicator
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        progressUpdateHandler.post(progressUpdateRunnable)

        // Auto-scroll runs only once per data load. isInitialScroll makes the resulting range
        // update use the direct posted scroll.
        if (!didScrollToBestProgramme) {
            didScrollToBestProgramme = true
            isInitialScroll = true
            autoScrollToBestProgramme()
        }
        // Fades the time header in to full opacity over 500 ms.
        binding.programGuideTimeRow.animate()?.alpha(1f)?.setDuration(500)
    }

    private fun updateTimeline() {
        // The timeline starts at the half hour at or before the guide start time minus the minimum entry duration.
        timelineStartMillis =
            ProgramGuideUtil.floorTime(
                programGuideManager.startTime - MIN_DURATION_FROM_START_TIME_TO_CURRENT_TIME,
                TimeUnit.HOURS.toMillis(1) / 2,
            )
        // For example, if startTime is 40 minutes after timelineStartMillis, this is 2400 s
        // converted to pixels, 480 px at 0.2 px/s.
        timelineAdjustmentPixels =
            ProgramGuideUtil.convertMillisToPixel(programGuideManager.startTime - timelineStartMillis)
        val timeRow = binding.programGuideTimeRow
        val grid = binding.programGuideGrid
        // Every attached row goes back to its first item and the header's scroll is reset, so rows
        // and header stay aligned at offset 0.
        for (i in 0 until grid.childCount) {
            grid.getChildAt(i)?.let {
                (it.findViewById<RecyclerView>(R.id.row).layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        }
        timeRow.resetScroll()
    }

    private fun autoScrollToBestProgramme(jumped: Boolean = false, networkCode: String? = null) {
        val current = Instant.now().toEpochMilli()
        // Skipped when a neighbouring-day channel target is set or jumped is true; here it is only
        // ever called with the defaults.
        if (leftPreDayNetWork == null && rightNextDayNetWork == null && !jumped) {
            // Does nothing when now lies outside the loaded range, for example when a past or
            // future day is shown.
            if (current < programGuideManager.startTime || current > programGuideManager.endTime) {
                return
            }

            val program = programGuideManager.getCurrentProgram(networkCode)
            if (program != null) {
                val jumpedToProgram = programGuideManager.jumpTo(program.startTimeMill())
                // If the manager does not jump, focus moves to the current programme directly
                // instead.
                if (!jumpedToProgram) {
                    binding.programGuideGrid.focusCurrentProgram()
                }
            }
        }
    }

    private fun updateCurrentTimeIndicator(
        currentTime: Long = System.currentTimeMillis()
    ) {
        // Marker x = pixels from timeline start to now, minus the header scroll and
        // timelineAdjustmentPixels. For example, at 0.2 px/s, 1 h after the start with a 360 px
        // scroll and 0 adjustment, this gives 720 − 360 = 360.
        val timePixels =
            (ProgramGuideUtil.convertMillisToPixel(timelineStartMillis, currentTime) -
                    binding.programGuideTimeRow.currentScrollOffset - timelineAdjustmentPixels).toFloat()
        val indicator = binding.programGuideCurrentTimeIndicator
        // A negative value means now is left of the visible area, so the marker is hidden.
        if (timePixels < 0) {
            indicator.isGone = true
        } else {
            if (currentTimeIndicatorWidth == 0) {
                // Measured with unspecified size specs once, so the marker can be centred on the
                // time by subtracting half its width; a 4 px marker at 360 gives 358.
                indicator.measure(0, 0)
                currentTimeIndicatorWidth = indicator.measuredWidth
            }
            // In right-to-left layouts the offset is negated.
            indicator.translationX =
                (if (indicator.layoutDirection == View.LAYOUT_DIRECTION_LTR) timePixels
                else -timePixels) -
                        currentTimeIndicatorWidth.toFloat() / 2
            indicator.isVisible = true
        }
    }

    private fun onScheduleClicked(schedule: CustomEpg) {
        updateProgram(schedule)
        updateEpgItemView()
    }

    private fun updateProgram(
        programGuideSchedule: CustomEpg,
    ) {
        // Continues only when the manager accepts the schedule. The channel index falls back to 0
        // when the schedule's network is not found.
        if (programGuideManager.updateProgram(programGuideSchedule) != null) {
            val index = programGuideManager.getChannelIndex(programGuideSchedule.networkCode) ?: 0
            programGuideManager.getChannel(index)?.let {
                currentChannel = it
                callbacks?.onEpgItemClick(it)
            }

            // Now-playing text always comes from the first strip day's list for that network,
            // whatever day is shown.
            val epgs = viewModel.epgListMap["${programGuideSchedule.networkCode}_${topAdapter.days[0].dateStr}"]
            epgs?.let {
                for (i in epgs.indices) {
                    if (epgs[i].isCurrentProgramTime()) {
                        epgFragment.updateNowPlayingProgramName(
                            if (epgs[i].programmeId != null && epgs[i].programmeId == -1) {
                                if (language == Language.CHINESE.value) currentChannel?.nameTc
                                else currentChannel?.nameEn
                            } else if (language == Language.CHINESE.value) epgs[i].programmeTitleTc
                            else epgs[i].programmeTitleEn
                        )
                    }
                }
            }
        }
    }
    private fun updateEpgItemView() {
        // Moves the "current" highlight: it records the old channel and programme positions,
        // recomputes them, and rebinds both the old and new items so each redraws its state.
        mapEpgs[currentChannel?.networkCode]?.let {
            val lastCurrentChannelIndex = programGuideManager.currentChannelPosition
            val lastCurrentProgramIndex = programGuideManager.currentProgramPosition
            programGuideManager.currentChannelPosition = getCurrentChannelPosition()
            // The first entry in the list airing now, or null if none is airing.
            programGuideManager.currentProgramPosition = it.indices.find { index ->
                it[index].isCurrentProgramTime()
            }

            val adapter = binding.programGuideGrid.adapter as? ProgramGuideRowAdapter

            if (adapter != null) {
                lastCurrentChannelIndex?.let { lastChannelIndex ->
                    lastCurrentProgramIndex?.let { lastProgramIndex ->
                        adapter.programListAdapters.get(lastChannelIndex).notifyItemChanged(lastProgramIndex)
                    }
                }

                programGuideManager.currentChannelPosition?.let { channelPosition ->
                    programGuideManager.currentProgramPosition?.let { index ->
                        adapter.programListAdapters.get(channelPosition).notifyItemChanged(
                            index
                        )
                    }
                }
            }

            // Moves the channel-name selected state from the old row to the new one; rows that are
            // not laid out are skipped.
            lastCurrentChannelIndex?.let { lastChannelIndex ->
                (binding.programGuideGrid.
                findViewHolderForAdapterPosition(lastChannelIndex)
                        as? ProgramGuideRowAdapter.ProgramRowViewHolder)
                    ?.channelNameView?.isSelected = false
            }

            programGuideManager.currentChannelPosition?.let {
                (binding.programGuideGrid.findViewHolderForAdapterPosition(it)
                        as? ProgramGuideRowAdapter.ProgramRowViewHolder)
                    ?.channelNameView?.isSelected = true
            }
            // Focus is requested only after the grid finishes its layout.
            binding.programGuideGrid.doWhenLayoutReady(RequestFocusOnLayoutReady)

        }
    }

    fun displayTypeSwitch() {
        // Drops cached programmes so the new mode starts with a fresh fetch.
        viewModel.clearCachedEpgListMap()
        binding.tvNoProgram.isGone = true
        if (epgFragment.TYPE_CELL_GRIDVIEW == 1) {
            binding.horizontalLayout.isVisible = true
            binding.verticalLayout.isGone = true
            // In grid mode the channel column is not focusable, and the auto-scroll is armed for
            // the next load.
            leftAdapter.setCanFocus(false)

            didScrollToBestProgramme = false

        } else if (epgFragment.TYPE_CELL_GRIDVIEW == 2) {
            binding.horizontalLayout.isGone = true
            binding.verticalLayout.isVisible = true
            // In list mode the channel column is focusable, and its remembered focus is cleared so
            // onLeftFocus falls back to the current channel.
            leftAdapter.setCanFocus(true)
            leftAdapter.lastFocusPosition = null
        }

        getEpg()
    }

    private fun getEpg() {
        if (epgFragment.TYPE_CELL_GRIDVIEW == 1) {
            // Grid mode requests from the day before currentDay up to currentDay, for all
            // channels. The start is formatted as yyyy-MM-dd in the default time zone.
            val cal = Calendar.getInstance()
            cal.timeInMillis = currentDay.dateTime
            cal.add(Calendar.DATE, -1)
            val dateSdf = SimpleDateFormat("yyyy-MM-dd")
            viewModel.getEpg(dateSdf.format(cal.time), currentDay.dateStr)
        } else {
            // List mode requests from the day before the first strip day through the last strip
            // day, for the current channel only, or an empty network code if there is none.
            val cal = Calendar.getInstance()
            cal.timeInMillis = topAdapter.days[0].dateTime
            cal.add(Calendar.DATE, -1)
            val dateSdf = SimpleDateFormat("yyyy-MM-dd")
            viewModel.getEpg(dateSdf.format(cal.time), topAdapter.days[topAdapter.itemCount - 1].dateStr, currentChannel?.networkCode ?: "")
        }
    }

    /**
     * Runs on the main thread through lifecycleScope and rebuilds the grid from the view model's
     * cache for currentDay.
     */
    private fun displayHorizontalEpg() = lifecycleScope.launch {

        // The scroll target is the neighbouring-day channel if one is set, or else the current
        // channel, or else row 0.
        programGuideManager.currentChannelPosition = getCurrentChannelPosition()
        if (leftPreDayNetWork != null) {
            val index = programGuideManager.getChannelIndex(leftPreDayNetWork!!)
            binding.programGuideGrid.scrollToPosition(index ?: 0)
        } else if (rightNextDayNetWork != null) {
            val index = programGuideManager.getChannelIndex(rightNextDayNetWork!!)
            binding.programGuideGrid.scrollToPosition(index ?: 0)
        } else {
            binding.programGuideGrid.scrollToPosition(programGuideManager.currentChannelPosition ?: 0) // current channel
        }

        binding.programGuideGrid.doWhenLayoutReady(EpgCellNewFragmentHorizontalLayoutReady(this@EpgCellNewFragment))

        val epgList = viewModel.epgListMap

        // mutableMapOf keeps insertion order, so entries follow leftChannels order and the first
        // value belongs to the first channel that has data.
        mapEpgs.clear()
        leftChannels.forEach {
            epgList["${it.networkCode}_${currentDay.dateStr}"]?.let { epgs ->
                mapEpgs[it.networkCode] = epgs
            }
        }

        // The first programme of the first channel with data fixes the timeline. Its start rounded
        // back to the half hour is the left edge, and the range spans RIGHT_LAYOUT_WITH /
        // disSecondValue seconds, which is always 4 × 1800 = 7200 s (2 h) whatever the screen
        // width.
        mapEpgs.values.toMutableList().getOrNull(0)?.let {
            if (it.isNotEmpty()) {
                periodAdapter.initData(it[0].halfHourBefore())
                binding.programGuideTimeRow.scrollToPosition(0)
                programGuideManager.updateInitialTimeRange(
                    it[0].halfHourBefore(), it[0].halfHourBefore() +
                    ((RIGHT_LAYOUT_WITH / disSecondValue) * 1000).toLong()
                )
                timelineStartMillis = it[0].halfHourBefore()
            }
        }

        // Hands the same channel list and map objects to the manager.
        programGuideManager.setData(leftChannels, mapEpgs)

        // Without current-channel data for the day, or without a row adapter, no highlight or
        // now-playing update is made.
        mapEpgs[currentChannel?.networkCode]?.let {
            val adapter = binding.programGuideGrid.adapter
                    as? ProgramGuideRowAdapter
                ?: return@let
            programGuideManager.currentChannelPosition = getCurrentChannelPosition()
            programGuideManager.currentProgramPosition = it.indices.find { index ->
                it[index].isCurrentProgramTime()
            }

            programGuideManager.currentProgramPosition?.let { index ->
                epgFragment.updateNowPlayingProgramName(
                    if (it[index].programmeId != null && it[index].programmeId == -1) {
                        if (language == Language.CHINESE.value) currentChannel?.nameTc
                        else currentChannel?.nameEn
                    } else if (language == Language.CHINESE.value) it[index].programmeTitleTc
                    else it[index].programmeTitleEn
                )
            }

            // Rebinds the airing programme's item in the current channel's row so it draws as
            // current.
            if (programGuideManager.currentChannelPosition != null && programGuideManager.currentProgramPosition != null) {
                adapter.programListAdapters.get(programGuideManager.currentChannelPosition!!)
                    .notifyItemChanged(programGuideManager.currentProgramPosition!!)
            }

        }
    }

    /**
     * Redraws list mode for currentChannel and currentDay from the cache, and syncs the channel
     * column to the current channel.
     */
    private fun displayVerticalEpg() = lifecycleScope.launch {
        leftAdapter.currentChannelPosition = getCurrentChannelPosition()
        val currentChannelPosition = leftAdapter.currentChannelPosition
        // The channel column's focus memory points to the current channel, or to row 0 when the
        // channel is not in the list.
        currentChannelPosition?.let {
            leftAdapter.lastFocusPosition = currentChannelPosition
            binding.leftGridView.scrollToPosition(currentChannelPosition)
        } ?: run {
            leftAdapter.lastFocusPosition = 0
            binding.leftGridView.scrollToPosition(0)
        }

        // Clears every pending post on this handler, including the time-marker tick, which has no
        // view in this mode; onResume starts it again.
        progressUpdateHandler.removeCallbacksAndMessages(null)
        cellEpgsV.clear()
        val epgList = viewModel.epgListMap

        epgList["${currentChannel?.networkCode}_${currentDay.dateStr}"]?.let { epgs ->
            binding.tvNoProgram.isGone = true
            // The layout-ready action is registered before the list is filled, so it runs after
            // the notifyDataSetChanged below.
            binding.cellVerticalView.doWhenLayoutReady(
                EpgCellNewFragmentVerticalLayoutReady(
                    this@EpgCellNewFragment
                )
            )

            cellEpgsV.addAll(epgs)
        } ?: run {
            binding.tvNoProgram.isVisible = true
            epgFragment.updateNowPlayingProgramName(
                if (language == Language.CHINESE.value) currentChannel?.nameTc
                else currentChannel?.nameEn
            )
        }

        // The airing programme is searched in the first strip day's list. It is highlighted only
        // when that same day is shown, but the now-playing title is updated on any day.
        epgList["${currentChannel?.networkCode}_${topAdapter.days[0].dateStr}"]?.let { epgs ->
            val currentIndex = epgs.indices.find { epgs[it].isCurrentProgramTime() }
            cellVAdapter.currentProgramPosition = if (currentDay.dateTime == topAdapter.days[0].dateTime) currentIndex else null
            currentIndex?.let { index ->
                epgFragment.updateNowPlayingProgramName(
                    if (language == Language.CHINESE.value) epgs[index].programmeTitleTc
                    else epgs[index].programmeTitleEn
                )
            }
        }

        cellVAdapter.notifyDataSetChanged()
    }

    private fun getCurrentChannelPosition(): Int? {
        // First index whose networkCode equals the current channel's, or null when no channel
        // matches.
        return leftChannels.indices.find { leftChannels[it].networkCode == currentChannel?.networkCode }
    }

    override fun onDestroyView() {
        // Cancels the tick and every other pending post, and unhooks the grid callbacks, before
        // the view is destroyed.
        progressUpdateHandler.removeCallbacksAndMessages(null)
        programGuideManager.listeners.remove(this)
        binding.programGuideGrid.setScheduleSelectionListener(null)
        binding.programGuideGrid.setChildFocusListener(null)
        super.onDestroyView()
    }

    companion object {
        /**
         * Room kept before the guide start when flooring the timeline start in updateTimeline.
         */
        private val MIN_DURATION_FROM_START_TIME_TO_CURRENT_TIME =
            ProgramGuideManager.ENTRY_MIN_DURATION
        private const val MORNING_STARTS_AT_HOUR = 6
        private const val MORNING_UNTIL_HOUR = 12
        private const val AFTERNOON_UNTIL_HOUR = 19
        private const val TIME_OF_DAY_MORNING = "time_of_day_morning"
        private const val TIME_OF_DAY_AFTERNOON = "time_of_day_afternoon"
        private const val TIME_OF_DAY_EVENING = "time_of_day_evening"
        /**
         * The time marker moves every 5000 ms.
         */
        private val TIME_INDICATOR_UPDATE_INTERVAL = TimeUnit.SECONDS.toMillis(5)
        /**
         * Static and mutable: shared by every instance and overwritten in each onCreateView from
         * the current screen width.
         */
        var LEFT_LAYOUT_WITH = 0.0
        var RIGHT_LAYOUT_WITH = 0.0
        var disSecondValue = 0.0
    }

    fun dispatchKeyEvent(keyEvent: KeyEvent?): Boolean {
        // Consumes every key while loading is true and also before loading has any value (null);
        // returns false only once loading is false.
        if (viewModel.loading.value != false) {
            Timber.d("[fixbug] key block: ${keyEvent?.keyCode}")
            return true
        }
        return false
    }

    private val FILTER_DATE_FORMATTER = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * The host activity must implement this; onCreateView throws ClassCastException otherwise. It
     * is told each time the current channel changes.
     */
    interface EpgCallBack {
        fun onEpgItemClick(channelObject: ChannelObject)
    }
}
