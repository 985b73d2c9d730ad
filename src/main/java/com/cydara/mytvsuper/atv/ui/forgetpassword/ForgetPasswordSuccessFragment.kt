/*
 * Shows the screen reached after the reset-password SMS is sent, and lets the user go back from
 * it. onViewCreated copies the programme, video, channel and purchase details from the fragment
 * arguments into fields. On every resume, the fragment sends those fields in a "scnOpen" tracking
 * event. The button pops the back stack.
 */
package com.cydara.mytvsuper.atv.ui.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydara.mytvsuper.atv.databinding.FragmentForgetPasswordSuccessBinding
import com.cydara.mytvsuper.atv.gtm.TrackingManager
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPasswordSuccessFragment :
    Hilt_ForgetPasswordSuccessFragment<FragmentForgetPasswordSuccessBinding>() {

    private var programmeId = 0
    private var videoId = 0
    private var channelNo: String = ""
    /**
     * It is set only in onViewCreated, which the fragment lifecycle runs before onResume reads it
     * for tracking.
     */
    private lateinit var randomPurchaseId: String
    private var isTvod = false

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgetPasswordSuccessBinding get() {
        return FragmentForgetPasswordSuccessBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keys that are absent fall back to 0 for getInt, false for getBoolean and "" for the
        // strings.
        arguments?.let {
            programmeId = it.getInt("programmeId")
            videoId = it.getInt("videoId")
            channelNo = it.getString("channelNo") ?: ""
            randomPurchaseId = it.getString("randomPurchaseId") ?: ""
            isTvod = it.getBoolean("isTvod")
        }

        initUI()
    }

    override fun onResume() {
        super.onResume()

        val params = HashMap<String, Any>().apply {
            put("scnID", "Subscription/Reset PW/SMS Sent")
            put("scnLabel", "subscription")
            put("type", "subscription")
            put("label", "purchaseFlow/reset_pw/sms_sent")
            put("programID", programmeId)
            put("videoID", videoId)
            put("channelNo", channelNo)
            // The purchase type goes out as the flag's text, for example isTvod=true sends "tvod"
            // and false sends "svod".
            put("resID", if (isTvod) "tvod" else "svod")
            put("randomPurchaseID", randomPurchaseId)
        }

        // This runs on each onResume, so coming back to this screen logs the event again.
        TrackingManager.customEvent("scnOpen", params)
    }

    private fun initUI() {
        with(binding) {
            // The button gets focus first so the user can press it at once without moving focus to
            // it.
            buttonNext.requestFocus()
            buttonNext.setOnClickListener {
                // popBackStackImmediate pops at once, not later, and returns to the screen shown
                // before this one.
                requireActivity().supportFragmentManager.popBackStackImmediate()
            }
        }
    }
}
