/*
 * Shows the options for one setting (video quality, auto play, language or default channel),
 * picked by the SettingItem id passed in the arguments, and saves the option the user chooses.
 * onViewCreated builds the rows from that id and attaches the adapter. A coroutine then loads the
 * customer, marks the row matching the stored value and moves focus to it. onItemClick stores the
 * chosen value in DataStore according to the row id. A language pick also changes the Restring
 * locale, rewords the whole screen and notifies the activity-scoped HomeViewModel.
 */
package com.cydara.mytvsuper.atv.ui.setting

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydara.mytvsuper.atv.databinding.FragmentSettingListBinding
import com.cydara.mytvsuper.atv.enum_.AutoPlay
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.enum_.Language
import com.cydara.mytvsuper.atv.enum_.Quality
import com.cydara.mytvsuper.atv.extension.getDefaultChannelKey
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.listener.OnItemClickListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.SettingItem
import com.cydara.mytvsuper.atv.model.SettingListItem
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.SettingListAdapter
import com.cydara.mytvsuper.atv.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.Reword
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class SettingListFragment : Hilt_SettingListFragment<FragmentSettingListBinding>(),
    OnItemClickListener<SettingListItem> {
    @Inject
    lateinit var customerDao: CustomerDao

    @Inject
    lateinit var contentCallback: ContentCallback

    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Read from the arguments in onViewCreated. If it stays null, the list is empty and row 0 is
     * marked selected.
     */
    private var settingItem: SettingItem? = null

    private var settingListAdapter: SettingListAdapter? = null

    /**
     * Filled in the coroutine before setSelected runs, because the channel setting falls back to
     * this customer's default channel key.
     */
    private var customer: Customer? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingListBinding
            = FragmentSettingListBinding::inflate

    /**
     * Row ids run from 1 to 9 and are unique across the four groups, so onItemClick can tell which
     * preference to write from the id alone. A setting id other than 0, 1, 2 or 10 produces an
     * empty list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key "settingItem" must match the one newInstance writes.
        arguments?.let {
            settingItem = it.getParcelable("settingItem")
        }
        val settingItemList = ArrayList<SettingListItem>()
        settingItem?.let {
            Timber.d("setting let title: ${it.itemName} id: ${it.id}")
            binding.tvTitle.text = it.itemName
            when (it.id) {
                0 -> {
                    settingItemList.add(SettingListItem(1, Quality.HIGH))
                    settingItemList.add(SettingListItem(2, Quality.MEDIUM))
                    settingItemList.add(SettingListItem(3, Quality.LOW))
                }
                1 -> {
                    settingItemList.add(SettingListItem(4, AutoPlay.ON))
                    settingItemList.add(SettingListItem(5, AutoPlay.OFF))
                }
                2 -> {
                    settingItemList.add(SettingListItem(6, Language.CHINESE))
                    settingItemList.add(SettingListItem(7, Language.ENGLISH))
                }
                10 -> {
                    settingItemList.add(SettingListItem(8, Channel.JADE_UHD))
                    settingItemList.add(SettingListItem(9, Channel.JADE))
                }
            }
        }
        settingListAdapter = SettingListAdapter(settingItemList, this)
        binding.list.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.list.adapter = settingListAdapter

        // The customer lookup must finish before setSelected, since the channel fallback reads it;
        // setFocus then depends on the position setSelected just stored.
        lifecycleScope.launch {
            customer = customerDao.getCustomerInOneShot()
            setSelected()
            setFocus()
        }
    }

    /**
     * Runs on every resume, so the screen-open event is sent again each time the user comes back
     * to this fragment.
     */
    override fun onResume() {
        super.onResume()
        val scnProps = hashMapOf(
            "scnID" to "Setting",
            "scnLabel" to "setting",
            "label" to "view",
            "type" to "setting",
            "resID" to "Setting"
        )
        TrackingManager.customEvent("scnOpen", scnProps)
    }

    // Selects the last row matching the saved value, or the first row if none matches
    private fun setSelected() {
        // Stays 0 when settingItem is null or its id has no branch below.
        var selected = 0
        settingItem?.let {
            selected = when (it.id) {
                0 -> {
                    // runBlocking holds the calling thread until DataStore emits its first value.
                    // With nothing stored, HIGH is used, which is row 0.
                    val result =
                        runBlocking {
                            DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.QUALITY).first()
                        }
                            ?: Quality.HIGH.value
                    // For example, if MEDIUM is stored, the match is at index 1. If the stored
                    // value matches no row, indexOfLast gives -1, which is raised to 0.
                    settingListAdapter?.getItems()?.indexOfLast { item ->
                        item.quality?.value == result
                    }?.coerceAtLeast(0) ?: 0

                }
                1 -> {
                    val result =
                        runBlocking<Boolean?> {
                            DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.AUTO_PLAY).first()
                        } ?: AutoPlay.ON.value
                    settingListAdapter?.getItems()?.indexOfLast { item ->
                        item.autoPlay?.value == result
                    }?.coerceAtLeast(0) ?: 0
                }
                2 -> {
                    val result =
                        runBlocking {
                            DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.LANGUAGE).first()
                        } ?: Language.CHINESE.value
                    settingListAdapter?.getItems()?.indexOfLast { item ->
                        item.language?.value == result
                    }?.coerceAtLeast(0) ?: 0
                }
                10 -> {
                    // Falls back in this order: the stored channel, then the customer's default
                    // channel key, then JADE, which sits at index 1.
                    val result =
                        runBlocking {
                            DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.CHANNEL).first()
                        } ?: customer?.getDefaultChannelKey() ?: Channel.JADE.value
                    settingListAdapter?.getItems()?.indexOfLast { item ->
                        item.channel?.value == result
                    }?.coerceAtLeast(0) ?: 0
                }
                else -> 0
            }
        }
        settingListAdapter?.setSelectedPosition(selected)
    }

    /**
     * If nothing is selected (-1), focus goes to row 0.
     */
    private fun setFocus() {
        settingListAdapter?.let { adapter ->
            val position = adapter.getSelectedPosition().takeIf { it != -1 } ?: 0
            // Posting with a 100 ms delay lets the list lay out its rows before a child is looked
            // up. The visibility check skips the focus request if the fragment is no longer shown
            // by then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isFragmentVisible()) {
                    val layoutManager = binding.list.layoutManager as? LinearLayoutManager
                    // getChildAt indexes the views currently attached to the list, and the adapter
                    // position is used as that index.
                    val view = layoutManager?.getChildAt(position)
                    view?.requestFocus()
                }
            }, 100)
        }
    }

    /**
     * Each save is launched on lifecycleScope, so the write is asynchronous and is cancelled if
     * the fragment's lifecycle ends first.
     */
    override fun onItemClick(item: SettingListItem) {
        when (item.id) {
            0, 1, 2, 3 -> {
                item.quality?.let {
                    lifecycleScope.launch {
                        DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.QUALITY, it.value)
                    }
                }
            }
            4, 5 -> {
                item.autoPlay?.let {
                    lifecycleScope.launch {
                        DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.AUTO_PLAY, it.value)
                    }
                }
            }
            // For the language rows, the locale is set right away while the save runs in the
            // background. English maps to Locale.ENGLISH, and any other value maps to traditional
            // Chinese.
            6, 7 -> {
                item.language?.let {
                    lifecycleScope.launch {
                        DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.LANGUAGE, it.value)
                    }
                    when (it.value) {
                        Language.ENGLISH.value -> {
                            Restring.locale = Locale.ENGLISH
                        }
                        else -> {
                            Restring.locale = Locale.TRADITIONAL_CHINESE
                        }
                    }
                }
                // Rewording the activity's content view refreshes the strings already on screen in
                // the new locale. This runs even when item.language is null.
                val contentView: View =
                    requireActivity().window.decorView.findViewById<View>(android.R.id.content)!!
                Reword.reword(contentView)
                // The language rows are replaced with new instances, so their labels are rebuilt
                // for the new locale.
                settingListAdapter?.setItems(listOf(
                    SettingListItem(6, Language.CHINESE),
                    SettingListItem(7, Language.ENGLISH)
                ))

                // The shared HomeViewModel is told the new language value, so other screens in the
                // same activity can react to the change.
                item.language?.let { viewModel.notifyLanguageChanged(it.value) }
            }
            8, 9 -> {
                item.channel?.let {
                    lifecycleScope.launch {
                        DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.CHANNEL, it.value)
                    }
                }
            }
        }
    }

    /**
     * Any request to focus this page goes back to the selected row, whatever focusPreviousItem
     * says.
     */
    override fun focusPage(focusPreviousItem: Boolean) {
        setFocus()
    }

    /**
     * Back and left both hand control to the content callback and consume the key. Every other key
     * returns false, so it is left for other handlers.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                contentCallback.onContentLeftNavigate()
                true
            }
            else -> false
        }
    }

    companion object {
        /**
         * Puts the item under the same key that onViewCreated reads. SettingItem is stored with
         * putParcelable, so it must be Parcelable.
         */
        fun newInstance(
            settingItem: SettingItem
        ) = SettingListFragment().apply {
            arguments = Bundle().apply {
                putParcelable("settingItem", settingItem)
            }
        }
    }
}
