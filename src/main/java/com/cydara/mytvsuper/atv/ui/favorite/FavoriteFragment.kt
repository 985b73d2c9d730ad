/*
 * Shows the customer's favourite or watched-history programmes in a six-column Leanback grid,
 * loaded page by page from FavoriteViewModel, and lets the user pick items and delete them. Setup
 * runs inside a coroutine in onViewCreated only after the customer record loads, and observeData's
 * LiveData observers then append pages, toggle the empty state and reconcile deletions. Each
 * resume, once the fragment is visible and the host's sub menu is closed, clears the adapter and
 * asks for a fresh first page after one second. Delete mode is state shared by the click handlers,
 * the popup and the deletion observers: isDeleteMode, the selection in listItem and the
 * isDeleteAll flag. D-pad movement is split between the header buttons' OnKeyListener, the grid's
 * FindFocusListener and onKeyDown.
 */
package com.cydara.mytvsuper.atv.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentFavoriteBinding
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnFavHisProgrammeClickListener
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.FavHisProgrammeListingPresenter
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BulkDeleteObject
import io.swagger.client.model.HistoryListItem
import io.swagger.client.model.ProfilePreferenceList
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class FavoriteFragment : Hilt_FavoriteFragment<FragmentFavoriteBinding>() {

    /**
     * Read from the "type" argument; only "favorite" and "history" are acted on, and any other
     * value leaves the title blank and loads nothing.
     */
    lateinit var type: String

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * Assigned first in the onViewCreated coroutine, falling back to Customer("-1"), because
     * initRubbishBin, initFavoriteList and noProgramme all read its profileClass.
     */
    private lateinit var customer: Customer
    private val viewModel: FavoriteViewModel by viewModels()

    /**
     * Presenter, object adapter and bridge adapter form one chain, all built together in
     * initFavoriteList; the grid shows the bridge, which draws items from the object adapter
     * through the presenter.
     */
    private lateinit var favProgrammeListingPresenter: FavHisProgrammeListingPresenter
    private lateinit var favProgrammeListAdapter: ArrayObjectAdapter
    private lateinit var favProgrammeListItemBridgeAdapter: ItemBridgeAdapter

    @Inject
    lateinit var contentCallback: ContentCallback
    /**
     * Decides whether LEFT at the first column and BACK call the activity's back press or hand
     * focus to the side menu through contentCallback.
     */
    private var isFromHomeFragment = false

    // Paging
    private val LIMIT = 18

    // Mode
    private var isDeleteMode = false

    /**
     * True while a delete-all request is pending, so the deletion observers clear the whole
     * adapter instead of matching refs; reset by popup cancel or back and after each deletion
     * result.
     */
    var isDeleteAll = false
    /**
     * Programmes picked for deletion; onProgrammeClick toggles entries with contains/remove, so
     * matching relies on BulkDeleteObject's equality, and the delete-all observers replace the
     * whole list.
     */
    var listItem: MutableList<BulkDeleteObject> = mutableListOf()
    /**
     * Last programme opened in details; the favProgrammes observer uses it to re-select that cell
     * when the list reloads.
     */
    private var selectedProgrammeId: Int? = null

    companion object {

        /**
         * Sets no arguments; without them onViewCreated skips all list setup.
         */
        fun newInstance() =
            FavoriteFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoriteBinding get() = FragmentFavoriteBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot() ?: Customer("-1")
            // The theme is picked from the loaded customer before any view in this screen is
            // configured.
            changeTheme(getStartTheme(customer))

            arguments?.let {
                type = it.getString("type").toString()

                // Observers are attached before initFavoriteList builds the adapter, and focusPage
                // runs last, once the grid exists.
                isFromHomeFragment = it.getBoolean("isFromHomeFragment")
                observeData()
                initTitle()
                initRubbishBin()
                initFavoriteList()
                focusPage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Deferred by 1000 ms and skipped while MainActivity's sub menu is open; the adapter is
        // cleared first because the favProgrammes observer only appends, so the first page of
        // LIMIT (18) items replaces stale rows.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (isFragmentVisible(this)) {
                (requireActivity() as? MainActivity)?.apply {
                    if (!this.isOpenSubMenu) {
                        favProgrammeListAdapter.clear()
                        if (type == "favorite") {
                            this@FavoriteFragment.viewModel.getFavList(LIMIT) //Call API
                            val map = hashMapOf(
                                "scnID" to "Favorite",
                                "scnLabel" to "favourite",
                                "type" to "favourite",
                                "label" to "view",
                                "resID" to "Favorite",
                            )
                            // Logs a screen-open event whose fields name the favourite screen.
                            TrackingManager.customEvent("scnOpen", map)
                        } else if (type == "history") {
                            this@FavoriteFragment.viewModel.getHisList(LIMIT)
                            val map = hashMapOf(
                                "scnID" to "History",
                                "scnLabel" to "history",
                                "type" to "history",
                                "label" to "view",
                                "resID" to "History",
                            )
                            // Same screen-open event, labelled for history.
                            TrackingManager.customEvent("scnOpen", map)
                        }
                    }
                }
            }
        }, 1000L)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Runs while the view is torn down, since the observers in observeData are bound to this
        // view's lifecycle.
        viewModel.clearDisposable()
    }

    private fun initTitle() {

        if (type == "favorite")
            binding.tvTitle.text = getString(R.string.fav)
        else if (type == "history")
            binding.tvTitle.text = getString(R.string.hist)
    }

    private fun initRubbishBin() {

        // Kids profiles get the white trash icon, matching the white empty-state layout in
        // noProgramme.
        if(customer.profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString()){
            binding.ivRubbishBin.setImageResource(R.drawable.icon_trash_white)
        }

        // Shared by the rubbish bin, Delete Complete and Delete All; only key-down is handled.
        // LEFT moves into the grid when it has items, otherwise leaves to the side menu outside
        // delete mode, then returns false so default handling still runs. DOWN is consumed and
        // enters a non-empty grid; UP is always consumed so focus cannot leave upward.
        val onKeyAction = View.OnKeyListener { v, keyCode, event ->
            return@OnKeyListener if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (binding.tvDeleteComplete.hasFocus()) {
                            isDeleteMode
                        } else {
                            if (favProgrammeListAdapter.size() > 0) {
                                binding.vgFavorite.requestFocus()
                            } else {
                                if (!isDeleteMode)
                                    contentCallback.onContentLeftNavigate()
                            } // no item not open sub menu
                        }
                        false
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (favProgrammeListAdapter.size() > 0) {
                            binding.vgFavorite.requestFocus()
                        }
                        true
                    }

                    KeyEvent.KEYCODE_DPAD_UP -> true

                    else -> false
                }
            } else false
        }

        val onClickRubbish: View.OnClickListener = View.OnClickListener {
            // With nothing listed there is nothing to delete, so the bin does not toggle delete
            // mode.
            if (favProgrammeListAdapter.size() == 0) return@OnClickListener

            isDeleteMode = !isDeleteMode
            switchDeleteMode(isDeleteMode)

            // Leaving delete mode drops the selection so a later session starts empty.
            if (!isDeleteMode) {
                listItem.clear()
                favProgrammeListingPresenter.clearSelectedObj()
            }
        }

        val onClickDeleteComplete: View.OnClickListener = View.OnClickListener {
            // remove
            if (listItem.isEmpty()) {
                // Pressing Delete Complete with no selection just leaves delete mode without a
                // prompt.
                switchDeleteMode(false)
            } else {
                showDeletePopUp(false)
            }
        }

        val onClickDeleteAll: View.OnClickListener = View.OnClickListener {
            // Acts only while the button has focus.
            if (binding.tvDeleteAll.hasFocus()) {
                showDeletePopUp(true)
            }
        }

        binding.ivRubbishBin.setOnKeyListener(onKeyAction)
        binding.ivRubbishBin.setOnClickListener(onClickRubbish)
        binding.tvDeleteComplete.setOnKeyListener(onKeyAction)
        binding.tvDeleteComplete.setOnClickListener(onClickDeleteComplete)
        binding.tvDeleteAll.setOnKeyListener(onKeyAction)
        binding.tvDeleteAll.setOnClickListener(onClickDeleteAll)
    }

    /**
     * Two-button confirm popup: button 1 cancels, button 2 deletes. Single deletion sends listItem
     * straight to the bulk-delete call; delete-all first asks the view model for the full list,
     * which returns through deleteAllFavouriteObj or deleteAllHistoryObj.
     */
    private fun showDeletePopUp(deleteAll: Boolean) {
        val popUpDialogFragment = PopUpFragment.newInstance(
            SuperPopUp.Builder()
                .setPopUpType(PopUpType.TWO_BUTTONS)
                .setMessage(if (!deleteAll) String.format(getString(R.string.hist_alert_remove)) else String.format(getString(R.string.hist_alert_remove_all)))
                .setButton1Text(getString(R.string.button_cancel))
                .setButton2Text(getString(R.string.button_confirm))
                .build()
        )

        popUpDialogFragment.popUpOnClickListener = object : PopUpOnClickListener {
            override fun onBackPressedPopUp() {
                // Cancelling a delete-all clears the flag so the next deletion result is matched
                // by ref.
                if (deleteAll) {
                    isDeleteAll = false
                }
                popUpDialogFragment.dismiss()

            }

            override fun onClickButton1() {
                if (deleteAll) {
                    isDeleteAll = false
                }
                popUpDialogFragment.dismiss()

            }

            override fun onClickButton2() {
                //Delete
                if (type == "favorite") {
                    // Call Fav delete API
                    if (deleteAll) {
                        // No deletion yet: the full favourite list arrives on
                        // deleteAllFavouriteObj, whose observer sends it to bulkDeleteFavourite.
                        viewModel.getAllFavList()
                    } else {
                        viewModel.bulkDeleteFavourite(listItem)
                    }
                } else if (type == "history") {
                    // Call History delete API
                    if (deleteAll) {
                        // Same two-step path for history through deleteAllHistoryObj.
                        viewModel.getAllHisList()
                    } else {
                        viewModel.bulkDeleteHistory(listItem)
                    }
                }
            }

            override fun onClickButton3() {
            }
        }

        popUpDialogFragment.show(this.childFragmentManager, "PopUpDialog")
    }

    /**
     * Swaps the header between title plus bin and the Choose/Complete/Delete All controls, selects
     * cell 0 and focuses the grid 100 ms later, and sets the presenter's delete mode. When
     * entering, that mode is set only if the grid is visible; leaving always clears the selection
     * in both fragment and presenter.
     */
    private fun switchDeleteMode(isDelete: Boolean) {
        isDeleteMode = isDelete
        if (isDelete) {
            binding.tvTitle.visibility = View.INVISIBLE
            binding.ivRubbishBin.visibility = View.GONE
            binding.tvChooseToDelete.visibility = View.VISIBLE
            binding.tvDeleteComplete.visibility = View.VISIBLE
            binding.tvDeleteAll.visibility = View.VISIBLE
            if (binding.vgFavorite.visibility == View.VISIBLE) {
                if (favProgrammeListAdapter.size() > 0) {
                    binding.vgFavorite.postDelayed({
                        binding.vgFavorite.requestFocus()
                    }, 100)
                    binding.vgFavorite.setSelectedPosition(0)
                } else {
                    // An empty grid cannot take focus, so Delete Complete takes it.
                    binding.tvDeleteComplete.requestFocus() // no item not open sub menu
                }
                favProgrammeListingPresenter.setDeleteMode(true)
                contentCallback.onContentLeftNavigate()
            }
        } else {
            binding.tvTitle.visibility = View.VISIBLE
            binding.ivRubbishBin.visibility = View.VISIBLE
            binding.tvChooseToDelete.visibility = View.GONE
            binding.tvDeleteComplete.visibility = View.GONE
            binding.tvDeleteAll.visibility = View.GONE
            if (favProgrammeListAdapter.size() > 0) {
                binding.vgFavorite.postDelayed({
                    binding.vgFavorite.requestFocus()
                }, 100)
                binding.vgFavorite.setSelectedPosition(0)
            } else {
                contentCallback.onContentLeftNavigate() // no item not open sub menu
            }
            favProgrammeListingPresenter.setDeleteMode(false)
            listItem.clear()
            favProgrammeListingPresenter.clearSelectedObj()

        }
        // Rebinds every row so each cell redraws for the current mode and selection.
        favProgrammeListAdapter.notifyArrayItemRangeChanged(0, favProgrammeListAdapter.size())
    }

    private fun initFavoriteList() {

        val programmeClickListener = object : OnFavHisProgrammeClickListener {

            // Outside delete mode only on-shelf programmes open details, and the id is kept for
            // re-selection on return. In delete mode a click toggles a BulkDeleteObject built from
            // the programme type and id.
            override fun onProgrammeClick(programmeId: Int, programmeName: String, onShelf: Boolean, programmeType: String) {
                if (!isDeleteMode) {
                    if (!onShelf) {
                        return
                    }
                    selectedProgrammeId = programmeId
                    startActivity(
                        Intent(requireContext(), NewVideoDetailsActivity::class.java).apply {
                            putExtra("programmeId", programmeId)
                        })
                } else {
                    Timber.d("deleteFavourite pop up programmeId = $programmeId")
                    val deleteObj = BulkDeleteObject()
                    deleteObj.type = programmeType
                    deleteObj.ref = programmeId
                    if (listItem.contains(deleteObj)) {
                        listItem.remove(deleteObj)
                    } else {
                        listItem.add(deleteObj)
                    }
                }
            }
        }

        // The presenter gets the base class's language, the profile class and the gold-plan flag
        // to render each cell.
        favProgrammeListingPresenter = FavHisProgrammeListingPresenter(
            onProgrammeClickListener = programmeClickListener,
            language = language,
            profileClass = customer.profileClass,
            isSubscribed = customer.isGoldPlan()
        )
        favProgrammeListAdapter = ArrayObjectAdapter(favProgrammeListingPresenter)
        favProgrammeListItemBridgeAdapter = ItemBridgeAdapter(favProgrammeListAdapter)

        // LEFT in the first column (selectedPosition % 6 == 0, e.g. 0, 6, 12) hands focus to the
        // side menu; RIGHT returns the grid itself so focus stays in it; null for UP and DOWN.
        binding.vgFavorite.setFindFocusListener(object : FindFocusListener {
            override fun onLeftFocus(): View? {
                if (binding.vgFavorite.hasFocus()) {
                    if (binding.vgFavorite.selectedPosition % 6 == 0) {
                        contentCallback.onContentLeftNavigate()
                    }
                }

                return null
            }

            override fun onUpFocus(): View? {
                return null
            }

            override fun onDownFocus(): View? {
                return null
            }

            override fun onRightFocus(): View {
                return binding.vgFavorite
            }
        })

        // The six columns must match the "% 6" and "< 6" checks in the focus listener and
        // onKeyDown.
        binding.vgFavorite.setNumColumns(6)
        binding.vgFavorite.horizontalSpacing = 5
        binding.vgFavorite.verticalSpacing = 10
        binding.vgFavorite.setGravity(Gravity.CENTER_HORIZONTAL)
        binding.vgFavorite.adapter = favProgrammeListItemBridgeAdapter
        // Loads the next page when selection reaches the last LIMIT/2 (9) cells: with 36 items,
        // selecting positions 27 to 35 triggers it. A loading value of true or null blocks it, so
        // one request runs at a time.
        binding.vgFavorite.setOnChildSelectedListener { parent, view, position, id ->
            if (position >= favProgrammeListAdapter.size() - LIMIT / 2) {
                if (position <= favProgrammeListAdapter.size() - 1) {
                    if (viewModel.loading.value == false) {
                        if (type == "favorite") {
                            viewModel.loadMoreFavoriteProgrammes(LIMIT)
                        } else if (type == "history") {
                            viewModel.loadMoreHistoryProgrammes(LIMIT)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the white empty layout for kids profiles, then moves focus to the bin after 100 ms,
     * the one control still focusable when the grid is empty.
     */
    private fun noProgramme(){
        if(customer.profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString()){
            binding.noProgrammeWhite.root.visibility = View.VISIBLE
        }else{
            binding.noProgramme.root.visibility = View.VISIBLE
        }

        binding.ivRubbishBin.postDelayed({
            binding.ivRubbishBin.requestFocus()
        }, 100)
    }

    private fun observeData() {
        viewModel.favProgrammes.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { favProgrammes ->
                favProgrammes.toMutableList().let {
                    if (it.isNotEmpty()) {
                        favProgrammeListAdapter.addAll(favProgrammeListAdapter.size(), it)
                        favProgrammeListAdapter.notifyArrayItemRangeChanged(
                            0,
                            favProgrammeListAdapter.size()
                        )
                    }
                }

                // An empty grid is made unfocusable so D-pad moves skip it.
                if(favProgrammeListAdapter.size() == 0){
                    binding.vgFavorite.isFocusable = false
                }else{
                    binding.vgFavorite.isFocusable = true
                }

                if (favProgrammeListAdapter.size() == 0 && binding.vgFavorite.visibility == View.VISIBLE) {
                    noProgramme()
                }

                // Returning from the details page re-selects the programme that was opened, found
                // by ref in the loaded list.
                selectedProgrammeId?.let { programmeId ->
                    val indexOfFirst = (0 until favProgrammeListAdapter.size()).indexOfFirst {
                        (favProgrammeListAdapter.get(it) as HistoryListItem).ref?.toInt() == programmeId
                    }
                    // -1 means the programme is no longer listed, and the selection stays
                    // unchanged.
                    if (indexOfFirst >= 0)
                        binding.vgFavorite.setSelectedPosition(indexOfFirst)
                }

                // A non-empty page refocuses the grid after 100 ms if the fragment is still
                // visible. An empty emission hands focus to the side menu with the type, even when
                // earlier pages are already shown.
                if (!favProgrammes.isNullOrEmpty()) {
                    binding.vgFavorite.postDelayed({
                        if (isFragmentVisible(this))
                            binding.vgFavorite.requestFocus()
                    }, 100)
                } else
                    contentCallback.onContentLeftNavigate(type)
            })

        viewModel.deleteAllFavouriteObj.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { itemList ->
                listItem.clear()
                // The full list replaces the selection, and isDeleteAll makes the deletedFavorite
                // observer clear the adapter instead of matching refs.
                listItem = itemList as MutableList<BulkDeleteObject>
                viewModel.bulkDeleteFavourite(listItem)
                isDeleteAll = true
            })

        viewModel.deleteAllHistoryObj.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { itemList ->
                listItem.clear()
                // History counterpart of the delete-all step above, ending in bulkDeleteHistory.
                listItem = itemList as MutableList<BulkDeleteObject>
                viewModel.bulkDeleteHistory(listItem)
                isDeleteAll = true
            })

        // Fills the count into the type's title string.
        viewModel.total.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            if (type == "favorite") {
                binding.tvTotal.text =
                    String.format(getString(R.string.fav_programme_with_no), it)
            } else if (type == "history") {
                binding.tvTotal.text =
                    String.format(getString(R.string.hist_programme_with_no), it)
            }
        })

        // Matches each ref in the response against every cell's ref (as Int) and collects the
        // matches before removing them, so indices stay valid during the scan. E.g. response refs
        // [5, 9] against cell refs 3, 5, 9 removes the last two. Delete-all clears everything
        // instead; both paths then leave delete mode and reset the shared state.
        viewModel.deletedFavorite.observe(viewLifecycleOwner, { item ->
            val total = favProgrammeListAdapter.size()
            val itemToBeRemoved = arrayListOf<HistoryListItem>()

            if (!isDeleteAll) {
                for (deleteItem in item.favourites) {
                    for (index in 0 until total) {
                        val loopItem = favProgrammeListAdapter.get(index) as HistoryListItem
                        if (deleteItem.ref != null && loopItem.ref?.toInt() == deleteItem.ref) {
                            itemToBeRemoved.add(loopItem)
                        }
                    }
                }

                for (itemList in itemToBeRemoved) {
                    favProgrammeListAdapter.remove(itemList)
                }

                if (favProgrammeListAdapter.size() == 0 && binding.vgFavorite.visibility == View.VISIBLE) {
                    noProgramme()
                }
            } else {
                favProgrammeListAdapter.clear()
                noProgramme()
            }

            switchDeleteMode(false)
            favProgrammeListingPresenter.setDeleteMode(false)
            listItem.clear()
            favProgrammeListingPresenter.clearSelectedObj()
            isDeleteAll = false

        })

        // Same reconciliation for history, reading item.histories.
        viewModel.deletedHistory.observe(viewLifecycleOwner, { item ->
            val total = favProgrammeListAdapter.size()
            val itemToBeRemoved = arrayListOf<HistoryListItem>()

            if (!isDeleteAll) {
                for (deleteItem in item.histories) {
                    for (index in 0 until total) {
                        val loopItem = favProgrammeListAdapter.get(index) as HistoryListItem
                        if (deleteItem.ref != null && loopItem.ref?.toInt() == deleteItem.ref) {
                            itemToBeRemoved.add(loopItem)
                        }
                    }
                }

                for (itemList in itemToBeRemoved) {
                    favProgrammeListAdapter.remove(itemList)
                }

                if (favProgrammeListAdapter.size() == 0 && binding.vgFavorite.visibility == View.VISIBLE) {
                    noProgramme()
                }
            } else {
                favProgrammeListAdapter.clear()
                noProgramme()
            }

            switchDeleteMode(false)
            favProgrammeListingPresenter.setDeleteMode(false)
            listItem.clear()
            favProgrammeListingPresenter.clearSelectedObj()
            isDeleteAll = false
        })

        viewModel.loading.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            Timber.d("Loading = $it")
            // The spinner mirrors the flag that also gates paging in the child-selected listener.
            if (it) {
                binding.progress.visibility = View.VISIBLE
            } else {
                binding.progress.visibility = View.GONE
            }
        })
    }

    /**
     * Waits 100 ms in the lifecycle scope, then focuses the grid only when it is visible and has
     * items; focusPreviousItem is not read.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        lifecycleScope.launch {
            delay(100)
            if (binding.vgFavorite.visibility == View.VISIBLE) {
                if (favProgrammeListAdapter.size() > 0) {
                    binding.vgFavorite.requestFocus()
                }
            }
        }
    }


    /**
     * UP from the top row (positions 0–5) goes to the bin, or to Delete All in delete mode. LEFT
     * in the first column exits outside delete mode and is swallowed inside it. BACK in delete
     * mode clicks the bin, which toggles delete mode off; otherwise it exits. BACK is always
     * consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (binding.vgFavorite.hasFocus()) {
                    if (binding.vgFavorite.selectedPosition < 6) {
                        if (!isDeleteMode) {
                            binding.ivRubbishBin.requestFocus()
                        } else {
                            binding.tvDeleteAll.requestFocus()
                        }
                        return true
                    }
                }
                return false
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (binding.vgFavorite.hasFocus()) {
                    if (binding.vgFavorite.selectedPosition % 6 == 0) {
                        if (!isDeleteMode) {
                            if (isFromHomeFragment)
                                requireActivity().onBackPressed()
                            else
                                contentCallback.onContentLeftNavigate()
                        }
                        return true
                    }
                }
                return false
            }
            KeyEvent.KEYCODE_BACK -> {
                if (isDeleteMode) {
                    // performClick runs the bin's listener even though switchDeleteMode hid the
                    // view.
                    binding.ivRubbishBin.performClick()
                } else {
                    if (isFromHomeFragment) {
                        requireActivity().onBackPressed()
                        return true
                    } else {
                        contentCallback.onContentLeftNavigate()
                    }
                }
                return true
            }
        }
        return false
    }

}
