package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.cydara.likesumshare.model.ChatRoomData
import com.cydara.media.enums.VideoPlayerAction
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.SuperApplication
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.extension.isVodLive
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.prefsstore.DataStoreManager
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.subscription.SubscriptionActivity
import com.cydara.mytvsuper.atv.ui.videoDetails.NewVideoDetailsActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.PublishSubject
import io.swagger.client.model.BasicFlipitem
import io.swagger.client.model.ChannelObject
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : VideoPlayerBaseActivity<ActivityLivePlayerBinding>(), LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener, SubMenuPresenter.ItemCallback<Any>, EpgCellNewFragment.EpgCallBack {

    private var subscribed = false
    var customer: Customer? = null
    private var networkCode: String? = ""
    private var vodLive: BasicFlipitem? = null
    private var previewHdrData: PreviewHdrData? = null
    private var tvbVideoFragment: TVBVideoFragment? = null
    private var currentChannel: ChannelObject? = null
    private var isFiltering = false
    private lateinit var filteredChannelAdapter: ArrayObjectAdapter
    private lateinit var userActiveSubject: PublishSubject<Boolean>
    private lateinit var filterChannelListSubject: PublishSubject<Boolean>

    @Inject
    lateinit var channelPreviewManager: ChannelPreviewManager
    /**
     * When the subscription screen reports RESULT_OK, the media item is initialised again so
     * playback reflects the new entitlement.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    initMediaItem()
                }
            })

    override fun onTvbPlayerAction(
        playerAction: BaseVideoPlayerFragment.PlayerAction,
        vararg objects: Any?
    ) {
        // The channel name label follows the player controller's visibility.
        if (playerAction == VideoPlayerAction.PLAYER_UI_CONTROLLER_SHOW) {
            binding.tvVodLiveName.visibility = View.VISIBLE
        } else if (playerAction == VideoPlayerAction.PLAYER_UI_CONTROLLER_HIDE) {
            binding.tvVodLiveName.visibility = View.GONE
        } else if (playerAction == VideoPlayerAction.CHANGE_SUBTITLE) {
            if (objects.isNotEmpty() && objects[0] != null) {
                lifecycleScope.launch {
                    // Key is per profile and network, e.g. profileId 7 and networkCode "J2" give
                    // "7-J2-subtitle". A null profileId or networkCode is concatenated as the text
                    // "null".
                    DataStoreManager(this@LivePlayerActivity).saveToDataStore(
                        stringPreferencesKey("" + customer?.profileId + "-" + networkCode + "-subtitle"),
                        objects[0] as String
                    )
                }
            }
        } else if (playerAction == VideoPlayerAction.CHANGE_AUDIO) {
            if (objects.isNotEmpty() && objects[0] != null) {
                lifecycleScope.launch {
                    DataStoreManager(this@LivePlayerActivity).saveToDataStore(
                        stringPreferencesKey("" + customer?.profileId + "-" + networkCode + "-audio"),
                        objects[0] as String
                    )
                }
            }
        } else if(playerAction == VideoPlayerAction.UNILINK_CLICK){
            if (objects.isNotEmpty() && objects[0] != null) {
                Timber.d("UNILINK_CLICK: "+objects[0])
                // Uni-links are routed by path. "account/subscription" opens the subscription
                // screen. A link without "programme/" is treated as a channel link. Anything else
                // is treated as a programme link.
                if(objects[0].toString().contains("account/subscription")){
                    val subscriptionTagList = ArrayList<String>()
                    // Nothing is launched when the link has no subscription_tags parameter.
                    Uri.parse(objects[0] as String).getQueryParameter("subscription_tags")?.let {
                        subscriptionTagList.add(it)
                        startForResult.launch(SubscriptionActivity.getIntentForSubscriptionActivityFromLivePlayer(this, subscriptionTagList, true))
                    }
                }else if(!objects[0].toString().contains("programme/")) {
                    // The last path segment is the channel number, e.g. ".../81" gives "81". A
                    // non-numeric segment parses to null and matches no channel.
                    val channelNo =objects[0].toString().substringAfterLast("/")
                    var network = SuperApplication.channels.find { it.channelNo == channelNo.toBigDecimalOrNull() }?.networkCode
                    // Opens a new player for that channel's network. An unknown channel number
                    // does nothing.
                    if(!network.isNullOrEmpty()) {
                        startActivity(
                            Intent(this, LivePlayerActivity::class.java).apply{
                                putExtra("networkCode", network)
                            }
                        )
                    }
                }else{
                    val programmeId = Utils.getProgrammeIdFromUniLink(objects[0].toString())
                    // An empty id means the link could not be parsed, so no screen is opened.
                    if(programmeId.isNotEmpty()){
                        startActivity(
                            Intent(this, NewVideoDetailsActivity::class.java).apply {
                                putExtra("programmeId", programmeId.toInt())
                            }
                        )
                    }
                }
            }
        } else if (playerAction == VideoPlayerAction.LIKE_SUM_SHARE_SHOW) {
            if (objects.isNotEmpty() && objects[0] != null) {
                val chatRoomData = objects[0] as ChatRoomData
                Timber.d("LIKE_SUM_SHARE_SHOW chatRoomData is :${chatRoomData}")
                val map = hashMapOf<String, Any?>(
                    "scnID" to chatRoomData.roomId,
                    "scnLabel" to chatRoomData.roomName,
                    "type" to "chatroom",
                    "label" to "view",
                    "channelNo" to currentChannel?.channelNo,
                    "viewMode" to "others",
                    "streamType" to if (vodLive != null && vodLive!!.isVodLive()) "vodlive" else "live",
                    "videoStage" to
                            if (subscribed) "paid"
                            else "free",
                )
                TrackingManager.customEvent(
                    "scnOpen",
                    map
                )
                Timber.d("scnOpen in LIKE_SUM_SHARE_SHOW : $map ")
            }
        }else if(playerAction == VideoPlayerAction.PREVIEW_STARTED){
            // Recorded only when preview data carries a channel preview.
            previewHdrData?.channelPreview?.let { channelPreview ->
                lifecycleScope.launch {
                    Timber.d("Channel Preview onTvbPlayerAction: PREVIEW_STARTED")
                    channelPreviewManager.updateChannelPreview(channelPreview)
                }
            }
        }else if(playerAction == VideoPlayerAction.PREVIEW_STOPPED){
            Timber.d("Channel Preview onTvbPlayerAction: PREVIEW_STOPPED")
            showPreviewEndPopUp()
        }else if(playerAction == VideoPlayerAction.SHOW_EPG){
            showEpgFragment(true)
        }
    }

    override fun showChannelNumLayout(number: String) {
        hideChannelList()
        // Reset to the top so matches for the new number start from the first row.
        binding.rvFilteredChannelList.scrollToPosition(0)
        binding.clChannelNum.visibility = View.VISIBLE
        binding.tvChannelNum.text = number
        binding.tvChannelNum.delayOnLifecycle(100) { }
        // Both subjects are signalled on entry: one to re-filter, one to mark the user as active.
        filterChannelListSubject.onNext(true)
        userActiveSubject.onNext(true)
    }

    override fun addNumberToChannelNum(number: String) {
        // Every digit added or removed triggers a re-filter. dropLast on empty text leaves it
        // empty.
        binding.tvChannelNum.text = binding.tvChannelNum.text.toString() + number
        filterChannelListSubject.onNext(true)
    }

    override fun removeNumberFromChannelNum() {
        binding.tvChannelNum.text = binding.tvChannelNum.text.toString().dropLast(1)
        filterChannelListSubject.onNext(true)
    }

    private fun hideChannelNumLayout() {
        binding.clChannelNum.visibility = View.GONE
        tvbVideoFragment?.setChannelNumShown(false)
    }

    /**
     * Runs the match on a background thread. While isFiltering is set, further calls return
     * without filtering, so a digit typed mid-pass is only reflected once a later call runs.
     */
    private fun filterChannelList() {
        if (!isFiltering) {
            Thread {
                isFiltering = true
                if (::filteredChannelAdapter.isInitialized) {
                    for (i in 0..<filteredChannelAdapter.size()) {
                        // Entries that are not FilterChannelItem are left untouched.
                        val channelItem = filteredChannelAdapter[i] as? FilterChannelItem
                        channelItem?.let {
                            val channel = channelItem.channelObject
                            channelItem.visibility =
                                if (isMatchChannel(channel.channelDisplayNo)
                                ) {
                                    // The channel already playing is hidden even when its number
                                    // matches, so the list only offers other channels.
                                    if (channel.networkCode == currentChannel?.networkCode) View.GONE
                                    else View.VISIBLE
                                } else View.GONE
                        }
                    }

                    // Adapter notification must happen on the main thread. It is skipped while
                    // RecyclerView is computing layout or scrolling, because notifying then can
                    // throw or disturb the scroll. A skipped refresh waits for the next filter
                    // call.
                    binding.rvFilteredChannelList.post {
                        if (!binding.rvFilteredChannelList.isComputingLayout) {
                            if (binding.rvFilteredChannelList.scrollState == SCROLL_STATE_IDLE) {
                                filteredChannelAdapter.notifyItemRangeChanged(0, filteredChannelAdapter.size())
                            }
                        }
                    }
                }
                isFiltering = false
            }.start()
        }
    }

}
