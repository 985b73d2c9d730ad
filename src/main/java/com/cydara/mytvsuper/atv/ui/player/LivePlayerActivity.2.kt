package com.cydara.mytvsuper.atv.ui.player

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ItemBridgeAdapter
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.adapter.LoopArrayObjectAdapter
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.view.FilteredChannelListVerticalGridView
import com.cydara.stb.sniper.SniperManager
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.view.View

@AndroidEntryPoint
class LivePlayerActivity : Hilt_LivePlayerActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener, BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>, EpgCellNewFragment.EpgCallBack {
    private var vodLive: BasicFlipitem? = null
    var networkCode: String? = null
    private var channels: List<ChannelObject> = emptyList()
    var show4kPopUp: Boolean = false

    /**
     * Both adapters are initialized only when the channel list is non-empty, so reading either one
     * with no channels throws UninitializedPropertyAccessException.
     */
    private lateinit var channelAdapter: ArrayObjectAdapter
    private lateinit var filteredChannelAdapter: ArrayObjectAdapter

    private fun init() {

        // Reads the saved 4K pop-up preference, keeping the current value when none is stored.
        runBlocking {
            // first() takes one stored value and stops collecting, and runBlocking holds the
            // calling thread until it arrives.
            show4kPopUp = DataStoreManager(this@LivePlayerActivity).getFromDataStore(
                DataStoreManager.SHOW4KPOPUP
            ).first() ?: show4kPopUp
        }

        val networkCode = intent.extras?.getString("networkCode")
        this.networkCode = networkCode

        val vodLive = intent.extras?.getParcelable<BasicFlipitem>("vodLive")
        // Without the extra, the previous vodLive and the name label stay unchanged.
        vodLive?.let {
            this.vodLive = vodLive
            binding.tvVodLiveName.text = vodLive.nameTc
        }

        channels = SuperApplication.channels
        if (channels.isNotEmpty()) {
            val presenter = SubMenuPresenter(this@LivePlayerActivity, getLanguage())
            // With more than 12 channels the loop adapter is used; 12 or fewer get a plain
            // adapter.
            channelAdapter = if (channels.size > 12) {
                LoopArrayObjectAdapter(presenter)
            } else {
                ArrayObjectAdapter(presenter)
            }
            val channelItemBridgeAdapter = ItemBridgeAdapter(channelAdapter)
            binding.rvChannelList.adapter = channelItemBridgeAdapter
            channelAdapter.addAll(0, channels)

            filteredChannelAdapter = ArrayObjectAdapter(presenter)
            // This local shadows the property, so the property is reached through this. on the
            // following lines.
            val filteredChannelAdapter = ItemBridgeAdapter(filteredChannelAdapter)
            binding.rvFilteredChannelList.adapter = filteredChannelAdapter
            // Each channel is wrapped in FilterChannelItem so it carries its own visibility, which
            // onUpFocus reads.
            this.filteredChannelAdapter.addAll(0, channels.map { FilterChannelItem(it) })
            binding.rvFilteredChannelList.setFindFocusListener(object :
                FilteredChannelListVerticalGridView.FindFocusListener {
                // Focus moves up to the channel number only when no visible item lies above the selection.
                override fun onUpFocus(): View? {
                    // At position 0 the loop is empty, so focus always goes to the channel number.
                    // Items that are not FilterChannelItem are skipped.
                    val position = binding.rvFilteredChannelList.selectedPosition
                    for (i in 0 until position)
                        (this@LivePlayerActivity.filteredChannelAdapter.get(i) as? FilterChannelItem)?.let {
                            if (it.visibility == View.VISIBLE)
                                return null
                        }
                    return binding.tvChannelNum
                }
            })

            binding.tvChannelNum.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    binding.rvFilteredChannelList.scrollToPosition(0)
            }
        }
        SniperManager.initAppString(applicationContext)
    }
}
