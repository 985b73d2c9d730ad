/*
 * Shows a side menu that lists either the top-level main categories or, under a title header, the
 * sub categories of one main category. One of two factories fills the arguments, onCreate copies
 * them into fields, and onViewCreated loads the matching list into a leanback adapter and marks
 * the remembered entry as presenter.lastItem. A click reports the item through
 * categorySubMenuCallback, then opens a CategoryFragment, reloads home, or pushes a new instance
 * of this fragment for a main category's children. Back and left keys work on the activity's back
 * stack, right passes focus to the content, and focusPage scrolls to and selects the remembered
 * row after a 200 ms delay.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentSubMenuBinding
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.isHome
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.category.CategoryFragment
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.V2CategoryBasedObject
import io.swagger.client.model.V2CategoryObject
import javax.inject.Inject
import timber.log.Timber

/**
 * A [Fragment] for displaying side menus, used for displaying main categories and sub categories.
 */
@AndroidEntryPoint
class CategorySubMenuFragment :
    Hilt_CategorySubMenuFragment<FragmentSubMenuBinding>(),
    SubMenuPresenter.ItemCallback<Any> {

    /**
     * Bundle keys written only by the two factories and read only in onCreate.
     */
    companion object {
        private const val PARAM_TITLE = "paramTitle"
        private const val PARAM_MAIN_CAT_LIST = "paramMainCatList"
        private const val PARAM_SUB_CAT_LIST = "paramSubCatList"
        private const val PARAM_MAIN_CAT = "paramMainCat"
        private const val PARAM_LAST_MAIN_CAT = "paramLastMainCat"
        private const val PARAM_LAST_SUB_CAT = "paramLastSubCatList"

        /**
         * Builds a sub-category menu; a non-empty title is what sends onViewCreated down the
         * sub-category branch, since an empty title would look for a main list that this factory
         * never sets.
         */
        fun newInstance(
            title: String,
            mainCat: V2CategoryObject,
            subCats: ArrayList<V2CategoryBasedObject>,
            lastSubCat: V2CategoryBasedObject? = null
        ) = CategorySubMenuFragment().apply {
            arguments = Bundle().apply {
                putString(PARAM_TITLE, title)
                putParcelable(PARAM_MAIN_CAT, mainCat)
                putParcelableArrayList(PARAM_SUB_CAT_LIST, subCats)
                putParcelable(PARAM_LAST_SUB_CAT, lastSubCat)
            }
        }

        /**
         * Builds a main-category menu with no title, so the header stays hidden; with lastMainCat
         * null the home item becomes the remembered entry.
         */
        fun newInstance(
            mainCats: ArrayList<V2CategoryObject>,
            lastMainCat: V2CategoryObject? = null,
            lastSubCat: V2CategoryBasedObject? = null
        ) = CategorySubMenuFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(PARAM_MAIN_CAT_LIST, mainCats)
                putParcelable(PARAM_LAST_MAIN_CAT, lastMainCat)
                putParcelable(PARAM_LAST_SUB_CAT, lastSubCat)
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubMenuBinding
        get() = FragmentSubMenuBinding::inflate

    /**
     * Copies of the arguments; only paramLastMainCat and paramLastSubCat are reassigned later, by
     * updateLastSelectedItem.
     */
    private var paramTitle: String? = null
    private var paramMainCatList: ArrayList<V2CategoryObject>? = null
    private var paramSubCatList: ArrayList<V2CategoryBasedObject>? = null
    private var paramMainCat: V2CategoryObject? = null
    private var paramLastMainCat: V2CategoryObject? = null
    private var paramLastSubCat: V2CategoryBasedObject? = null

    private lateinit var adapter: ArrayObjectAdapter

    /**
     * Created in onViewCreated, so updateLastSelectedItem and focusPage must not run before the
     * view exists.
     */
    private lateinit var presenter: SubMenuPresenter<Any>

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    @Inject
    lateinit var categorySubMenuCallback: CategorySubMenuCallback

    /**
     * Notified of every click before any navigation starts.
     */
    interface CategorySubMenuCallback {
        fun onClickMainCat(mainCat: V2CategoryObject)

        fun onClickSubCat(subCat: V2CategoryBasedObject)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null and onViewCreated adds no items.
        arguments?.let {
            paramTitle = it.getString(PARAM_TITLE)
            paramMainCatList = it.getParcelableArrayList(PARAM_MAIN_CAT_LIST)
            paramSubCatList = it.getParcelableArrayList(PARAM_SUB_CAT_LIST)
            paramMainCat = it.getParcelable(PARAM_MAIN_CAT)
            paramLastMainCat = it.getParcelable(PARAM_LAST_MAIN_CAT)
            paramLastSubCat = it.getParcelable(PARAM_LAST_SUB_CAT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh presenter is built whenever the view is recreated, which clears any lastItem set
        // earlier.
        presenter = SubMenuPresenter(this, language)
        adapter = ArrayObjectAdapter(presenter)
        binding.verticalGridView.adapter = ItemBridgeAdapter(adapter)

        if (paramTitle.isNullOrEmpty()) {
            paramMainCatList?.let { catList ->
                if (catList.isNotEmpty()) {
                    /* Set last selected item. */
                    presenter.lastItem = catList.firstOrNull {
                        // With a last main category the match is by categoryId; without one, the
                        // first item for which isHome() is true is taken; if nothing matches,
                        // lastItem stays null.
                        paramLastMainCat?.let { cat ->
                            it.categoryId == cat.categoryId
                        } ?: it.isHome()
                    }
                    adapter.addAll(0, paramMainCatList)
                }
            }
        } else {
            binding.llHeader.isVisible = true
            binding.tvHeader.text = paramTitle
            paramSubCatList?.let { catList ->
                if (catList.isNotEmpty()) {
                    /* Set last selected item. */
                    presenter.lastItem = catList.firstOrNull {
                        // There is no home fallback for sub categories, so without a matching
                        // categoryId lastItem stays null.
                        it.categoryId == paramLastSubCat?.categoryId
                    }
                    adapter.addAll(0, paramSubCatList)
                }
            }
            // Only sub-category menus take focus as soon as they are created, asking for the
            // remembered row.
            focusPage(true)
        }
    }

    override fun onClickItem(item: Any) {
        when (item) {
            is V2CategoryObject -> {
                categorySubMenuCallback.onClickMainCat(item)
                // A main category without children is a leaf: any category fragment is popped
                // first, then home is reloaded or a CategoryFragment is opened with the category's
                // id and its tags converted to Int.
                if (item.categories.isNullOrEmpty()) {
                    subMenuCallback.popCategoryFragmentFromBackStackIfNeeded()
                    if (item.isHome()) {
                        subMenuCallback.reloadHomeFragment()
                    } else {
                        val fragment = CategoryFragment.newInstance(
                            categoryId = item.categoryId.toInt(),
                            tags = ArrayList(item.tags.map { it.toInt() }),
                            mainCat = item,
                            subCat = null
                        )
                        subMenuCallback.replaceContentFragment(fragment)
                    }
                } else {
                    // A main category with children opens another menu level; the title uses
                    // nameTc when the language matches Language.CHINESE and nameEn otherwise, and
                    // paramLastSubCat is passed on so the child level can mark it.
                    val fragment = newInstance(
                        title = if (language == Language.CHINESE.value) item.nameTc else item.nameEn,
                        mainCat = item,
                        subCats = ArrayList(item.categories),
                        lastSubCat = paramLastSubCat
                    )
                    subMenuCallback.navigateToNextLevel(fragment, "CategorySubMenuFragment")
                }
            }

            is V2CategoryBasedObject -> {
                categorySubMenuCallback.onClickSubCat(item)
                val tagList =
                    paramMainCat?.tags.orEmpty().plus(item.tags).toSet().toList()
                val fragment = CategoryFragment.newInstance(
                    categoryId = item.categoryId.toInt(),
                    tags = ArrayList(tagList.map { it.toInt() }),
                    mainCat = paramMainCat,
                    subCat = item
                )
                subMenuCallback.replaceContentFragment(fragment)
            }
        }
    }

    /**
     * Used when the presenter has no lastItem: the main list is searched when paramLastMainCat is
     * set, otherwise the sub list; a missing list gives 0 and no match (-1) becomes 0.
     */
    private fun scrollToPreviousLevelPosition(): Int {
        var position = if (paramLastMainCat != null) {
            paramMainCatList?.indexOfFirst {
                it.categoryId == paramLastMainCat?.categoryId
            } ?: 0
        } else {
            paramSubCatList?.indexOfFirst {
                it.categoryId == paramLastSubCat?.categoryId
            } ?: 0
        }
        if (position == -1) position = 0
        binding.verticalGridView.smoothScrollToPosition(position)
        return position
    }

    /**
     * Finds the row of presenter.lastItem in the list that matches its type; a missing list, no
     * match or another item type all give 0.
     */
    private fun scrollToLastPosition(): Int {
        var position = when (val item = presenter.lastItem) {
            is V2CategoryObject -> {
                paramMainCatList?.indexOfFirst {
                    it.categoryId == item.categoryId
                } ?: 0
            }
            is V2CategoryBasedObject -> {
                paramSubCatList?.indexOfFirst {
                    it.categoryId == item.categoryId
                } ?: 0
            }
            else -> 0
        }
        if (position == -1) position = 0
        binding.verticalGridView.smoothScrollToPosition(position)
        return position
    }

    /**
     * Back and left are always consumed; right is consumed after passing focus to the content.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                val fragmentManager = requireActivity().supportFragmentManager
                Timber.d("backStackEntryCount = ${fragmentManager.backStackEntryCount}")
                // With an empty back stack, back reloads home and left hands navigation to the
                // callback.
                if (fragmentManager.backStackEntryCount == 0) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        subMenuCallback.reloadHomeFragment()
                    } else {
                        subMenuCallback.onSubMenuLeftNavigate()
                    }
                } else {
                    // Only the bottom entry's name is checked: above a "page" entry the top is
                    // popped, while a lone "page" entry clears the stack and reloads home; any
                    // other bottom entry just pops the top.
                    fragmentManager.getBackStackEntryAt(0).let {
                        if (it.name == "page") {
                            if (fragmentManager.backStackEntryCount > 1) {
                                fragmentManager.popBackStack()
                            } else {
                                subMenuCallback.popAllBackStack()
                                subMenuCallback.reloadHomeFragment()
                            }
                        } else {
                            fragmentManager.popBackStack()
                        }
                    }
                }
                return true
            }

            /* Move focus from side menu to page content. */
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                subMenuCallback.onSubMenuRightNavigate()
                return true
            }
        }

        // Other keys are left for the caller to handle.
        return false
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        // Does nothing while the fragment is not visible, so neither scrolling nor the delayed
        // focus request runs.
        if (!isFragmentVisible()) {
            return
        }

        // The position is worked out now, which also starts the smooth scroll, and is reused in
        // the delayed block; with focusPreviousItem false it is 0.
        val position = if (focusPreviousItem) {
            if (presenter.lastItem != null) {
                scrollToLastPosition()
            } else {
                scrollToPreviousLevelPosition()
            }
        } else {
            0
        }

        val verticalGridView = binding.verticalGridView
        // After 200 ms the grid requests focus and selects the row; for example, a remembered item
        // found at index 3 is scrolled to now and selected once the delay ends.
        verticalGridView.delayOnLifecycle(200L) {
            requestFocus()
            val specificPosition = if (focusPreviousItem) position else 0
            verticalGridView.setSelectedPosition(specificPosition)
        }
    }

    /**
     * Needs the view to exist, because presenter and adapter are only set in onViewCreated.
     */
    fun updateLastSelectedItem(mainCat: V2CategoryObject?, subCat: V2CategoryBasedObject?) {
        paramLastMainCat = mainCat
        paramLastSubCat = subCat
        // This uses the same matching rule as onViewCreated. The main list is used whenever it
        // exists.
        presenter.lastItem = if (paramMainCatList != null) {
            paramMainCatList?.firstOrNull {
                paramLastMainCat?.let { cat ->
                    it.categoryId == cat.categoryId
                } ?: it.isHome()
            }
        } else {
            paramSubCatList?.firstOrNull {
                it.categoryId == paramLastSubCat?.categoryId
            }
        }
        Timber.d("updateLastSelectedItem: paramLa stMainCat=${paramLastMainCat?.nameTc}, paramLastSubCat=${paramLastSubCat?.nameTc}, presenter.lastItem=${presenter.lastItem}")
        // Every row is bound again, so each one is drawn with the new lastItem.
        adapter.notifyItemRangeChanged(0, adapter.size())
    }
}
