/*
 * Shows search results for a keyword as a two-tab row (programme, artist) above a six-column
 * programme grid fed by SearchViewModel. onViewCreated loads the customer in a coroutine and only
 * then builds the tabs and grid, because the grid presenter needs the customer's profile class and
 * plan. Observers are attached right away, and after a 500 ms delay the keyword from the arguments
 * is pushed into the view model, which starts the search. Each programmes emission is appended to
 * the grid, and selecting near its end pages in more. Focus leaving the grid or tabs is handed to
 * the SearchFocusListener passed to setSearchFocusListener, which must be set before any focus
 * handling runs.
 */
package com.cydara.mytvsuper.atv.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSearchResultBinding
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnSearchProgrammeClickListener
import com.cydara.mytvsuper.atv.listener.OnSearchTabClickListener
import com.cydara.mytvsuper.atv.listener.SearchFocusListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.SearchArtistResultPresenter
import com.cydara.mytvsuper.atv.presenter.SearchProgrammeResultPresenter
import com.cydara.mytvsuper.atv.presenter.SearchResultTabPresenter
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.SearchProgrammeObject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class SearchResultFragment : Hilt_SearchResultFragment<FragmentSearchResultBinding>() {
    companion object {
        const val KEYWORD = "keyword"
        const val HOT_KEYWORD = "hot_keyword"
        /**
         * Stores the keyword and hot-keyword flag in the arguments bundle; onViewCreated reads
         * them back under the same keys.
         */
        fun newInstance(keyword: String, hot_keyword: Boolean): SearchResultFragment {
            val fragment = SearchResultFragment()
            val args = Bundle()
            args.putString(KEYWORD, keyword)
            args.putBoolean(HOT_KEYWORD, hot_keyword)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: SearchViewModel by viewModels()

    /**
     * These presenter, adapter and bridge-adapter fields are assigned inside the onViewCreated
     * coroutine, so reading one before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var programmeListingPresenter: SearchProgrammeResultPresenter
    private lateinit var programmeListAdapter: ArrayObjectAdapter
    private lateinit var programmeListItemBridgeAdapter: ItemBridgeAdapter
    private lateinit var artistListingPresenter: SearchArtistResultPresenter
    private lateinit var artistListAdapter: ArrayObjectAdapter
    private lateinit var artistListItemBridgeAdapter: ItemBridgeAdapter
    private lateinit var searchResultTabPresenter: SearchResultTabPresenter
    private lateinit var searchResultTabAdapter: ArrayObjectAdapter
    private lateinit var searchResultTabItemBridgeAdapter: ItemBridgeAdapter
    private lateinit var searchFocusListener: SearchFocusListener
    /**
     * Stays null until the DAO lookup in onViewCreated finishes; the grid presenter is built after
     * that lookup, so it sees the loaded value.
     */
    private var customer: Customer? = null

    @Inject
    lateinit var customerDao: CustomerDao

    /**
     * Assigned right after updateKeyword; the keyword observer reads it only after a 100 ms delay,
     * so the tracking event gets the value from the arguments.
     */
    var hot_keyword = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchResultBinding get() {
        return FragmentSearchResultBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // When no customer is stored, a Customer with id "-1" is used, so the let block below
            // always runs.
            customer = customerDao.getCustomerInOneShot() ?: Customer("-1")
            customer?.let {
                // A general profile shows the plain empty-result image with grey text; any other
                // profile shows the white image with white text.
                binding.ivNoVideo.isVisible = it.isGeneralProfile()
                binding.ivNoVideoWhite.isGone = it.isGeneralProfile()
                binding.tvNoVideo.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        if (it.isGeneralProfile()) R.color.grey_search_text else R.color.white
                    )
                )
            }
            // Both lists are built only after the customer is known, because the programme
            // presenter takes its profile class and gold-plan flag.
            initTabList()
            initProgrammeList()
        }
        // Runs synchronously, so observers are attached before the lists exist.
        observeData()

        lifecycleScope.launch {
            // The keyword reaches the view model at least 500 ms after the view is created.
            delay(500)
            arguments?.let {
                // A missing keyword argument becomes an empty string rather than null.
                val keyword = it.getString(KEYWORD) ?: ""
                viewModel.updateKeyword(keyword)
                hot_keyword = it.getBoolean(HOT_KEYWORD)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view model's subscriptions whenever the view is destroyed, not only when the
        // view model is cleared.
        viewModel.clearDisposable()
    }

    private fun initTabList() {
        searchResultTabPresenter = SearchResultTabPresenter(object : OnSearchTabClickListener {
            override fun onSearchTabClick(id: Int) {
                // Tab 0 shows the programme header and grid, with the empty message only if no
                // programmes are loaded; tab 1 hides both, and the empty message depends on the
                // artist adapter being initialized and non-empty.
                if (id == 0) {
                    binding.tvProgramme.isVisible = true
                    binding.vgProgramme.isVisible = true
                    binding.noProgramme.isVisible = programmeListAdapter.size() == 0
                } else if (id == 1) {
                    binding.tvProgramme.isVisible = false
                    binding.vgProgramme.isVisible = false
                    binding.noProgramme.isVisible =
                        !::artistListAdapter.isInitialized || artistListAdapter.size() == 0
                }
            }
        })
        searchResultTabAdapter = ArrayObjectAdapter(searchResultTabPresenter)
        searchResultTabItemBridgeAdapter = ItemBridgeAdapter(searchResultTabAdapter)
        binding.hgTab.run {
            horizontalSpacing = 10
            verticalSpacing = 10
            setGravity(Gravity.CENTER_HORIZONTAL)
            adapter = searchResultTabItemBridgeAdapter
        }
        val list: ArrayList<SearchResultTabPresenter.SearchTabData> = ArrayList()
        list.add(
            SearchResultTabPresenter.SearchTabData(
                0, getString(R.string.search_programme)
            )
        )
        list.add(
            SearchResultTabPresenter.SearchTabData(
                1, getString(R.string.search_artist)
            )
        )
        // Tab ids 0 and 1 here must match the ids checked in onSearchTabClick.
        searchResultTabAdapter.addAll(0, list)
        searchResultTabAdapter.notifyArrayItemRangeChanged(0, searchResultTabAdapter.size())
    }

    private fun initProgrammeList() {
        // The click listener sends a tracking event, then opens NewVideoDetailsActivity with the
        // programme id after a 100 ms delay.
        programmeListingPresenter =
            SearchProgrammeResultPresenter(object : OnSearchProgrammeClickListener {
                override fun onSearchProgrammeClick(programme: SearchProgrammeObject) {
                    val data =
                        hashMapOf(
                            "type" to "searchResult",
                            "label" to programme.nameTc,
                            "resID" to "programme",
                            "programID" to programme.programmeId
                        )
                    TrackingManager.customEvent(
                        "btnClick",
                        data
                    )
                    lifecycleScope.launch {
                        delay(100)
                        val intent =
                            Intent(
                                requireContext(),
                                NewVideoDetailsActivity::class.java
                            )
                        intent.putExtra(
                            "programmeId",
                            programme.programmeId.toInt()
                        )
                        startActivity(intent)
                    }
                }
            }, language, customer?.profileClass, customer?.isGoldPlan() ?: false)
        programmeListAdapter = ArrayObjectAdapter(programmeListingPresenter)
        programmeListItemBridgeAdapter = ItemBridgeAdapter(programmeListAdapter)
        binding.vgProgramme.setFindFocusListener(object : FindFocusListener {
            override fun onDownFocus(): View? {
                return null
            }

            override fun onUpFocus(): View? {
                // With six columns, positions 0 to 5 are the top row; for example, moving up from
                // position 4 collapses the results and focuses the search bar. Returning null
                // leaves the focus search unchanged.
                if (binding.vgProgramme.selectedPosition < 6) {
                    searchFocusListener.collapseSearchResultUI()
                    searchFocusListener.focusSearchBar()
                }
                return null
            }

            override fun onRightFocus(): View? {
                return null
            }

            override fun onLeftFocus(): View? {
                // A position divisible by six is in the left column, so moving left from position
                // 12 hands focus to the menu.
                if (binding.vgProgramme.hasFocus() && binding.vgProgramme.selectedPosition % 6 == 0) {
                    searchFocusListener.focusMenu()
                }
                return null
            }
        })
        binding.vgProgramme.run {
            // The column count must stay in step with the 6 used in the focus checks and in
            // focusLeft.
            setNumColumns(6)
            horizontalSpacing = 10
            verticalSpacing = 10
            setGravity(Gravity.CENTER_HORIZONTAL)
            adapter = programmeListItemBridgeAdapter
        }
        // Load the next page once the selection reaches the last rows of the list
        binding.vgProgramme.setOnChildSelectedListener { _, _, position, _ ->
            if (programmeListAdapter.size() >= 20) {
                // Paging starts only once 20 or more items are loaded; with 40 items, selecting
                // any of positions 31 to 39 requests the next page, unless loading is true or
                // null.
                if (position >= programmeListAdapter.size() - 9 && position <= programmeListAdapter.size() - 1) {
                    if (viewModel.loading.value == false)
                        viewModel.loadMoreSearchProgrammes()
                }
            }
        }

    }

    private fun observeData() {
        viewModel.programmes.observe(viewLifecycleOwner) { result ->
            if (result.isNotEmpty()) {
                // Results are appended rather than replaced, so each emission must carry only the
                // new page, and the whole range is then re-bound.
                programmeListAdapter.addAll(programmeListAdapter.size(), result)
                programmeListAdapter.notifyItemRangeChanged(0, programmeListAdapter.size())
            }
            // The empty state is updated only while the grid is visible, that is, while the
            // programme tab is selected.
            if (binding.vgProgramme.isVisible) {
                if (programmeListAdapter.size() == 0) {
                    binding.noProgramme.isVisible = true
                    binding.tvProgramme.isVisible = false
                } else {
                    binding.noProgramme.isVisible = false
                    binding.tvProgramme.isVisible = true
                }
            }
        }
        viewModel.programmeSize.observe(viewLifecycleOwner) {
            binding.tvProgramme.text =
                String.format(getString(R.string.search_programme_with_no), it)
        }
        viewModel.keyword.observe(viewLifecycleOwner) {
            // Each keyword emission reruns the search and sends the screen-open event at once; the
            // search-results event follows 100 ms later.
            viewModel.searchAllByKeyword()
            val scnData =
                hashMapOf(
                    "scnID" to "Search/Result",
                    "scnLabel" to "search/result/$it",
                    "type" to "search",
                    "label" to "view_search_result",
                    "resID" to it
                )
            TrackingManager.customEvent("scnOpen", scnData)
            lifecycleScope.launch {
                delay(100)
                val data = hashMapOf(
                    "scnName" to "Search/Result",
                    "scnLabel" to "search/result/$it",
                    "search_term" to it,
                    "type" to if (hot_keyword) "hot_keyword_search" else "manual_search"
                )
                TrackingManager.customEvent("view_search_results", data
                )
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { loadingState ->
            Timber.d("Loading = $loadingState")
            // The progress indicator mirrors the loading flag, and the paging check above reads
            // the same flag.
            binding.progress.isVisible = loadingState
        }
    }

    fun setSearchFocusListener(searchFocusListener: SearchFocusListener) {
        this.searchFocusListener = searchFocusListener
    }

    fun focusPage() {
        // When the empty message is showing, focus goes back to the search bar; otherwise the
        // results are expanded after 100 ms, and the grid takes focus only if the fragment is
        // still visible then.
        if (binding.noProgramme.isVisible) {
            searchFocusListener.focusSearchBar()
            return
        }
        binding.vgProgramme.postDelayed({
            searchFocusListener.expandSearchResultUI()
            if (isFragmentVisible(this@SearchResultFragment))
                binding.vgProgramme.requestFocus()
        }, 100)
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        focusPage()
    }

    fun focusLeft(): Boolean {
        // Returns true when focus was handed to the menu: from the grid's left column, or from an
        // even tab position, which with two tabs is the first tab.
        return if (binding.vgProgramme.hasFocus() && binding.vgProgramme.selectedPosition % 6 == 0) {
            searchFocusListener.focusMenu()
            true
        } else if (binding.hgTab.hasFocus() && binding.hgTab.selectedPosition % 2 == 0) {
            searchFocusListener.focusMenu()
            true
        } else {
            false
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns false for every key, so no key events are consumed here.
        return false
    }
}
