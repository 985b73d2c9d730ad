/*
 * Shows a QR code for a redeem-offer URL and counts down its 30-minute validity, letting the user
 * ask for a fresh code once it runs out. On view creation, refreshQRCode asks MGMViewModel for the
 * URL, and the redeemUrl observer then replaces any running countdown, draws the code and starts a
 * new CountDownTimer. When the timer finishes, the expired image and get-code button appear and
 * focus moves to that button. Left and back presses go to the host's ContentCallback, and a true
 * redeemSuccess is passed on to mgmRedeemListener.
 */
package com.cydara.mytvsuper.atv.ui.profile.mgm

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.cydara.mytvsuper.atv.R
import com.cydara.mytvsuper.atv.databinding.FragmentMgmRedeemBinding
import com.cydara.mytvsuper.atv.extension.dpToPx
import com.cydara.mytvsuper.atv.extension.isFragmentVisible
import com.cydara.mytvsuper.atv.extension.delayOnLifecycle
import com.cydara.mytvsuper.atv.helper.QRCodeManager
import com.cydara.mytvsuper.atv.listener.ContentCallback
import com.cydara.mytvsuper.atv.ui.base.BaseSubMenuFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class MGMRedeemFragment : Hilt_MGMRedeemFragment<FragmentMgmRedeemBinding>() {

    /**
     * Kept so that a newly arrived URL or onDestroy can cancel the running countdown; stopTimer
     * also sets it to null.
     */
    var timer: CountDownTimer? = null
    private var contentCallback: ContentCallback? = null

    private val viewModel: MGMViewModel by viewModels()

    var mgmRedeemListener: MGMRedeemListener? = null

    /**
     * These utm values are sent with every URL request and are never reassigned in this class.
     */
    private var utmMedium: String? = "7AMGM"
    private var utmCampaign: String? = "android_tv"
    private var utmSource: String? = "organic"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMgmRedeemBinding
        get() = FragmentMgmRedeemBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement ContentCallback, otherwise attaching fails with a
        // RuntimeException carrying the context's string.
        if (context is ContentCallback) {
            contentCallback = context
        } else {
            throw RuntimeException(context.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        refreshQRCode()
        binding.llGetCode.setOnClickListener {
            refreshQRCode()
        }
    }

    private fun refreshQRCode() {
        var utmValues: HashMap<String, String?> = hashMapOf(
            "utmMedium" to utmMedium,
            "utmCampaign" to utmCampaign,
            "utmSource" to utmSource
        )

        // Nothing is returned here; the result arrives later through the redeemUrl observer in
        // observeData.
        viewModel.getRedeemOfferUrl(apiLang, utmValues)

    }

    private fun observeData() = with(binding) {
        viewModel.redeemUrl.observe(viewLifecycleOwner) { data ->

            lifecycleScope.launch {
                // Cancels the previous countdown first so that two timers never write to tvTimer
                // at once.
                stopTimer()
                tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time),"30:00")
                // QR code stays valid for 30 minutes, updated every second
                timer = object : CountDownTimer(TimeUnit.MINUTES.toMillis(30), 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        // Whole minutes, then the leftover seconds: 125000 ms gives 2 minutes and
                        // 125 - 120 = 5 seconds, shown as "02:05".
                        val counter: String? = String.format(
                            "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                            )
                        )
                        Timber.d("Count Down: $counter")
                        // A tick with less than one second left formats as "00:00", so the expired
                        // state is shown straight from the tick and cancel() in onFinish stops
                        // further callbacks.
                        if (counter != "00:00") {
                            tvTimer.text = String.format(getString(R.string.qr_code_scan_expiry_time),counter)
                        } else {
                            onFinish()
                        }

                    }

                    override fun onFinish() {
                        cancel()
                        Glide.with(requireContext()).load(R.drawable.qrcode_expired).into(ivQrCode)
                        llGetCode.visibility = View.VISIBLE
                        tvExpiryQrcodeMsg.visibility = View.VISIBLE
                        tvTimer.visibility = View.GONE

                        lifecycleScope.launch {
                            // Focus is requested only after a short delay and only while the
                            // fragment is still visible.
                            delay(100)
                            if (isFragmentVisible(this@MGMRedeemFragment)) {
                                llGetCode.requestFocus()
                            }
                        }
                    }
                }

                // Resets the expired-state views before the new code is drawn and the countdown
                // starts.
                llGetCode.visibility = View.GONE
                tvExpiryQrcodeMsg.visibility = View.GONE
                tvTimer.visibility = View.VISIBLE
                createQrCode(data)
                timer?.start()
            }
            // Runs on every new URL, outside the coroutine, so focus goes to whichever element is
            // visible after the delay in focusPage.
            focusPage(false)
        }

        viewModel.redeemSuccess.observe(this@MGMRedeemFragment.viewLifecycleOwner){success ->
            if(success){
                mgmRedeemListener?.onRedeemSuccess()
            }
        }

    }

    override fun onDetach() {
        super.onDetach()
        contentCallback = null
    }

    /**
     * The countdown is stopped here, so callbacks can still arrive between onDestroyView and
     * onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimer()
    }

    fun createQrCode(bitmapUrl: String) {
        // 150 dp is converted to pixels and used for both the width and the height of the
        // generated bitmap.
        val qrCodeSize = requireContext().dpToPx(150)
        Glide.with(this)
            .load(QRCodeManager.createQRCode(bitmapUrl, qrCodeSize, qrCodeSize))
            .into(binding.ivQrCode)
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Returning true consumes the key, while false leaves it to default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                if (hasFocus()) {
                    contentCallback?.onContentLeftNavigate()
                    true
                } else {
                    false
                }
            }

            // Back is always consumed and moves out of the content the same way as a left press.
            KeyEvent.KEYCODE_BACK -> {
                contentCallback?.onContentLeftNavigate()
                true
            }

            // Up is swallowed while an element of this page has focus, which keeps focus inside
            // the page.
            KeyEvent.KEYCODE_DPAD_UP -> {
                if (hasFocus()) true else false
            }

            else -> {
                false
            }
        }

    }

    /**
     * Checks whichever element is the current focus target: the get-code button when it is shown,
     * otherwise the QR image.
     */
    private fun hasFocus(): Boolean {
        return if (binding.llGetCode.isVisible) {
            binding.llGetCode.hasFocus()
        } else {
            binding.ivQrCode.hasFocus()
        }
    }

    override fun focusPage(focusPreviousItem: Boolean) {
        with(binding) {
            // focusPreviousItem is ignored, and the focus target is chosen after the 200 ms
            // lifecycle-bound delay rather than when the call is made.
            llGetCode.delayOnLifecycle(200) {
                if (llGetCode.isVisible) {
                    llGetCode.requestFocus()
                } else {
                    ivQrCode.requestFocus()
                }
            }
        }
    }

    interface MGMRedeemListener{
        fun onRedeemSuccess()
    }

    companion object {

        @JvmStatic
        fun newInstance() = MGMRedeemFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }
}
