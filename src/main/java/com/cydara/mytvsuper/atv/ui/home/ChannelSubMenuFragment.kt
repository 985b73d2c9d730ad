/*
 * Shows the channel list as a vertical grid in a TV sub-menu and passes focus, navigation and
 * selection on to injected callbacks. onViewCreated fills an adapter from the application-wide
 * channel list, and uses a looping adapter when there are more than 12 channels. focusPage and
 * focusByNetworkCode each find an index, shift it into the looping range when needed, and hand it
 * to focusByIndex. A click checks a stored HDR reminder flag and device HDR support, then either
 * shows a dialog or passes the channel to the host callback.
 */
package com.cydara.mytvsuper.atv.ui.home

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.databinding.FragmentSubMenuBinding
import com.cydara.mytvsuper.atv.enum_.Channel
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.getDefaultChannelKey
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.SubMenuCallback
import com.cydara.mytvsuper.atv.persistence.CustomerDao
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.view.PopUpButton
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelObject
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class ChannelSubMenuFragment :
    Hilt_ChannelSubMenuFragment<FragmentSubMenuBinding>(),
    SubMenuPresenter.ItemCallback<ChannelObject> {

    @Inject
    lateinit var subMenuCallback: SubMenuCallback

    @Inject
    lateinit var channelSubMenuCallback: ChannelSubMenuCallback

    @Inject
    lateinit var customerDao: CustomerDao

    private lateinit var adapter: ArrayObjectAdapter
    /**
     * Starts empty and is replaced in onViewCreated. The focus methods and the HDR fallback search
     * this list.
     */
    private var channels: ArrayList<ChannelObject> = arrayListOf()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubMenuBinding = { inflater, root, attachToRoot ->

        FragmentSubMenuBinding.inflate(inflater, root, attachToRoot)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        channels = SuperApplication.channels
        // More than 12 channels selects the looping adapter. For example, 13 channels loop and 12
        // do not.
        val isLoopAdapter = channels.size > 12
        adapter = if (isLoopAdapter) LoopArrayObjectAdapter(SubMenuPresenter(this, language)) else ArrayObjectAdapter(SubMenuPresenter(this, language))
        val itemBridgeAdapter = ItemBridgeAdapter(adapter)
        binding.verticalGridView.adapter = itemBridgeAdapter
        adapter.addAll(0, channels)
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        lifecycleScope.launch {
            val customer = customerDao.getCustomerInOneShot()
            var channel: String? = null
            if (customer != null) {
                // The key comes from the stored CHANNEL preference first, then the customer's
                // default key, and finally JADE. JADE is also used when there is no customer.
                channel = runBlocking { DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.CHANNEL).first() }
                if (channel == null) {
                    channel = customer.getDefaultChannelKey()
                }
                if (channel == null) {
                    channel = Channel.JADE.value
                }
            } else {
                channel = Channel.JADE.value
            }
            // There are only two targets. A JADE key looks for the ch_81 network code, and any
            // other key looks for the ch_UHD81 code. No match gives -1.
            var focusedIndex = channels.indexOfFirst {
                if (channel == Channel.JADE.value) {
                    it.networkCode == getString(R.string.ch_81_network_code)
                } else {
                    it.networkCode == getString(R.string.ch_UHD81_network_code)
                }
            }
            if (adapter is LoopArrayObjectAdapter) {
                // Offset into the repeated range of the looping adapter
                focusedIndex += 100 * channels.size
            }
            focusByIndex(focusedIndex)
        }
    }

    fun focusByNetworkCode(networkCode: String) {
        var focusedIndex = channels.indexOfFirst { it.networkCode == networkCode }
        if (adapter is LoopArrayObjectAdapter) {
            // Offset into the repeated range of the looping adapter
            focusedIndex += 100 * channels.size
        }
        focusByIndex(focusedIndex)
    }

    private fun focusByIndex(index: Int) {
        // -1 means there was no match, so focus falls back to the first item.
        val defaultFocusIndex = if (index == -1) 0 else index
        binding.verticalGridView.run {
            scrollToPosition(defaultFocusIndex)
            // The grid scrolls at once, but focus and selection are applied 200 ms later to the
            // same position.
            delayOnLifecycle(200L) {
                requestFocus()
                setSelectedPosition(defaultFocusIndex)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Back and left both trigger left navigation. Returning true consumes the key, and
            // every other key returns false so it can be handled elsewhere.
            KeyEvent.KEYCODE_BACK,
            KeyEvent.KEYCODE_DPAD_LEFT,
            -> {
                subMenuCallback.onSubMenuLeftNavigate()
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                subMenuCallback.onSubMenuRightNavigate()
                return true
            }
            else -> return false
        }
    }

    override fun onClickItem(item: ChannelObject) {
        lifecycleScope.launch {
            val showHdrReminder =
                DataStoreManager(requireContext()).getFromDataStore(DataStoreManager.SHOW_HDR_REMINDER).first() as Boolean? ?: true
            val isSupportHDR = Utils.isSupportHDR()
            Timber.d("onClickChannel: showHdrReminder = $showHdrReminder, isSupportHDR = $isSupportHDR")

            // Only an explicit true counts as HDR. A null value is treated like a non-HDR channel.
            if (item.isIsHdr() == true) {
                // If the device supports HDR and the reminder is on, a dialog is shown. If HDR is
                // supported and the reminder is off, the channel plays directly. If HDR is not
                // supported, the error dialog path is taken.
                if (isSupportHDR && showHdrReminder) {
                    val title = getString(R.string.linear_player_hdr_required)
                    val firstBtnTxt = getString(R.string.button_understand)
                    val secondButtonTxt = getString(R.string.button_understand_and_do_not_show)
                    showTwoBtnDialog(
                        title,
                        firstBtnTxt,
                        secondButtonTxt,
                        { goToLivePlayer(item, false) },
                        {
                            lifecycleScope.launch {
                                // Saving false skips the reminder on later clicks. The save runs
                                // in its own coroutine while playback starts right away.
                                DataStoreManager(requireContext()).saveToDataStore(DataStoreManager.SHOW_HDR_REMINDER, false)
                            }
                            goToLivePlayer(item, false)
                        },
                        requestFocusingBtn = PopUpButton.BUTTON_1,
                    )
                } else {
                    goToLivePlayer(item, !isSupportHDR)
                }
            } else {
                goToLivePlayer(item, false)
            }
        }
    }

    fun goToLivePlayer(item: ChannelObject, showHDRErrorDialog: Boolean) {
        if (showHDRErrorDialog) {
            // Confirming the error switches to the channel with the ch_81 network code instead of
            // the clicked one. If that channel is not in the list, nothing is opened.
            showOneBtnDialog(getString(R.string.linear_player_hdr_error), getString(R.string.button_confirm), {
                val channel: ChannelObject? = channels.firstOrNull { channel -> channel.networkCode == getString(R.string.ch_81_network_code) }
                if (channel != null) {
                    channelSubMenuCallback.onClickChannelItem(channel)
                }
            })
        } else {
            channelSubMenuCallback.onClickChannelItem(item)
        }
    }

    /**
     * The injected host implements this interface to receive the chosen channel.
     */
    interface ChannelSubMenuCallback {
        fun onClickChannelItem(channel: ChannelObject)
    }
}
