package com.cydara.mytvsuper.atv.ui.player

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.cydara.media.enums.DisplayStatus
import com.cydara.media.enums.VideoPlayerUIComponent
import com.cydara.media.fragment.BaseVideoPlayerFragment
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.ActivityLivePlayerBinding
import com.cydara.mytvsuper.atv.extension.isSTBPlatform
import com.cydara.mytvsuper.atv.helper.Utils
import com.cydara.mytvsuper.atv.listener.LivePlayerListener
import com.cydara.mytvsuper.atv.model.ChannelPreview
import com.cydara.mytvsuper.atv.model.Customer
import com.cydara.mytvsuper.atv.model.FilterChannelItem
import com.cydara.mytvsuper.atv.model.PreviewHdrData
import com.cydara.mytvsuper.atv.player.ChannelPreviewManager
import com.cydara.mytvsuper.atv.player.TVBVideoFragment
import com.cydara.mytvsuper.atv.presenter.SubMenuPresenter
import com.cydara.mytvsuper.atv.ui.base.BaseFragmentActivity
import com.cydara.mytvsuper.atv.ui.epg.EpgCellNewFragment
import com.cydara.mytvsuper.atv.ui.popup.PopUpFragment
import com.cydara.mytvsuper.atv.view.PopUpButton
import com.cydara.timelogmanager.info.AdEventPoint
import dagger.hilt.android.AndroidEntryPoint
import io.swagger.client.model.ChannelCheckoutResponse
import io.swagger.client.model.ChannelObject
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
class LivePlayerActivity : BaseFragmentActivity<ActivityLivePlayerBinding>(),
    LivePlayerListener,
    BaseVideoPlayerFragment.TvbPlayerLifeCycleListener,
    SubMenuPresenter.ItemCallback<Any>,
    EpgCellNewFragment.EpgCallBack {

    var tvbVideoFragment: TVBVideoFragment? = null
    private var previewEndPopUp: PopUpFragment? = null
    private var previewEndPopUpTimer: CountDownTimer? = null

    //television events
    private var registration: ListenerRegistration? = null
    private lateinit var fireStoreSnapShotListener: EventListener<QuerySnapshot>
    private var channels: List<ChannelObject> = emptyList()
    private var customer: Customer? = null
    private var channelCheckout: ChannelCheckoutResponse? = null
    private var currentChannel: ChannelObject? = null
    var networkCode: String? = null
    private var subscribed = false
    @Inject
    lateinit var channelPreviewManager: ChannelPreviewManager

    override fun onClickItem(item: Any) {
        // Picking the channel already playing only closes the list and keeps playback.
        if (item is ChannelObject && item.networkCode == networkCode) {
            hideChannelList()
            return
        }
        var showHdrReminder = false
        var isHdr = false
        val supportHDR = Utils.isSupportHDR()
        binding.rvChannelList.visibility = View.GONE
        binding.clChannelNum.visibility = View.GONE
        binding.fragmentDetails.visibility = View.GONE
        tvbVideoFragment?.let { tvbVideoFragment ->
            tvbVideoFragment.setIsChannelListShown(false)
            tvbVideoFragment.isChannelNumShown = false
            tvbVideoFragment.setIsTimeShiftDisplayed(false)
            tvbVideoFragment.setIsLockAction(true)
            tvbVideoFragment.playerFragment?.let { fragment ->
                fragment.setUIStatus(
                    VideoPlayerUIComponent.TIME_SHIFT_PLAYER_UICONTROLLER,
                    DisplayStatus.HIDE_TIME_SHIFT_UICONTROLLER
                )
            }
            // The inner player fragment is removed before its wrapper. Both commits run at once
            // and still apply after the state is saved.
            try {
                supportFragmentManager.beginTransaction()
                    .remove(tvbVideoFragment.playerFragment as Fragment).commitNowAllowingStateLoss()
                supportFragmentManager.beginTransaction().remove(tvbVideoFragment as Fragment)
                    .commitNowAllowingStateLoss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        tvbVideoFragment = null
        // Blocks the calling thread until the reminder flag is read, so the HDR branch below sees
        // the stored value.
        runBlocking {
            showHdrReminder = isHdrReminderEnabled()
        }
        // Any other item type leaves networkCode as it was.
        if (item is ChannelObject) {
            networkCode = item.networkCode
            isHdr = item.isIsHdr
        } else if (item is FilterChannelItem) {
            networkCode = item.channelObject.networkCode
            isHdr = item.channelObject.isIsHdr
        }
        if (isHdr) {
            if (supportHDR && showHdrReminder) {
                showTwoBtnDialog(
                    getString(R.string.linear_player_hdr_required),
                    getString(R.string.button_understand),
                    getString(R.string.button_understand_and_do_not_show),
                    {
                        goToLivePlayer(false)
                    }, {
                        lifecycleScope.launch {
                            disableHdrReminder()
                        }
                        goToLivePlayer(false)
                    }, null, PopUpButton.BUTTON_1
                )
            } else {
                // The reminder is skipped here, so an HDR device goes straight on and a device
                // without HDR gets the error dialog.
                goToLivePlayer(!supportHDR)
            }
        } else {
            val output = Intent()
            output.putExtra("networkCode", networkCode)
            setResult(RESULT_OK, output)
            viewModel.getCustomerSubscriptions()
        }

    }

    /**
     * With showHDRErrorDialog true, confirming the dialog switches to the channel in
     * ch_81_network_code instead of the chosen one. Otherwise the chosen networkCode is returned
     * as the result and subscriptions are reloaded.
     */
    private fun goToLivePlayer(showHDRErrorDialog: Boolean) {
        if (showHDRErrorDialog) {
            showOneBtnDialog(
                getString(R.string.linear_player_hdr_error),
                getString(R.string.button_confirm),
                {
                    networkCode = getString(R.string.ch_81_network_code)
                    val output = Intent()
                    output.putExtra(
                        "networkCode",
                        getString(R.string.ch_81_network_code)
                    )
                    setResult(RESULT_OK, output)
                    viewModel.getCustomerSubscriptions()
                }
            )
        } else {
            val output = Intent()
            output.putExtra("networkCode", networkCode)
            setResult(RESULT_OK, output)
            viewModel.getCustomerSubscriptions()
        }
    }


    private fun getFireStoreAdEventPoints(documentSnapshotList: List<DocumentSnapshot>): ArrayList<AdEventPoint> {
        val adEventPointList = ArrayList<AdEventPoint>()
        for (document in documentSnapshotList) {
            val data = document.data
            val custParamMap = HashMap<String, String>()

            data!!.apply {
                if (containsKey("cust_param")) {
                    (this["cust_param"] as Map<*, *>?)
                        ?.map { custParamMap[it.key as String] = it.value.toString() }
                }
            }
            val date = document.getDate("datetime")

            val adEventPoint = AdEventPoint()
            // Milliseconds become fractional seconds, e.g. 2500 ms gives 2.5. A document with no
            // data or no "datetime" field throws here.
            adEventPoint.init(date!!.time / 1000.toDouble(), "", custParamMap)

            adEventPointList.add(adEventPoint)
        }
        return adEventPointList
    }

    private fun setupFlashSyncUwall() {
        // The null check keeps a second listener from being added while one is registered.
        // fireStoreSnapShotListener must be set before this runs.
        if (channelCheckout?.isHasFlashSyncUWall == true && registration == null) {
            Timber.d("[updateFlashSyncUwall] add snapshotlistener")
            val subtractedTime = (Calendar.getInstance()).apply {
                add(Calendar.HOUR_OF_DAY, -3)
            }
            val liveEventCollection: CollectionReference =
                FirebaseFirestore.getInstance().collection("live_event")
            // Only events from the last three hours, newest first. Firestore needs the range
            // filter and the first orderBy on the same field, as here.
            val query = liveEventCollection
                .whereEqualTo("version", 1)
                .whereEqualTo("network_code", currentChannel?.networkCodeForAd)
                .whereGreaterThan("datetime", Date(subtractedTime.timeInMillis))
                .orderBy("datetime", Query.Direction.DESCENDING)
            registration = query.addSnapshotListener(fireStoreSnapShotListener)
        }
    }

    /**
     * Returns null only when networkCode is null. The updated record is returned, not saved here.
     * Example with a limit of 3: a count of 2 today becomes 3 with the timer on. The next call
     * today keeps 3 with the timer off. A record from another day resets to 1 with the current
     * time.
     */
    private suspend fun getPreviewHdrData(): PreviewHdrData? {
        var rtnData: PreviewHdrData? = null
        networkCode?.run {
            var channelPreview = channelPreviewManager.getChannelPreview(this)
            val currentTimestamp = System.currentTimeMillis()
            var channelPreviewTimePerDay = channelPreviewManager.getChannelPreviewTimePerDay()
            var timerEnabled = false
            if (channelPreview != null) {
                Timber.d("Channel Preview (${networkCode}) ===> Already Preview Before, ${channelPreview}")
                if (channelPreviewManager.isToday(channelPreview.timestamp)) {
                    if (channelPreview.previewCount >= channelPreviewTimePerDay) {
                        Timber.d("Channel Preview (${networkCode}) ===> isToday = true, previewCount = ${channelPreview.previewCount}, channelPreviewTimePerDay = $channelPreviewTimePerDay, timerEnabled = $timerEnabled")
                    } else {
                        timerEnabled = true
                        Timber.d("Channel Preview (${networkCode}) ===> isToday = true, previewCount = ${channelPreview.previewCount}, channelPreviewTimePerDay = $channelPreviewTimePerDay, timerEnabled = $timerEnabled")
                        channelPreview.previewCount = channelPreview.previewCount + 1
                    }
                } else {
                    timerEnabled = true
                    Timber.d("Channel Preview (${networkCode}) ===> isToday = false, timerEnabled = $timerEnabled, reset previewCount & timestamp")
                    channelPreview.previewCount = 1
                    channelPreview.timestamp = currentTimestamp
                }
            } else {
                timerEnabled = true
                Timber.d("Channel Preview (${networkCode}) ===> First Time Preview, timerEnabled = $timerEnabled")
                channelPreview = ChannelPreview(
                    networkCode ?: "",
                    currentTimestamp,
                    1
                )
            }
            if (channelPreview != null) {
                rtnData = PreviewHdrData(channelPreview, timerEnabled)
            }
        }
        return rtnData
    }
    private fun createPreviewEndPopUpTimer() {
        // Counts down 10 s. The 1 ms tick interval does not matter because onTick does nothing.
        val previewTime = 10 * 1000L
        previewEndPopUpTimer = object : CountDownTimer(previewTime, 1L) {
            override fun onTick(millisUntilFinished: Long) = Unit
            override fun onFinish() {
                Timber.d("PreviewEndPopUpTimer onFinish")
                // Dismissing after the state is saved is avoided. The channel detail is still
                // shown.
                if (!stateSaved) {
                    previewEndPopUp?.dismiss()
                }
                showChannelDetailForPreview(false)
            }
        }
    }
    private fun showPreviewEndPopUp() {
        // Cancelling first restarts the countdown for this pop-up, so an earlier one cannot finish
        // early. The timer must already be created or nothing auto-closes.
        previewEndPopUpTimer?.cancel()
        previewEndPopUp = showTwoBtnDialog(
            getString(R.string.linear_player_preview_end),
            getString(R.string.button_cancel),
            getString(R.string.button_confirm),
            {
                showChannelDetailForPreview(false)
            },
            {
                showChannelDetailForPreview(true)
            },
            dismissListener = {
                showChannelDetailForPreview(false)
            },
        )
        previewEndPopUpTimer?.start()
    }
    private fun showChannelDetailForPreview(goToPurchase: Boolean) {
        // If networkCode is not in channels, nothing happens and playback is not stopped.
        var channel: ChannelObject? = channels.firstOrNull { it.networkCode == networkCode }
        // Only the English names of "subscription_tag" tags are passed on.
        var tags =
            channel?.let { channel -> channel.tags?.filter { it.type == "subscription_tag" } }
                ?.map { it.nameEn } ?: emptyList()
        channel?.apply {
            binding.tvChannelName.visibility = View.GONE
            tvbVideoFragment?.stop()
            showChannelDetail(this, tags)
            if (goToPurchase) {
                goToPurchase(tags)
            }
            // The reference is cleared after stopping, so later calls do not reach the stopped
            // player.
            tvbVideoFragment = null
        }
    }
    /**
     * A subscribed customer on an STB platform is never in preview. Otherwise the current
     * channel's preview flag decides, and a missing channel counts as false.
     */
    private fun isChannelPreviewFlow() : Boolean {
        return if (subscribed) {
            if (!subscribed) {
                false
            } else {
                val isHaveTvAppCredit = customer?.let { cust ->
                    cust.isSTBPlatform()
                } ?: false
                if (isHaveTvAppCredit) {
                    false
                } else {
                    currentChannel?.isChannelPreview ?: false
                }
            }
        } else {
            currentChannel?.isChannelPreview ?: false
        }
    }
}
