/*
 * Shows a category or a custom page as vertical Leanback rows of programme cards, and routes
 * clicks and remote keys from those rows. One of two newInstance factories fills the arguments,
 * either a category id with tags and optional main and sub category objects, or a page id, and
 * onCreate copies them into fields. observeData connects to CategoryViewModel: an init event
 * starts getPageByCategory, page data rebuilds every row through addProgramme, and later history
 * and pending editorial updates patch rows already shown. customPageObjectList and
 * selectedCategoryRow are shared by the data callbacks, the key handler and the click handler, so
 * each of those reads what the others last wrote.
 */
package com.cydara.mytvsuper.atv.ui.category

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.MultilineListRowPresenter
import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isEditorial
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import com.cydara.mytvsuper.atv.extension.isHistoryTemplate
import com.cydara.mytvsuper.atv.extension.isLatest
import com.cydara.mytvsuper.atv.extension.isMultilineTemplate
import com.cydara.mytvsuper.atv.extension.isProgrammeList
import com.cydara.mytvsuper.atv.extension.isRecommendation
import com.cydara.mytvsuper.atv.extension.isSeeMore
import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.BaseHomeFragmentCallback
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.listrow.BaseListRow
import com.cydara.mytvsuper.atv.listrow.MultilineRow
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import com.cydara.mytvsuper.atv.theme.DefaultTheme
import com.cydara.mytvsuper.atv.theme.ThemeManager
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.base.BaseHomeViewModel
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.favorite.FavoriteFragment
import com.cydara.mytvsuper.atv.ui.home.EditorialDetailFragment
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.home.SubcatRowDetailFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.LoadingDialog
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.V2CategoryBasedObject
import io.swagger.client.model.V2CategoryObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt entry point; the fragment also acts as its own BaseHomeFragmentCallback, registered in
 * onViewCreated.
 */
@AndroidEntryPoint
class CategoryFragment : Hilt_CategoryFragment(), BaseHomeFragmentCallback {

    /**
     * Bundle keys shared by both factories and onCreate; both sides must use the same constant,
     * because a missing key reads back as null or as the default value rather than failing.
     */
    companion object {
        const val MAIN_CAT = "mainCat"
        const val SUB_CAT = "subCat"
        const val CATEGORY_ID = "categoryId"
        const val TAGS = "tags"
        const val PAGE_ID = "pageId"
        const val PAGE_BACK = "pageBack"

        /**
         * Factory for the category form; mainCat and subCat may be null and are stored as
         * Parcelables, and a categoryId of -1 is later read back as no category.
         */
        fun newInstance(
            categoryId: Int,
            tags: ArrayList<Int>,
            mainCat: V2CategoryObject?,
            subCat: V2CategoryBasedObject?
        ): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putInt(CATEGORY_ID, categoryId)
            args.putIntegerArrayList(TAGS, tags)
            args.putParcelable(MAIN_CAT, mainCat)
            args.putParcelable(SUB_CAT, subCat)
            fragment.arguments = args
            return fragment
        }

        /**
         * Factory for the page form; only pageId and pageBack are stored, so onCreate ends up with
         * a null categoryId, empty tags and null category objects.
         */
        fun newInstance(pageId: String, pageBack: Boolean = false): CategoryFragment {
            val fragment = CategoryFragment()
            val args = Bundle()
            args.putString(PAGE_ID, pageId)
            args.putBoolean(PAGE_BACK, pageBack)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to this fragment by viewModels() and also handed to the base code through the
     * viewModel override below.
     */
    private val categoryViewModel: CategoryViewModel by viewModels()

    private var mainCat: V2CategoryObject? = null
    private var subCat: V2CategoryBasedObject? = null
    private var categoryId: Int? = null
    private var tags: ArrayList<Int> = ArrayList()
    /**
     * Page entries from the latest non-empty pageData event; null until then, and read by history
     * refresh, the editorial update handler, the key handler and click handling.
     */
    private var customPageObjectList: ArrayList<V2CustomPageObject>? = null
    private var adTargetPath: String? = null
    private var bannerImage: String? = null
    private var pageId: String? = null
    private var pageBack = false
    /**
     * Page entry of the row last selected in the grid; while null, the key handler falls back to
     * the first page entry.
     */
    private var selectedCategoryRow: V2CustomPageObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mainCat = it.getParcelable(MAIN_CAT)
            subCat = it.getParcelable(SUB_CAT)
            // -1 stands for no category. Example: newInstance("abc") writes no CATEGORY_ID, so
            // getInt returns -1 and categoryId becomes null.
            categoryId = it.getInt(CATEGORY_ID, -1).takeIf { value -> value != -1 }
            tags = it.getIntegerArrayList(TAGS) ?: arrayListOf()
            pageId = it.getString(PAGE_ID)
            pageBack = it.getBoolean(PAGE_BACK)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBaseHomeFragmentCallback(this)
        setListener()
    }

    /**
     * Sends the screen-open tracking event. resId starts at "Home" and appends each English name
     * present, e.g. mainCat "Drama" and subCat "Korean" give "Home/Drama/Korean", and neither
     * gives just "Home".
     */
    private fun fireTracking() {
        // A null path becomes "", so scnName and screen_name always carry a non-null value.
        if (adTargetPath.isNullOrEmpty()) {
            adTargetPath = ""
        }
        var resId: String? = "Home"
        if (!mainCat?.nameEn.isNullOrEmpty())
            resId =
                "${resId}/${mainCat?.nameEn}"
        if (!subCat?.nameEn.isNullOrEmpty())
            resId =
                "$resId/${subCat?.nameEn}"
        val tracking: HashMap<String, String?> = hashMapOf(
            "scnID" to resId,
            "scnName" to adTargetPath,
            "screen_name" to adTargetPath,
            "scnLabel" to "home",
            "type" to "home",
            "label" to "view",
            "resID" to resId
        )

        // Runs from the adTargetPath observer, so one event is sent each time that LiveData emits.
        TrackingManager.customEvent("scnOpen", tracking)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes history rows on every resume; before the first page load the list passed is
        // still null.
        categoryViewModel.updateHistory(customPageObjectList, tags)
        // The title is set only when an English name exists, even in Chinese mode; the sub
        // category block runs second, so when both names exist the sub category title is the one
        // left showing.
        if (!mainCat?.nameEn.isNullOrEmpty()) {
            if (language == Language.CHINESE.value) {
                mainCat?.nameTc?.let { subMenuCallback.updateTopbarTitle(it) }
            } else {
                mainCat?.nameEn?.let { subMenuCallback.updateTopbarTitle(it) }
            }
        }

        if (!subCat?.nameEn.isNullOrEmpty()) {
            if (language == Language.CHINESE.value) {
                subCat?.nameTc?.let { subMenuCallback.updateTopbarTitle(it) }
            } else {
                subCat?.nameEn?.let { subMenuCallback.updateTopbarTitle(it) }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than when the view goes, so the view model's work outlives a
        // view recreation.
        categoryViewModel.clearDisposable()
    }

    override fun customParams(): Map<String, String>? {
        // Adds ad_path to the base parameters. Example: a null or empty adTargetPath gives ad_path
        // "x"; if the base returns null, the result stays null.
        return super.customParams()?.plus(Pair("ad_path", adTargetPath.orEmpty().ifEmpty { "x" }))
    }

    override fun observeData() {
        super.observeData()
        categoryViewModel.run {
            // This is observed with the view as owner, and EventObserver runs the page fetch
            // once per event.
            initDataEvent.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Depending on the factory used, categoryId and pageId may be null and tags
                    // may be empty.
                    getPageByCategory(categoryId, tags, pageId, language)
                }
            )

            // Switches the theme whenever customer data changes, using the host activity's start
            // theme when the host is a BaseFragmentActivity and DefaultTheme otherwise.
            customerLiveData.observe(viewLifecycleOwner) {
                ThemeManager.instance
                    .changeTheme((activity as? BaseFragmentActivity<*>)?.getStartTheme(it) ?: DefaultTheme())
            }

            pageData.observe(
                viewLifecycleOwner,
                EventObserver { (programmeList, bannerImage) ->
                    this@CategoryFragment.bannerImage = bannerImage
                    // The adapter is set up even for an empty page, with the count of rows that
                    // have no ad and a flag for whether any entry uses a multiline template; rows
                    // are rebuilt only when the list has entries.
                    initAdapter(rowsWithoutAd.size, programmeList.firstOrNull { it.template.isMultilineTemplate() } != null)

                    // Impressions from the previous page are cleared so tracking starts fresh for
                    // the new rows.
                    impressionItems.clear()

                    //Add programme
                    if (programmeList.isNotEmpty()) {
                        // Copied into a new list so later item edits work on this fragment's own
                        // copy of the list.
                        customPageObjectList = ArrayList(programmeList)
                        rowsAdapter?.clear()
                        addProgramme()
                    }
                }
            )
            // When generalOnly is true, a one-button popup reports content not available for the
            // kids profile; confirm dismisses it and moves focus left to the menu, while back only
            // dismisses it.
            generalOnly.observe(viewLifecycleOwner) {
                if (it) {
                    val builder: SuperPopUp.Builder =
                        SuperPopUp.Builder()
                            .setPopUpType(PopUpType.ONE_BUTTON)
                            .setMessage(java.lang.String.format(getString(R.string.profile_kids_content_not_available)))
                            .setButton1Text(getString(R.string.button_confirm))

                    val dialog = PopUpFragment.newInstance(
                        builder.build()
                    )

                    dialog.popUpOnClickListener = object : PopUpOnClickListener {
                        override fun onClickButton1() {
                            dialog.dismiss()
                            contentCallback.onContentLeftNavigate()
                        }

                        override fun onBackPressedPopUp() {
                            dialog.dismiss()
                        }

                        override fun onClickButton2() {
                        }

                        override fun onClickButton3() {
                        }
                    }

                    dialog.show(childFragmentManager, "PopUpDialog")
                }
            }
            // The field is stored before fireTracking so the event and later customParams use the
            // new path.
            adTargetPath.observe(viewLifecycleOwner) {
                this@CategoryFragment.adTargetPath = it
                fireTracking()
            }
            // For each editorial_pick entry whose reference document id matches the update, its
            // items are replaced and its row rebuilt. The row is found by reference identity with
            // the entry object, so only the row built from that exact object matches; multiline
            // rows are rebuilt with header and metadata, and other rows get their
            // ArrayObjectAdapter refilled, which is null when no row matched.
            pendingUpdateFireStoreData.observe(viewLifecycleOwner) {
                customPageObjectList?.forEachIndexed { index, v2CustomPageObject ->
                    if (v2CustomPageObject.type == "editorial_pick" && v2CustomPageObject.ref?.documentId == it.ref) {
                        Timber.d("pendingUpdateFireStoreData updateIndex = $index, ref = ${it.ref}")
                        if (index == -1) {
                            return@observe
                        }

                        val itemsList = it.itemsObject?.items ?: ArrayList()
                        customPageObjectList?.getOrNull(index)?.apply {
                            items = itemsList
                            val baseListRow = rows.find {
                                it.v2CustomPageObject === v2CustomPageObject
                            }
                            Timber.d("pendingUpdateFireStoreData row = $baseListRow")
                            if (baseListRow is MultilineRow)
                                updateFireStoreRow(
                                    HeaderItem(if (language == Language.CHINESE.value) this.titleTc else this.titleEn),
                                    itemsList,
                                    template,
                                    baseListRow,
                                    null,
                                    v2CustomPageObject = this,
                                    titleEn = this.titleEn.orEmpty(),
                                    modelType = this.params?.modelType.orEmpty(),
                                    rowType = this.type.orEmpty(),
                                    documentId = this.ref?.documentId.orEmpty()
                                )
                            else
                                updateFireStoreRow(baseListRow?.adapter as? ArrayObjectAdapter, itemsList, this.template)
                        }
                    }
                }
            }
            // Every history-template row gets the new items and an adapter refilled with one card
            // per flip across all items; e.g. two items with 3 and 2 flips give 5 cards. If that
            // row is the selected one, focus is requested again after the refill.
            updateHistory.observe(viewLifecycleOwner) { it ->
                rows.forEach { row ->
                    if (row.v2CustomPageObject?.template.isHistoryTemplate()) {
                        row.v2CustomPageObject?.apply {
                            items = it
                        }
                        addMoreItem(null, row.v2CustomPageObject)
                        (row.adapter as? ArrayObjectAdapter)?.apply {
                            clear()
                            it.forEach {
                                it.flips.forEach {
                                    add(HomePresenterItem(row.v2CustomPageObject?.template, it))
                                }
                            }
                        }
                        if (row.id.toInt() == selectedRowIndex) {
                            focusPage()
                        }
                    }
                }
            }
            // These navigation events are bound to the fragment's lifecycle rather than the
            // view's; each is forwarded to MainActivity, and under any other host activity the
            // cast yields null and the event is dropped.
            goToPlayerEvent.observe(this@CategoryFragment, EventObserver {
                (activity as? MainActivity)?.goToPlayer(it)
            })

            goToProgrammeDetailsEvent.observe(this@CategoryFragment, EventObserver {
                (activity as? MainActivity)?.goToProgrammeDetails(it)
            })

            epClickLoginEvent.observe(this@CategoryFragment, EventObserver {
                (activity as? MainActivity)?.loginStart(it)
            })

            epClickShowMobileLimitedEvent.observe(
                this@CategoryFragment,
                EventObserver {
                    (activity as? MainActivity)?.showMobileLimitedDialog(it)
                }
            )

            // A null card list size is passed on as 0.
            epClickSubscribeEvent.observe(
                this@CategoryFragment,
                EventObserver { (item, paywallData, cardListSize) ->
                    (activity as? MainActivity)?.subscribeService(
                        item,
                        paywallData,
                        cardListSize ?: 0
                    )
                }
            )

            epClickShowNotForKidsPopEvent.observe(
                this@CategoryFragment,
                EventObserver {
                    (activity as? MainActivity)?.showNotForKidsPopup()
                }
            )

            epClickShowRedLabelPopEvent.observe(
                this@CategoryFragment,
                EventObserver {
                    (activity as? MainActivity)?.showRedLabelPopup(it)
                }
            )
            // Shows or dismisses the shared loading dialog as the loading flag changes.
            loading.observe(viewLifecycleOwner) { it ->
                Timber.d("Loading = $it")
                if (it) {
                    LoadingDialog.showLoading(context)
                } else {
                    LoadingDialog.dismissLoading()
                }
            }
        }
    }

    /**
     * Rebuilds rows from customPageObjectList. rowIndex is the id handed to each row builder and
     * adIndex numbers ad rows from 1. A multiline entry that yields several rows advances rowIndex
     * by the extra count, so, if the builder callbacks run before the loop continues, entries
     * [list, multiline of 3 rows, list] get rowIndex 0, 1 and 4.
     */
    private fun addProgramme() {
        rows = mutableListOf()

        var rowIndex = 0
        var adIndex = 1
        customPageObjectList?.forEachIndexed { arrayIndex, programme ->
            val title =
                if (language == Language.CHINESE.value) programme.titleTc else programme.titleEn
            val headerItem = HeaderItem(title)

            // Entries with the native_ad layout become ad banner rows; each added ad row
            // increments adIndex so the next ad gets the next number.
            if (programme.template?.layout == "native_ad") {
                getAdBannerRow(rowIndex, adIndex, false) { rowValue ->
                    rows.add(rowValue)
                    adIndex++
                }
            } else {
                addMoreItem(null, programme)
                // Multiline entries may expand into several rows, and other entries into one list
                // row; only the first page entry receives the banner image.
                if (programme.template.isMultilineTemplate()) {
                    getMultilineRow(
                        rowIndex,
                        headerItem,
                        null,
                        programme,
                        programme.titleEn.orEmpty(),
                        programme.params?.modelType.orEmpty(),
                        programme.items.orEmpty(),
                        programme.template,
                        programme.type.orEmpty(),
                        programme.ref?.documentId
                    ) { listOfRows ->
                        if (listOfRows.size > 1)
                            rowIndex += listOfRows.size - 1
                        rows.addAll(listOfRows)
                    }
                } else
                    getListRow(
                        rowIndex,
                        headerItem,
                        null,
                        programme,
                        programme.titleEn.orEmpty(),
                        programme.params?.modelType.orEmpty(),
                        programme.items.orEmpty(),
                        programme.template,
                        programme.type.orEmpty(),
                        programme.ref?.documentId,
                        programme.isProgrammeList(),
                        bannerImage.takeIf { arrayIndex == 0 }
                    ) {
                        rows.add(it)
                    }
            }
            rowIndex++
        }
        // The rows are inserted at position 0 of the adapter, which the pageData observer cleared
        // just before, and focus is then requested for the new rows.
        rowsAdapter?.addAll(0, rows)
        focusPage()
    }

    /**
     * Registers two grid listeners. The layout listener keeps running on each layout until the
     * selected row's view holder is a one-row list holder, then removes itself and passes that
     * row's adapter to setTempAdapterForHasMore. The selection listener records which row is
     * current.
     */
    private fun setListener() {
        val decor = requireActivity().window.decorView
        verticalGridView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A page without rows never selects one; once its view is gone, the listener
                // leaves the window's observer, which outlives the view.
                if (verticalGridView == null) return decor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val rowVH = getRowViewHolder(verticalGridView.selectedPosition)
                if (rowVH is OneRowListRowPresenter.ViewHolder) {
                    Timber.d("[testHasMore] viewTreeObserver viewHolder ready")
                    verticalGridView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val currentRowItem =
                        rowsAdapter?.get(verticalGridView.selectedPosition) as? BaseListRow
                    setTempAdapterForHasMore(currentRowItem?.adapter as ArrayObjectAdapter)
                }
            }

        })
        verticalGridView.setOnChildSelectedListener { parent, view, position, id ->
            if (position == -1) {
                return@setOnChildSelectedListener
            }
            // The position is taken modulo the row count so that a looping adapter, where
            // positions run past the end, maps back to a real row; e.g. 5 rows and position 7 give
            // row 2.
            val row = rowsAdapter?.get(position % rows.size)
            Timber.d("[row info] rowsAdapter.get(${position % rows.size}) = ${rowsAdapter?.get(position % rows.size)}")
            if (row is BaseListRow) {
                updateWindowAlignmentOffset(row)
                selectedRowNameEn = row.titleEn
                selectedCategoryRow = row.v2CustomPageObject
                // The row id doubles as its index; the history observer compares it with
                // selectedRowIndex to decide whether to refocus.
                selectedRowIndex = row.id.toInt()
            }
        }

    }

    override val viewModel: BaseHomeViewModel get() {
        return categoryViewModel
    }

    /**
     * Focus is requested 100 ms later, tied to the view's lifecycle, so it comes after the adapter
     * changes that precede this call.
     */
    override fun focusPage() {
        verticalGridView.delayOnLifecycle(100L) {
            verticalGridView.requestFocus()
        }
    }

    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // A page opened with pageBack hands back navigation to MainActivity and consumes
                // the key.
                if (pageBack) {
                    (requireActivity() as? MainActivity)?.backPress()
                    return true
                }
                // When the selected row, or the first entry if none is selected yet, shows a
                // has-more item, back clears grid focus and 100 ms later moves to the left menu.
                customPageObjectList?.let { pageList ->
                    val rowItem = selectedCategoryRow ?: pageList[0]
                    if (isRowShouldShowHasMore(rowItem)) {
                        verticalGridView.clearFocus()
                        lifecycleScope.launch {
                            delay(100L)
                            contentCallback.onContentLeftNavigate()
                        }
                        return true
                    }
                }
            }
            // Up with no page entries is not consumed; a multiline row handles up itself, and at
            // the top row the key is consumed so focus stays in the grid. With 4 rows, position 8
            // gives 8 % 4 = 0 and counts as the top. Up never reaches the base handler.
            KeyEvent.KEYCODE_DPAD_UP -> {
                Timber.d("KEYCODE_DPAD_UP position: $selectedPosition")
                customPageObjectList?.let { pageList ->
                    if (pageList.size == 0) {
                        return false
                    }
                    (currentRowViewHolder as? MultilineListRowPresenter.ViewHolder)?.let {
                        return handleMultilineRowKeyUp(it)
                    }
                    if (selectedPosition % rows.size == 0) return true
                }
                return false
            }

            // Down lets a multiline row handle the key itself; on a non-looping adapter, down on
            // the last row is consumed so focus does not leave the grid.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                customPageObjectList?.let { pageList ->
                    if (pageList.size == 0) {
                        return false
                    }
                    (currentRowViewHolder as? MultilineListRowPresenter.ViewHolder)?.let {
                        return handleMultilineRowKeyDown(it)
                    }
                }
                if (rowsAdapter !is LoopArrayObjectAdapter) {
                    if (rowsAdapter != null && selectedPosition == rowsAdapter!!.size() - 1) return true
                }
                return false
            }
            // Left tracks a held key: a long press sets the flag, and a fresh press with repeat
            // count 0 clears it, so holding left scrolls within the row and does not jump to the
            // menu.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (keyEvent?.isLongPress == true)
                    isLongPressed = true
                if (keyEvent?.repeatCount == 0)
                    isLongPressed = false

                customPageObjectList?.let { pageList ->
                    val rowItem = selectedCategoryRow ?: pageList[0]
                    if (isRowShouldShowHasMore(rowItem)) {
                        val currentRowVH = currentRowViewHolder
                        // Only a single press on the first item of a one-row list row, in a
                        // has-more row, moves focus to the left menu after 100 ms.
                        if (currentRowVH is OneRowListRowPresenter.ViewHolder &&
                            lastSelectedIndexInRow == 0 &&
                            !isLongPressed
                        ) {
                            verticalGridView.clearFocus()
                            lifecycleScope.launch {
                                delay(100L)
                                contentCallback.onContentLeftNavigate()
                            }
                            return true
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, keyEvent)
    }

    /**
     * Each selection passes the item, row holder and row to the has-more alignment handling.
     */
    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?, item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ) {
        setHasMoreRowItemAlignment(item, rowViewHolder, row)
    }

    /**
     * Only see-more cards inside a BaseListRow act on click. History rows open FavoriteFragment in
     * history mode, and episode rows do nothing. Any other row opens a detail fragment chosen from
     * selectedCategoryRow, the row last selected, while the title and subcat data come from the
     * clicked row.
     */
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?, item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?, row: Row?
    ) {
        if (item is HomePresenterItem) {
            val flip = item.flipItem
            val rowItem = row as? BaseListRow
            if (rowItem != null && flip.isSeeMore()) {
                if (item.template.isHistoryTemplate()) {
                    subMenuCallback.replaceContentFragment(
                        FavoriteFragment().apply {
                            arguments = Bundle().apply {
                                putString("type", "history")
                                putBoolean("isFromHomeFragment", true)
                            }
                        },
                        "history",
                        true,
                        "history"
                    )
                } else if (!item.template.isEpisodeTemplate()) {
                    val rowItemObject = rowItem.v2CustomPageObject
                    if (language == Language.CHINESE.value) {
                        rowItemObject?.titleTc?.let { subMenuCallback.updateTopbarTitle(it) }
                    } else {
                        rowItemObject?.titleEn?.let { subMenuCallback.updateTopbarTitle(it) }
                    }

                    // Every page entry with a subcat template is passed on to the subcat detail,
                    // so it can list the page's other sub categories.
                    val subCatList = customPageObjectList?.filter { it.template.isSubcatTemplate() } ?: emptyList()

                    val detailFragment: BaseSubMenuFragment<*> = when {
                        // Editorial entries, recommendation entries without reference tags, and
                        // latest entries open EditorialDetailFragment; every other row opens
                        // SubcatRowDetailFragment.
                        selectedCategoryRow?.isEditorial() == true -> {
                            EditorialDetailFragment.newInstance(
                                null,
                                selectedCategoryRow,
                                item.template,
                                tags
                            )
                        }
                        selectedCategoryRow?.isRecommendation() == true &&
                                selectedCategoryRow?.ref?.tags.isNullOrEmpty() -> {
                            EditorialDetailFragment.newInstance(
                                null,
                                selectedCategoryRow,
                                item.template,
                                tags
                            )
                        }
                        selectedCategoryRow?.isLatest() == true -> {
                            EditorialDetailFragment.newInstance(
                                null,
                                selectedCategoryRow,
                                item.template,
                                tags
                            )
                        }
                        else -> {
                            SubcatRowDetailFragment.newInstance(
                                null,
                                mainCat,
                                subCat,
                                rowItemObject,
                                ArrayList(subCatList),
                                null,
                                null,
                                tags
                            )
                        }
                    }
                    // The joined tags serve as the back-stack name and tag. Example: tags [3, 7]
                    // give "3,7", and empty tags give "".
                    subMenuCallback.replaceContentFragment(
                        detailFragment,
                        tags.joinToString(","),
                        true,
                        tags.joinToString(",")
                    )

                    // After the replace, the title is set again from the clicked row, this time
                    // only when the row has an English title.
                    if (!rowItemObject?.titleEn.isNullOrEmpty()) {
                        if (language == Language.CHINESE.value) {
                            rowItemObject?.titleTc?.let { subMenuCallback.updateTopbarTitle(it) }
                        } else {
                            rowItemObject?.titleEn?.let { subMenuCallback.updateTopbarTitle(it) }
                        }
                    }
                }
            }

        }
    }

    /**
     * Reports to the base code that this is not the home page.
     */
    override fun isHome(): Boolean {
        return false
    }
}
