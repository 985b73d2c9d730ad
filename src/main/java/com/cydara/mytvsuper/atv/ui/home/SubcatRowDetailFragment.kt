/*
 * Shows a grid of programmes for one row, with a horizontal bar of filter tags above it, and moves
 * D-pad focus between the two. newInstance packs the row objects and tags into the arguments, and
 * onCreate reads them back along with the stored customer. onViewCreated builds both leanback
 * adapters, then after a short delay either loads the passed row or asks the view model for a row
 * by id. From then on, view-model LiveData drives the screen: tag lists trigger reloads, programme
 * pages are appended to the grid and filter lists fill the tag bar. loadProgramme merges tags and
 * the free-episodes flag before every fetch, and the child-selected listener pages in more
 * results.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.databinding.FragmentSubcatBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.SubcatProgrammePresenter
import com.cydara.mytvsuper.atv.presenter.SubcatTagPresenter
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicProgrammeItem
import io.swagger.client.model.SubcatfilterResponseFilters
import io.swagger.client.model.V2CategoryBasedObject
import io.swagger.client.model.V2CategoryObject
import io.swagger.client.model.V2HomepageRowItem
import io.swagger.client.model.V2RowItem
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class SubcatRowDetailFragment : Hilt_SubcatRowDetailFragment<FragmentSubcatBinding>() {
    /**
     * When non-empty, onViewCreated requests the row from the view model by this id instead of
     * using the passed row objects.
     */
    private var rowId: String? = null
    private var paramMainCat: V2CategoryObject? = null
    private var paramSubCat: V2CategoryBasedObject? = null
    private var paramSubcatRow: V2CustomPageObject? = null
    private var paramSubCatRowList: ArrayList<V2CustomPageObject>? = ArrayList()
    private var paramHomeRow: V2HomepageRowItem? = null
    private var paramHomeRowList: ArrayList<V2HomepageRowItem>? = ArrayList()
    /**
     * Replaced by the programmeTags observer on every emission, so it becomes the base tag set for
     * all later loads.
     */
    private var paramTagList: ArrayList<Int>? = ArrayList()

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Replaced wholesale on each subCatFilter emission and read only inside that observer.
     */
    private var subCatFilterList: ArrayList<SubcatfilterResponseFilters> = arrayListOf()

    private lateinit var subcatTagPresenter: SubcatTagPresenter
    private lateinit var subcatTagAdapter: ArrayObjectAdapter
    private lateinit var programmePresenter: SubcatProgrammePresenter
    private lateinit var programmeAdapter: ArrayObjectAdapter

    /**
     * Copied from the most recent programmeList page; load-more runs only while it is true.
     */
    private var hasMore = false
    @Inject
    lateinit var contentCallback: ContentCallback
    @Inject
    lateinit var customerDao: CustomerDao
    private var customer: Customer? = null

    /**
     * Holds the tagId of the active tag filter, or 0 when none is active; clicking the active tag
     * again resets it to 0.
     */
    private var lastSelectedFilterTag = 0
    /**
     * Drives the grid column count, the first-row and edge tests in focus and key handling, and
     * the load-more window.
     */
    private val numOfColumns = 4

    companion object {
        /**
         * Each parameter goes under a fixed key that onCreate reads back with the same name; note
         * that subCat is stored under "paramLastSubCatList" even though it is a single object.
         */
        fun newInstance(
            rowId: String? = null,
            mainCat: V2CategoryObject? = null,
            subCat: V2CategoryBasedObject? = null,
            subcatRow: V2CustomPageObject? = null,
            subcatRows: ArrayList<V2CustomPageObject>?,
            homeRow: V2HomepageRowItem? = null,
            homeRows: ArrayList<V2HomepageRowItem>?,
            tags: ArrayList<Int>,
        ): SubcatRowDetailFragment {
            return SubcatRowDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("rowId", rowId)
                    putParcelable("paramMainCat", mainCat)
                    putParcelable("paramLastSubCatList", subCat)
                    putParcelable("paramSubCatRow", subcatRow)
                    putIntegerArrayList("paramTagList", tags)
                    putParcelableArrayList("paramSubCatRowList", subcatRows)
                    putParcelable("paramHomeRow", homeRow)
                    putParcelableArrayList("paramHomeRowList", homeRows)
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubcatBinding get() =
        FragmentSubcatBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The customer is read here, blocking until the DAO returns, because initProgrammeAdapter
        // hands it to the programme presenter in onViewCreated.
        runBlocking {
            customer = customerDao.getCustomerInOneShot()
        }
        arguments?.let {
            rowId = it.getString("rowId")
            paramMainCat = it.getParcelable("paramMainCat")
            paramSubCat = it.getParcelable("paramLastSubCatList")
            paramSubcatRow = it.getParcelable("paramSubCatRow")
            // Missing lists become empty lists, so the row-list branch in the grid's up-focus
            // handler falls back to the home-row list.
            paramSubCatRowList = it.getParcelableArrayList("paramSubCatRowList") ?: arrayListOf()
            paramHomeRow = it.getParcelable("paramHomeRow")
            paramHomeRowList = it.getParcelableArrayList("paramHomeRowList") ?: arrayListOf()
            paramTagList =  it.getIntegerArrayList("paramTagList") ?: arrayListOf()
            // Arguments are read into the fields below and kept, so they are read again after
            // the fragment is recreated.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initSubcatTagAdapter()
        initProgrammeAdapter()
        lifecycleScope.launch {
            // The first load waits 500 ms; the wait is tied to lifecycleScope.
            delay(500L)
            // With no id, the subcat row takes precedence over the home row; the !! below is
            // backed by this isNullOrEmpty check.
            if (rowId.isNullOrEmpty()) {
                // no row id given: load the row passed in the arguments
                loadProgramme(paramRow = paramSubcatRow ?: paramHomeRow)
            } else {
                viewModel.getRowById(rowId!!)
            }
        }
        // Reloads with no row argument, so only the emitted tags are sent, and the filter list is
        // requested again.
        viewModel.programmeTags.observe(viewLifecycleOwner) {
            paramTagList = it
            loadProgramme()
        }
        viewModel.programmeList.observe(viewLifecycleOwner) {
            hasMore = it.isHasMore
            // Pages are appended after existing items; the empty placeholder shows only when the
            // grid is still empty after the append, and any non-empty page, including later ones,
            // moves focus to the grid.
            programmeAdapter.addAll(programmeAdapter.size(), it.items)
            binding.noProgramme.root.visibility = if (programmeAdapter.size() == 0) View.VISIBLE else View.GONE
            if(it.items.isNotEmpty()) {
                focusPage()
            }
        }
        viewModel.subCatFilter.observe(viewLifecycleOwner) {
            subCatFilterList = it as ArrayList<SubcatfilterResponseFilters>
            val tagId = if (paramSubcatRow != null) paramSubcatRow?.ref else paramHomeRow?.ref
            // indexOfFirst yields -1 when no filter matches, and then no scroll happens.
            val position = subCatFilterList.indexOfFirst { filter -> filter.tagId == tagId }
            subcatTagAdapter.clear()
            subcatTagAdapter.addAll(0, subCatFilterList)
            if (position >= 0) {
                binding.hgSubcatTag.smoothScrollToPosition(position)
            }
            // The tag bar is hidden when the filter list is empty.
            binding.hgSubcatTag.visibility = if  (subcatTagAdapter.size() == 0) View.GONE else View.VISIBLE
        }
    }

    /**
     * Builds the tag list from paramTagList plus the row's ref tags, taken from whichever row type
     * matches first. For example, paramTagList [3] with a V2CustomPageObject whose ref tags are
     * [7, 8] gives [3, 7, 8]. A null ref or null tags adds nothing.
     */
    private fun loadProgramme(paramRow: Any? = null, onClickTagID: Int? =null) {
        val getTags: ArrayList<Int> = arrayListOf()
        getTags.addAll(paramTagList ?: arrayListOf())

        var freeEpisodesOnly: Boolean? = null
        if (paramRow as? V2CustomPageObject != null) {
            getTags.addAll(paramRow.ref?.tags as? ArrayList<Int> ?: arrayListOf())
            freeEpisodesOnly = paramRow.freeEpisodesOnly
        }
        // The freeEpisodesOnly == null guard skips the later type checks once an earlier branch
        // has set the flag.
        if (freeEpisodesOnly == null && paramRow as? V2HomepageRowItem != null) {
            Timber.d("tags is: " + paramRow.ref)
            getTags.addAll(paramRow.ref?.tags as? ArrayList<Int> ?: arrayListOf())
            freeEpisodesOnly = paramRow.isFreeEpisodesOnly
        }
        if (freeEpisodesOnly == null && paramRow as? V2RowItem != null) {
            Timber.d("tags is: " + paramRow.ref)
            getTags.addAll(paramRow.ref?.tags as? ArrayList<Int> ?: arrayListOf())
            freeEpisodesOnly = paramRow.isFreeEpisodesOnly
        }
        // The flag defaults to false when no branch matched or the matched row reported null.
        freeEpisodesOnly = freeEpisodesOnly ?: false
        when {
            // This is the initial or tag-driven load, so the filter list is fetched alongside the
            // programmes.
            onClickTagID == null -> {
                viewModel.initTags(tags = getTags, 20, 0, freeEpisodesOnly = freeEpisodesOnly)
                viewModel.getFilterList()
            } else -> {
                // Toggle: with nothing active, clicking tag 12 adds 12 and records it; clicking 12
                // again adds nothing and resets the selection to 0, so the grid reverts to the
                // row's own tags. Clicking 15 while 12 is active sends only 15.
                if (lastSelectedFilterTag != onClickTagID) {
                    getTags.add(onClickTagID.toInt())
                    lastSelectedFilterTag = onClickTagID
                } else {
                    lastSelectedFilterTag = 0
                }
                // Offset 0 restarts paging from the first page; the click handler has already
                // cleared the grid.
                viewModel.initTags(tags = getTags, limit = 20, offset = 0, freeEpisodesOnly = freeEpisodesOnly)
            }
        }
        // Both branches end here, after initTags has set the query; results arrive through the
        // programmeList observer.
        viewModel.fetchProgrammeList()
    }


    private fun initSubcatTagAdapter() {
        val appLanguage = language
        subcatTagPresenter = SubcatTagPresenter(
            object :
                OnItemClickListener<SubcatfilterResponseFilters> {
                override fun onItemClick(item: SubcatfilterResponseFilters) {
                    // The grid is cleared first because the programmeList observer appends rather
                    // than replaces.
                    programmeAdapter.clear()
                    loadProgramme(paramRow = paramSubcatRow ?: paramHomeRow, onClickTagID = item.tagId.toInt())
                }
            },
            appLanguage
        )
        subcatTagAdapter = ArrayObjectAdapter(subcatTagPresenter)
        val itemBridgeAdapter = ItemBridgeAdapter(subcatTagAdapter)
        // Up keeps focus in the tag bar and down moves it into the programme grid; left and right
        // return null.
        binding.hgSubcatTag.setFindFocusListener(object : FindFocusListener {
            override fun onUpFocus(): View {
                return binding.hgSubcatTag
            }

            override fun onDownFocus(): View {
                return binding.vgProgramme
            }

            override fun onLeftFocus(): View? {
                return null
            }

            override fun onRightFocus(): View? {
                return null
            }
        })
        binding.hgSubcatTag.adapter = itemBridgeAdapter
    }

    private fun initProgrammeAdapter() {
        val appLanguage = language
        programmePresenter = SubcatProgrammePresenter(
            object : OnItemClickListener<BasicProgrammeItem> {
                override fun onItemClick(item: BasicProgrammeItem) {
                    val programmeId = item.programmeId.toInt()
                    // A programme id of 0 does not open the details screen.
                    if (programmeId != 0) {
                        val intent = Intent(requireContext(), NewVideoDetailsActivity::class.java)
                        intent.putExtra("programmeId", programmeId)
                        startActivity(intent)
                    }
                }
            },
            appLanguage,
            customer
        )
        programmeAdapter = ArrayObjectAdapter(programmePresenter)
        val itemBridgeAdapter = ItemBridgeAdapter(programmeAdapter)
        binding.vgProgramme.apply {
            this.setHorizontalSpacing(10)
            this.setVerticalSpacing(10)
            this.setGravity(Gravity.CENTER_HORIZONTAL)
            this.setNumColumns(numOfColumns)
            this.setFindFocusListener(object : FindFocusListener {
                override fun onUpFocus(): View? {
                    // Applies only in the first grid row, for example positions 0 to 3 with four
                    // columns; it always returns null after moving focus itself.
                    if (binding.vgProgramme.hasFocus() && binding.vgProgramme.selectedPosition < numOfColumns) {
                        val position = if (
                            paramSubCatRowList.isNullOrEmpty()
                        ) {
                            // The tag bar position is taken from the index of the current row in
                            // its row list, matched by ref; -1 when not found is turned into 0 by
                            // focusTagByIndex.
                            paramHomeRowList?.indexOfFirst { it.ref == paramHomeRow?.ref } ?: 0
                        } else {
                            paramSubCatRowList?.indexOfFirst { it.ref == paramSubcatRow?.ref } ?: 0
                        }
                        focusTagByIndex(position)
                    }
                    return null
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
            this.adapter = itemBridgeAdapter
            this.setOnChildSelectedListener { parent, view, position, id ->
                Timber.d("loadMore getProgrammeList: position = $position, adapter size = ${programmeAdapter.size()}")
                // Loads more only with at least 20 items, when the selection is in the last
                // numOfColumns items, when nothing is loading and when hasMore is true. For
                // example, with 20 items and 4 columns, selecting position 16 to 19 triggers it.
                if (
                    programmeAdapter.size() >= 20 &&
                    position >= (programmeAdapter.size() - numOfColumns)&&
                    position <= (programmeAdapter.size() - 1) &&
                    viewModel.loading.value == false &&
                    hasMore
                ) {
                    Timber.d("loadMore getProgrammeList")
                    viewModel.fetchProgrammeList()
                }
            }
        }
    }

    private fun focusTagByIndex(index: Int) {
        // -1 from a failed lookup maps to the first tag.
        val index = if (index == -1) 0 else index
        // The selection is set only when no filter is active; otherwise focus returns to the tag
        // bar with its current selection kept.
        if (lastSelectedFilterTag == 0) {
            binding.hgSubcatTag.requestFocus()
            binding.hgSubcatTag.selectedPosition = index
        } else {
            binding.hgSubcatTag.requestFocus()
        }
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // Focus is requested 100 ms later through delayOnLifecycle.
        binding.vgProgramme.delayOnLifecycle(durationInMillis = 100) {
            binding.vgProgramme.requestFocus()
        }
    }

    /**
     * Returns true when the key is consumed here and false to let default handling continue.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                requireActivity().onBackPressed()
                return true
            }

            KeyEvent.KEYCODE_DPAD_UP -> {
                val currentPosition = binding.vgProgramme.selectedPosition
                if (binding.vgProgramme.hasFocus()) {
                    if (currentPosition < numOfColumns) {
                        // Passes lastSelectedFilterTag as the index, which is 0 when no filter is
                        // active, so the first tag is selected.
                        focusTagByIndex(lastSelectedFilterTag)
                        return true
                    }
                }
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // In the leftmost column, for example position 8 with 8 % 4 == 0, or at the first
                // tag, pressing left acts like back.
                if (binding.vgProgramme.hasFocus() && binding.vgProgramme.selectedPosition % numOfColumns == 0) {
                    requireActivity().onBackPressed()
                    return true
                } else if (binding.hgSubcatTag.hasFocus() && binding.hgSubcatTag.selectedPosition == 0) {
                    requireActivity().onBackPressed()
                    return true
                }
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                val currentPosition = binding.vgProgramme.selectedPosition
                if (binding.vgProgramme.hasFocus()) {
                    // Consuming right at the last column, for example position 7 with 7 % 4 == 3,
                    // or at the last item, such as position 9 of 10, keeps focus inside the grid.
                    if (currentPosition % numOfColumns == numOfColumns - 1) {
                        //final column
                        return true
                    }
                    else if (programmeAdapter.size() - currentPosition == 1) {
                        //final item
                        return true
                    } else {
                        return false
                    }
                }
                return false
            }
        }
        return false
    }

}
