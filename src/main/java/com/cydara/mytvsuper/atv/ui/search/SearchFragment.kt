/*
 * Runs the search screen: a text field, a QR-code button and a voice orb at the top, with
 * auto-complete suggestions, hot keywords and editorial tiles below, and a child
 * SearchResultFragment that takes over the lower area once a search runs. Typed, clicked, scanned
 * and spoken text all land in etSearch, whose TextWatcher pushes it to the view model; LiveData
 * observers then refill the adapters. showSearchResult pushes a results fragment tagged
 * "SearchResultFragment", and every key handler branches on isShowingSearchResult, which looks up
 * that tag. The list adapters are built inside a coroutine after the customer lookup, so
 * observeData must run after initKeywordList and initAutoCompleteList. D-pad focus moves are
 * posted 100 ms later rather than requested at once.
 */
package com.cydara.mytvsuper.atv.ui.search

import android.Manifest
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.text.Editable
import android.text.TextWatcher
import android.text.format.DateUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.adapter.SearchEditorialAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentSearchBinding
import com.cydara.mytvsuper.atv.extension.hideKeyboard
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.isLogin
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.listener.OnKeywordClickListener
import com.cydara.mytvsuper.atv.listener.OnProgrammeClickListener
import com.cydara.mytvsuper.atv.listener.SearchFocusListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SideMenu
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.SearchKeywordAndAutoCompletePresenter
import com.cydara.mytvsuper.atv.ui.home.MainActivity
import com.cydara.mytvsuper.atv.ui.profile.LoginActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.SearchKeywordVerticalGridView
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ProfilePreferenceList
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements the listener interfaces so its presenters, editorial adapter and the child results
 * fragment can call back into it: programme, keyword and item clicks, the IME search action, and
 * the SearchFocusListener callbacks used by SearchResultFragment.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<FragmentSearchBinding>(), OnProgrammeClickListener, OnKeywordClickListener,
    OnItemClickListener<String?>, TextView.OnEditorActionListener, SearchFocusListener {

    companion object {
        /**
         * Argument key read in onViewCreated as a fallback after "keyword".
         */
        val HOME_ROW_SEARCH_KEYWORD = "HOME_ROW_SEARCH_KEYWORD"

        fun newInstance(): SearchFragment = SearchFragment()

        /**
         * A fragment built this way puts its keyword in the field, focuses it and opens
         * hot-keyword results about 500 ms after its view is created.
         */
        fun newInstance(searchKeyword: String): SearchFragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putString(HOME_ROW_SEARCH_KEYWORD, searchKeyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment; the same instance is handed to SearchQrCodeUtil.
     */
    private val viewModel: SearchViewModel by viewModels()

    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var contentCallback: ContentCallback

    /**
     * These six are assigned only inside the customer-loading coroutine in onViewCreated, so key
     * handlers test ::autoCompleteAdapter.isInitialized before touching the auto-complete list.
     */
    private lateinit var autoCompletePresenter: SearchKeywordAndAutoCompletePresenter
    private lateinit var autoCompleteAdapter: ArrayObjectAdapter
    private lateinit var autoCompleteItemBridgeAdapter: ItemBridgeAdapter
    private lateinit var searchKeywordPresenter: SearchKeywordAndAutoCompletePresenter
    private lateinit var searchKeywordAdapter: ArrayObjectAdapter
    private lateinit var searchKeywordItemBridgeAdapter: ItemBridgeAdapter
    /**
     * Most recent results fragment; each showSearchResult replaces it. Whether results are showing
     * is decided by the tag lookup, not by this field.
     */
    private var searchResultFragment: SearchResultFragment? = null
    private var qrCodeUtil: SearchQrCodeUtil? = null
    /**
     * Loaded in onViewCreated and reloaded after a 1001 login result; its profileClass styles the
     * presenters and the sub-header colour, and isLogin reads it.
     */
    var customer: Customer? = null
    /**
     * Set from the "noSideMenu" argument; when true, left and back keys stop handing focus to the
     * side menu through contentCallback.
     */
    private var noSideMenu = false
    /**
     * True from startRecognition until stopRecognition; it blocks a second start and makes a
     * second stop a no-op.
     */
    var mRecognizing = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding get() =
        FragmentSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The customer is read first so the theme and both presenters see its profileClass; the
        // adapters created by the init calls must exist before observeData, whose observers write
        // into them.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            customer?.let {
                getStartTheme(it).apply {
                    changeTheme(this)
                    context?.let { context ->
                        binding.root.setBackgroundColor(this.firstActivityBackgroundColor(context))
                    }
                }
            }

            initKeywordList()
            initAutoCompleteList()
            observeData()
        }

        // These do not wait for the customer lookup above; initSearchOrb also creates the speech
        // recognizer.
        initSearchEditText()
        initQrCode()
        initSearchOrb()
        initEditorialList()
        lifecycleScope.launch {
            // After 500 ms, requests hot keywords, then either opens results for a keyword passed
            // in the arguments or, with no arguments, focuses the page.
            delay(500)
            viewModel.hotSearch()

            //handle home's search
            arguments?.also {
                // When a bundle exists, only a "keyword" or HOME_ROW_SEARCH_KEYWORD entry opens
                // results, and it does so as a hot-keyword search. The elvis branch runs only when
                // there are no arguments at all. A bundle without either leaves focus where it is.
                (it.getString("keyword") ?: it.getString(HOME_ROW_SEARCH_KEYWORD))?.also { keyword ->
                    noSideMenu = it.getBoolean("noSideMenu", false)
                    // The text must be set before showSearchResult, which reads the search term
                    // and sub-header from etSearch; setting it also feeds the view model through
                    // the TextWatcher.
                    updateSearchEditText(keyword)
                    focusSearch()
                    showSearchResult(true)
                }
            } ?: focusPage()
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-open tracking event is posted 1000 ms after each resume, so every return to
        // this fragment posts another one.
        Handler(Looper.getMainLooper()).postDelayed({
            TrackingManager.customEvent(
                "scnOpen",
                hashMapOf(
                    "scnID" to "Search",
                    "scnLabel" to "search",
                    "type" to "search",
                    "label" to "view",
                    "resID" to "Search"
                )
            )
        }, 1000L)
    }

    override fun onStop() {
        super.onStop()
        // Closes any open QR-code dialog whenever the fragment stops.
        qrCodeUtil?.clearQrCodeDialog()
    }

    override fun onDestroyView() {
        // The listener is detached before destroy so no recognition callback can reach the binding
        // afterwards; both flags are reset so a recreated view starts idle.
        mSpeechRecognizer?.setRecognitionListener(null)
        mSpeechRecognizer?.destroy()
        mSpeechRecognizer = null
        mListening = false
        mRecognizing = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions are cleared in onDestroy, not onDestroyView, so they survive a view being
        // recreated.
        viewModel.clearDisposable()
    }

    /**
     * Opens the details screen with the clicked programme's id as the "programmeId" extra.
     */
    override fun onProgrammeClick(programmeId: Int) {
        val intent = Intent(requireContext(), NewVideoDetailsActivity::class.java)
        intent.putExtra("programmeId", programmeId)
        startActivity(intent)
    }

    /**
     * A clicked keyword is searched as a hot-keyword search, tracked differently from a typed
     * search.
     */
    override fun onKeywordClick(keyword: String) {
        binding.etSearch.setText(keyword)
        focusSearch()
        showSearchResult(true)
    }

    /**
     * Null items are ignored; otherwise it behaves like a keyword click.
     */
    override fun onItemClick(item: String?) {
        item?.let {
            binding.etSearch.setText(it)
            focusSearch()
            showSearchResult(true)
        }
    }

    /**
     * Only IME_ACTION_SEARCH acts: it closes the keyboard and opens manual-search results when the
     * field is non-empty. It returns true for every action, so the field's default handling never
     * runs.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.etSearch.isKeyboardOpen = false
            hideKeyboard(requireActivity())
            if (binding.etSearch.text?.isEmpty() == false) {
                showSearchResult()
            }
        }
        return true
    }

    /**
     * Logs a tracking event, switches the header area into results mode, hides the suggestion,
     * keyword and editorial lists, and swaps a fresh results fragment into fl_search_result. Every
     * call adds a back-stack entry named "search"; back pops them all at once with
     * POP_BACK_STACK_INCLUSIVE.
     */
    fun showSearchResult(hot_keyword: Boolean = false) {
        TrackingManager.customEvent(
            "search",
            hashMapOf(
                "scnName" to "search",
                "scnLabel" to "view",
                "type" to if (hot_keyword) "hot_keyword_search" else "manual_search",
                "search_term" to binding.etSearch.text.toString()
            )
        )

        binding.tvSubHeader.setTextColor(
            ContextCompat.getColor(
                requireContext(), if (customer?.profileClass == ProfilePreferenceList.ProfileClassEnum.KIDS.toString())
                    R.color.white
                else
                    R.color.grey_search_text
            )
        )
        binding.tvSubHeader.text =
            String.format(getString(R.string.search_result_keyword), binding.etSearch.text.toString())
        binding.tvKeywordHeader.visibility = View.GONE
        binding.vgAutoComplete.visibility = View.GONE
        binding.vgKeyword.visibility = View.GONE
        binding.vgEditorial.visibility = View.GONE
        binding.tvHeader.visibility = View.VISIBLE
        binding.tvSubHeader.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
        // The results fragment is given this fragment as its SearchFocusListener so it can move
        // focus back here, expand or collapse the header, and rewrite the search text.
        searchResultFragment =
            SearchResultFragment.newInstance(binding.etSearch.text.toString(), hot_keyword)
        searchResultFragment?.setSearchFocusListener(this)
        // commit() is asynchronous, so isShowingSearchResult finds the new tag only after the
        // transaction has executed.
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_search_result, searchResultFragment!!, "SearchResultFragment")
            .addToBackStack("search")
            .commit()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initSearchEditText() {
        binding.etSearch.setOnEditorActionListener(this)
        // Every change, including programmatic setText from clicks, QR scans and speech, sends the
        // full text to updateKeyword; the keyword observer then asks for auto-complete when the
        // text is non-empty.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Timber.d("updated text: $s")
                viewModel.updateKeyword(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
        // D-pad centre is always consumed here only to close the QR dialog. Other arrows are
        // handled only with the keyboard closed: left goes to the side menu unless noSideMenu,
        // right to the QR button, up is swallowed, and down goes to a non-empty auto-complete list
        // or to the results page.
        binding.etSearch.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                qrCodeUtil?.clearQrCodeDialog()
                return@setOnKeyListener true
            }
            // With the keyboard open this returns false, so the field and IME keep the arrow keys.
            if (event.action == KeyEvent.ACTION_DOWN && !binding.etSearch.isKeyboardOpen) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        if (!noSideMenu) {
                            contentCallback.onContentLeftNavigate()
                            return@setOnKeyListener true
                        }
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        focusSearchQrCode()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (!isShowingSearchResult()) {
                            if (::autoCompleteAdapter.isInitialized && autoCompleteAdapter.size() > 0)
                                focusAutoCompleteList()
                        } else {
                            searchResultFragment?.focusPage()
                        }
                    }
                    else -> return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The util is built with viewLifecycleOwner, so whatever it observes is tied to this view's
     * lifetime.
     */
    private fun initQrCode() {
        val util = SearchQrCodeUtil(viewLifecycleOwner, requireContext(), viewModel)
        qrCodeUtil = util

        // the util observes the temporary token and hands over keywords scanned via QR code
        util.init(InitQrCodeLambda(util, this))

        // Logged-in users get a fresh QR dialog; others get the login prompt, tagged with
        // SideMenu.Search.
        binding.qrcodeButton.setOnClickListener {
            if (isLogin()) {
                qrCodeUtil?.clearQrCodeDialog()
                qrCodeUtil?.startShow()
            } else
                login(SideMenu.Search)
        }

        // Mirrors the field's handler: left returns to the field, right moves to the orb, up is
        // swallowed and down follows the same list-or-results rule.
        binding.qrcodeButton.setOnKeyListener { v, keyCode, event ->
            if (event.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        focusSearch()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        focusSearchOrb()
                        return@setOnKeyListener true
                    }
                    KeyEvent.KEYCODE_DPAD_UP -> {
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (!isShowingSearchResult()) {
                            if (::autoCompleteAdapter.isInitialized && autoCompleteAdapter.size() > 0)
                                focusAutoCompleteList()
                        } else {
                            searchResultFragment?.focusPage()
                        }
                    }
                    else -> return@setOnKeyListener false
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * The recognizer is created before any click can call startRecognition, which returns early
     * while it is null. Losing focus on the orb stops any running recognition.
     */
    private fun initSearchOrb() {
        setSpeechRecognizer()
        binding.searchOrb.setOrbIcon(null)
        binding.searchOrb.background = AppCompatResources.getDrawable(requireContext(),R.drawable.audio_search_off_selector)
        binding.searchOrb.setOnClickListener {
            qrCodeUtil?.clearQrCodeDialog()
            startRecognition()
        }

        binding.searchOrb.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                stopRecognition()
            }
        }

        // On key down, left moves to the QR button and right to the editorial grid when it has
        // items and is visible, else to a visible, non-empty keyword list; otherwise right is
        // swallowed. Key-up events are not consumed.
        binding.searchOrb.setOnKeyListener { _, keyCode, event ->
            when (event.action) {
                KeyEvent.ACTION_DOWN -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                        }
                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            focusSearchQrCode()
                            return@setOnKeyListener true
                        }
                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            val editorialAdapter = binding.vgEditorial.adapter as? SearchEditorialAdapter
                            if (editorialAdapter != null && editorialAdapter.itemCount > 0 &&
                                binding.vgEditorial.visibility == View.VISIBLE
                            ) {
                                focusEditorialList()
                            } else {
                                if (searchKeywordAdapter.size() > 0 && binding.vgKeyword.visibility == View.VISIBLE)
                                    focusKeywordList()
                            }
                            return@setOnKeyListener true
                        }
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (!isShowingSearchResult()) {
                                if (::autoCompleteAdapter.isInitialized && autoCompleteAdapter.size() > 0)
                                    focusAutoCompleteList()
                            } else {
                                searchResultFragment?.focusPage()
                            }
                            return@setOnKeyListener true
                        }
                        else -> return@setOnKeyListener false
                    }
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * One-column suggestion list; up from it returns to the search field, and onLeftFocus gives
     * null, leaving left to onKeyDown's even-position rule.
     */
    private fun initAutoCompleteList() {
        autoCompletePresenter = SearchKeywordAndAutoCompletePresenter(
            this,
            customer?.profileClass
        )
        autoCompleteAdapter = ArrayObjectAdapter(autoCompletePresenter)
        autoCompleteItemBridgeAdapter = ItemBridgeAdapter(autoCompleteAdapter)
        binding.vgAutoComplete.setFindFocusListener(object :
            SearchKeywordVerticalGridView.FindFocusListener {
            override fun onUpFocus(): View? {
                return binding.etSearch
            }

            override fun onLeftFocus(): View? {
                return null
            }
        })
        binding.vgAutoComplete.setNumColumns(1)
        binding.vgAutoComplete.setHorizontalSpacing(0)
        binding.vgAutoComplete.verticalSpacing = 0
        binding.vgAutoComplete.adapter = autoCompleteItemBridgeAdapter
    }

    /**
     * Two-column hot-keyword list. Up moves focus into the editorial grid 100 ms later: with 5
     * items it targets position 3, the first tile of the grid's second row; with 3 or fewer it
     * targets position 0. It returns null so the grid view does not move focus itself.
     */
    private fun initKeywordList() {
        searchKeywordPresenter = SearchKeywordAndAutoCompletePresenter(
            this,
            customer?.profileClass
        )
        searchKeywordAdapter = ArrayObjectAdapter(searchKeywordPresenter)
        searchKeywordItemBridgeAdapter = ItemBridgeAdapter(searchKeywordAdapter)
        binding.vgKeyword.setFindFocusListener(object :
            SearchKeywordVerticalGridView.FindFocusListener {
            override fun onUpFocus(): View? {
                binding.vgEditorial.adapter?.let {
                    val count = it.itemCount
                    if (count > 0) {
                        binding.vgEditorial.postDelayed({
                            val position = if (count > 3) 3 else 0
                            binding.vgEditorial.layoutManager?.apply {
                                findViewByPosition(position)?.requestFocus()
                            }
                        }, 100)
                    }
                }
                return null
            }

            override fun onLeftFocus(): View? {
                return binding.searchOrb
            }
        })
        binding.vgKeyword.setNumColumns(2)
        binding.vgKeyword.setHorizontalSpacing(0)
        binding.vgKeyword.verticalSpacing = 0
        binding.vgKeyword.adapter = searchKeywordItemBridgeAdapter
    }

    /**
     * Editorial tiles sit in a three-column grid, which the up-from-keywords rule above relies on.
     */
    private fun initEditorialList() {
        binding.vgEditorial.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.vgEditorial.adapter = SearchEditorialAdapter(this)
    }

    /**
     * Delegates to the results fragment when results are showing; otherwise focuses the field only
     * if the fragment is still visible when the delayed request runs.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        if (isShowingSearchResult()) {
            searchResultFragment?.focusPage()
        } else {
            binding.etSearch.postDelayed({
                if (isFragmentVisible(this))
                    binding.etSearch.requestFocus()
            }, 100)
        }
    }

    /**
     * Like the other focus helpers, it posts the request 100 ms later instead of requesting focus
     * at once.
     */
    fun focusSearch() {
        binding.etSearch.postDelayed({
            binding.etSearch.requestFocus()
        }, 100)
    }

    private fun focusSearchOrb() {
        binding.searchOrb.postDelayed({
            binding.searchOrb.requestFocus()
        }, 100)
    }

    fun focusSearchQrCode() {
        binding.qrcodeButton.postDelayed({
            binding.qrcodeButton.requestFocus()
        }, 100)
    }

    /**
     * Also selects position 0 so focus enters at the first keyword.
     */
    private fun focusKeywordList() {
        binding.vgKeyword.postDelayed({
            binding.vgKeyword.requestFocus()
            binding.vgKeyword.setSelectedPosition(0)
        }, 100)
    }

    private fun focusEditorialList() {
        binding.vgEditorial.postDelayed({
            binding.vgEditorial.requestFocus()
        }, 100)
    }

    /**
     * Also selects position 0 so focus enters at the first suggestion.
     */
    private fun focusAutoCompleteList() {
        binding.vgAutoComplete.postDelayed({
            binding.vgAutoComplete.requestFocus()
            binding.vgAutoComplete.setSelectedPosition(0)
        }, 100)
    }

    override fun focusSearchBar() {
        focusSearch()
    }

    /**
     * Ignored when noSideMenu is set.
     */
    override fun focusMenu() {
        if (!noSideMenu) {
            contentCallback.onContentLeftNavigate()
        }
    }

    /**
     * Re-anchors the results frame below the divider line and shows the header controls again. It
     * needs binding.root to carry a LayoutTransition, whose CHANGING type animates the constraint
     * change.
     */
    override fun collapseSearchResultUI() {
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        ConstraintSet().apply {
            clone(binding.root)
            connect(R.id.fl_search_result, ConstraintSet.TOP, R.id.line, ConstraintSet.BOTTOM, 0)
            applyTo(binding.root)
        }

        binding.etSearch.visibility = View.VISIBLE
        binding.tvSearchHeader.visibility = View.VISIBLE
        binding.tvHeader.visibility = View.VISIBLE
        binding.tvSubHeader.visibility = View.VISIBLE
        binding.searchOrb.visibility = View.VISIBLE
        binding.line.visibility = View.VISIBLE
        binding.qrcodeButton.visibility = View.VISIBLE
    }

    /**
     * Pins the results frame to the parent's top and hides the header controls, giving the results
     * the full height.
     */
    override fun expandSearchResultUI() {
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        ConstraintSet().apply {
            clone(binding.root)
            connect(R.id.fl_search_result, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            applyTo(binding.root)
        }
        binding.etSearch.visibility = View.GONE
        binding.tvSearchHeader.visibility = View.GONE
        binding.tvHeader.visibility = View.GONE
        binding.tvSubHeader.visibility = View.GONE
        binding.searchOrb.visibility = View.GONE
        binding.line.visibility = View.GONE
        binding.qrcodeButton.visibility = View.GONE
    }

    /**
     * Going through setText also triggers the TextWatcher and a keyword update.
     */
    override fun updateSearchEditText(keyword: String) {
        binding.etSearch.setText(keyword)
    }

    /**
     * Back with results showing and a side menu allowed pops every "search" entry, restores the
     * layout and lists, and refocuses the field; in every other case back goes to the side menu,
     * and back is always consumed. Left defers to the results fragment's focusLeft, or sends focus
     * to the side menu from an even auto-complete position such as 0 or 2 but not 1.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (!noSideMenu && isShowingSearchResult()) {
                    if (isShowingSearchResult()) {
                        Timber.d("search result fragment not null")
                        childFragmentManager.popBackStack(
                            "search",
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                        ConstraintSet().apply {
                            clone(binding.root)
                            connect(
                                R.id.fl_search_result,
                                ConstraintSet.TOP,
                                R.id.line,
                                ConstraintSet.BOTTOM,
                                0
                            )
                            applyTo(binding.root)
                        }

                        binding.etSearch.visibility = View.VISIBLE
                        binding.tvSearchHeader.visibility = View.VISIBLE
                        binding.searchOrb.visibility = View.VISIBLE
                        binding.tvSearchHeader.visibility = View.VISIBLE
                        binding.tvKeywordHeader.visibility = View.VISIBLE
                        binding.vgAutoComplete.visibility = View.VISIBLE
                        binding.vgKeyword.visibility = View.VISIBLE
                        binding.vgEditorial.visibility = View.VISIBLE
                        binding.tvHeader.visibility = View.GONE
                        binding.tvSubHeader.visibility = View.GONE
                        binding.line.visibility = View.GONE
                        binding.qrcodeButton.visibility = View.VISIBLE
                        focusSearch()
                    }
                } else {
                    contentCallback.onContentLeftNavigate()
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (isShowingSearchResult()) {
                    return searchResultFragment?.focusLeft() ?: false
                } else {
                    if (binding.vgAutoComplete.hasFocus()) {
                        if (binding.vgAutoComplete.selectedPosition % 2 == 0) {
                            contentCallback.onContentLeftNavigate()
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Results count as showing while a fragment with the "SearchResultFragment" tag is attached.
     */
    private fun isShowingSearchResult(): Boolean {
        return childFragmentManager.findFragmentByTag("SearchResultFragment") != null
    }

    /**
     * Suggestions replace the adapter contents, so an empty list clears them. Editorial items show
     * the grid only when non-empty and the adapter is a SearchEditorialAdapter; otherwise the grid
     * is hidden.
     */
    private fun observeData() {
        viewModel.keyword.observe(viewLifecycleOwner, Observer {
            if (!it.isNullOrEmpty()) {
                viewModel.autoComplete()
            }
        })
        viewModel.autoCompletes.observe(viewLifecycleOwner, Observer {
            autoCompleteAdapter.clear()
            autoCompleteAdapter.addAll(0, it)
        })
        // Hot keywords replace the adapter contents. An empty list leaves it
        // unchanged.
        viewModel.hotSearchKeywords.observe(viewLifecycleOwner, Observer {
            if (it.isNotEmpty()) {
                searchKeywordAdapter.clear()
                searchKeywordAdapter.addAll(0, it)
            }
        })
        viewModel.editorial.observe(viewLifecycleOwner, Observer {
            var show: Boolean = false
            if (!it.isNullOrEmpty()) {
                binding.vgEditorial.visibility = View.VISIBLE
                (binding.vgEditorial.adapter as? SearchEditorialAdapter)?.let { adapter ->
                    adapter.setItems(it)
                    show = true
                }
            }
            if (!show)
                binding.vgEditorial.visibility = View.GONE
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            Timber.d("Loading = $it")
            binding.progress.visibility = if (!it) View.GONE else View.VISIBLE
        })
    }

    // <editor-fold desc="Speech to text">
    private var mSpeechRecognizer: SpeechRecognizer? = null
    /**
     * True between startListening and cancel, so cancel is called only for a session that was
     * started.
     */
    private var mListening = false

    private val PERMISSION_AUDIO = arrayOf(
        Manifest.permission.RECORD_AUDIO
    )
    /**
     * Request code passed with PERMISSION_AUDIO; after requesting, startRecognition returns, so
     * the orb must be pressed again once permission is granted.
     */
    private val GET_RECODE_AUDIO = 1

    /**
     * Holds the last final speech result.
     */
    var mSearchQuery = ""

    /**
     * Does nothing while already recognising or without a recognizer, and without RECORD_AUDIO it
     * only requests the permission. Otherwise it clears the field, builds a free-form recognition
     * intent with partial results and a 2-second minimum input length, attaches a fresh listener
     * and starts listening.
     */
    private fun startRecognition() {
        if (mRecognizing) {
            return
        }
        if (mSpeechRecognizer == null) {
            return
        }
        //verify RECORD_AUDIO permission
        if (requireContext().checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                throw IllegalStateException("${Manifest.permission.RECORD_AUDIO} required for search")
            }
            verifyAudioPermissions()
            return
        }

        mRecognizing = true
        binding.etSearch.setText("")
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            var language: String = ""
            // The language is picked by substring of the default locale tag, in order: "zh-CN"
            // gives cmn-Hans-CN, "zh-TW" cmn-Hant-TW, "zh-HK" yue-Hant-HK, and anything else,
            // including the empty tag below Lollipop, "en".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                language = Locale.getDefault().toLanguageTag()
            }
            Timber.d("Hot Search System language tag: $language")
            if (language.contains("CN"))
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cmn-Hans-CN")
            else if (language.contains("TW"))
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "cmn-Hant-TW")
            else if (language.contains("HK"))
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "yue-Hant-HK")
            else
                putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en")
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
            putExtra(
                RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS,
                (2 * DateUtils.SECOND_IN_MILLIS).toInt()
            )
        }

        // A new listener is attached on every start because stopRecognition detaches it.
        mSpeechRecognizer?.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle) {
                binding.searchOrb.showListening()
                binding.searchOrb.setOrbIcon(null)
                binding.searchOrb.background = AppCompatResources.getDrawable(requireContext(),R.drawable.audio_search_on_selector)
            }

            override fun onBeginningOfSpeech() {
            }

            override fun onRmsChanged(rmsdB: Float) {
                // Negative levels become 0; others are scaled by 10 and truncated, e.g. 3.7 dB
                // gives 37.
                val level = if (rmsdB < 0) 0 else (10 * rmsdB).toInt()
                if(isFragmentVisible(this@SearchFragment))
                    binding.searchOrb.setSoundLevel(level)
            }

            override fun onBufferReceived(buffer: ByteArray) {
            }

            override fun onEndOfSpeech() {
            }

            // Every error is logged and ends the session, resetting the orb.
            override fun onError(error: Int) {
                val errorMessage = when (error) {
                    SpeechRecognizer.ERROR_AUDIO -> "recognizer audio error"
                    SpeechRecognizer.ERROR_CLIENT -> "recognizer client error"
                    SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "recognizer insufficient permissions"
                    SpeechRecognizer.ERROR_NETWORK -> "recognizer network error"
                    SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "recognizer network timeout"
                    SpeechRecognizer.ERROR_NO_MATCH -> "recognizer no match"
                    SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "recognizer busy"
                    SpeechRecognizer.ERROR_SERVER -> "recognizer server error"
                    SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "recognizer speech timeout"
                    else -> "recognizer other error"
                }
                Timber.w(errorMessage)
                stopRecognition()
            }

            // Only the first hypothesis is used; a non-empty one becomes the search text and opens
            // manual-search results. The session is stopped afterwards in every case.
            override fun onResults(resultBundle: Bundle) {
                val results = resultBundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (results != null && results.size > 0) {
                    if (!(results[0] == null)) {
                        mSearchQuery = results[0]
                        if (mSearchQuery.isNotEmpty()) {
                            binding.etSearch.setText(mSearchQuery)
                            hideKeyboard(requireActivity())
                            if (binding.etSearch.text?.isEmpty() == false) {
                                showSearchResult()
                            }
                        }
                    }
                }
                stopRecognition()
            }

            // The first two hypotheses are shown in the field. Once results are showing the
            // keyword list is hidden, so from then on each non-empty partial result replaces the
            // results fragment.
            override fun onPartialResults(resultBundle: Bundle) {
                val results = resultBundle
                    .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                if (!(results == null || results.size == 0)) {
                    val text1 = results.get(0)
                    val text2 = if (results.size > 1) results[1] else null
                    binding.etSearch.updateRecognizedText(text1, text2)
                    if (binding.vgKeyword.visibility == View.GONE && binding.etSearch.text.length > 0) {
                        showSearchResult()
                    }
                }
            }

            override fun onEvent(eventType: Int, params: Bundle) {
            }
        })
        // Set before startListening so a stop during startup still cancels the session.
        mListening = true
        mSpeechRecognizer?.startListening(intent)
    }

    /**
     * Stops recognition, tears down any existing recognizer (detach, cancel if listening, destroy)
     * and creates a new one from the current context.
     */
    fun setSpeechRecognizer() {
        stopRecognition()
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer?.setRecognitionListener(null)
            if (mListening) {
                // cancel() aborts the running session without delivering results
                mSpeechRecognizer?.cancel()
                mListening = false
            }
            mSpeechRecognizer?.destroy()
        }
        mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(requireContext())
    }

    /**
     * Returns early unless recognising, so repeated calls are harmless. It restores the orb's idle
     * look and detaches the listener last, so nothing more from this session reaches the fragment.
     */
    fun stopRecognition() {
        if (!mRecognizing) {
            return
        }
        mRecognizing = false
        if (mSpeechRecognizer == null) {
            return
        }
        binding.searchOrb.showNotListening()
        binding.searchOrb.setOrbIcon(null)
        binding.searchOrb.background = AppCompatResources.getDrawable(requireContext(), R.drawable.audio_search_off_selector)
        if (mListening) {
            // cancel() aborts the running session without delivering results
            mSpeechRecognizer?.cancel()
            mListening = false
        }
        mSpeechRecognizer?.setRecognitionListener(null)
    }

    /**
     * Requests RECORD_AUDIO through the host activity only if it is not already granted.
     */
    fun verifyAudioPermissions() {
        val permission = ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                PERMISSION_AUDIO,
                GET_RECODE_AUDIO
            )
        }
    }
    // </editor-fold>
    fun isLogin(): Boolean {
        // False while customer is null, e.g. before the lookup in onViewCreated has finished.
        return customer?.isLogin() == true
    }

    /**
     * Shows a confirm dialog; confirming launches LoginActivity for a result, passing the
     * side-menu id it was opened from.
     */
    fun login(fromSideMenu: SideMenu = SideMenu.Home) {
        showTwoBtnDialog(
            getString(R.string.login_mytvsuper),
            getString(R.string.button_cancel),
            getString(R.string.button_confirm),
            btn2Action = {
                val intent = Intent(context, LoginActivity::class.java)
                intent.putExtra("sideMenuId", fromSideMenu.id)
                startForResult.launch(intent)
            })
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts. Only result
     * code 1001 is handled: the customer is reloaded and, when the host is a MainActivity,
     * onSideMenuOnClick("search", null) is called. Other codes are ignored.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            when (result.resultCode) {
                1001 -> {
                    lifecycleScope.launch {
                        (activity as? MainActivity)?.apply {
                            lifecycleScope.launch {
                                customerDao.getCustomerInOneShot()?.run {
                                    customer = this
                                    onSideMenuOnClick("search", null)
                                }
                            }
                        }
                    }
                }
            }
        }
}
