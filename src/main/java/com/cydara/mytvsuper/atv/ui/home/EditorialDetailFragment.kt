/*
 * Shows the items of one editorial row as a four-column focusable grid and sends each click to the
 * screen that matches the item type. The fragment is built through newInstance, whose bundle holds
 * a homepage row or a category page, an optional row template and a tag list. onCreate reads these
 * back and loads the customer, and onViewCreated then builds the presenter, adapter and grid
 * before filling the adapter. The click listener made in initProgrammeAdapter picks between the
 * shared HomeViewModel, new activities, a nested CategoryFragment, the search callback and a
 * pop-up. Key handling keeps D-pad focus inside the grid and turns back, or left in the first
 * column, into a back action.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.gone.model.V2CustomPageObject
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentEditorialDetailBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isChannel
import com.cydara.mytvsuper.atv.extension.isEpisodeTemplate
import com.cydara.mytvsuper.atv.extension.isHistory
import com.cydara.mytvsuper.atv.extension.isHistoryTemplate
import com.cydara.mytvsuper.atv.extension.isHorseHistory
import com.cydara.mytvsuper.atv.extension.isHorseRacecard
import com.cydara.mytvsuper.atv.extension.isHorseTips
import com.cydara.mytvsuper.atv.extension.isOffshelf
import com.cydara.mytvsuper.atv.extension.isPage
import com.cydara.mytvsuper.atv.extension.isProgramme
import com.cydara.mytvsuper.atv.extension.isProgrammeEpisode
import com.cydara.mytvsuper.atv.extension.isProgrammeList
import com.cydara.mytvsuper.atv.extension.isSearch
import com.cydara.mytvsuper.atv.extension.isSeeMore
import com.cydara.mytvsuper.atv.extension.isVerticalDetailPage
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.FindFocusListener
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.listener.PopUpOnClickListener
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.presenter.EditorialPresenter
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import com.cydara.mytvsuper.atv.ui.details.SpecialVideoDetailsActivity
import com.cydara.mytvsuper.atv.ui.player.LivePlayerActivity
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import com.cydara.mytvsuper.atv.view.PopUpType
import com.cydara.mytvsuper.atv.view.SuperPopUp
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.RowItemObject
import io.swagger.client.model.V2HomepageRowItem
import io.swagger.client.model.V2HomepageRowItemTemplate
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/*
 * Basically This Fragment use for Editorial Page = vgProgramme
 */
@AndroidEntryPoint
class EditorialDetailFragment :
    Hilt_EditorialDetailFragment<FragmentEditorialDetailBinding>() {

    /**
     * These are filled only from the fragment arguments in onCreate; when both rows are set,
     * onViewCreated uses the homepage row.
     */
    private var paramHomeRow: V2HomepageRowItem? = null
    private var paramCategoryRow: V2CustomPageObject? = null
    private var paramHomeRowTemplate: V2HomepageRowItemTemplate? = null
    /**
     * It is read back with an empty list as fallback, so it never holds null.
     */
    private var paramTagList: ArrayList<Int> = arrayListOf()
    /**
     * Both are set in initProgrammeAdapter, which onViewCreated calls before loadEditorial, so
     * that order must be kept.
     */
    private lateinit var editorialPresenter: EditorialPresenter
    private lateinit var editorialAdapter: ArrayObjectAdapter

    /**
     * It is scoped to the hosting activity, so episode clicks and history removals go to the view
     * model instance that activity shares.
     */
    val viewModel: HomeViewModel by activityViewModels()

    @Inject
    lateinit var contentCallback: ContentCallback

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    /**
     * This is the column count of the grid; onKeyDown also uses it to find the first and last
     * column of a row.
     */
    private val numOfColumns = 4

    companion object {
        /**
         * Each argument goes under a fixed key that onCreate reads back with the same string, so
         * renaming a key means changing both places.
         */
        fun newInstance(
            homeRow: V2HomepageRowItem? = null,
            categoryRow: V2CustomPageObject? = null,
            template: V2HomepageRowItemTemplate? = null,
            tags: ArrayList<Int>
        ): EditorialDetailFragment {
            val fragment = EditorialDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("paramHomeRow", homeRow)
            bundle.putParcelable("paramCategoryRow", categoryRow)
            bundle.putParcelable("paramHomeRowTemplate", template)
            bundle.putIntegerArrayList("paramTagList", tags)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var customerDao: CustomerDao
    /**
     * It is loaded once in onCreate and handed to the presenter and to episode clicks; it may be
     * null and is passed on as is.
     */
    private var customer: Customer? = null


    @Suppress("unused", "UNUSED_ANONYMOUS_PARAMETER")
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentEditorialDetailBinding get() {
        return FragmentEditorialDetailBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This waits until the customer lookup finishes, so the customer is set before
        // onViewCreated builds the presenter with it.
        runBlocking {
            customer = customerDao.getCustomerInOneShot()
        }
        arguments?.let {
            paramHomeRow = it.getParcelable("paramHomeRow")
            paramCategoryRow = it.getParcelable("paramCategoryRow")
            paramHomeRowTemplate = it.getParcelable("paramHomeRowTemplate")
            paramTagList = it.getIntegerArrayList("paramTagList") ?: arrayListOf()
            // The arguments are kept, so they are read again after the fragment is recreated.
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initProgrammeAdapter()
        // See-more entries are dropped by checking only the first flip of each item; the homepage
        // list is changed in place, while the category list is copied first.
        paramHomeRow?.items?.removeIf { it.flips[0].isSeeMore() }
        val categoryItems = paramCategoryRow?.items?.toMutableList()
        categoryItems?.removeIf { it.flips[0].isSeeMore() }
        // The homepage items are used when present, otherwise the filtered category copy; if both
        // are null, loadEditorial gets null and shows the empty view.
        loadEditorial(paramHomeRow?.items ?: categoryItems)
    }

    private fun loadEditorial(rowItemObjectList: List<RowItemObject>? = null) {
        // New items are added after the current end, so a second call adds to the grid rather than
        // replacing it; a null list adds nothing.
        editorialAdapter.addAll(editorialAdapter.size(), rowItemObjectList.orEmpty())

        // The no-programme view shows only when the adapter ends up empty, for example when every
        // item was a see-more entry.
        binding.noProgramme.root.isVisible = editorialAdapter.size() == 0
        if (!rowItemObjectList.isNullOrEmpty()) {
            focusPage()
        }

    }

    private fun initProgrammeAdapter() {
        val onItemClickListener = object : OnItemClickListener<BasicFlipitem> {
            override fun onItemClick(item: BasicFlipitem) {
                if (!item.isOffshelf() && (item.isProgramme() || item.isProgrammeEpisode() || item.isVerticalDetailPage() || item.isProgrammeList())
                ) {
                    // The ref may arrive as a String, Double or BigDecimal and is turned into an
                    // Int, such as "123" to 123 or 45.0 to 45; any other type, or a result of 0,
                    // ends the click.
                    val itemId = when (item.ref) {
                        is String -> (item.ref as String).toInt()
                        is Double -> (item.ref as Double).toInt()
                        is BigDecimal -> (item.ref as BigDecimal).toInt()
                        else -> 0
                    }.takeIf { it != 0 }
                        ?: return

                    // For an episode template, the programme comes from the first tag of type
                    // programme_id, and the click goes to the view model with the item's adapter
                    // index. A missing tag or tag id ends the click without any action.
                    if (paramHomeRowTemplate?.let { it.isEpisodeTemplate() } == true) {
                        val tag = item.tags?.firstOrNull { tag -> tag.type == "programme_id" }
                            ?: return
                        val tagRef = tag.tagId?.toInt() ?: return
                        viewModel.onEpisodeClicked(tagRef, itemId, customer, editorialAdapter.indexOf(item))
                    } else {
                        val intent = Intent(requireContext(), NewVideoDetailsActivity::class.java)
                        // Programmes and programme lists send their id as programmeId and episodes
                        // send it as episodeId; an item that matches neither check starts the
                        // activity with no id extra.
                        if (item.isProgramme() || item.isProgrammeList() || item.isHistory()) {
                            intent.putExtra("programmeId", itemId)
                        } else if (item.isProgrammeEpisode()) {
                            intent.putExtra("episodeId", itemId)
                        }
                        startActivity(intent)
                    }
                } else if (item.isChannel() || item.isVodLive()) {
                    // Live items need a logged-in user; otherwise login is started and nothing
                    // plays.
                    if (!(activity as MainActivity).isLogin()) {
                        (activity as MainActivity).login()
                    } else if (item.isChannel() || item.isVodLive() && item.isIsLive == true) {

                        // The ref goes as text for the network code, and the whole item goes along
                        // as vodLive.
                        val intent = Intent(requireContext(), LivePlayerActivity::class.java)
                        intent.putExtra("networkCode", item.ref.toString())
                        intent.putExtra("vodLive", item)
                        startActivity(intent)
                    }

                } else if (item.isHorseTips() || item.isHorseRacecard() || item.isHorseHistory()) {
                    // Horse racing items pass their type and the item itself to the special
                    // details screen.
                    val args = Bundle()
                    args.putString("programmeType", item.type)
                    args.putParcelable("item", item)
                    startActivity(
                        Intent(
                            requireContext(),
                            SpecialVideoDetailsActivity::class.java
                        ).apply {
                            putExtras(args)
                        })
                } else if (item.isPage()) {
                    (item.ref as? String)?.apply {
                        // The page ref opens a CategoryFragment over this one. Hiding instead of
                        // replacing keeps this fragment and its grid alive, and the back stack
                        // entry brings it back when the user presses back.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .hide(this@EditorialDetailFragment)
                            .add(R.id.container, CategoryFragment.newInstance(this, true), "page")
                            .addToBackStack("page")
                            .commit()
                    }
                } else if (item.isSearch()) {
                    // Search items pass their path to the injected search callback.
                    subMenuCallback.searchKeyword(item.path)
                } else if (item.isOffshelf() && (item.isProgramme() || item.isHistory()) && paramHomeRowTemplate.isHistoryTemplate()
                ) {
                    // Offshelf programme or history items react only inside a history template,
                    // where a two-button pop-up asks whether to remove them.
                    val productId = (item.ref as BigDecimal).toInt()
                    val popUpFragment = PopUpFragment.newInstance(
                        SuperPopUp.Builder()
                            .setPopUpType(PopUpType.TWO_BUTTONS)
                            .setMessage(
                                String.format(
                                    getString(R.string.hist_alert_remove)
                                )
                            )
                            .setButton1Text(getString(R.string.button_cancel))
                            .setButton2Text(getString(R.string.button_confirm))
                            .build()
                    )
                    popUpFragment.popUpOnClickListener = object : PopUpOnClickListener {
                        // Cancel and the back key only close the pop-up.
                        override fun onClickButton1() {
                            popUpFragment.dismiss()
                        }

                        // Confirm asks the view model to delete the history entry for the product
                        // id taken from the ref.
                        override fun onClickButton2() {
                            viewModel.deleteOffShelfHistory(productId)
                        }

                        override fun onClickButton3() {
                            //No Implementation
                        }

                        override fun onBackPressedPopUp() {
                            popUpFragment.dismiss()
                        }
                    }
                    // The pop-up is shown on the child fragment manager, so the dialog belongs to
                    // this fragment.
                    popUpFragment.show(childFragmentManager, "PopUpDialog")
                }
            }
        }
        // The presenter receives the click listener and the customer loaded in onCreate.
        editorialPresenter =
            EditorialPresenter(onItemClickListener, language, customer)
        editorialAdapter = ArrayObjectAdapter(editorialPresenter)
        val adapterBridge = ItemBridgeAdapter(editorialAdapter)
        binding.vgProgramme.apply {
            horizontalSpacing = 10
            verticalSpacing = 10
            setGravity(Gravity.CENTER_HORIZONTAL)
            setNumColumns(numOfColumns)
            // Each direction returns null, so this listener names no view of its own for any move.
            setFindFocusListener(object : FindFocusListener {
                override fun onUpFocus(): View? {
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
            // The bridge adapter connects the leanback ArrayObjectAdapter to the grid.
            adapter = adapterBridge
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key; returning false lets default handling go on.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                requireActivity().onBackPressed()
                true
            }

            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                // With four columns, index 3 or 7 lies in the last column, so right is consumed
                // there. The last item, such as index 5 of six, also consumes it, which keeps
                // focus inside the grid.
                val lastIndex = editorialAdapter.size() - 1
                val index = binding.vgProgramme.selectedPosition
                binding.vgProgramme.hasFocus() && (index % numOfColumns == numOfColumns - 1 || index == lastIndex)
            }

            KeyEvent.KEYCODE_DPAD_LEFT -> {
                // Index 0, 4 or 8 lies in the first column, where left acts as back instead of
                // moving focus out.
                if (binding.vgProgramme.hasFocus() && binding.vgProgramme.selectedPosition % numOfColumns == 0) {
                    requireActivity().onBackPressed()
                    true
                } else {
                    false
                }
            }

            else -> false
        }
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // Focus is requested 100 ms later through delayOnLifecycle rather than at once, after
        // loadEditorial has added the items.
        binding.vgProgramme.delayOnLifecycle(100) {
            binding.vgProgramme.requestFocus()
        }

    }


}
