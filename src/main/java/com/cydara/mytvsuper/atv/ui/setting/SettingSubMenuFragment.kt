/*
 * Builds the settings menu as a vertical list, either the top level or one sub-level chosen by a
 * type string, and routes each click to the next level or to a content fragment. onCreate reads
 * the type and the last main and sub items from the arguments. onViewCreated wires
 * SubMenuPresenter into the grid's adapter, fills it through initListItems and focuses it. Clicks
 * come back through onClickItem, which records the choice, reports it to SettingSubMenuCallback
 * and calls SubMenuCallback to navigate. paramTitle doubles as the level marker, staying null at
 * the top level, and the remembered items decide which row gets focus.
 */
package com.cydara.mytvsuper.atv.ui.setting

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentSubMenuBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

private const val ARG_PARAM_TYPE = "paramType"
private const val ARG_PARAM_LAST_MAIN_SETTING = "paramLastMainSetting"
private const val ARG_PARAM_LAST_SUB_SETTING = "paramLastSubSetting"

@AndroidEntryPoint
class SettingSubMenuFragment : Hilt_SettingSubMenuFragment<FragmentSubMenuBinding>(),
    SubMenuPresenter.ItemCallback<SettingItem> {
    private val viewModel: HomeViewModel by activityViewModels()

    private lateinit var adapter: ArrayObjectAdapter

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    /**
     * Created in onViewCreated with this fragment as its click callback; its lastItem holds the
     * row that focus returns to.
     */
    private lateinit var presenter: SubMenuPresenter<SettingItem>

    /**
     * The rows currently in the adapter, kept for the id lookups in the scroll and update methods.
     */
    private var paramList: ArrayList<SettingItem>? = null
    private var paramType: String? = null
    /**
     * Set only for a known sub-level type; null marks the top level for isSingleLevel.
     */
    private var paramTitle: String? = null
    private var paramLastMainSetting: SettingItem? = null
    private var paramLastSubSetting: SettingItem? = null

    @Inject
    lateinit var settingSubMenuCallback: SettingSubMenuCallback

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubMenuBinding get() {
        return FragmentSubMenuBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            paramType = getString("paramType")
            paramLastMainSetting = getParcelable("paramLastMainSetting")
            paramLastSubSetting = getParcelable("paramLastSubSetting")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter = SubMenuPresenter(this, language)
        adapter = ArrayObjectAdapter(presenter)
        val bridgeAdapter = ItemBridgeAdapter(adapter)
        binding.verticalGridView.adapter = bridgeAdapter

        initListItems()
        focusPage(true)
    }

    fun initListItems() {
        adapter.clear()
        // The four top-level rows reuse ids 0 to 3, so their ids do not match their labels: id 1
        // is Preference, id 2 is Help and id 3 is Contact us. onClickItem maps them back by the
        // same ids.
        if (paramType.isNullOrEmpty()) {
            val list = ArrayList<SettingItem>().apply {
                add(
                    SettingItem(
                        SETTING_TYPE_DISPLAY,
                        getString(R.string.display),
                        hasNextMenu = true
                    )
                )
                add(
                    SettingItem(
                        SETTING_TYPE_AUTO_PLAY,
                        getString(R.string.preference),
                        hasNextMenu = true
                    )
                )
                add(
                    SettingItem(
                        SETTING_TYPE_LANGUAGE,
                        getString(R.string.help),
                        hasNextMenu = true
                    )
                )
                add(
                    SettingItem(
                        SETTING_TYPE_FAQ,
                        getString(R.string.contact_us),
                        hasNextMenu = false
                    )
                )
            }
            paramList = list
            //get last selected item
            presenter.lastItem = list.find { it.id == paramLastMainSetting?.id }
            adapter.addAll(0, list)
        } else {
            val list = ArrayList<SettingItem>()
            // An unrecognised type leaves the list empty and paramTitle null, so the header shows
            // no text and isSingleLevel then treats the fragment as the top level.
            when (paramType) {
                "setting_type_preference" -> {
                    paramTitle = getString(R.string.preference)
                    list.apply {
                        add(SettingItem(SETTING_TYPE_AUTO_PLAY, getString(R.string.auto_play)))
                        add(SettingItem(SETTING_TYPE_CHANNEL, getString(R.string.default_channel)))
                        add(SettingItem(SETTING_TYPE_LANGUAGE, getString(R.string.language)))
                    }
                }

                "setting_type_help" -> {
                    paramTitle = getString(R.string.help)
                    list.apply {
                        add(SettingItem(SETTING_TYPE_FAQ, getString(R.string.faq)))
                        add(SettingItem(SETTING_TYPE_ABOUT, getString(R.string.about_us)))
                        add(SettingItem(SETTING_TYPE_TERMS, getString(R.string.tnc)))
                        add(SettingItem(SETTING_TYPE_PERSONAL_INFO, getString(R.string.pics)))
                        add(
                            SettingItem(
                                SETTING_TYPE_PRIVACY_OVERVIEW,
                                getString(R.string.data_privacy)
                            )
                        )
                        add(SettingItem(SETTING_TYPE_PRIVACY, getString(R.string.privacy_notice)))

                        add(SettingItem(SETTING_TYPE_POLICY, getString(R.string.cookie_policy)))
                    }
                }

                "setting_type_display_and_sound" -> {
                    paramTitle = getString(R.string.display)
                    list.apply {
                        add(SettingItem(SETTING_TYPE_DISPLAY, getString(R.string.video_quality)))
                    }
                }
            }

            binding.llHeader.visibility = View.VISIBLE
            binding.tvHeader.text = paramTitle
            paramList = list

            // For the help list, a remembered sub item with id 5 makes the Terms row the lastItem;
            // a sub item whose id is not in this list leaves lastItem null.
            if (list.isNotEmpty()) {
                //get last selected item
                presenter.lastItem = paramList?.find { it.id == paramLastSubSetting?.id }
                adapter.addAll(0, paramList)
            }
        }
    }

    private fun isSingleLevel(): Boolean {
        return paramTitle.isNullOrEmpty()
    }

    override fun onClickItem(item: SettingItem) {
        // The type string is used only on the top-level branch: ids 0, 1 and 2 open their
        // sub-level, and every other id, the Contact us row included, is treated as contact us.
        val showItemType = when (item.id) {
            SETTING_TYPE_DISPLAY -> "setting_type_display_and_sound"
            SETTING_TYPE_AUTO_PLAY -> "setting_type_preference"
            SETTING_TYPE_LANGUAGE -> "setting_type_help"
            else -> "setting_type_contact_us"
        }
        if (isSingleLevel()) {
            paramLastMainSetting = item
            settingSubMenuCallback.onClickMainSetting(item)
            if (showItemType == "setting_type_contact_us") {
                subMenuCallback.replaceContentFragment(ContactUsFragment.newInstance(item))
            } else {
                // The chosen top-level item becomes the new fragment's last main setting, and the
                // remembered sub item is passed on so its row can be found again.
                val nextLevel = newInstance(showItemType, item, paramLastSubSetting)
                subMenuCallback.navigateToNextLevel(
                    nextLevel,
                    "settingSubMenuFragment"
                )
            }
        } else {
            paramLastSubSetting = item
            settingSubMenuCallback.onClickSubSetting(item)
            // Sub-level ids route to content: list-style settings open SettingListFragment,
            // document pages open QnAFragment (which maps the same ids to its pages) and About
            // opens AboutFragment. For example, Terms (5) in the help list opens QnAFragment on
            // the terms page.
            when (item.id) {
                SETTING_TYPE_DISPLAY, SETTING_TYPE_AUTO_PLAY, SETTING_TYPE_LANGUAGE, SETTING_TYPE_CHANNEL -> {
                    subMenuCallback.replaceContentFragment(SettingListFragment.newInstance(item))
                }

                SETTING_TYPE_FAQ, SETTING_TYPE_PERSONAL_INFO, SETTING_TYPE_PRIVACY_OVERVIEW, SETTING_TYPE_PRIVACY, SETTING_TYPE_POLICY, SETTING_TYPE_TERMS -> {
                    subMenuCallback.replaceContentFragment(QnAFragment.newInstance(item))
                }

                SETTING_TYPE_ABOUT -> subMenuCallback.replaceContentFragment(
                    AboutFragment.newInstance(
                        item
                    )
                )
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_DPAD_LEFT -> {
                // With an empty activity back stack the menu reports a left navigation; otherwise
                // the top back stack entry is popped. Both keys are consumed either way.
                if (requireActivity().supportFragmentManager.backStackEntryCount == 0) {
                    subMenuCallback.onSubMenuLeftNavigate()
                } else {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                true
            }

            // Right moves focus to the content pane through the callback; other keys return false.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                subMenuCallback.onSubMenuRightNavigate()
                true
            }

            else -> false
        }
    }

    /**
     * Used when lastItem is null: it searches the rows for the last main setting if one is set,
     * otherwise for the last sub setting. Not found (-1) and no list (null) both become 0. For
     * example, the preference level opened from main item id 1 has rows with ids 1, 10 and 2, so
     * it scrolls to position 0.
     */
    private fun scrollToPreviousLevelPosition(): Int {

        val index =
            if (paramLastMainSetting != null) {
                paramList?.indexOfFirst { it.id == paramLastMainSetting?.id }
            } else {
                paramList?.indexOfFirst { it.id == paramLastSubSetting?.id }
            }
        val position = if (index != null && index == -1) 0 else index ?: 0
        binding.verticalGridView.smoothScrollToPosition(position)

        return position
    }

    /**
     * Returns the row of presenter.lastItem, or 0 when there is no lastItem, no list or no
     * matching id, after starting a smooth scroll to that row.
     */
    private fun scrollToLastPosition(): Int {
        var position = 0
        presenter.lastItem?.let { lastItem ->
            paramList?.let { list ->
                position = list.indexOfFirst { it.id == lastItem.id }
                if (position == -1) {
                    position = 0
                }
            }
        }

        binding.verticalGridView.smoothScrollToPosition(position)
        Timber.d("setting menu focus position = $position")
        return position
    }

    /**
     * Does nothing while isFragmentVisible() is false. With focusPreviousItem false no scroll is
     * started and the selection goes to row 0.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        if (!isFragmentVisible()) return

        var position = 0
        if (focusPreviousItem) {
            position =
                if (presenter.lastItem != null) {
                    //focus last selected item
                    scrollToLastPosition()
                } else {
                    //focus the item matching the last main or sub setting, or the first item
                    scrollToPreviousLevelPosition()
                }
        }
        val verticalGridView = binding.verticalGridView
        // The position computed now is captured and applied only after the delay given to
        // delayOnLifecycle, not at once.
        verticalGridView.delayOnLifecycle(200) {
            requestFocus()
            verticalGridView.selectedPosition = if (focusPreviousItem) position else 0
        }
    }

    /**
     * Replaces the remembered items from outside the fragment and recomputes lastItem, preferring
     * the main setting when it is non-null. Notifying every row lets the presenter rebind each one
     * against the new lastItem.
     */
    fun updateLastSelectedItem(mainSetting: SettingItem?, subSetting: SettingItem?) {
        paramLastMainSetting = mainSetting
        paramLastSubSetting = subSetting

        presenter.lastItem =
            if (paramLastMainSetting != null) {
                paramList?.find { it.id == paramLastMainSetting?.id }
            } else {
                paramList?.find { it.id == paramLastSubSetting?.id }
            }
        adapter.notifyItemRangeChanged(0, adapter.size())
    }

    companion object {
        /**
         * These are the SettingItem ids that initListItems and onClickItem use, and the same
         * numbers that SettingFragment and QnAFragment switch on.
         */
        const val SETTING_TYPE_DISPLAY = 0
        const val SETTING_TYPE_AUTO_PLAY = 1
        const val SETTING_TYPE_LANGUAGE = 2
        const val SETTING_TYPE_FAQ = 3
        const val SETTING_TYPE_ABOUT = 4
        const val SETTING_TYPE_TERMS = 5
        const val SETTING_TYPE_PERSONAL_INFO = 6
        const val SETTING_TYPE_PRIVACY_OVERVIEW = 7
        const val SETTING_TYPE_PRIVACY = 8
        const val SETTING_TYPE_POLICY = 9
        const val SETTING_TYPE_CHANNEL = 10

        /**
         * Creates a sub-level menu for the given type, carrying the remembered main and sub items.
         */
        fun newInstance(
            type: String,
            lastMainSetting: SettingItem? = null,
            lastSubSetting: SettingItem? = null
        ) =
            SettingSubMenuFragment().apply {
                arguments = Bundle().apply {
                    putString("paramType", type)
                    putParcelable("paramLastMainSetting", lastMainSetting)
                    putParcelable("paramLastSubSetting", lastSubSetting)
                }
            }

        /**
         * Creates the top-level menu: no type is stored, so paramType is null and initListItems
         * builds the four top-level rows.
         */
        fun newInstance(lastMainSetting: SettingItem? = null, lastSubSetting: SettingItem? = null) =
            SettingSubMenuFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("paramLastMainSetting", lastMainSetting)
                    putParcelable("paramLastSubSetting", lastSubSetting)
                }
            }
    }

    /**
     * Receives every click, main from the top level and sub from a sub-level, before onClickItem
     * navigates.
     */
    interface SettingSubMenuCallback {
        fun onClickMainSetting(mainSetting: SettingItem)
        fun onClickSubSetting(subSetting: SettingItem)
    }
}
