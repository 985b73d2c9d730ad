/*
 * Shows the screen after a successful purchase or redemption, then leaves it when the confirm
 * button is clicked or when a four-second countdown ends, and both exits call purchaseComplete.
 * The flow details are read from the arguments in onViewCreated. Two analytics events use those
 * details: a screen-open event sent on each resume and a button-click event sent on confirm. The
 * countdown rewrites the button label on every tick. The Back key is consumed through
 * dispatchKeyEvent, which is called from outside this class.
 */
package com.cydara.mytvsuper.atv.ui.subscription

import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentPurchaseSuccessBinding
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PurchaseSuccessFragment : Hilt_PurchaseSuccessFragment<FragmentPurchaseSuccessBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPurchaseSuccessBinding
        get() = FragmentPurchaseSuccessBinding::inflate
    private val viewModel by viewModels<PurchaseSuccessViewModel>()
    private var leaveTimer: CountDownTimer? = null
    private var isTvod = false //for gtm
    private var isRedeem = false //for gtm
    private var programmeId: Int = 0 //for gtm
    private var videoId: Int = 0 //for gtm
    private var channelNo: String = "" //for gtm
    private var planCode: String = "" //for gtm
    private var videoIdChannelNo: String = "" //for gtm
    /**
     * Assigned only inside the arguments block, so the fragment needs arguments before onResume
     * reads this field; otherwise the access throws.
     */
    private lateinit var randomPurchaseId: String //for gtm
    private var isFromProfileRedeemFlow = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing keys fall back to 0, false or an empty string, so the events still send every
        // field.
        arguments?.let {
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            randomPurchaseId = it.getString("randomPurchaseId") ?: ""
            isTvod = it.getBoolean("isTvod")
            isRedeem = it.getBoolean("isRedeem")
            planCode = it.getString("planCode") ?: ""
            videoIdChannelNo = it.getString("videoIdChannelNo") ?: ""
            isFromProfileRedeemFlow = it.getBoolean("isFromProfileRedeemFlow")
        }

        viewModel.getCustomerProfile()

        // The header is hidden only in the profile redeem flow.
        if (isFromProfileRedeemFlow) binding.tvHeader.visibility = View.GONE

        binding.btnConfirm.apply {
            // Focus starts on the confirm button, so a single remote press confirms.
            requestFocus()
            setOnClickListener {

                //confirm button
                TrackingManager.customEvent(
                    "btnClick", hashMapOf(
                        "type" to if (isRedeem) "redemption" else "subscription",
                        "label" to if (isRedeem) "redeemFlow/success/confirm" else "purchaseFlow/success/confirm",
                        "programID" to programmeId,
                        "videoID" to videoId,
                        "channelNo" to channelNo,
                        "resID" to if (isTvod) "tvod" else "svod",
                        "randomPurchaseID" to randomPurchaseId,
                        "planCode" to planCode,
                        "videoID_channelNo" to videoIdChannelNo
                    )
                )

                // The timer's onFinish takes this same exit, so a click and a timeout end the
                // screen the same way.
                purchaseComplete()
            }
        }

        // Runs for 4000 ms and ticks about once per second. The first tick comes right away.
        leaveTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 2600 ms left shows 2 in the label.
                binding.btnConfirm.text = String.format(
                    getString(R.string.purchase_success_confirm),
                    millisUntilFinished / 1000
                )
            }

            override fun onFinish() {
                purchaseComplete()
            }
        }.start()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the screen logs another screen-open event.
        TrackingManager.customEvent(
            "scnOpen", hashMapOf(
                "scnID" to if (isRedeem) "Redemption/Success" else "Subscription/Success",
                "scnLabel" to if (isRedeem) "redemption" else "subscription",
                "type" to if (isRedeem) "redemption" else "subscription",
                "label" to if (isRedeem) "redeemFlow/complete/success" else "purchaseFlow/complete/success",
                "programID" to programmeId,
                "videoID" to videoId,
                "channelNo" to channelNo,
                "resID" to if (isTvod) "tvod" else "svod",
                "randomPurchaseID" to randomPurchaseId,
                "planCode" to planCode,
                "videoID_channelNo" to videoIdChannelNo
            )
        )

    }

    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // When the fragment is not attached, it returns false so the caller handles the key as
        // usual.
        if (!isAdded) return false

        when (event.keyCode) {
            // Returning true consumes Back, so the caller does not pass it on.
            KeyEvent.KEYCODE_BACK -> {
                // don't let user press back in purchase flow
                return true
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any later ticks and the onFinish exit once the fragment is destroyed.
        leaveTimer?.cancel()
        leaveTimer = null
    }
}
