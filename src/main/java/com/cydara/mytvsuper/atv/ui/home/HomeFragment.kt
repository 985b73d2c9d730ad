/*
 * Builds and drives the leanback home screen for a TV app: it turns the row items published by an
 * activity-scoped HomeViewModel into list rows and multiline rows, appends more rows as the user
 * nears the end, and patches single rows when editorial or history data changes. Data flows from
 * the view model's observed streams into displayRows (the source items) and rows (the built list
 * rows) before reaching rowsAdapter, and these collections must stay index-aligned because row
 * IDs, tracking tags and key handling all rely on positions within rows. It also reacts to
 * remote-key events, reports screen and click events to TrackingManager, and schedules or cancels
 * the two exact alarms used for kids-profile parental control. Call loadData to start a fresh
 * load; the observers registered in observeData then rebuild the screen.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.MultilineListRowPresenter
import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.ParentalControlInfoResponse
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.*
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.BaseHomeFragmentCallback
import com.cydara.mytvsuper.atv.listrow.BaseListRow
import com.cydara.mytvsuper.atv.listrow.MultilineRow
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.HomePresenterSelector
import com.cydara.mytvsuper.atv.ui.base.BaseHomeViewModel
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment
import com.cydara.mytvsuper.atv.view.AlarmReceiver
import com.cydara.mytvsuper.atv.view.AlarmResetReceiver
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.V2HomepageRowItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment(), BaseHomeFragmentCallback {
    /**
     * Scoped to the activity, so the same view model, with its pending events and disposables, is
     * shared with the activity and outlives a recreated fragment view.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Set when loadMore is requested and cleared when pendingHomeItems delivers or loadData runs,
     * so only one load-more request is in flight at a time.
     */
    private var isLoadingMore = false
    /**
     * One-shot flag read by focusPage: when set, the next focus also selects position 0 and then
     * clears the flag.
     */
    private var shouldScrollToTop = false

    /**
     * Running ad-banner counter passed to getAdBannerRow; addProgramme seeds it from each ad row's
     * rowId and increments it after each banner row it adds.
     */
    internal var bannerIndex: Int = 0

    /**
     * Row item pre-typed as "native_ad", built once per fragment instance.
     */
    internal val adRow = V2HomepageRowItem().apply {
        type = "native_ad"
    }

    var isAlarmReset = false
    /**
     * Parental-control values taken from the latest response: whether the reminder is enabled and
     * its start and end times as strings.
     */
    var openReminder = false
    var startTime = ""
    var endTime = ""
    /**
     * Previously stored reminder times, read from DataStore in onResume before fresh
     * parental-control info is requested.
     */
    var oldStartTime = ""
    var oldEndTime = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBaseHomeFragmentCallback(this)
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Clears the top bar title on every resume, since opening a row detail sets the title to
        // that row's name.
        subMenuCallback.updateTopbarTitle("")
        homeViewModel.updateHistory()
        lifecycleScope.launch {
            val customer = customerDao.getCustomerInOneShot()
            // Both alarms are cancelled on every resume before the profile is checked, so a
            // non-kids profile is left with no parental-control alarm; for a kids profile they can
            // only be rescheduled once the parental-control response arrives.
            cancelAlarm()
            cancelResetAlarmStatus()
            if (customer?.profileClass == "kids") {
                oldStartTime = DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.REMINDER_START_TIME).first() ?: ""
                oldEndTime = DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.REMINDER_END_TIME).first() ?: ""
                Timber.d("[parental control check start time] oldStartTime: $oldStartTime, oldEndTime: $oldEndTime, customer profile class : ${customerDao.getCustomerInOneShot()?.profileClass} ")
                // The result comes back through parentalControlResponse, observed in observeData,
                // which stores the new values and starts both parental-control steps.
                homeViewModel.getParentalControlInfo()
            }
            // The screen-open event is sent one second after resume, inside the lifecycle scope,
            // so it is dropped if the fragment stops within that second.
            delay(1000)
            val scenEventMap = hashMapOf(
                "scnID" to "Home",
                "scnName" to "home",
                "scnLabel" to "home",
                "type" to "home",
                "label" to "view",
                "resID" to "Home"
            )
            TrackingManager.customEvent("scnOpen", scenEventMap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        homeViewModel.clearDisposable()
    }

    override fun observeData() {
        super.observeData()
        // Each full home-page delivery rebuilds the whole screen: the adapter is initialised for
        // the current banner count and template mix, the source rows are replaced, and
        // addProgramme builds the list rows from them.
        homeViewModel.homePageRows.observe(
            viewLifecycleOwner,
            EventObserver<List<V2HomepageRowItem>> { v2HomepageRowItems ->
                val hasMoreBannerNum = homeViewModel.rowsWithoutAd.size
                // True when at least one row uses a multiline template; initAdapter receives it
                // alongside the banner count.
                val hasMultiLineTemplate = v2HomepageRowItems.find { it.template.isMultilineTemplate() } != null
                initAdapter(hasMoreBannerNum, hasMultiLineTemplate)

                // Checked before displayRows is replaced below, so onActiveHomeState fires only
                // when the screen had no rows before this delivery.
                if (displayRows.isNullOrEmpty()) {
                    contentCallback.onActiveHomeState()
                }
                impressionItems.clear()
                // Copied into a new ArrayList so that later appends from load-more do not change
                // the list the view model emitted.
                displayRows = ArrayList(v2HomepageRowItems)
                addProgramme()
            }
        )

        // This is observed with the view as owner, so a recreated view does not add another
        // observer. Each event clears the rows and requests a new recommendation in the
        // current language.
        homeViewModel.initDataEvent.observe(viewLifecycleOwner, EventObserver<Boolean> {
            clearData()
            homeViewModel.getHomeRecommendation(language)
        })

        homeViewModel.parentalControlResponse.observe(viewLifecycleOwner) { response: ParentalControlInfoResponse ->
            openReminder = response.parentalControlItems.enabled
            startTime = response.parentalControlItems.start_time.toString()
            endTime = response.parentalControlItems.end_time.toString()
            // The two steps run as separate coroutines, so neither waits for the other and their
            // relative order is not fixed.
            lifecycleScope.launch {
                observeParentalControlStep1(this@HomeFragment)
            }
            lifecycleScope.launch {
                observeParentalControlStep2(this@HomeFragment)
            }
        }
        // Handles load-more results by appending rows after the existing ones instead of
        // rebuilding the screen.
        homeViewModel.pendingHomeItems.observe(viewLifecycleOwner, object : Observer<List<V2HomepageRowItem>> {
            override fun onChanged(it: List<V2HomepageRowItem>?) {
                // Cleared first so that the next selection near the end can request more, even
                // when this delivery is empty or null.
                isLoadingMore = false
                val homeRows = ArrayList<V2HomepageRowItem>()
                val listRows = ArrayList<BaseListRow>()

                Timber.d("pendingHomeItems size = ${it?.size}")
                // New rows are numbered from the current row count so that their IDs continue from
                // the rows already shown; for example, with 10 rows already built, the first
                // appended row gets rowID 10 and its "row" tag 11.
                val index = rows.size

                Timber.d("insertIndex = $index, rows size = ${rows.size}")
                var rowID = index

                // rowID advances once per delivered item, ad banners included, so the numbering
                // keeps matching the item's position in the combined list.
                it?.forEach { r ->
                    if (r.isAdBannerRow()) {
                        Timber.d("pendingHomeItems bannerIndex = $bannerIndex")
                        getAdBannerRow(
                            rowID,
                            bannerIndex,
                            true,
                            resultBlock = BannerRowCollector(homeRows, this@HomeFragment, listRows)
                        )
                    } else {
                        r.apply {
                            val headerItem = HeaderItem(
                                if (language == Language.CHINESE.value) titleTc else titleEn
                            )
                            val moreRowAdapter = getArrayObjectAdapter(items, r.template)

                            // Called before the items are copied into the adapter, so any change
                            // it makes to the row's items is included below.
                            addMoreItem(r, null)

                            // Only the first flip of each item is shown and tagged; items with no
                            // flips are skipped, while i keeps counting, so "top" tags keep the
                            // item's original position.
                            for (ii in items?.withIndex()!!) {
                                val i = ii.index
                                val j = ii.value
                                // filter null
                                j.flips.getOrNull(0)?.let {
                                    it.addTagsItem(
                                        BasicTagObject().apply {
                                            type = "row"
                                            // Both tags are 1-based: the item at index 2 of row 12
                                            // gets "row" 13 and "top" 3.
                                            tagId = (rowID + 1).toBigDecimal()
                                        })
                                    it.addTagsItem(
                                        BasicTagObject().apply {
                                            type = "top"
                                            tagId = (i + 1).toBigDecimal()
                                        })
                                    moreRowAdapter.add(
                                        HomePresenterItem(
                                            r.template,
                                            it
                                        )
                                    )
                                }
                            }

                            val rowTitleEn = r.titleEn.orEmpty()
                            val rowModelType = r.params.modelType.orEmpty()
                            val rowType = r.type

                            if (r.template.isMultilineTemplate()) {
                                // The multiline collector receives rowID in a mutable holder and
                                // may advance it, because one source row can become several list
                                // rows; the value read back afterwards keeps the numbering of the
                                // following rows in step.
                                val rowRef = kotlin.jvm.internal.Ref.IntRef().apply { element = rowID }
                                getMultilineRow(
                                    rowID,
                                    headerItem,
                                    r,
                                    null,
                                    rowTitleEn,
                                    rowModelType,
                                    items,
                                    r.template,
                                    rowType,
                                    r.ref.documentId,
                                    HomeItemMultilineCollector(rowRef, homeRows, r, listRows)
                                )
                                rowID = rowRef.element
                            } else {
                                getListRow(
                                    rowID,
                                    headerItem,
                                    r,
                                    null,
                                    rowTitleEn,
                                    rowModelType,
                                    items,
                                    r.template,
                                    rowType,
                                    r.ref.documentId,
                                    r.isProgrammeList(),
                                    resultBlock = HomeItemRowCollector(homeRows, r, listRows)
                                )
                            }
                        }
                    }
                    rowID += 1
                }
                // The three collections are updated together, and the adapter insert uses the row
                // count taken before the loop, so the new list rows land directly after the old
                // ones.
                rows.addAll(listRows)
                displayRows?.addAll(homeRows)
                rowsAdapter?.addAll(index, listRows)
            }
        })

        /**
         * Only "editorial_pick" will observe.
         */
        homeViewModel.pendingUpdateFireStoreData.observe(viewLifecycleOwner) { response ->
            val responseItems = response.itemsObject?.items ?: arrayListOf()
            // Only a displayed "editorial_pick" row whose document ID matches the response's ref
            // is updated; a response for any other row is ignored.
            displayRows?.find {
                "editorial_pick" == it.type && it.ref.documentId == response.ref
            }?.let { v2Item ->
                Timber.d("pendingUpdateFireStoreData observe: ${v2Item.ref.documentId}")
                // The source item is updated first, so a later rebuild or detail screen sees the
                // same items as the refreshed row.
                v2Item.items = responseItems
                rows.find {
                    it.type == v2Item.type && it.documentId == v2Item.ref.documentId
                }.let {
                    // A multiline row is rebuilt with its header, template and tracking fields,
                    // while other row kinds only have their existing adapter refilled with the new
                    // items.
                    if (it is MultilineRow) {
                        updateFireStoreRow(
                            HeaderItem(if (language == Language.CHINESE.value) v2Item.titleTc else v2Item.titleEn),
                            responseItems,
                            v2Item.template,
                            it,
                            v2Item,
                            null,
                            v2Item.titleEn.orEmpty(),
                            v2Item.params.modelType.orEmpty(),
                            v2Item.type,
                            v2Item.ref.documentId.orEmpty(),
                        )
                    } else {
                        updateFireStoreRow(
                            it?.adapter as? ArrayObjectAdapter,
                            responseItems,
                            v2Item.template,
                        )
                    }
                }
            }
        }

        // Refreshes every "history" row in place with the latest watch history instead of
        // rebuilding the screen.
        homeViewModel.updateHistory.observe(viewLifecycleOwner) { items ->
            rows.forEach { row ->
                if (row.v2HomepageRowItem?.type == "history") {
                    row.v2HomepageRowItem?.items = items
                    addMoreItem(row.v2HomepageRowItem, null)
                    val moreRowAdapter = row.adapter as? ArrayObjectAdapter
                    moreRowAdapter?.clear()
                    // Unlike the load-more path, every flip of each history item is added, not
                    // only the first.
                    items?.forEach { item ->
                        item.flips.forEach {
                            moreRowAdapter?.add(
                                HomePresenterItem(
                                    row.v2HomepageRowItem?.template,
                                    it
                                )
                            )
                        }
                    }
                    // Focus is restored only when the refreshed row is the one currently selected,
                    // because clearing its adapter can drop focus.
                    if (row.id.toInt() == selectedRowIndex)
                        focusPage()
                }
            }
        }
    }

    internal fun startAlarm(calendar: Calendar) {
        // Any earlier alarm of this kind is cancelled first, so at most one reminder alarm is
        // pending; request code 0 keeps it apart from the reset alarm, which uses 1.
        cancelAlarm()
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_MUTABLE)
        // RTC_WAKEUP with setExact fires at the calendar's wall-clock time and can wake the
        // device.
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    internal fun startResetAlarmStatus(calendar: Calendar) {
        cancelResetAlarmStatus()
        Timber.d("[parental control] startResetAlarmStatus : $calendar")
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), AlarmResetReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(requireContext(), 1, intent, PendingIntent.FLAG_MUTABLE)
        alarmManager.setExact(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )
    }

    internal fun cancelAlarm() {
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), AlarmReceiver::class.java)
        // Cancelling needs a PendingIntent equal to the scheduled one, meaning the same receiver
        // intent and request code 0 as startAlarm.
        val pendingIntent =
            PendingIntent.getBroadcast(requireContext(), 0, intent, PendingIntent.FLAG_MUTABLE)
        alarmManager.cancel(pendingIntent)
    }

    internal fun cancelResetAlarmStatus() {
        val alarmManager =
            requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), AlarmResetReceiver::class.java)
        val pendingIntent =
            PendingIntent.getBroadcast(requireContext(), 1, intent, PendingIntent.FLAG_MUTABLE)
        alarmManager.cancel(pendingIntent)
    }

    /**
     * Drops the current adapter and empties the bridge adapter; loadData and initDataEvent call
     * this before requesting new rows.
     */
    private fun clearData() {
        adapter = null
        bridgeAdapter.clear()
    }

    /**
     * Rebuilds rows from displayRows in order, using each item's index as its row ID, then inserts
     * them all at the top of rowsAdapter in a single call.
     */
    private fun addProgramme() {
        rows = ArrayList()
        displayRows?.forEachIndexed { index, listRow ->
            val headerItem = HeaderItem(if (language == Language.CHINESE.value) listRow.titleTc else listRow.titleEn)
            if (listRow.isAdBannerRow()) {
                // The counter is reseeded from each ad row's own rowId, or 0 when it is missing,
                // and not carried over from earlier banners.
                bannerIndex = listRow.rowId?.toInt() ?: 0
                // Only "non_native_ad" and "native_ad" produce a row here; any other ad banner
                // type adds nothing to rows, so later row IDs, which use index, skip that
                // position.
                if (listRow.type == "non_native_ad") {
                    getAdBannerRow(
                        index,
                        bannerIndex,
                        false,
                        listRow.template.isTopBannerTemplate()
                    ) {
                        rows.add(it)
                        bannerIndex += 1
                    }
                }
                if (listRow.type == "native_ad") {
                    getAdBannerRow(
                        index,
                        bannerIndex,
                        true
                    ) {
                        rows.add(it)
                        bannerIndex += 1
                    }
                }
            } else {
                addMoreItem(listRow, null)
                if (listRow.template.isMultilineTemplate()) {
                    getMultilineRow(
                        index,
                        headerItem,
                        listRow,
                        null,
                        listRow.titleEn.orEmpty(),
                        listRow.params.modelType.orEmpty(),
                        listRow.items,
                        listRow.template,
                        listRow.type,
                        listRow.ref.documentId,
                        ProgrammeRowsAdder(kotlin.jvm.internal.Ref.IntRef().apply { element = index }, this@HomeFragment)
                    )

                } else {
                    getListRow(
                        index,
                        headerItem,
                        listRow,
                        null,
                        listRow.titleEn.orEmpty(),
                        listRow.params.modelType.orEmpty(),
                        listRow.items,
                        listRow.template,
                        listRow.type,
                        listRow.ref.documentId,
                        listRow.isProgrammeList()
                    ) {
                        rows.add(it)
                    }
                }
            }
        }

        // Rows are added in one batch after the loop, and the grid is then focused, scrolling to
        // the top when loadData asked for it.
        rowsAdapter?.addAll(0, rows)
        focusPage()
    }

    private fun setListener() {
        val rowListView = verticalGridView
        // Waits for layouts until the selected row's view holder is a one-row list holder, then
        // removes itself so the has-more adapter is set up only once per view.
        rowListView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val viewHolder = getRowViewHolder(rowListView.selectedPosition)
                    if (viewHolder is OneRowListRowPresenter.ViewHolder) {
                        Timber.d("[testHasMore] viewTreeObserver viewHolder ready")
                        rowListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val arrayAdapter =
                            ((rowsAdapter?.get(rowListView.selectedPosition)) as? BaseListRow)?.adapter
                        setTempAdapterForHasMore(arrayAdapter as ArrayObjectAdapter)
                    }
                }
            }
        )
        rowListView.setOnChildSelectedListener { parent, view, position, id ->
            if (position == -1) return@setOnChildSelectedListener

            // Maps the adapter position to an index in rows using the remainder, so a position
            // equal to rows.size maps back to 0.
            val rowIndex = position % rows.size
            Timber.d("[row info] rowsAdapter.get($rowIndex) = ${rowsAdapter?.get(rowIndex)}")
            (rowsAdapter?.get(rowIndex) as? BaseListRow)?.let {
                // Update WindowAlignmentOffset
                updateWindowAlignmentOffset(it)

                selectedRowNameEn = it.titleEn
                selectedRow = it.v2HomepageRowItem
                selectedRowModelType = it.modelType
                // Stored selection fields feed the click tracking in onItemClicked and the focus
                // restore after a history refresh.
                selectedRowIndex = it.id.toInt()

                Timber.d("[row info] adapter=$position, listRow=$selectedRowIndex, size=${rows.size}" +
                    ", rowNameEn=$selectedRowNameEn")

                // Requests the next page once the selection is within about ten rows of the end:
                // with 30 rows, position 19 gives 20 >= 20 and triggers it, and isLoadingMore
                // blocks repeats until the results arrive.
                if (isLoadingMore == false && (position + 1) >= rows.size - 10) {
                    isLoadingMore = true
                    homeViewModel.loadMore()
                }
            }
        }
    }

    fun loadData() {
        isLoadingMore = false
        shouldScrollToTop = true
        // The stored language is read synchronously so that the presenter selector below and the
        // next load use it; when nothing is stored, Chinese is used.
        language = runBlocking {
            DataStoreManager(requireContext())
                .getFromDataStore(DataStoreManager.LANGUAGE).first()
        } ?: Language.CHINESE.value

        // The selector is rebuilt for every load because it depends on both the language and the
        // current customer.
        homePresenterSelector = runBlocking {
            HomePresenterSelector(
                language,
                this@HomeFragment,
                customerDao.getCustomerInOneShot()
            )
        }

        // Old rows and subscriptions are cleared before initData so that stale results cannot mix
        // into the new load.
        clearData()
        homeViewModel.clearDisposable()
        homeViewModel.initData()
    }

    override val viewModel: BaseHomeViewModel get() = homeViewModel

    /**
     * Focuses the row list, scrolling to the first row when requested.
     */
    override fun focusPage() {
        // Deferred by 100 ms, so a focus request made while rows are being added runs after they
        // are in the grid.
        verticalGridView.delayOnLifecycle(100) {
            verticalGridView.requestFocus()
            if (shouldScrollToTop) {
                shouldScrollToTop = false
                verticalGridView.selectedPosition = 0
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                Timber.d("KEYCODE_DPAD_UP position: $selectedPosition")
                displayRows?.let { list ->
                    if (list.size != 0) {
                        (currentRowViewHolder as? MultilineListRowPresenter.ViewHolder)?.let {
                            // A multiline row decides for itself whether UP moves within it or
                            // leaves it.
                            return handleMultilineRowKeyUp(it)
                        }

                        // Consumes UP on the first row, and on any position that is a multiple of
                        // the row count, so focus cannot leave the grid upward.
                        if (selectedPosition % rows.size == 0) {
                            return true
                        }
                    } else {
                        // With an empty row list the key is left to the caller.
                        return false
                    }
                }

                return false
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                displayRows?.let { list ->
                    if (list.size != 0) {
                        (currentRowViewHolder as? MultilineListRowPresenter.ViewHolder)?.let {
                            return handleMultilineRowKeyDown(it)
                        }
                    } else {
                        return false
                    }
                }

                rowsAdapter?.let {
                    // Consumes DOWN on the last row unless the adapter loops, so focus cannot drop
                    // out of the bottom of a non-looping list.
                    if (it !is LoopArrayObjectAdapter && selectedPosition == it.size() - 1) {
                        return true
                    }
                }

                return false
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // A long press sets the flag and a fresh press (repeat count 0) clears it, so a
                // held LEFT key does not navigate out of the content.
                if (event?.isLongPress == true) {
                    isLongPressed = true
                }
                if (event?.repeatCount == 0) {
                    isLongPressed = false
                }
                displayRows?.let {
                    val selectedRowItem = selectedRow ?: it.firstOrNull()
                    if (selectedRowItem != null && isRowShouldShowHasMore(selectedRowItem)) {
                        val viewHolder = currentRowViewHolder
                        // Leaves the content only from the first item of a one-row list, for rows
                        // where has-more applies; in every other case LEFT falls through to the
                        // base handler.
                        if (viewHolder is OneRowListRowPresenter.ViewHolder && lastSelectedIndexInRow == 0 && isLongPressed == false) {
                            verticalGridView.clearFocus()
                            // Wait briefly before navigating out of the content.
                            lifecycleScope.launch {
                                delay(500)
                                contentCallback.onContentLeftNavigate()
                            }
                            return true
                        }
                    }
                }
            }
            KeyEvent.KEYCODE_BACK -> {
                // For a has-more row, BACK leaves the content after a shorter 100 ms delay and is
                // consumed; otherwise it goes to the base handler.
                displayRows?.let {
                    val selectedRowItem = selectedRow ?: it.firstOrNull()
                    if (selectedRowItem != null && isRowShouldShowHasMore(selectedRowItem)) {
                        verticalGridView.clearFocus()
                        lifecycleScope.launch {
                            delay(100)
                            contentCallback.onContentLeftNavigate()
                        }
                        return true
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        // Each selection is passed to the base class so that the has-more alignment follows the
        // selected item.
        setHasMoreRowItemAlignment(
            item,
            rowViewHolder,
            row
        )
    }

    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (item is HomePresenterItem) {
            val flipItem = item.flipItem

            // The tracking label depends on the selected row type: for example, a "category_list"
            // row reports its ref's row as a string, and unlisted types report ref.ref.
            val alt = when (selectedRow?.type) {
                "editorial_pick" -> selectedRow?.ref?.documentId
                "episode_list" -> selectedRow?.ref?.programmeId
                "top_sv",
                "programme_list",
                "clip_list" -> selectedRow?.ref?.tags.toString()
                "category_list" -> selectedRow?.ref?.row.toString()
                else -> selectedRow?.ref?.ref
            }

            // Position values are 1-based: the first item of the third row gives positionID 1 and
            // recomListOrderID 3.
            val scenEventMap = hashMapOf(
                "scnID" to "Home",
                "scnLabel" to "home",
                "type" to flipItem.type,
                "label" to alt,
                "resID" to selectedRowNameEn,
                "ID" to flipItem.ref,
                "programID" to flipItem.ref,
                "positionID" to lastSelectedIndexInRow + 1,
                "displayID" to lastSelectedIndexInRow + 1,
                "recomListOrderID" to selectedRowIndex + 1,
                "modelType" to selectedRowModelType,
                "distinguisher" to "NEW_MPM_RECOMMENDATION"
            )
            TrackingManager.customEvent("btnClick", scenEventMap)

            Timber.d("item typr is : ${item.template?.layout}")

            (row as? BaseListRow)?.let { listRow ->
                if (flipItem.isSeeMore()) {
                    subMenuCallback.run {
                        // History see-more opens the favourite list in history mode, and episode
                        // templates open nothing from this path.
                        if (item.template.isHistoryTemplate()) {
                            val favoriteFragment = FavoriteFragment().apply {
                                arguments = Bundle().apply {
                                    putString("type", "history")
                                    putBoolean("isFromHomeFragment", true)
                                }
                            }
                            replaceContentFragment(
                                favoriteFragment,
                                "history",
                                true,
                                "history"
                            )
                        } else if (isEpisodeTemplate(item.template).not()) {
                            listRow.v2HomepageRowItem?.let {
                                if (language == Language.CHINESE.value) {
                                    it.titleTc?.let {
                                        updateTopbarTitle(it)
                                    }
                                } else {
                                    it.titleEn?.let {
                                        updateTopbarTitle(it)
                                    }
                                }
                            }
                            // Every subcat-template row on the home screen is passed along, so the
                            // detail screen can offer them as siblings of the selected row.
                            val subcatItems = displayRows?.filter {
                                it.template.isSubcatTemplate()
                            } ?: listOf()
                            val selectedRow = selectedRow
                            // A recommendation row without tags is handled like an editorial row,
                            // since a subcat detail needs tags to show.
                            val withoutTags = selectedRow != null && selectedRow.isRecommendation() &&
                                selectedRow.ref?.tags.isNullOrEmpty()
                            val subMenuFragment: BaseSubMenuFragment<*> = when {
                                // && binds tighter than ||, so this branch is taken for an
                                // editorial row, an untagged recommendation or a latest row, and
                                // any other row opens the subcat detail.
                                selectedRow != null && selectedRow.isEditorial() || withoutTags || selectedRow != null && selectedRow.isLatest() -> {
                                    EditorialDetailFragment.newInstance(
                                        this@HomeFragment.selectedRow,
                                        null,
                                        item.template,
                                        ArrayList()
                                    )
                                }
                                else -> {
                                    SubcatRowDetailFragment.newInstance(
                                        null,
                                        null,
                                        null,
                                        null,
                                        null,
                                        this@HomeFragment.selectedRow,
                                        ArrayList(subcatItems),
                                        ArrayList()
                                    )
                                }
                            }

                            // The back-stack key and the anchor are the same string built from the
                            // selected row's ref.
                            val key = this@HomeFragment.selectedRow?.ref.toString()
                            val anchor = this@HomeFragment.selectedRow?.ref.toString()
                            replaceContentFragment(
                                subMenuFragment,
                                key,
                                true,
                                anchor
                            )

                            // The title is set again after replaceContentFragment, and only when
                            // the row has a non-empty English title.
                            if (listRow.v2HomepageRowItem?.titleEn.orEmpty().isNotEmpty()) {
                                // top bar title
                                if (language == Language.CHINESE.value) {
                                    listRow.v2HomepageRowItem?.let {
                                        it.titleTc?.let {
                                            updateTopbarTitle(it)
                                        }
                                    }
                                } else {
                                    listRow.v2HomepageRowItem?.let {
                                        it.titleEn?.let {
                                            updateTopbarTitle(it)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
