/*
 * Drives a rows screen of home-style content: it turns homepage rows and custom page objects into
 * list rows, chooses a presenter for each row class, and handles selection, clicks and D-pad keys
 * for those rows. Subclasses supply the view model and focus behaviour, build rows through
 * getListRow, getMultilineRow and getAdBannerRow, and keep `rows` in the same order as
 * `rowsAdapter`, because ad show/hide, history deletion and multiline refresh use one position for
 * both. Clicks dispatch on the item's kind to activities, fragments, view model calls or login,
 * and view model results come back through observeData. The top-level helpers at the end handle
 * the history pop-up, the customer flow and opening live channels after HDR checks.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.MultilineListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.OneRowListRowPresenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.delegate.PopUpDelegate
import com.cydara.mytvsuper.atv.delegate.PopUpDelegateImpl
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.getScreenWidth
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isChannel
import com.cydara.mytvsuper.atv.extension.isEditorial
import com.cydara.mytvsuper.atv.extension.isEpisodeList
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import com.cydara.mytvsuper.atv.extension.isGeneralProfile
import com.cydara.mytvsuper.atv.extension.isGoldPlan
import com.cydara.mytvsuper.atv.extension.isHistory
import com.cydara.mytvsuper.atv.extension.isHistoryList
import com.cydara.mytvsuper.atv.extension.isHistoryTemplate
import com.cydara.mytvsuper.atv.extension.isHomePageLp
import com.cydara.mytvsuper.atv.extension.isHomePageUpSell
import com.cydara.mytvsuper.atv.extension.isHorseHistory
import com.cydara.mytvsuper.atv.extension.isHorseRacecard
import com.cydara.mytvsuper.atv.extension.isHorseTips
import com.cydara.mytvsuper.atv.extension.isLatest
import com.cydara.mytvsuper.atv.extension.isLoopRowLargeTemplate
import com.cydara.mytvsuper.atv.extension.isLoopRowMediumTemplate
import com.cydara.mytvsuper.atv.extension.isLoopRowSmallTemplate
import com.cydara.mytvsuper.atv.extension.isLoopText
import com.cydara.mytvsuper.atv.extension.isOffshelf
import com.cydara.mytvsuper.atv.extension.isPage
import com.cydara.mytvsuper.atv.extension.isProgramme
import com.cydara.mytvsuper.atv.extension.isProgrammeEpisode
import com.cydara.mytvsuper.atv.extension.isProgrammeList
import com.cydara.mytvsuper.atv.extension.isRecommendation
import com.cydara.mytvsuper.atv.extension.isSearch
import com.cydara.mytvsuper.atv.extension.isSeeMore
import com.cydara.mytvsuper.atv.extension.isSubcatTemplate
import com.cydara.mytvsuper.atv.extension.isTopBannerTemplate
import com.cydara.mytvsuper.atv.extension.isVerticalDetailPage
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.BaseHomeFragmentCallback
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.MyAdListener
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.listrow.AdBannerListRow
import com.cydara.mytvsuper.atv.listrow.BannerListRow
import com.cydara.mytvsuper.atv.listrow.BaseListRow
import com.cydara.mytvsuper.atv.listrow.HomeListRow
import com.cydara.mytvsuper.atv.listrow.MultilineRow
import com.cydara.mytvsuper.atv.listrow.PageZoneBannerListRow
import com.cydara.mytvsuper.atv.model.AdStatus
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.HomePresenterItem
import com.cydara.mytvsuper.atv.model.MyAd
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.player.AdManager
import com.cydara.mytvsuper.atv.presenter.AdBannerListRowPresenter
import com.cydara.mytvsuper.atv.presenter.AdBannerPresenter
import com.cydara.mytvsuper.atv.presenter.BannerListRowPresenter
import com.cydara.mytvsuper.atv.presenter.BaseHomePresenter
import com.cydara.mytvsuper.atv.presenter.HomePresenterSelector
import com.cydara.mytvsuper.atv.presenter.NativeAdBannerPresenter
import com.cydara.mytvsuper.atv.presenter.PageZoneBannerListRowPresenter
import com.cydara.mytvsuper.atv.presenter.TitleListRowPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseHomeViewModel
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity
import com.cydara.mytvsuper.atv.ui.player.VODPlayerActivity
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import com.cydara.mytvsuper.atv.wrapper.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.BasicTagObject
import io.swagger.client.model.ImageListing
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem
import io.swagger.client.model.V2HomepageRowItemTemplate
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.android.awaitFrame
import timber.log.Timber

/**
 * Each instance gets its own PopUpDelegateImpl through delegation. As
 * BaseHomePresenter.OnViewWindowListener it receives item attach and detach events, which feed
 * impressionItems.
 */
@AndroidEntryPoint
/*
* Even BaseHomeFragment as well as all derived Fragment used []Hilt_BaseHomeFragment implicitly
 */
abstract class BaseHomeFragment : Hilt_BaseHomeFragment(),
    BaseHomePresenter.OnViewWindowListener, PopUpDelegate by PopUpDelegateImpl() {

    /**
     * Supplied by each subclass; observeData subscribes to its LiveData, and the click handler and
     * the off-shelf history pop-up call into it.
     */
    abstract val viewModel: BaseHomeViewModel

    @Inject
    lateinit var contentCallback: ContentCallback

    @Inject
    lateinit var language: String

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    /**
     * Set by subclasses. After the base handling has run, it receives every selection and every
     * HomePresenterItem click.
     */
    private var baseHomeFragmentCallback: BaseHomeFragmentCallback? = null

    /**
     * Last clip id taken from a clip click or from viewModel.purchaseClipId. The subscriptionTags
     * observer hands it to showPurchase, so it must hold the right clip before the tags arrive. A
     * clip ref of an unknown type leaves the previous value in place.
     */
    private var clipID = 0



    /**
     * Adapter of the rows grid, created by initAdapter. Its positions must match `rows`, because
     * the deleteHistory observer, showHideAdListRowCoroutine and the multiline updateFireStoreRow
     * all use one index for both.
     */
    protected var rowsAdapter: ArrayObjectAdapter? = null

    /**
     * The selection listener updates these three on every selection. They hold the selected row,
     * its view holder and the item's index in that row's adapter, which is -1 when the item is not
     * found. The key handlers read them to decide whether left leaves the content and which
     * multiline part is active.
     */
    private var currentRow: ListRow? = null
    private var currentRowViewHolder: RowPresenter.ViewHolder? = null
    private var lastSelectedIndexInRow = 0

    /**
     * Kept current by customerCollector and null until the flow first emits. While it is null,
     * customParams returns null and clicks pass a null customer to the view model.
     */
    var customer: Customer? = null

    @Inject
    lateinit var customerDao: CustomerDao

    private var displayRows: ArrayList<V2HomepageRowItem>? = null

    private var selectedRow: V2HomepageRowItem? = null
    /**
     * Read and written by subclasses through the accessors below.
     */
    private var selectedRowNameEn = ""
    private var selectedRowModelType = ""
    /**
     * Position of the row that the deleteHistory observer rebuilds or removes, so subclasses must
     * set it to the history row's position before a deletion result arrives. The value plus one
     * also becomes the rebuilt items' "row" tag.
     */
    private var selectedRowIndex = 0
    /**
     * Adapter that now holds a "see_more" item inserted by addHasMore, so that popHasMore knows
     * where to remove it.
     */
    private var tempAdapterForHasMore: ArrayObjectAdapter? = null
    /**
     * Pending delayed insertion from addHasMore. While it is non-null, further addHasMore calls
     * are refused.
     */
    private var tempJob: Job? = null
    /**
     * Collector of the customer flow. Each onCreateView cancels and restarts it.
     */
    private var customerJob: Job? = null

    /**
     * Row objects in the same order as rowsAdapter. showHideAdListRow counts ad rows in it, and
     * the multiline refresh splices it alongside the adapter.
     */
    internal var rows: MutableList<BaseListRow> = emptyList<BaseListRow>().toMutableList()

    /**
     * Built in onCreateView. Every adapter made through getListRow, getMultilineRow,
     * getArrayObjectAdapter or the history rebuild needs it, so those calls must come after that.
     */
    protected lateinit var homePresenterSelector: HomePresenterSelector

    /**
     * Visible items grouped by the 1-based "row" tag that getListRow adds. updateImpressionItems
     * fills and empties each list as item views attach and detach.
     */
    open val impressionItems: HashMap<Int, MutableList<HomePresenterItem>> by lazy { HashMap() }

    open fun getTempAdapterForHasMore(): ArrayObjectAdapter? {
        return tempAdapterForHasMore
    }

    open fun setTempAdapterForHasMore(newTempAdapterForHasMore: ArrayObjectAdapter?) {
        tempAdapterForHasMore = newTempAdapterForHasMore
    }

    /**
     * Never reset, so only the first selection in the fragment's lifetime starts impression
     * tracking.
     */
    private var impressionInit = false
    /**
     * Set by every attach or detach change and cleared by onKeyUp after it tracks again.
     */
    private var impressionItemsUpdated = false

    protected fun getBaseHomeFragmentCallback(): BaseHomeFragmentCallback? {
        return baseHomeFragmentCallback
    }

    protected fun setBaseHomeFragmentCallback(newBaseHomeFragmentCallback: BaseHomeFragmentCallback?) {
        baseHomeFragmentCallback = newBaseHomeFragmentCallback
    }

    protected fun getCurrentRowViewHolder(): RowPresenter.ViewHolder? {
        return currentRowViewHolder
    }

    protected fun setCurrentRowViewHolder(newCurrentRowViewHolder: RowPresenter.ViewHolder?) {
        currentRowViewHolder = newCurrentRowViewHolder
    }

    protected fun getLastSelectedIndexInRow(): Int {
        return lastSelectedIndexInRow
    }

    protected fun setLastSelectedIndexInRow(newLastSelectedIndexInRow: Int) {
        lastSelectedIndexInRow = newLastSelectedIndexInRow
    }

    protected fun getSelectedRowNameEn(): String {
        return selectedRowNameEn
    }

    protected fun setSelectedRowNameEn(newSelectedRowNameEn: String) {
        selectedRowNameEn = newSelectedRowNameEn
    }

    protected fun getSelectedRowModelType(): String {
        return selectedRowModelType
    }

    protected fun setSelectedRowModelType(newSelectedRowModelType: String) {
        selectedRowModelType = newSelectedRowModelType
    }

    protected fun getSelectedRow(): V2HomepageRowItem? {
        return selectedRow
    }

    protected fun setSelectedRow(newSelectedRow: V2HomepageRowItem?) {
        selectedRow = newSelectedRow
    }

    protected fun getSelectedRowIndex(): Int {
        return selectedRowIndex
    }

    protected fun setSelectedRowIndex(newSelectedRowIndex: Int) {
        selectedRowIndex = newSelectedRowIndex
    }

    fun getRows(): MutableList<BaseListRow> {
        return rows
    }

    protected fun setRows(newRows: MutableList<BaseListRow>) {
        rows = newRows
    }

    open fun getDisplayRows(): ArrayList<V2HomepageRowItem>? {
        return displayRows
    }

    open fun setDisplayRows(newDisplayRows: ArrayList<V2HomepageRowItem>?) {
        displayRows = newDisplayRows
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // runBlocking waits on the main thread for the one-shot customer read. This makes
        // homePresenterSelector exist before super.onCreateView and before any row adapter that
        // needs it.
        runBlocking { homePresenterSelector = HomePresenterSelector(language, this@BaseHomeFragment, customerDao.getCustomerInOneShot()) }
        // lifecycleScope belongs to the fragment, not the view, so without this cancel a recreated
        // view would leave a second collector running.
        customerJob?.cancel()
        customerJob = lifecycleScope.launch {
            customerDao.getCustomer().collect(customerCollector(this@BaseHomeFragment))
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pop-up delegate needs the activity before any dialog appears, including those shown
        // by openChannelFromHome and goToLivePlayer.
        setActivityForPopUpDelegate(requireActivity())
        // observeData uses viewLifecycleOwner, which exists only from this point on.
        observeData()

        // item selected
        onItemViewSelectedListener =
            OnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->
                val listRow = row as ListRow

                // Every row must be a ListRow backed by an ArrayObjectAdapter, or the casts throw.
                // The first item of a row gives 0, which onKeyDown treats as the left edge of a
                // normal row.
                lastSelectedIndexInRow = (listRow.adapter as ArrayObjectAdapter).indexOf(item)
                currentRowViewHolder = rowViewHolder
                currentRow = listRow

                Timber.d("lastSelectedIndex=$lastSelectedIndexInRow")

                // Banner rows show the selected item's large landscape image in their header. An
                // item without an image leaves the previous one in place, and a failed load shows
                // default_video_image.
                if (row is BannerListRow) {
                    (rowViewHolder.headerViewHolder.view.findViewById<View>(com.cydara.mytvsuper.atv.R.id.iv_banner) as? ImageView)?.let { ivBanner ->
                        val bannerImage = (item as? HomePresenterItem)?.flipItem?.image
                        if (bannerImage != null) {
                            Glide.with(ivBanner.context)
                                .setDefaultRequestOptions(
                                    RequestOptions()
                                        .error(com.cydara.mytvsuper.atv.R.drawable.default_video_image)
                                        .dontAnimate()
                                )
                                .load(bannerImage.landscapeLarge)
                                .into(ivBanner)
                        }
                    }
                }

                // Runs after the base bookkeeping, so the callback already sees the updated
                // currentRow, currentRowViewHolder and lastSelectedIndexInRow.
                baseHomeFragmentCallback?.onItemSelected(
                    itemViewHolder,
                    item,
                    rowViewHolder,
                    row
                )

                // Later changes are tracked from onKeyUp once impressionItemsUpdated is set.
                if (!impressionInit) {
                    impressionInit = true
                    trackImpression()
                }
            }

        // item clicked
        onItemViewClickedListener =
            OnItemViewClickedListener { itemViewHolder, item, rowViewHolder, row ->
                if (item is MyAd) {
                    // An ad with a non-empty url shows that url as a QR code; an ad with no url
                    // does nothing here.
                    val url: String? = item.url
                    if (!url.isNullOrEmpty()) contentCallback.showBannerQrCode(url)
                }
                Timber.d("getViewModel()=${this.viewModel}")
                Timber.d("getViewModel()= frgament${this}")
                Timber.d("getViewModel()= activity${activity}")

                if (item is HomePresenterItem) {
                    val flipItem = item.flipItem

                    // The first matching branch wins, so order matters. An up-sell or LP item
                    // never reaches the programme branches. An off-shelf programme skips the third
                    // branch and reaches the pop-up branch only on a history template; elsewhere
                    // it triggers no branch, and only the callback below runs.
                    when {
                        flipItem.isHomePageUpSell() -> {
                            // The host activity must be MainActivity, or the cast throws. A
                            // logged-out user is sent to login instead of the subscription screen.
                            if ((requireActivity() as MainActivity).isLogin()) {
                                (activity as MainActivity).startSubscriptionForUpsell()
                            } else {
                                (activity as MainActivity).loginStart()
                            }
                        }

                        flipItem.isHomePageLp() -> {
                            // Same login gate as up-sell, leading to the LP fragment instead.
                            if ((requireActivity() as MainActivity).isLogin()) {
                                (activity as MainActivity).startLpFragment()
                            } else {
                                (activity as MainActivity).loginStart()
                            }
                        }

                        flipItem.isOffshelf().not() && (flipItem.isProgramme() || flipItem.isProgrammeEpisode() || flipItem.isVerticalDetailPage() || flipItem.isProgrammeList() || flipItem.isHistory()) -> {
                            // The ref may arrive as a BigDecimal, a Double or a String, and the
                            // first type that fits is converted, so a Double ref of 1234.0 gives
                            // 1234. Any other type gives 0, and the check below then ignores the
                            // click.
                            val itemId = (flipItem.ref as? BigDecimal)?.toInt()
                                ?: (flipItem.ref as? Double)?.toInt()
                                ?: (flipItem.ref as? String)?.toInt()
                                ?: 0

                            if (itemId != 0) {
                                // Episode-template items need a "programme_id" tag, or nothing
                                // happens. The "episode_index" tag defaults to -1 when it is
                                // missing.
                                if (item.template?.isEpisodeTemplate() == true) {
                                    val programmeId =
                                        item.flipItem?.tags?.find { tag -> tag.type == "programme_id" }?.tagId?.toInt()

                                    if (programmeId != null) {
                                        viewModel.onEpisodeClicked(
                                            programmeId,
                                            itemId,
                                            customer,
                                            item.flipItem?.tags?.find { tag -> tag.type == "episode_index" }?.tagId?.toInt()
                                                ?: -1
                                        )
                                    }
                                } else if (flipItem.isProgrammeEpisode()) {
                                    // Programme episodes outside the episode template pass only
                                    // their own id.
                                    viewModel.onEpisodeClicked(itemId, customer)
                                } else {
                                    val newVidStart =
                                        Intent(requireContext(), NewVideoDetailsActivity::class.java)
                                    // Vertical-detail-page items open the details activity without
                                    // a programmeId extra.
                                    if (flipItem.isProgramme() || flipItem.isProgrammeList() || flipItem.isHistory()) {
                                        newVidStart.putExtra("programmeId", itemId)
                                    }
                                    startActivity(newVidStart)
                                }
                            }
                        }

                        flipItem.isChannel() || flipItem.isVodLive() -> {
                            if ((requireActivity() as MainActivity).isLogin()) {
                                // && binds tighter than ||, so a channel always opens. A vod-live
                                // item opens only when isIsLive is true; otherwise the click does
                                // nothing.
                                if (flipItem.isChannel() || flipItem.isVodLive() == true && flipItem.isIsLive == true) {
                                    // openChannelFromHome suspends on a DataStore read, so it runs
                                    // in lifecycleScope.
                                    lifecycleScope.launch {
                                        openChannelFromHome(this@BaseHomeFragment, flipItem)
                                    }
                                }
                            } else {
                                (activity as MainActivity).login()
                            }
                        }

                        flipItem.isHorseTips() || flipItem.isHorseRacecard() || flipItem.isHorseHistory() -> {
                            // Horse items hand their type and the whole flip item to
                            // SpecialVideoDetailsActivity.
                            val newVidStart = Bundle()
                            newVidStart.putString("programmeType", flipItem.type)
                            newVidStart.putParcelable("item", flipItem)
                            val videoDetailIntent = Intent(
                                requireContext(),
                                SpecialVideoDetailsActivity::class.java
                            )
                            videoDetailIntent.putExtras(newVidStart)
                            startActivity(videoDetailIntent)
                        }

                        flipItem.isPage() -> {
                            // A page ref that is not a String is ignored. The category fragment is
                            // added over this hidden fragment and pushed on the back stack as
                            // "page", so Back removes it and shows this fragment again.
                            if (flipItem.ref is String) {
                                val id = flipItem.ref as String
                                requireActivity().supportFragmentManager
                                    .beginTransaction()
                                    .hide(this)
                                    .add(
                                        com.cydara.mytvsuper.atv.R.id.container, CategoryFragment.newInstance(
                                            id,
                                            true
                                        ), "page"
                                    )
                                    .addToBackStack("page")
                                    .commit()
                            }
                        }

                        flipItem.isSeeMore() -> {
                            // Only "see_more" items that carry a programme_id tag open details
                            // here. addHasMore and addMoreItem add that tag for episode lists
                            // only. Other see-more items get 0 and are left to
                            // baseHomeFragmentCallback.
                            val newProgrammeId =
                                flipItem.tags?.find { tag -> tag.type == "programme_id" }?.tagId?.toInt() ?: 0
                            if (newProgrammeId != 0) {
                                val newVidStart =
                                    Intent(requireContext(), NewVideoDetailsActivity::class.java)
                                newVidStart.putExtra("programmeId", newProgrammeId)
                                startActivity(newVidStart)
                            }
                        }

                        flipItem.type == "clip" -> {
                            // A ref of BigDecimal 567 or String "567" gives 567. Any other ref
                            // type keeps the clip id from an earlier click or purchase.
                            clipID = when (flipItem.ref) {
                                is BigDecimal -> (flipItem.ref as BigDecimal).toInt()
                                is Double -> (flipItem.ref as Double).toInt()
                                is String -> (flipItem.ref as String).toInt()
                                else -> clipID
                            }

                            // A logged-in user checks the clip's tags only for a non-zero id. A
                            // logged-out user goes through loginFromAppLink with the current clip
                            // id.
                            if ((activity as MainActivity).isLogin()) {
                                if (clipID != 0) viewModel.onCheckClipTag(
                                    clipID,
                                    false,
                                    customer
                                )
                            } else {
                                (activity as MainActivity).loginFromAppLink(clipID, "")
                            }
                        }

                        flipItem.isOffshelf() && (flipItem.isProgramme() || flipItem.isHistory()) && item.template.isHistoryTemplate() -> {
                            // Unlike the programme branch, a non-numeric String here becomes 0
                            // through toIntOrNull rather than being converted with toInt.
                            val flipItemRef: Int = (item.flipItem?.ref as? BigDecimal)?.toInt()
                                ?: (item.flipItem?.ref as? Double)?.toInt()
                                ?: (item.flipItem?.ref as? String)?.toIntOrNull()
                                ?: 0

                            // Button 1 and back dismiss this two-button pop-up. Button 2 asks the
                            // view model to delete the entry; see popUpClickListener.
                            val popUp = SuperPopUp.Builder()
                                .setPopUpType(PopUpType.TWO_BUTTONS)
                                .setMessage(getString(com.cydara.mytvsuper.atv.R.string.hist_alert_remove).format())
                                .setButton1Text(getString(com.cydara.mytvsuper.atv.R.string.button_cancel))
                                .setButton2Text(getString(com.cydara.mytvsuper.atv.R.string.button_confirm))
                                .build()

                            val fragment = PopUpFragment.newInstance(popUp)
                            // The listener is attached before show, so the first button press
                            // already reaches the view model.
                            fragment.popUpOnClickListener =
                                fragment.popUpClickListener(
                                    this,
                                    flipItemRef
                                )

                            fragment.show(childFragmentManager, "PopUpDialog")
                        }

                        flipItem.isLoopText() -> {
                            if (flipItem.ref is String) {
                                val path = flipItem.ref as String
                                // The top bar takes the title in the injected language: Chinese
                                // for Language.CHINESE, English for anything else.
                                if (language == Language.CHINESE.value) {
                                    subMenuCallback.updateTopbarTitle(flipItem.nameTc)
                                } else {
                                    subMenuCallback.updateTopbarTitle(flipItem.nameEn)
                                }
                                // The ref string is the path of the sub-category detail fragment,
                                // which replaces the content; the other optional arguments stay
                                // null, with an empty list.
                                subMenuCallback.replaceContentFragment(
                                    SubcatRowDetailFragment.newInstance(path, null, null, null, null, null, null, ArrayList()),
                                    path,
                                    true,
                                    path
                                )
                            }
                        }

                        flipItem.isSearch() -> {
                            Timber.d("Search Row: ${flipItem.path}")
                            // A search item sends its path as the keyword.
                            subMenuCallback.searchKeyword(flipItem.path)
                        }
                    }

                    // Runs for every HomePresenterItem click, whichever branch ran above,
                    // including none.
                    baseHomeFragmentCallback?.onItemClicked(
                        itemViewHolder,
                        item,
                        rowViewHolder,
                        row
                    )
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from an activity opened by a click.
        focusPage()
    }

    /**
     * Each subclass decides where focus lands when the screen resumes.
     */
    abstract fun focusPage()

    /**
     * A subclass that overrides this loses the four observers below unless it calls super.
     */
    open fun observeData() {
        // clip video observer
        viewModel.clipVideoId.observe(viewLifecycleOwner, EventObserver {
            // Each clip id that the view model emits opens the VOD player for that clip.
            playClip(it)
        })
        viewModel.purchaseClipId.observe(viewLifecycleOwner, Observer {
            // Stores the id that the subscriptionTags observer later hands to showPurchase.
            clipID = it
        })

        // subscription status observer
        viewModel.subscriptionTags.observe(viewLifecycleOwner, Observer {
            // showPurchase receives the English names of the required tags and the current clipID.
            // A null list becomes an empty one.
            contentCallback.showPurchase(
                it.orEmpty().map { nameEn ->

                    nameEn.nameEn
                },
                clipID
            )
        })

        viewModel.deleteHistory.observe(viewLifecycleOwner, Observer { deleteProgrammeId ->
            val template = V2HomepageRowItemTemplate().layout("history")
            // Drops entries with no flips and entries whose first flip's ref prints the same as
            // the deleted id. Deleting 123 removes entries whose first ref prints as "123".
            SuperApplication.histories = SuperApplication.histories.filter { item ->
                item.flips.isNotEmpty() && item.flips[0].ref.toString() != deleteProgrammeId.toString()
            }.toMutableList()

            if (SuperApplication.histories.isNotEmpty()) {
                // The rebuilt row always uses a plain, non-looping adapter with the "history"
                // layout.
                val adapter = ArrayObjectAdapter(homePresenterSelector)
                SuperApplication.histories.mapIndexedNotNull { index, item ->
                    item.flips.getOrNull(0)?.apply {
                        // The "row" and "top" tags are 1-based and are added to the flips held in
                        // SuperApplication.histories themselves. For a history row at position 2,
                        // the third entry gets row 3 and top 3.
                        addTagsItem(
                            BasicTagObject().type("row")
                                .tagId(BigDecimal.valueOf((selectedRowIndex + 1).toLong()))
                        )
                        addTagsItem(
                            BasicTagObject().type("top")
                                .tagId(BigDecimal.valueOf((index + 1).toLong()))
                        )
                    }
                }.forEach {
                    adapter.add(HomePresenterItem(template, it))
                }
                // Keeps the header of currentRow, the last selected row, which is the history row
                // when the pop-up was opened from it. The new ListRow takes selectedRowIndex as
                // its id.
                rowsAdapter?.replace(
                    selectedRowIndex,
                    ListRow(selectedRowIndex.toLong(), currentRow?.headerItem, adapter)
                )
            } else {
                // Once the last entry is gone, the row is removed from both `rows` and
                // `rowsAdapter` at the same position.
                rows.removeAt(selectedRowIndex)
                rowsAdapter?.removeItems(selectedRowIndex, 1)
            }
        })
    }

    protected fun setHasMoreRowItemAlignment(
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        val listRow = row as ListRow
        val listRowAdapter = listRow.adapter as ArrayObjectAdapter
        val index = listRowAdapter.indexOf(item)
        // Does nothing for the first item or an item missing from the row.
        if (index == -1 || index == 0) return
        val prevItem = listRowAdapter.get(index - 1)
        val prevHasMoreItem = prevItem as? HomePresenterItem
        val oneRowViewHolder = rowViewHolder as? OneRowListRowPresenter.ViewHolder

        // Only applies to one-row presenter holders; other holders are left unchanged.
        if (prevHasMoreItem != null && oneRowViewHolder != null) {
            // After a see-more item the row's grid aligns at -5 px; after anything else it aligns
            // at the standard browse start padding.
            if (prevHasMoreItem.flipItem.isSeeMore()) {
                oneRowViewHolder.gridView.setWindowAlignmentOffset(-5)
            } else {
                oneRowViewHolder.gridView.setWindowAlignmentOffset(
                    oneRowViewHolder.gridView.resources.getDimensionPixelSize(com.cydara.mytvsuper.atv.R.dimen.lb_browse_padding_start)
                )
            }
        }
    }

    private fun playClip(videoID: Int) {
        val intent = Intent(activity as Context, VODPlayerActivity::class.java)
        val bundle = Bundle()
        // Clips from home always start with isSubscribed false.
        bundle.putBoolean("isSubscribed", false)
        bundle.putInt("clipVideoId", videoID)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Passed to both ad presenters. Subclasses that are not the home screen override it.
     */
    protected open fun isHome(): Boolean = true

    open fun initAdapter(rowNumber: Int, hasMultiline: Boolean = false) {
        // view width
        val viewWidth =
            requireActivity().getScreenWidth() - requireContext().dpToPx(78)

        val presenterSelector = ClassPresenterSelector()
        // Both plain ListRow and HomeListRow use the title presenter; every other row class has
        // its own presenter.
        presenterSelector.addClassPresenter(ListRow::class.java, TitleListRowPresenter())
        presenterSelector.addClassPresenter(
            HomeListRow::class.java, TitleListRowPresenter()
        )
        presenterSelector.addClassPresenter(
            MultilineRow::class.java,
            MultilineListRowPresenter().apply {
                setViewWidth(viewWidth)
            }
        )
        presenterSelector.addClassPresenter(BannerListRow::class.java, BannerListRowPresenter())
        presenterSelector.addClassPresenter(PageZoneBannerListRow::class.java, PageZoneBannerListRowPresenter())
        presenterSelector.addClassPresenter(AdBannerListRow::class.java, AdBannerListRowPresenter())


        // Zero or one row always gets a plain adapter. Two rows get a plain adapter unless
        // hasMultiline is set. Three or more rows always get a LoopArrayObjectAdapter.
        rowsAdapter = if (rowNumber < 3 && (rowNumber < 2 || !hasMultiline)) {
            ArrayObjectAdapter(presenterSelector)
        } else {
            LoopArrayObjectAdapter(presenterSelector)
        }

        // Setting the fragment adapter replaces every row on screen, so calling this again starts
        // from an empty grid.
        adapter = rowsAdapter
    }

    protected fun updateWindowAlignmentOffset(listRow: ListRow?) {
        // The vertical offset depends on the row kind: banner rows, page-zone banner rows and all
        // other rows each use their own header height.
        var windowAlignmentOffset = 0
        if (listRow is BannerListRow) {
            windowAlignmentOffset = resources.getDimensionPixelSize(com.cydara.mytvsuper.atv.R.dimen.home_list_row_header_with_banner_height)
        } else if (listRow is PageZoneBannerListRow) {
            windowAlignmentOffset = resources.getDimensionPixelSize(com.cydara.mytvsuper.atv.R.dimen.page_row_banner_height)
        } else {
            windowAlignmentOffset = resources.getDimensionPixelSize(com.cydara.mytvsuper.atv.R.dimen.home_list_row_header_height)
        }

        if (verticalGridView.windowAlignmentOffset != windowAlignmentOffset) {
            // after the grid's layout: the top bar's transition re-measures the grid, which leanback 1.0.0's
            // GridLayoutManager does not survive inside its own layout (it is called from the child selection)
            verticalGridView.post { contentCallback.updateTopBarPosition(listRow is BannerListRow) }
            // Only changed offsets reach here, so repeated selections in the same kind of row do
            // not move the top bar again.
            verticalGridView.setWindowAlignmentOffset(windowAlignmentOffset)
            Timber.d("Update windowAlignmentOffset...")
        }
    }

    protected fun <T> getArrayObjectAdapter(
        list: List<T>,
        template: V2HomepageRowItemTemplate?
    ): ArrayObjectAdapter {
        // Small and medium loop templates loop above 6 items; any other template, or none, loops
        // above 4. For example, 5 items loop in a large template but not in a small one.
        val isContentRow = template?.isLoopRowSmallTemplate() == true || template?.isLoopRowMediumTemplate() == true
        val moreThanLoopNumCondition = isContentRow && list.size > 6 || !isContentRow && list.size > 4
        if (moreThanLoopNumCondition) {
            Timber.d("getArrayObjectAdapter: loop, template: ${template?.layout}")
            return LoopArrayObjectAdapter(homePresenterSelector)
        } else {
            Timber.d("getArrayObjectAdapter: non-loop, template: ${template?.layout}")
            return ArrayObjectAdapter(homePresenterSelector)
        }
    }

    protected fun getMultilineRow(
        rowIndex: Int,
        header: HeaderItem,
        v2HomepageRowItem: V2HomepageRowItem?,
        v2CustomPageObject: V2CustomPageObject?,
        titleEn: String,
        modelType: String,
        totalItems: List<RowItemObject> = emptyList(),
        rowItemTemplate: V2HomepageRowItemTemplate?,
        rowType: String = "",
        documentId: String? = null,
        resultBlock: (List<MultilineRow>) -> Unit
    ) {
        val resultList = ArrayList<MultilineRow>()
        // With no template the callback still runs, with an empty list. In every case resultBlock
        // runs before this method returns.
        if (rowItemTemplate == null) {
            resultBlock(resultList)
            return
        }

        var multilineRowId = rowIndex
        // Example: 4 columns gives 2 lines and 8 items per part. With 19 items, numOfParts =
        // ceil(19/4) = 5 and partCount = ceil(5/2) = 3, so the parts cover 0..7, 8..15 and 16..18.
        // Any other column count uses 3 lines and 15 items per part.
        val numOfColumnsValue = rowItemTemplate.numOfColumns.toInt()
        val loopRow = if (numOfColumnsValue == 4) 2 else 3
        val totalListNum = totalItems.size
        val numOfParts = kotlin.math.ceil(totalListNum.toDouble() / numOfColumnsValue).toInt()
        val childViewNum = if (numOfColumnsValue == 4) loopRow * numOfColumnsValue else loopRow * 5
        val partCount = kotlin.math.ceil(numOfParts.toDouble() / loopRow.toDouble()).toInt()

        // Empty totalItems gives partCount 0, so the callback receives an empty list.
        for (partIndex in 0 until partCount) {
            val startIndex = partIndex * childViewNum
            // A part that would run past the end is cut at the last item; a part that ends exactly
            // at the end keeps its full slice.
            val endIndex = if (startIndex + childViewNum > totalListNum) totalListNum - 1 else partIndex * childViewNum + childViewNum - 1
            val tempList = totalItems.slice(startIndex..endIndex)
            Timber.d("multiline row part $partIndex, startIndex = $startIndex, endIndex = $endIndex, count = ${tempList.size}")
            val adapter = ArrayObjectAdapter(homePresenterSelector)
            adapter.addAll(
                0,
                tempList.mapNotNull { it: RowItemObject ->
                    it.flips.getOrNull(0)?.let { flip -> HomePresenterItem(rowItemTemplate, flip) }
                }
            )
            // Only the first part shows the row's header; later parts get an empty header, so the
            // parts read as one block.
            val partTitle = if (partIndex == 0) header else HeaderItem("")
            val multilineRow = MultilineRow(
                partTitle,
                adapter,
                multilineRowId.toLong(),
                titleEn,
                modelType,
                partIndex,
                numOfParts,
                numOfColumnsValue,
                partCount,
                v2HomepageRowItem,
                v2CustomPageObject,
                rowType,
                documentId
            )
            resultList.add(multilineRow)
            Timber.d("addProgramme getMultilineRow = " + multilineRowId)

            // Part ids run rowIndex, rowIndex + 1 and so on. The caller must insert them at those
            // positions, because updateFireStoreRow later uses the id as a position.
            multilineRowId++
        }

        resultBlock(resultList)
    }

    protected fun getListRow(
        rowIndex: Int,
        header: HeaderItem,
        v2HomepageRowItem: V2HomepageRowItem?,
        v2CustomPageObject: V2CustomPageObject?,
        titleEn: String,
        modelType: String,
        items: List<RowItemObject> = emptyList(),
        template: V2HomepageRowItemTemplate?,
        rowType: String = "",
        documentId: String? = null,
        isProgrammeList: Boolean,
        bannerImage: String? = null,
        resultBlock: (BaseListRow) -> Unit
    ) {
        var listing: ImageListing? = null

        val adapter = ArrayObjectAdapter(homePresenterSelector)
        adapter.addAll(
            0,
            items.mapIndexedNotNull { index: Int, it: RowItemObject ->
                val flip = it.flips.getOrNull(0)
                // For a top-banner template, the first item's image becomes the banner image, even
                // when that item has no flip and leaves it null.
                if (template.isTopBannerTemplate() && index == 0) {
                    listing = flip?.image
                }
                if (flip != null) {
                    // The 1-based "row" and "top" tags are added to the flip objects themselves.
                    // For rowIndex 2, the first item gets row 3 and top 1. updateImpressionItems
                    // groups items by the row tag.
                    flip.addTagsItem(
                        BasicTagObject().type("row")
                            .tagId(BigDecimal.valueOf((rowIndex + 1).toLong()))
                    )
                    flip.addTagsItem(
                        BasicTagObject().type("top")
                            .tagId(BigDecimal.valueOf((index + 1).toLong()))
                    )
                    HomePresenterItem(template, flip)
                } else {
                    null
                }
            }
        )

        var listRow: BaseListRow

        // A top-banner template comes first. Otherwise a non-empty bannerImage makes a page-zone
        // banner row, and anything else becomes a plain home row.
        listRow = if (template.isTopBannerTemplate()) {
            Timber.d("addProgramme getListRow: TopBanner = " + rowIndex)
            BannerListRow(rowIndex = rowIndex.toLong(), header, adapter, titleEn, modelType, listing, v2HomepageRowItem, rowType, documentId)

        } else if (!bannerImage.isNullOrEmpty()) {
            Timber.d("addProgramme getListRow: PageZoneBanner = " + rowIndex)
            PageZoneBannerListRow(rowIndex = rowIndex.toLong(), header, adapter, titleEn, modelType, v2CustomPageObject, bannerImage, rowType, documentId)
        } else {
            Timber.d("addProgramme getListRow = " + rowIndex)
            HomeListRow(rowIndex = rowIndex.toLong(), header, adapter, titleEn, modelType, v2HomepageRowItem, v2CustomPageObject, rowType, documentId)
        }

        // Only row 0 sets the default motion-layout state: the banner state when it is a banner
        // row, the base state otherwise.
        if (rowIndex == 0) {
            contentCallback.updateMotionLayoutDefaultState(if (listRow is BannerListRow) com.cydara.mytvsuper.atv.R.id.close_sub_menu_banner_state else com.cydara.mytvsuper.atv.R.id.close_sub_menu_base_state)
        }

        resultBlock(listRow)
    }

    protected open fun customParams(): Map<String, String>? {
        customer?.let { cu ->
            val sid = if (cu.id.equals("-1")) "x" else AdManager.getPPIDCustomParams()
            val mamsid = if (cu.id.equals("-1")) "x" else AdManager.getMAMSegmentIdsString()
            val salesChannel = cu.salesChannel ?: "x"
            val pkgid = cu.pkgid ?: "x"
            val cid = if (cu.id.equals("-1")) "x" else cu.id
            // hdid and hcid are Utils.getSHA results of the advertising id and the customer id,
            // sent as strings.
            val hdid = Utils.getSHA(AdManager.advertisingId)
            val hcid = if (cu.id.equals("-1")) "x" else Utils.getSHA(cu.id)
            // The id and profile number are joined as text, so id "123" with profile 2 gives
            // "1232".
            val cidup = if (cu.id.equals("-1")) "x" else cu.id + cu.profileNumber
            val profileClass = cu.profileClass ?: "x"
            return mapOf("sid" to sid,
                "mamsid" to mamsid,
                "did2" to AdManager.advertisingId,
                "uilanguage" to Utils.getCustomParamUILanguage(context),
                "dtype" to "ctv",
                "platform" to "ctv",
                "user" to if (cu.isGoldPlan()) "paid" else "free",
                "saleschannel" to salesChannel,
                "pkgid" to pkgid,
                "cid" to cid,
                "hdid" to hdid.toString(),
                "service" to Utils.getMemberTypeDisplay(cu),
                "subservice" to Utils.getMemberSubTypeDisplay(cu),
                "hcid" to hcid.toString(),
                "cidup" to cidup
                ,"profileClass" to profileClass
            )
        } ?: run {
            // With no customer there are no custom parameters, and the ad presenters receive null.
            return null
        }
    }

    private fun getCustomParamsWithAdType(customParams: Map<String, String>?, bannerIndex: Int, isNative: Boolean = false): Map<String, String>? {
        customParams?.let { map ->
            val adtype = mapOf("adtype" to "${ if (isNative) "nativesuperbanner" else "superbanner"}${bannerIndex}")
            return map + adtype

        } ?: run {
            return null
        }
    }

    protected fun getAdBannerRow(
        rowIndex: Int,
        bannerIndex: Int,
        isNativeAd: Boolean = true,
        isTop: Boolean = false,
        resultBlock: (BaseListRow) -> Unit
    ) {
        val adapter: ArrayObjectAdapter
        // The row holds a single ad item in LOADING state; its presenter loads the ad and reports
        // back through the listener.
        val myAd = MyAd(rowIndex, status = AdStatus.LOADING)
        // Loading and failure hide the row, and a loaded ad shows it. The row is found later by
        // bannerIndex, not by rowIndex.
        val listener = object : MyAdListener {
            override fun onAdLoading() {
                //hide adRow
                showHideAdListRow(bannerIndex, false)
            }

            override fun onAdLoaded() {
                //show adRow
                showHideAdListRow(bannerIndex, true)
            }

            override fun onAdFailedToLoad() {
                //hide adRow
                showHideAdListRow(bannerIndex, false)
            }
        }

        // Both presenters get the same custom parameters with the ad type added; only the
        // non-native one takes isTop and rowIndex.
        if (isNativeAd) {
            val nativeAdPresenter = NativeAdBannerPresenter(
                requireActivity(),
                listener,
                isHome(),
                customer?.isGeneralProfile(),
                getCustomParamsWithAdType(customParams(), bannerIndex, isNativeAd)
            )
            adapter = ArrayObjectAdapter(nativeAdPresenter)
            adapter.add(myAd)
        } else {
            val adPresenter = AdBannerPresenter(
                isTop, isHome(), customer?.isGeneralProfile(), rowIndex,
                listener,
                getCustomParamsWithAdType(customParams(), bannerIndex, isNativeAd)
            )
            adapter = ArrayObjectAdapter(adPresenter)
            adapter.add(myAd)
        }

        Timber.d("addProgramme getAdBannerRow = " + rowIndex)

        // The row's type records whether the ad is native or not.
        resultBlock(
            AdBannerListRow(
                rowIndex = rowIndex.toLong(), adapter,
                type = if (isNativeAd) "native_ad" else "non_native_ad"
            )
        )
    }

    private fun showHideAdListRow(bannerIndex: Int, isShow: Boolean) {
        var rowIndex = 0
        var adIndex = 0
        // bannerIndex counts ad rows from 1 and is searched in a copy of `rows`. With rows [home,
        // ad, home, ad], bannerIndex 2 gives position 3. When no match is found the position stays
        // 0, and the coroutine leaves row 0 alone unless it is an ad row.
        val rowList = rows.toMutableList()
        // position of the bannerIndex-th ad row in the row list
        for (index in 0 until rowList.size) {
            if (rowList[index] is AdBannerListRow) adIndex += 1
            if (adIndex == bannerIndex) {
                rowIndex = index
                break
            }
        }
        // Launched so the listener callback returns before the row changes.
        lifecycleScope.launch {
            showHideAdListRowCoroutine(rowIndex, bannerIndex, isShow)
        }
    }

    /**
     * Shows or hides the ad row at [rowIndex] of `rows` from the next frame, so it runs after the ad callback
     * returns (the presenter calls it while the row list lays out), never inside that layout. A position that is not an ad row is left alone.
     */
    private suspend fun showHideAdListRowCoroutine(rowIndex: Int, bannerIndex: Int, isShow: Boolean) {
        awaitFrame()
        val adRow = rows.getOrNull(rowIndex) as? AdBannerListRow ?: return
        Timber.d("showHideAdListRow: bannerIndex = $bannerIndex, rowIndex = $rowIndex, isShow = $isShow")
        adRow.visibility = if (isShow) View.VISIBLE else View.GONE
        // Replacing the row with itself makes the adapter report a change, so the presenter
        // rebinds the row with its new visibility.
        rowsAdapter?.replace(rowIndex, adRow)
    }


    protected fun updateFireStoreRow(
        adapter: ArrayObjectAdapter?,
        items: List<RowItemObject>,
        template: V2HomepageRowItemTemplate?
    ) {
        // A null adapter leaves nothing to update. Every flip of every item is added, not only the
        // first, and no "row" or "top" tag is added here.
        adapter?.clear()
        items.forEach { item ->
            item.flips.forEach { flip ->
                adapter?.add(HomePresenterItem(template, flip))
            }
        }
    }

    protected fun updateFireStoreRow(
        header: HeaderItem,
        items: List<RowItemObject>,
        template: V2HomepageRowItemTemplate?,
        row: MultilineRow,
        v2HomepageRowItem: V2HomepageRowItem?,
        v2CustomPageObject: V2CustomPageObject?,
        titleEn: String,
        modelType: String,
        rowType: String = "",
        documentId: String? = null
    ) {
        // The row's id is used as its position in both rowsAdapter and `rows`; getMultilineRow
        // gives parts ids that match their positions.
        val rowId = row.id.toInt()
        getMultilineRow(
            rowId,
            header,
            v2HomepageRowItem,
            v2CustomPageObject,
            titleEn,
            modelType,
            items,
            template,
            rowType = rowType,
            documentId = documentId
        ) {
            // The old parts are removed and the rebuilt parts are inserted at the same position.
            // Because getMultilineRow calls back before it returns, this runs synchronously.
            rowsAdapter?.removeItems(rowId, row.numOfParts)
            // Limits the removals from `rows` to the entries that exist from rowId on, so removeAt
            // stays in range.
            val count = kotlin.math.min(row.numOfParts, rows.size - rowId)
            if (count > 0) (0 until count).forEach { _ ->
                rows.removeAt(rowId)
            }
            rows.addAll(rowId, it)
            rowsAdapter?.addAll(rowId, it)
        }
    }

    protected fun handleMultilineRowKeyUp(holder: MultilineListRowPresenter.ViewHolder): Boolean {
        // Only valid while a multiline row is selected; the cast throws otherwise.
        val currentRow = currentRow as MultilineRow
        // selectedPosition is the fragment's selected row position, while holder.selectedPosition
        // is the item's position inside the part. Up from the first line of a later part moves to
        // the previous part: with 4 columns, item 2 goes to item 6, the same column on the
        // previous part's second line.
        if (currentRow.numOfParts > 0 && currentRow.partIndex > 0 && holder.selectedPosition < currentRow.numOfColumns) {
            val prevRowViewHolder = getRowViewHolder(selectedPosition - 1)
            return if (prevRowViewHolder is MultilineListRowPresenter.ViewHolder) {
                val targetItemViewHolder = prevRowViewHolder.getItemViewHolder(
                    holder.selectedPosition + currentRow.numOfColumns
                )
                targetItemViewHolder?.view?.requestFocus()
                true
            } else {
                false
            }
        } else {
            // Up from the first line of the topmost part is consumed, so focus stays in the
            // content.
            if (selectedPosition == 0 && holder.selectedPosition < currentRow.numOfColumns) {
                return true
            }
        }
        return false
    }

    protected fun handleMultilineRowKeyDown(holder: MultilineListRowPresenter.ViewHolder): Boolean {
        val currentRow = currentRow as MultilineRow

        // scroll row on multiline row layout
        val isLastRow =
            holder.selectedPosition >= currentRow.adapter.size() - if ((currentRow.adapter.size() % currentRow.numOfColumns) == 0) currentRow.numOfColumns else currentRow.adapter.size() % currentRow.numOfColumns
        if (isLastRow) {
            Timber.d("[multilineRow] last row in " + (currentRow.partIndex + 1) + "/" + currentRow.numOfParts)
            // In the final part, the key is consumed only when that part is the last row of the
            // adapter; otherwise the grid moves on.
            if (currentRow.partIndex == currentRow.numOfParts - 1) {
                return selectedPosition == rowsAdapter?.size()?.minus(1)
            }
            // Down from the last line moves to the next part and focuses the item in the same
            // column of that part's first line.
            if (selectedPosition + 1 < rowsAdapter?.size()!!) {
                selectedPosition++
                val nextRowViewHolder = getRowViewHolder(selectedPosition)
                if (nextRowViewHolder is MultilineListRowPresenter.ViewHolder) {
                    val targetItemViewHolder = nextRowViewHolder.getItemViewHolder(
                        holder.selectedPosition % currentRow.numOfColumns
                    )
                    targetItemViewHolder?.view?.requestFocus()
                }
            }
            // Every last-line press outside the final part is consumed, whether or not a next row
            // exists.
            return true
        }

        return false
    }

    open fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Recounts impressions once per key release after attach or detach changes. The method
        // always returns false, so the release is still handled elsewhere.
        if (impressionItemsUpdated) {
            trackImpression()
            impressionItemsUpdated = false
        }
        return false
    }

    /**
     * True once the left key repeats as a long press, and cleared by the next fresh press (repeat
     * count 0).
     */
    var isLongPressed = false
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                Timber.d(
                    "downTime=" + event?.downTime
                        .toString() + ", with action=" + event?.action
                        .toString() + ", with repeat count=" + event?.repeatCount
                        .toString() + ", with long press=" + event?.isLongPress
                        .toString() + ", verticalGridView.hasFocus()=" + verticalGridView.hasFocus()
                )
                // While the key is held long, left at the edge is still consumed but no longer
                // calls onContentLeftNavigate, so holding left scrolls without leaving the
                // content.
                if (event != null && event.isLongPress) {
                    isLongPressed = true
                }
                if (event != null && event.repeatCount == 0) {
                    isLongPressed = false
                }
                val rowViewRowHolder = currentRowViewHolder
                if (rowViewRowHolder is MultilineListRowPresenter.ViewHolder) {
                    Timber.d("KEYCODE_DPAD_LEFT multiline row selectedPosition=$selectedPosition")
                    val multilineRow = (currentRow as MultilineRow)
                    // scroll left on multiline row layout
                    if (rowViewRowHolder.selectedPosition % multilineRow.numOfColumns == 0) {
                        if (!isLongPressed)
                            contentCallback.onContentLeftNavigate()
                        return true
                    }
                }
                // For other rows the left edge is the first item recorded by the selection
                // listener.
                if (lastSelectedIndexInRow == 0) { // scroll left on normal row layout
                    if (!isLongPressed)
                        contentCallback.onContentLeftNavigate()
                    return true
                }
                return false
            }

            KeyEvent.KEYCODE_BACK -> {
                // Back is always consumed and handled as a left move out of the content.
                contentCallback.onContentLeftNavigate()
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun onViewAttachedToWindow(item: HomePresenterItem) {
        // The presenter reports each item view that attaches or detaches; these two methods keep
        // impressionItems in step.
        updateImpressionItems(true, item)
    }

    override fun onViewDetachedFromWindow(item: HomePresenterItem) {
        updateImpressionItems(false, item)
    }

    open fun addHasMore(
        holder: OneRowListRowPresenter.ViewHolder,
        targetAdapter: ArrayObjectAdapter?,
        selectedRow: Any
    ) : Boolean {
        val firstItem = targetAdapter?.get(0)
        // A row that already starts with a see-more item gets no second one.
        if (firstItem?.let { firstItem as? HomePresenterItem }?.flipItem?.type == "see_more") {
            return false
        }
        // Only one insertion is pending at a time; the caller gets false when another is already
        // waiting.
        if (tempJob != null) {
            return false
        }
        tempJob = lifecycleScope.launch {
            // Inserts the item after 400 ms. A popHasMore call in that time cancels the insertion.
            delay(400)
            tempJob = null
            // The item animator is removed before the insert, and it stays removed for that grid.
            holder.gridView.itemAnimator = null
            targetAdapter?.add(
                0,
                HomePresenterItem(
                    if (selectedRow is V2CustomPageObject) selectedRow.template else (selectedRow as V2HomepageRowItem).template,
                    BasicFlipitem().type("see_more")
                        .apply {
                            if (selectedRow is V2CustomPageObject && selectedRow.isEpisodeList() || (selectedRow is V2HomepageRowItem && selectedRow.isEpisodeList())) {
                                addTagsItem(
                                    BasicTagObject().type("programme_id")
                                        .tagId((if (selectedRow is V2CustomPageObject) selectedRow.ref?.programmeId else (selectedRow as V2HomepageRowItem).ref?.programmeId)?.toIntOrNull()
                                            ?.toBigDecimal())
                                )
                            }
                        })
            )
            // Remembers where the item went, so popHasMore can take it out.
            setTempAdapterForHasMore(targetAdapter)
        }
        return true
    }

    open fun popHasMore(isClearCache: Boolean) {
        // Stops a pending insertion first, so a see-more item cannot appear after it was meant to
        // be removed.
        tempJob?.cancel()
        tempJob = null
        val tempAdapter = getTempAdapterForHasMore()

        // Only a see-more item at position 0 is removed; any other first item is left in place.
        if (tempAdapter != null && tempAdapter.size() > 0 && (tempAdapter.get(0) is HomePresenterItem)) {
            if ((tempAdapter.get(0) as HomePresenterItem).flipItem.type == "see_more") {
                tempAdapter.removeItems(0, 1)
                // Without clearing, the adapter stays remembered, and a later call removes another
                // leading see-more item from it.
                if (isClearCache) setTempAdapterForHasMore(null)
            }
        }
    }

    private fun updateImpressionItems(add: Boolean, item: HomePresenterItem) {
        // Items without a "row" tag, such as those added by updateFireStoreRow, are not tracked.
        val rowId = item.flipItem.tags?.find { it.type == "row" }?.tagId?.toInt() ?: run { return }
        var items = impressionItems[rowId]
        if (add) {
            // Equal items are added only once; a missing list is created and stored below.
            if (items == null || items.isEmpty()) {
                items = mutableListOf(item)
            } else if (items.firstOrNull { it == item } == null) {
                items.add(item)
            }
            impressionItemsUpdated = true
        } else {
            // Detaching an item from an unknown row stores an empty list for that row. Either way
            // the change flag is set.
            if (items == null || items.isEmpty()) {
                items = mutableListOf()
            } else if (items.firstOrNull { it == item } != null) {
                items.remove(item)
            }
            impressionItemsUpdated = true
        }
        impressionItems[rowId] = items
    }

    private fun trackImpression() {}

    internal fun goToLivePlayer(basicFlipitem: BasicFlipitem, showHDRErrorDialog: Boolean) {
        // When HDR is not supported, a one-button error dialog appears first. Its confirm opens
        // the player on the ch_81_network_code network code instead of the item's own channel.
        if (showHDRErrorDialog) {
            showOneBtnDialog(
                msg = getString(com.cydara.mytvsuper.atv.R.string.linear_player_hdr_error),
                btn1Text = getString(com.cydara.mytvsuper.atv.R.string.button_confirm),
                btn1Action = {
                    startLivePlayerActivity(basicFlipitem,true)
                }
            )
        }else {
            startLivePlayerActivity(basicFlipitem)
        }
    }

    private fun startLivePlayerActivity(basicFlipitem: BasicFlipitem,directToChannel81:Boolean = false){
        val intent = Intent(requireContext(), LivePlayerActivity::class.java)
        // The network code is the item's ref as text, unless the ch_81_network_code resource is
        // requested.
        intent.putExtra("networkCode", if (directToChannel81)getString(com.cydara.mytvsuper.atv.R.string.ch_81_network_code) else basicFlipitem.ref.toString())
        // if it's VodLive, pass the whole VodLive object to LivePlayerActivity
        if (basicFlipitem.isVodLive())
            // A vod-live item also passes the whole flip item to the player.
            intent.putExtra("vodLive", basicFlipitem)
        startActivity(intent)
    }

    // prepends a "see_more" item to rows that should show one and don't start with one yet
    fun addMoreItem(rowItem: V2HomepageRowItem?, objItem: V2CustomPageObject?){
        // Works on the row data before the rows are built. A row qualifies only through
        // isRowShouldShowHasMore, and empty items add nothing.
        if (rowItem != null && isRowShouldShowHasMore(rowItem)) {
            val firstFlip = rowItem.items?.firstOrNull()?.flips?.firstOrNull()
            // Checking the first flip keeps this idempotent: a row that already starts with
            // see-more is not given a second one.
            if (firstFlip != null && !firstFlip.isSeeMore()) {
                val items = rowItem.items
                val typeItem = RowItemObject().addFlipsItem(BasicFlipitem().type(
                    "see_more")
                    .apply {
                        if (rowItem.isEpisodeList()) {
                            addTagsItem(
                                BasicTagObject().type("programme_id")
                                    .tagId((rowItem.ref?.programmeId)?.toIntOrNull()
                                        ?.toBigDecimal())
                            )
                        }
                    }
                )
                // A homepage row whose items list is null is left unchanged.
                items?.add(0, typeItem)
            }
        }
        if (objItem != null && isRowShouldShowHasMore(objItem)) {
            val firstFlip = objItem.items?.firstOrNull()?.flips?.firstOrNull()
            if (firstFlip != null && !firstFlip.isSeeMore()) {
                // The custom page object's items must be an ArrayList; the cast throws otherwise.
                val items = objItem.items as ArrayList<RowItemObject>
                val typeItem = RowItemObject().addFlipsItem(BasicFlipitem().type(
                    "see_more")
                    .apply {
                        if (objItem.isEpisodeList()) {
                            addTagsItem(
                                BasicTagObject().type("programme_id")
                                    .tagId((objItem.ref?.programmeId)?.toIntOrNull()
                                        ?.toBigDecimal())
                            )
                        }
                    })
                items.add(0, typeItem)
            }
        }
    }

    protected fun isRowShouldShowHasMore(item: Any?): Boolean {
        if (item is V2HomepageRowItem) {
            // Both conditions must hold: the row's content kind (programme list, episode list,
            // history list, latest, editorial or recommendation) and its template (large or small
            // loop row, subcat, history or episode).
            if ((item.isProgrammeList() || item.isEpisodeList() || item.isHistoryList() || item.isLatest() || item.isEditorial() || item.isRecommendation())
                && (item.template.isLoopRowLargeTemplate() || item.template.isLoopRowSmallTemplate() || item.template.isSubcatTemplate() || item.template.isHistoryTemplate() || item.template.isEpisodeTemplate())) {
                return true
            }
        } else if (item is V2CustomPageObject) {
            if ((item.isProgrammeList() || item.isEpisodeList() || item.isHistoryList() || item.isLatest() || item.isEditorial() || item.isRecommendation())
                && (item.template.isLoopRowLargeTemplate() || item.template.isLoopRowSmallTemplate() || item.template.isSubcatTemplate() || item.template.isHistoryTemplate() || item.template.isEpisodeTemplate())) {
                return true
            }
        }
        // Any other type, including null, never shows a see-more item.
        return false
    }
}

/**
 * Off-shelf history pop-up: button 2 deletes the history entry of [flipItemRef]; button 1 and back
 * dismiss the pop-up.
 */
internal fun PopUpFragment.popUpClickListener(fragment: BaseHomeFragment, flipItemRef: Int) =
    object : com.cydara.mytvsuper.atv.listener.PopUpOnClickListener {
        override fun onClickButton1() = dismiss()
        override fun onClickButton2() = fragment.viewModel.deleteOffShelfHistory(flipItemRef)
        override fun onClickButton3() {}
        override fun onBackPressedPopUp() = dismiss()
    }

/** Keeps [BaseHomeFragment.customer] current from the DAO's customer flow. */
internal fun customerCollector(fragment: BaseHomeFragment) =
    kotlinx.coroutines.flow.FlowCollector<Customer?> { fragment.customer = it }

/**
 * Opens a live or vod-live item of a home row, as the channel sub-menu does: an HDR channel first
 * asks once (reminder on and HDR supported) or shows the HDR error (HDR not supported).
 */
internal suspend fun openChannelFromHome(fragment: BaseHomeFragment, flipItem: BasicFlipitem) {
    val dataStoreManager = com.cydara.mytvsuper.atv.prefsstore.DataStoreManager(fragment.requireContext())
    // With no stored value, the reminder counts as enabled.
    val showHdrReminder = dataStoreManager.getFromDataStore(
        com.cydara.mytvsuper.atv.prefsstore.DataStoreManager.SHOW_HDR_REMINDER).first() ?: true
    val isSupportHDR = Utils.isSupportHDR()
    // The channel is found by matching its network code with the item's ref. If no channel
    // matches, the item is not treated as HDR and plays directly.
    val channel = SuperApplication.channels.firstOrNull { it.networkCode == flipItem.ref.toString() }
    Timber.d("openChannelFromHome: showHdrReminder = $showHdrReminder, isSupportHDR = $isSupportHDR")
    if (channel?.isIsHdr() == true && isSupportHDR && showHdrReminder) {
        fragment.showTwoBtnDialog(
            msg = fragment.getString(com.cydara.mytvsuper.atv.R.string.linear_player_hdr_required),
            btn1Text = fragment.getString(com.cydara.mytvsuper.atv.R.string.button_understand),
            btn2Text = fragment.getString(com.cydara.mytvsuper.atv.R.string.button_understand_and_do_not_show),
            btn1Action = { fragment.goToLivePlayer(flipItem, false) },
            btn2Action = {
                fragment.lifecycleScope.launch {
                    // The preference is saved in its own coroutine, and the player opens without
                    // waiting for the save.
                    dataStoreManager.saveToDataStore(com.cydara.mytvsuper.atv.prefsstore.DataStoreManager.SHOW_HDR_REMINDER, false)
                }
                fragment.goToLivePlayer(flipItem, false)
            },
            requestFocusingBtn = com.cydara.mytvsuper.atv.view.PopUpButton.BUTTON_1,
        )
    } else {
        // An HDR channel without HDR support gets the error dialog; anything else plays directly.
        fragment.goToLivePlayer(flipItem, channel?.isIsHdr() == true && !isSupportHDR)
    }
}
